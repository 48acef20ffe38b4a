/*
 * Models the iOS welcome screen shown before login, with three elements bound through FindsBy id
 * locators. The open check uses JUnit to assert that the card carousel and the campaign search
 * field are enabled, and a failed assertion throws with the given message. clickLoginButton then
 * taps the login button to move on.
 */
package testAutomation.mobile.applicationLayer.pageModels.ios;

import org.junit.Assert;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IBeforeLoginWelcomePage;
import testAutomation.mobile.domainLayer.annotations.FindsBy;
import testAutomation.mobile.domainLayer.contracts.IMobileElement;
import testAutomation.mobile.domainLayer.pomBase.Model;

public class BeforeLoginWelcomePage extends Model implements IBeforeLoginWelcomePage {

    @FindsBy(Locator = "id=Giris_yap_buton")
    public IMobileElement btnLogin;

    @FindsBy(Locator = "id=CampaignsViewController_Carousel")
    public IMobileElement carouselCards;

    @FindsBy(Locator = "id=CampaignsViewController_TextFieldSearchCampaign")
    public IMobileElement txtSearchCampaign;

    public void checkBeforeLoginWelcomePageOpened(){
        Assert.assertTrue("Kartlar görüntülenemedi!",carouselCards.isEnabled());
        Assert.assertTrue("Kampanya arama görüntülenemedi!",txtSearchCampaign.isEnabled());
    }

    public void clickLoginButton(){
        btnLogin.click();
    }

}
