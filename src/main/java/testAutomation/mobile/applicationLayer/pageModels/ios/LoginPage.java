/*
 * Models the iOS e-parola login form through id-located elements bound by FindsBy.
 * checkLoginWithEparolaPageOpened first asserts that the description text contains the expected
 * sentence, then that each control is displayed, so any missing element stops the step with its
 * message. Typing goes through sendKeys on the username and password fields, closeKeyboard taps
 * the keyboard's Return key, and clickLoginButton submits. The popup and defined-user methods
 * return without any screen action.
 */
package testAutomation.mobile.applicationLayer.pageModels.ios;

import org.junit.Assert;

import testAutomation.mobile.applicationLayer.pageModels.contracts.ILoginPage;
import testAutomation.mobile.domainLayer.annotations.FindsBy;
import testAutomation.mobile.domainLayer.contracts.IMobileElement;
import testAutomation.mobile.domainLayer.pomBase.Model;

public class LoginPage extends Model implements ILoginPage {

    @FindsBy(Locator = "id=LoginOptionViewController_btnBack")
    public IMobileElement btnBack;

    @FindsBy(Locator = "id=LoginOptionViewController_lblLoginDescription")
    public IMobileElement txtLoginDescription;

    @FindsBy(Locator = "id=LoginOptionViewController_ButtonTabEparola")
    public IMobileElement tabEparola;

    @FindsBy(Locator = "id=LoginOptionViewController_buttonTabCardNo")
    public IMobileElement tabCard;

    @FindsBy(Locator = "id=LoginOptionViewController_textFieldUsername")
    public IMobileElement txtUsername;

    @FindsBy(Locator = "id=LoginOptionViewController_textFieldPassword")
    public IMobileElement txtPassword;

    @FindsBy(Locator = "id=LoginOptionViewController_btnLogin")
    public IMobileElement btnLogin;

    /**
     * Matches the keyboard key whose id is Return; closeKeyboard taps it to leave the text field.
     */
    @FindsBy(Locator = "id=Return")
    public IMobileElement btnCloseKeyboard;

    public void checkLoginWithEparolaPageOpened(){
        // Uses contains rather than equals, so extra surrounding text still passes; this one
        // assertion carries no message, so its failure reports none.
        Assert.assertTrue(txtLoginDescription.getText().contains("İnternet Bankacılığı şifresi ya da kart bilgieri ile giriş yapabilirsiniz."));
        Assert.assertTrue("Sol üstte geri butonu görüntülenemedi!",btnBack.isDisplayed());
        Assert.assertTrue("E-parola tabı görüntülenemedi!",tabEparola.isDisplayed());
        Assert.assertTrue("Kart tabı görüntülenemedi!",tabCard.isDisplayed());
        Assert.assertTrue("Kullanıcı adı alanı görüntülenemedi!",txtUsername.isDisplayed());
        Assert.assertTrue("E-Parola alanı görüntülenemedi!",txtPassword.isDisplayed());
        Assert.assertTrue("Giriş yap butonu görüntülenemedi!",btnLogin.isDisplayed());
    }

    /**
     * sendKeys types into the field; whether old text is cleared first is up to IMobileElement.
     */
    public void setUsername(String username) {
        txtUsername.sendKeys(username);
    }

    public void setPassword(String password) {
        txtPassword.sendKeys(password);
    }

    public void clickLoginButton() {
        btnLogin.click();
    }

    public void checkCheckYourLoginInfoPopup() {

    }

    public void clickOkeyButtonOnCheckYourLoginInfoPopup() {

    }

    public void checkYourAccountBlockedPopup() {

    }

    public void clickOkeyButtonOnYourAccountBlockedPopup() {

    }

    public void checkRequiredLoginPopup() {

    }

    public void clickOkeyButtonOnRequiredLoginPopup() {

    }

    public void checkDefinedUserLoginPageOpened() {

    }

    public void setDefinedUserPassword(String password) {

    }

    public void closeKeyboard() {
        btnCloseKeyboard.click();
    }
}
