/*
 * Models the iOS conditions and legal warnings screen. The open check asserts that the title
 * element, found by an id equal to its visible text, is displayed. clickIReadAndAccept taps the
 * continue button, whose locator carries its own Timeout of 5 while the title's does not.
 */
package testAutomation.mobile.applicationLayer.pageModels.ios;

import org.junit.Assert;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IConditionsAndLegalWarningsPage;
import testAutomation.mobile.domainLayer.annotations.FindsBy;
import testAutomation.mobile.domainLayer.contracts.IMobileElement;
import testAutomation.mobile.domainLayer.pomBase.Model;

public class ConditionsAndLegalWarningsPage extends Model implements IConditionsAndLegalWarningsPage {

    @FindsBy(Locator = "id=Koşullar ve Yasal Uyarılar")
    public IMobileElement txtCondAndLegalWarnings;

    @FindsBy(Locator = "id=LegalWarningViewController_continueBtn",Timeout = 5)
    public IMobileElement btnReadAndAccept;

    @Override
    public void checkConditionsAndLegalWarningsPageOpened() {
        Assert.assertTrue("Koşullar ve yasal uyarılar sayfası açılmadı!",txtCondAndLegalWarnings.isDisplayed());
    }

    @Override
    public void clickIReadAndAccept() {
        btnReadAndAccept.click();
    }
}
