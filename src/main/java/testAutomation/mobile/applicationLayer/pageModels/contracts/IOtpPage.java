/*
 * Declares OTP screen steps: handling the device-match popup, entering and sending the OTP
 * password, and waiting for the countdown before resending.
 */
package testAutomation.mobile.applicationLayer.pageModels.contracts;

import testAutomation.mobile.domainLayer.annotations.PageModel;

@PageModel
public interface IOtpPage {
    public void checkMatchTheDevicePopup();
    public void clickPopupOkeyButton();
    public void checkOtpPageOpened();
    public void setOtpPassword(String otpPassword);
    public void closeKeyboard();
    public void clickSendButton();
    public void waitFotCountDownToComplate();
    public void clickResendButton();

}
