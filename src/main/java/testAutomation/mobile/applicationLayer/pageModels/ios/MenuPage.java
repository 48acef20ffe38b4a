/*
 * Supplies the iOS menu actions on top of Model; each of the four methods, logoutFromApp included,
 * returns without touching the screen.
 */
package testAutomation.mobile.applicationLayer.pageModels.ios;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IMenuPage;
import testAutomation.mobile.domainLayer.pomBase.Model;

public class MenuPage extends Model implements IMenuPage {
    @Override
    public void clickAvmButton() {

    }

    @Override
    public void clickUserSettingsButton() {

    }

    @Override
    public void clickLogoutButton() {

    }

    @Override
    public void logoutFromApp() {

    }
}
