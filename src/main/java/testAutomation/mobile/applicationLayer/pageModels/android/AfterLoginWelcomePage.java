/*
 * Page model for the screen reached after login. Fields are bound through @FindsBy locators, and
 * the methods use them to assert that login succeeded, to handle the welcome popup and to swipe
 * the card carousel. To check a card change, read the title with getCardName before
 * changeSelectedCardFromSlider, then pass it to checkCardIsChanged afterward.
 */
package testAutomation.mobile.applicationLayer.pageModels.android;

import org.junit.Assert;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IAfterLoginWelcomePage;
import testAutomation.mobile.domainLayer.annotations.FindsBy;
import testAutomation.mobile.domainLayer.contracts.IMobileElement;
import testAutomation.mobile.domainLayer.pomBase.Model;

public class AfterLoginWelcomePage extends Model implements IAfterLoginWelcomePage {
    @FindsBy(Locator = "id=tvHeader")
    public IMobileElement txtWelcomePopupHeader;

    @FindsBy(Locator = "id=tvToolbarHeader")
    public IMobileElement txtCardTitle;

    @FindsBy(Locator = "id=tvContinue", Timeout = 60)
    public IMobileElement btnWelcomePopupContinue;

    @FindsBy(Locator = "id=llDoLogin", Timeout = 5)
    public IMobileElement btnLogin;

    @FindsBy(Locator = "id=rvCards")
    public IMobileElement carouselCards;

    @Override
    public void checkAfterLoginWelcomePageOpened() {
        // Success is judged by absence: the assertion passes only when isElementVisible reports
        // btnLogin as not visible.
        Assert.assertFalse("Başarılı şekilde giriş yapılamadı!", mobileApp.isElementVisible(btnLogin));
    }

    @Override
    public void checkWelcomePopupOpened() {
        Assert.assertTrue("Hoşgeldiniz bildirimi görüntülenemedi!", txtWelcomePopupHeader.isEnabled());
    }

    @Override
    public void clickWelcomePopupContinueButton() {
        btnWelcomePopupContinue.click();
    }

    @Override
    public void changeSelectedCardFromSlider() {
      mobileApp.swipeRight(carouselCards);
      // The fixed wait after the swipe comes before any later read of txtCardTitle by getCardName
      // or checkCardIsChanged.
      mobileApp.forceWait(10);
    }

    @Override
    public String getCardName() {
        return txtCardTitle.getText();
    }

    @Override
    public void checkCardIsChanged(String cardName) {
        // Passes only when the current title differs from cardName ignoring case, so "Gold"
        // against "GOLD" counts as unchanged and fails.
        Assert.assertFalse(txtCardTitle.getText().equalsIgnoreCase(cardName));
    }


}
