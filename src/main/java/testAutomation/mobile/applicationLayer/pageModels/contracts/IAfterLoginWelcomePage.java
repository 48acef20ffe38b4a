/*
 * Declares the steps for the welcome screen after login, including reading the selected card name
 * and checking that it changed after sliding.
 */
package testAutomation.mobile.applicationLayer.pageModels.contracts;

import testAutomation.mobile.domainLayer.annotations.PageModel;

@PageModel
public interface IAfterLoginWelcomePage {
    public void checkAfterLoginWelcomePageOpened();
    public void checkWelcomePopupOpened();
    public void clickWelcomePopupContinueButton();
    public void changeSelectedCardFromSlider();
    public String getCardName();
    public void checkCardIsChanged(String cardName);
}
