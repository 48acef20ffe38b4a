/*
 * Supplies the iOS footer bar buttons on top of Model; none of the five click methods touches the
 * screen, so each call returns immediately.
 */
package testAutomation.mobile.applicationLayer.pageModels.ios;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IFooterPage;
import testAutomation.mobile.domainLayer.pomBase.Model;

public class FooterPage extends Model implements IFooterPage {
    @Override
    public void clickCampaignsButton() {

    }

    @Override
    public void clickMapButton() {

    }

    @Override
    public void clickCardsButton() {

    }

    @Override
    public void clickMyPastButton() {

    }

    @Override
    public void clickMenuButton() {

    }
}
