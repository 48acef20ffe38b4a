/*
 * Page model for the menu. Every entry is collected into lvMenu by one shared id, tvMenu, and
 * picked by position, so the clicks depend on the order of items on screen. The logout
 * confirmation is handled through the shared positive alert button.
 */
package testAutomation.mobile.applicationLayer.pageModels.android;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IMenuPage;
import testAutomation.mobile.domainLayer.annotations.FindsBy;
import testAutomation.mobile.domainLayer.contracts.IElementList;
import testAutomation.mobile.domainLayer.contracts.IMobileElement;
import testAutomation.mobile.domainLayer.pomBase.Model;

public class MenuPage extends Model implements IMenuPage {
    @FindsBy(Locator = "id=tvMenu")
    public IElementList<IMobileElement> lvMenu;

    @FindsBy(Locator = "id=tvAlertTitle")
    public IMobileElement txtAlertTitle;

    @FindsBy(Locator = "id=tvAlertMessage")
    public IMobileElement txtAlertMessage;

    @FindsBy(Locator = "id=btnAlertPositive")
    public IMobileElement btnAlertOkey;

    @Override
    public void clickAvmButton() {
        // Position 0 is taken as the mall entry; adding or reordering menu items shifts indices 0,
        // 8 and 9 used in this class.
        lvMenu.get(0).click();
    }

    @Override
    public void clickUserSettingsButton() {
        lvMenu.get(8).click();
    }

    @Override
    public void clickLogoutButton() {
        lvMenu.get(9).click();
    }

    @Override
    public void logoutFromApp() {
        // Taps only btnAlertOkey and does not open the menu or the alert itself.
        btnAlertOkey.click();
    }
}
