/*
 * Maps two bottom-menu step phrases to clicks on the footer page object, one opening the menu and
 * one opening the cards screen.
 */
package testAutomation.mobile.applicationLayer.tests;

import cucumber.api.java.en.And;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IFooterPage;
import testAutomation.mobile.domainLayer.pomBase.Test;

public class FooterTest extends Test {

    public IFooterPage footerPage;

    @And("^Alt menüden menü seçeneğine tıklanır$")
    public void clickMenuButton() throws Throwable {
        footerPage.clickMenuButton();
    }

    @And("^Alt menüden kartlarım seçeneğine tıklanır$")
    public void altMenüdenKartlarımSeçeneğineTıklanır() throws Throwable {
        footerPage.clickCardsButton();
    }
}
