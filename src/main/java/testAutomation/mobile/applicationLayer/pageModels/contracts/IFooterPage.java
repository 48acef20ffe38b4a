package testAutomation.mobile.applicationLayer.pageModels.contracts;

import testAutomation.mobile.domainLayer.annotations.PageModel;

/**
 * Buttons of the footer bar; FooterPage implements them for Android and iOS.
 */
@PageModel
public interface IFooterPage {
    public void clickCampaignsButton();
    public void clickMapButton();
    public void clickCardsButton();
    public void clickMyPastButton();
    public void clickMenuButton();

}
