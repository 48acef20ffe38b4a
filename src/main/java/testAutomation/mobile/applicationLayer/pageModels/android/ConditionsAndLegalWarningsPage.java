/*
 * Page model for the conditions and legal warnings screen: the check asserts its header is
 * enabled, and clickIReadAndAccept taps the accept button. The ids tvHeader and tvContinue are the
 * same ones AfterLoginWelcomePage uses for its welcome popup, so the check shows that a header is
 * present, not which screen it belongs to.
 */
package testAutomation.mobile.applicationLayer.pageModels.android;

import org.junit.Assert;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IConditionsAndLegalWarningsPage;
import testAutomation.mobile.domainLayer.annotations.FindsBy;
import testAutomation.mobile.domainLayer.contracts.IMobileElement;
import testAutomation.mobile.domainLayer.pomBase.Model;

public class ConditionsAndLegalWarningsPage extends Model implements IConditionsAndLegalWarningsPage {
    @FindsBy(Locator = "id=tvHeader")
    public IMobileElement txtCondAndLegalWarnings;

    @FindsBy(Locator = "id=tvContinue")
    public IMobileElement btnReadAndAccept;

    @Override
    public void checkConditionsAndLegalWarningsPageOpened() {
        Assert.assertTrue("Koşullar ve yasal uyarılar sayfası açılmadı!", txtCondAndLegalWarnings.isEnabled());
    }

    @Override
    public void clickIReadAndAccept() {
        btnReadAndAccept.click();
    }
}
