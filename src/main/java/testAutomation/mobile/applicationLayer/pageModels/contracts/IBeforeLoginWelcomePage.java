/*
 * Declares steps for the welcome screen before login: verifying that it opened and pressing its
 * login button.
 */
package testAutomation.mobile.applicationLayer.pageModels.contracts;

import testAutomation.mobile.domainLayer.annotations.PageModel;

@PageModel
public interface IBeforeLoginWelcomePage {
    public void checkBeforeLoginWelcomePageOpened();
    public void clickLoginButton();
}
