/*
 * Page model for the login screen. It covers the username and password form, the alert popups
 * shown after a login attempt, and a defined-user form that asks only for a password. The form is
 * filled with setUsername and setPassword and submitted with clickLoginButton, and each popup
 * check is followed by its okay method. All three popup checks read the same title, message and
 * positive-button ids and differ only in the message text they require.
 */
package testAutomation.mobile.applicationLayer.pageModels.android;

import org.junit.Assert;

import testAutomation.mobile.applicationLayer.pageModels.contracts.ILoginPage;
import testAutomation.mobile.domainLayer.annotations.FindsBy;
import testAutomation.mobile.domainLayer.contracts.IMobileElement;
import testAutomation.mobile.domainLayer.pomBase.Model;

public class LoginPage extends Model implements ILoginPage {

    @FindsBy(Locator = "id=layout_back")
    public IMobileElement btnBack;

    @FindsBy(Locator = "id=tvHeader")
    public IMobileElement txtLoginDescription;

    @FindsBy(Locator = "id=tvLeftTab")
    public IMobileElement tabEparola;

    @FindsBy(Locator = "id=tvRightTab")
    public IMobileElement tabCard;

    @FindsBy(Locator = "id=etLoginIdLeft")
    public IMobileElement txtUsername;

    @FindsBy(Locator = "id=etPasswordLeft")
    public IMobileElement txtPassword;

    @FindsBy(Locator = "id=btnLogin")
    public IMobileElement btnLogin;

    @FindsBy(Locator = "id=tvAlertTitle")
    public IMobileElement txtAlertTitle;

    @FindsBy(Locator = "id=tvAlertMessage")
    public IMobileElement txtAlertMessage;

    @FindsBy(Locator = "id=btnAlertPositive")
    public IMobileElement btnAlertOkey;

    @FindsBy(Locator = "id=tvLoginId")
    public IMobileElement txtLoginWelcome;

    @FindsBy(Locator = "id=tvUserName")
    public IMobileElement txtDefinedUserName;

    @FindsBy(Locator = "id=etPassword")
    public IMobileElement txtDefinedUserPassword;

    /**
     * Shares id tvHeader with txtLoginDescription, so both fields resolve to the same header
     * locator.
     */
    @FindsBy(Locator = "id=tvHeader")
    public IMobileElement txtPopupTitle;


    @Override
    public void checkLoginWithEparolaPageOpened() {
        // The header must contain this sentence as a substring; any change to the app wording
        // fails this first check before the element checks run, and the failure carries no
        // message.
        Assert.assertTrue(txtLoginDescription.getText().contains("İnternet Bankacılığı şifresi ya da kart bilgieri ile giriş yapabilirsiniz."));
        // These element checks use isDisplayed, while the popup and defined-user checks below use
        // isEnabled.
        Assert.assertTrue("Sol üstte geri butonu görüntülenemedi!", btnBack.isDisplayed());
        Assert.assertTrue("E-parola tabı görüntülenemedi!", tabEparola.isDisplayed());
        Assert.assertTrue("Kart tabı görüntülenemedi!", tabCard.isDisplayed());
        Assert.assertTrue("Kullanıcı adı alanı görüntülenemedi!", txtUsername.isDisplayed());
        Assert.assertTrue("E-Parola alanı görüntülenemedi!", txtPassword.isDisplayed());
        Assert.assertTrue("Giriş yap butonu görüntülenemedi!", btnLogin.isDisplayed());
    }

    @Override
    public void setUsername(String username) {
        txtUsername.sendKeys(username);
    }

    @Override
    public void setPassword(String password) {
        txtPassword.sendKeys(password);
    }

    @Override
    public void clickLoginButton() {
        btnLogin.click();
    }

    @Override
    public void checkCheckYourLoginInfoPopup() {
        Assert.assertTrue(txtAlertTitle.isEnabled());
        Assert.assertTrue(txtAlertMessage.isEnabled());
        // Only this expected text separates this popup from the blocked-account popup; the title
        // and message checks are shared.
        Assert.assertTrue("Girmiş olduğunuz bilgiler uyarısı görülmedi!", txtAlertMessage.getText().contains("Girmiş olduğunuz bilgiler"));
    }


    @Override
    public void clickOkeyButtonOnCheckYourLoginInfoPopup() {
        btnAlertOkey.click();
    }

    @Override
    public void checkYourAccountBlockedPopup() {
        Assert.assertTrue(txtAlertTitle.isEnabled());
        Assert.assertTrue(txtAlertMessage.isEnabled());
        Assert.assertTrue("Hesabınız bloke olmuştur. uyarısı görüntülenemedi!", txtAlertMessage.getText().contains("Hesabınız bloke olmuştur."));
    }

    @Override
    public void clickOkeyButtonOnYourAccountBlockedPopup() {
        // Each of the three okay methods taps the same btnAlertOkey, so any of them closes
        // whichever alert is open.
        btnAlertOkey.click();
    }

    @Override
    public void checkRequiredLoginPopup() {
        // Unlike the two checks above, no message text is compared, so any alert with a title and
        // a message passes.
        Assert.assertTrue(txtAlertTitle.isEnabled());
        Assert.assertTrue(txtAlertMessage.isEnabled());
    }

    @Override
    public void clickOkeyButtonOnRequiredLoginPopup() {
        btnAlertOkey.click();
    }

    @Override
    public void checkDefinedUserLoginPageOpened() {
        Assert.assertTrue(txtLoginWelcome.isEnabled());
        Assert.assertTrue(txtDefinedUserName.isEnabled());
        Assert.assertTrue(txtPopupTitle.isEnabled());
    }

    @Override
    public void setDefinedUserPassword(String password) {
        // Types into etPassword, a different field from etPasswordLeft, which setPassword fills.
        txtDefinedUserPassword.sendKeys(password);
    }

    @Override
    public void closeKeyboard() {
        mobileApp.hideKeyboard();
    }
}
