/*
 * Page model for the bottom navigation bar. Each method taps one of five submenu layouts and makes
 * no assertion, so the screen that opens is checked through that screen's own page model.
 */
package testAutomation.mobile.applicationLayer.pageModels.android;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IFooterPage;
import testAutomation.mobile.domainLayer.annotations.FindsBy;
import testAutomation.mobile.domainLayer.contracts.IMobileElement;
import testAutomation.mobile.domainLayer.pomBase.Model;

public class FooterPage extends Model implements IFooterPage {

    @FindsBy(Locator = "id=CampaignsSubmenuLayout")
    public IMobileElement btnCampaigns;

    @FindsBy(Locator = "id=MapSubmenuLayout")
    public IMobileElement btnMap;

    @FindsBy(Locator = "id=CardInfoSubmenuLayout")
    public IMobileElement btnCards;

    @FindsBy(Locator = "id=MyPastSubmenuLayout")
    public IMobileElement btnMyPast;

    @FindsBy(Locator = "id=PaymentsSubmenuLayout")
    public IMobileElement btnMenu;

    @Override
    public void clickCampaignsButton() {
        btnCampaigns.click();
    }

    @Override
    public void clickMapButton() {
        btnMap.click();
    }

    @Override
    public void clickCardsButton() {
        btnCards.click();
    }

    @Override
    public void clickMyPastButton() {
        btnMyPast.click();
    }

    @Override
    public void clickMenuButton() {
        // btnMenu is bound to the layout with id PaymentsSubmenuLayout, so this method taps that
        // entry.
        btnMenu.click();
    }


}
