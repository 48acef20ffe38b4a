/*
 * Supplies the iOS OTP screen steps on top of Model; all eight methods return without touching the
 * screen, so setOtpPassword drops its argument and waitFotCountDownToComplate does not wait.
 */
package testAutomation.mobile.applicationLayer.pageModels.ios;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IOtpPage;
import testAutomation.mobile.domainLayer.pomBase.Model;

public class OtpPage extends Model implements IOtpPage {
    @Override
    public void checkMatchTheDevicePopup() {

    }

    @Override
    public void clickPopupOkeyButton() {

    }

    @Override
    public void checkOtpPageOpened() {

    }

    @Override
    public void setOtpPassword(String otpPassword) {

    }

    @Override
    public void closeKeyboard() {

    }

    @Override
    public void clickSendButton() {

    }

    @Override
    public void waitFotCountDownToComplate() {

    }

    @Override
    public void clickResendButton() {

    }
}
