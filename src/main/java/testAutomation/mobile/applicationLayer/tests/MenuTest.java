/*
 * Maps menu-screen steps to clicks on the menu page object: opening the shopping-centre and
 * user-settings entries, pressing the logout button, and a separate full logout step.
 */
package testAutomation.mobile.applicationLayer.tests;

import cucumber.api.java.en.And;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IMenuPage;
import testAutomation.mobile.domainLayer.pomBase.Test;

public class MenuTest extends Test {

    public IMenuPage menuPage;

    @And("^Menüdeki Avm seçeneğine tıklanır$")
    public void menüdekiAvmSeçeneğineTıklanır() throws Throwable {
        menuPage.clickAvmButton();
    }

    @And("^Menüdeki Kullanıcı Ayarları seçeneğine tıklanır$")
    public void menüdekiKullanıcıAyarlarıSeçeneğineTıklanır() throws Throwable {
        menuPage.clickUserSettingsButton();
    }

    @And("^Menü ekranında çıkış butonuna tıklanır$")
    public void menüEkranındaÇıkışButonunaTıklanır() throws Throwable {
        menuPage.clickLogoutButton();
    }

    /**
     * Kept apart from the logout-button step; this one is a single call to logoutFromApp instead
     * of clickLogoutButton.
     */
    @And("^Uygulamadan çıkış yapılır$")
    public void uygulamadanÇıkışYapılır() throws Throwable {
        menuPage.logoutFromApp();
    }
}
