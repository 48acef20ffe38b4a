/*
 * Page model for the SMS one-time-password step. It checks and dismisses the device-match popup,
 * checks the OTP screen header, types the code, and either submits it or asks for a new one.
 * waitFotCountDownToComplate blocks for a fixed interval and is meant to run before
 * clickResendButton.
 */
package testAutomation.mobile.applicationLayer.pageModels.android;

import org.junit.Assert;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IOtpPage;
import testAutomation.mobile.domainLayer.annotations.FindsBy;
import testAutomation.mobile.domainLayer.contracts.IMobileElement;
import testAutomation.mobile.domainLayer.pomBase.Model;

public class OtpPage extends Model implements IOtpPage {
    @FindsBy(Locator = "id=tvAlertTitle")
    public IMobileElement txtAlertTitle;

    @FindsBy(Locator = "id=tvAlertMessage")
    public IMobileElement txtAlertMessage;

    @FindsBy(Locator = "id=btnAlertPositive")
    public IMobileElement btnPopupOkey;

    @FindsBy(Locator = "id=tvHeader")
    public IMobileElement txtOtpPageHeader;

    @FindsBy(Locator = "id=etOTP")
    public IMobileElement txtOtpPassword;

    @FindsBy(Locator = "id=tvApproval")
    public IMobileElement btnSend;

    @FindsBy(Locator = "id=tvResend")
    public IMobileElement btnResend;

    @Override
    public void checkMatchTheDevicePopup() {
        Assert.assertTrue(txtAlertTitle.isEnabled());
        // Only the enabled state of title and message is checked; no text is compared, so any
        // alert passes.
        Assert.assertTrue(txtAlertMessage.isEnabled());
    }

    @Override
    public void clickPopupOkeyButton() {
        btnPopupOkey.click();
    }

    @Override
    public void checkOtpPageOpened() {
        Assert.assertTrue("SMS şifre girişi sayfası görüntülenemedi!", txtOtpPageHeader.isEnabled());
        // The header must both be enabled and contain this substring; both assertions report the
        // same message.
        Assert.assertTrue("SMS şifre girişi sayfası görüntülenemedi!", txtOtpPageHeader.getText().contains("SMS şifre girişi"));
    }

    @Override
    public void setOtpPassword(String otpPassword) {
        txtOtpPassword.sendKeys(otpPassword);
    }

    @Override
    public void closeKeyboard() {
        mobileApp.hideKeyboard();
    }

    @Override
    public void clickSendButton() {
        btnSend.click();
    }

    @Override
    public void waitFotCountDownToComplate() {
        // No element is polled here; the length of the wait comes only from the constant passed to
        // forceWait.
        mobileApp.forceWait(181);
    }

    @Override
    public void clickResendButton() {
        btnResend.click();
    }
}
