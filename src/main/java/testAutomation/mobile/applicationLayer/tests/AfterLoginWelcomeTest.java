/*
 * Binds Cucumber step phrases about the screen after login to calls on an after-login page object,
 * and keeps one card name between two steps. The card-change step must run before the card-check
 * step on the same instance, because the check compares against the name saved by the change step.
 */
package testAutomation.mobile.applicationLayer.tests;

import cucumber.api.java.en.And;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IAfterLoginWelcomePage;
import testAutomation.mobile.domainLayer.pomBase.Test;

public class AfterLoginWelcomeTest extends Test {

    public IAfterLoginWelcomePage afterLoginWelcomePage;
    /**
     * Stays null until the card-change step runs; the check step passes whatever is held here,
     * null included.
     */
    String cardName = null;

    @And("^Kullanıcı girişi yapıldıktan sonra anasayfa kontrolü yapılır$")
    public void checkAfterLoginWelcomePageOpened() throws Throwable {
        afterLoginWelcomePage.checkAfterLoginWelcomePageOpened();
    }

    @And("^Kullanıcı girişi yapıldıktan sonra hoşgeldiniz bildirimi kontrolü yapılır$")
    public void checkWelcomePopupOpened() throws Throwable {
        afterLoginWelcomePage.checkWelcomePopupOpened();
    }

    @And("^Kullanıcı girişi yapıldıktan sonra hoşgeldiniz bildiriminde devam butonuna tıklanır$")
    public void clickWelcomePopupContinueButton() throws Throwable {
        afterLoginWelcomePage.clickWelcomePopupContinueButton();
    }

    @And("^Kartlardan farklı bir kart seçilir$")
    public void kartlardanFarklıBirKartSeçilir() throws Throwable {
        // Read before the slider moves, so it holds the card selected before the change.
        cardName = afterLoginWelcomePage.getCardName();
        afterLoginWelcomePage.changeSelectedCardFromSlider();
    }

    @And("^Kartların farklı olduğu kontrol edilir$")
    public void kartlarınFarklıOlduğuKontrolEdilir() throws Throwable {

        afterLoginWelcomePage.checkCardIsChanged(cardName);
    }
}
