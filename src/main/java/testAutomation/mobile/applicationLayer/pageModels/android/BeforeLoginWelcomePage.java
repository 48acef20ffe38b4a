/*
 * Page model for the start screen shown before login: it asserts the card carousel and campaign
 * search are enabled and opens login through the login button. btnLogin uses the same id,
 * llDoLogin, that AfterLoginWelcomePage checks for absence after login.
 */
package testAutomation.mobile.applicationLayer.pageModels.android;

import org.junit.Assert;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IBeforeLoginWelcomePage;
import testAutomation.mobile.domainLayer.annotations.FindsBy;
import testAutomation.mobile.domainLayer.contracts.IMobileElement;
import testAutomation.mobile.domainLayer.pomBase.Model;

public class BeforeLoginWelcomePage extends Model implements IBeforeLoginWelcomePage {
    @FindsBy(Locator = "id=llDoLogin")
    public IMobileElement btnLogin;

    @FindsBy(Locator = "id=rvCards")
    public IMobileElement carouselCards;

    @FindsBy(Locator = "id=tvDoLoginSearch")
    public IMobileElement txtSearchCampaign;


    @Override
    public void checkBeforeLoginWelcomePageOpened() {
        // Both checks use isEnabled, not isDisplayed as LoginPage does.
        Assert.assertTrue("Kartlar görüntülenemedi!", carouselCards.isEnabled());
        Assert.assertTrue("Kampanya arama görüntülenemedi!", txtSearchCampaign.isEnabled());
    }

    @Override
    public void clickLoginButton() {
        btnLogin.click();
    }
}
