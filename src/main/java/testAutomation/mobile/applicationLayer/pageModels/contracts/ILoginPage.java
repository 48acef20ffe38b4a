/*
 * Declares the login screen steps: checking the password login form, typing the username and
 * password, dismissing the keyboard, submitting, checking or dismissing each error popup, and a
 * separate password path for an already defined user.
 */
package testAutomation.mobile.applicationLayer.pageModels.contracts;

import testAutomation.mobile.domainLayer.annotations.PageModel;

@PageModel
public interface ILoginPage {
    public void checkLoginWithEparolaPageOpened();
    public void setUsername(String username);
    public void closeKeyboard();
    public void setPassword(String password);
    public void clickLoginButton();
    public void checkCheckYourLoginInfoPopup();
    public void clickOkeyButtonOnCheckYourLoginInfoPopup();
    public void checkYourAccountBlockedPopup();
    public void clickOkeyButtonOnYourAccountBlockedPopup();
    public void checkRequiredLoginPopup();
    public void clickOkeyButtonOnRequiredLoginPopup();
    public void checkDefinedUserLoginPageOpened();
    public void setDefinedUserPassword(String password);
}
