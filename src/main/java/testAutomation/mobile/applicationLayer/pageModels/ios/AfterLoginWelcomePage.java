/*
 * Supplies the iOS side of the after-login welcome steps on top of Model; as written, every method
 * returns at once without touching the screen, and getCardName returns null, so any name
 * comparison built on it receives null.
 */
package testAutomation.mobile.applicationLayer.pageModels.ios;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IAfterLoginWelcomePage;
import testAutomation.mobile.domainLayer.pomBase.Model;

public class AfterLoginWelcomePage extends Model implements IAfterLoginWelcomePage {
    @Override
    public void checkAfterLoginWelcomePageOpened() {

    }

    @Override
    public void checkWelcomePopupOpened() {

    }

    @Override
    public void clickWelcomePopupContinueButton() {

    }

    @Override
    public void changeSelectedCardFromSlider() {

    }

    @Override
    public String getCardName() {
        return null;
    }

    @Override
    public void checkCardIsChanged(String cardName) {

    }
}
