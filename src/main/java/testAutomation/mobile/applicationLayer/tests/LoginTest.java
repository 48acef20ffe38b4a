/*
 * Cucumber steps for the login screen: entering credentials, pressing login, and checking and
 * dismissing the failed-login, blocked-account and login-confirmation popups, plus the screen for
 * an already defined user. Credentials come from LoginReadValues by key, never from the step text.
 * Every text-entry step closes the keyboard right after typing, so the next step starts with it
 * dismissed.
 */
package testAutomation.mobile.applicationLayer.tests;

import cucumber.api.java.en.And;

import testAutomation.mobile.applicationLayer.pageModels.contracts.ILoginPage;
import testAutomation.mobile.applicationLayer.util.LoginReadValues;
import testAutomation.mobile.domainLayer.pomBase.Test;

public class LoginTest extends Test {

    public ILoginPage loginPage;

    /**
     * OtpTest creates its own separate LoginReadValues rather than sharing this one.
     */
    public LoginReadValues loginReadValues = new LoginReadValues();

    @And("^E-parola ile giriş yap sayfasının açıldığı kontrol edilir$")
    public void checkLoginWithEparolaPageOpened() throws Throwable {
        loginPage.checkLoginWithEparolaPageOpened();
    }

    @And("^Geçerli kullanıcı adı girilir$")
    public void setUsername() throws Throwable {
        loginPage.setUsername(loginReadValues.getProperty("validUsername"));
        loginPage.closeKeyboard();
    }

    @And("^Geçerli parola girilir$")
    public void setPassword() throws Throwable {
        loginPage.setPassword(loginReadValues.getProperty("validPassword"));
        loginPage.closeKeyboard();
    }

    /**
     * Same setPassword call as the valid-password step; only the key read, "invalidPassword",
     * differs.
     */
    @And("^Geçersiz parola girilir$")
    public void setInvalidPassword() throws Throwable {
        loginPage.setPassword(loginReadValues.getProperty("invalidPassword"));
        loginPage.closeKeyboard();
    }

    /**
     * The capital "Y" separates this pattern from the "Giriş yap" step in BeforeLoginWelcomeTest,
     * since Cucumber matches case-sensitively.
     */
    @And("^Giriş Yap butonuna tıklanır$")
    public void clickLoginButton() throws Throwable {
        loginPage.clickLoginButton();
    }

    @And("^Girmiş olduğunuz bilgiler doğrulanamadı uyarısı kontrol edilir$")
    public void checkCheckYourLoginInfoPopup() throws Throwable {
        loginPage.checkCheckYourLoginInfoPopup();
    }

    @And("^Girmiş olduğunuz bilgiler doğrulanamadı uyarısı, tamama tıklanır$")
    public void clickCheckYourLoginInfoPopup() throws Throwable {
        loginPage.clickOkeyButtonOnCheckYourLoginInfoPopup();
    }

    @And("^Hesabınız bloke olmuştur uyarısı kontrol edilir$")
    public void checkYourAccountBlockedPopup() throws Throwable {
        loginPage.checkYourAccountBlockedPopup();
    }

    @And("^Hesabınız bloke olmuştur uyarısı, tamama tıklanır")
    public void clickOkeyButtonOnYourAccountBlockedPopup() throws Throwable {
        loginPage.clickOkeyButtonOnYourAccountBlockedPopup();
    }

    @And("^Giriş onay uyarı ekranı kontrol edilir$")
    public void girişOnayUyarıEkranıKontrolEdilir() throws Throwable {
        loginPage.checkRequiredLoginPopup();
    }

    @And("^Giriş onay uyarı ekranda tamama tıklanır$")
    public void girişOnayUyarıEkrandaTamamaTıklanır() throws Throwable {
        loginPage.clickOkeyButtonOnRequiredLoginPopup();
    }

    @And("^Tanımlı kullanıcı giriş ekranının geldiği kontrol edilir$")
    public void tanımlıKullanıcıGirişEkranınınGeldiğiKontrolEdilir() throws Throwable {
        loginPage.checkDefinedUserLoginPageOpened();
    }

    @And("^Tanımlı kullanıcının parolası girilir$")
    public void tanımlıKullanıcınınParolasıGirilir() throws Throwable {
        // Reuses the "validPassword" key, so the defined user and the normal login type the same
        // password value.
        loginPage.setDefinedUserPassword(loginReadValues.getProperty("validPassword"));
        loginPage.closeKeyboard();
    }

    /**
     * Wording differs from the "Giriş Yap" step, but the action is the same clickLoginButton call
     * on the login page.
     */
    @And("^Tanımlı kullanıcı giriş ekranınında giriş yapa tıklanır$")
    public void tanımlıKullanıcıGirişEkranınındaTamamaTıklanır() throws Throwable {
        loginPage.clickLoginButton();
    }
}
