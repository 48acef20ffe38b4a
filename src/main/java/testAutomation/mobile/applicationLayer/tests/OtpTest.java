/*
 * Step definitions for the device-pairing popup and the SMS one-time-password screen: confirming
 * pairing, entering the code, sending it, waiting out the countdown and asking for a new code. The
 * code value is read from LoginReadValues under "validOtpPassword".
 */
package testAutomation.mobile.applicationLayer.tests;

import cucumber.api.java.en.And;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IOtpPage;
import testAutomation.mobile.applicationLayer.util.LoginReadValues;
import testAutomation.mobile.domainLayer.pomBase.Test;

public class OtpTest extends Test {

    public IOtpPage otpPage;

    /**
     * A separate LoginReadValues from the one in LoginTest; here only the OTP key is read.
     */
    public LoginReadValues loginReadValues = new LoginReadValues();

    @And("^Bu cihazla eşleştirmek ister misiniz bildirimi kontrol edilir$")
    public void checkMatchTheDevicePopup() throws Throwable {
        otpPage.checkMatchTheDevicePopup();
    }

    @And("^Bu cihazla eşleştirmek ister misiniz bildiriminde tamama tıklanır$")
    public void clickPopupOkeyButton() throws Throwable {
        otpPage.clickPopupOkeyButton();
    }

    @And("^Sms şifresi sayfasının açıldığı kontrol edilir$")
    public void smsŞifresiSayfasınınAçıldığıKontrolEdilir() throws Throwable {
        otpPage.checkOtpPageOpened();
    }

    @And("^Sms şifresi girilir$")
    public void setOtpPassword() throws Throwable {
        // Typing is followed by closing the keyboard, the same pattern the login steps use.
        otpPage.setOtpPassword(loginReadValues.getProperty("validOtpPassword"));
        otpPage.closeKeyboard();
    }

    @And("^Gönder butonuna tıklanır$")
    public void gönderButonunaTıklanır() throws Throwable {
        otpPage.clickSendButton();
    }

    @And("^Sms şifresinin süresi bitene kadar beklenir$")
    public void smsŞifresininSüresiBiteneKadarBeklenir() throws Throwable {
        // Any timing lives in the page method; this step adds no timeout of its own.
        otpPage.waitFotCountDownToComplate();
    }

    @And("^Tekrar gönder butonuna tıklanır$")
    public void tekrarGönderButonunaTıklanır() throws Throwable {
        otpPage.clickResendButton();
    }
}
