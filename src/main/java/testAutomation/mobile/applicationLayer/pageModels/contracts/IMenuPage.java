/*
 * Declares menu actions: opening the AVM and user settings screens, pressing logout, and a
 * combined logout step.
 */
package testAutomation.mobile.applicationLayer.pageModels.contracts;

import testAutomation.mobile.domainLayer.annotations.PageModel;

@PageModel
public interface IMenuPage {
    public void clickAvmButton();
    public void clickUserSettingsButton();
    public void clickLogoutButton();
    public void logoutFromApp();
}
