/*
 * Step definitions for the welcome screen before login and for the conditions-and-legal-warnings
 * screen, each delegating to one of two page objects held as fields. Neither field is assigned in
 * this class, so if one is still null when its step runs, the call throws NullPointerException.
 */
package testAutomation.mobile.applicationLayer.tests;

import cucumber.api.java.en.And;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IBeforeLoginWelcomePage;
import testAutomation.mobile.applicationLayer.pageModels.contracts.IConditionsAndLegalWarningsPage;
import testAutomation.mobile.domainLayer.pomBase.Test;

public class BeforeLoginWelcomeTest extends Test {

    public IBeforeLoginWelcomePage beforeLoginWelcomePage;

    public IConditionsAndLegalWarningsPage conditionsAndLegalWarningsPage;

    @And("^Uygulama karşılama sayfasının açıldığı kontrol edilir$")
    public void checkBeforeLoginWelcomePageOpened() throws Throwable {
        beforeLoginWelcomePage.checkBeforeLoginWelcomePageOpened();
    }

    /**
     * Cucumber regexes are case-sensitive, so this "Giriş yap" step is distinct from the "Giriş
     * Yap" step in LoginTest.
     */
    @And("^Giriş yap butonuna tıklanır$")
    public void clickLoginButton() throws Throwable {
        beforeLoginWelcomePage.clickLoginButton();
    }

    @And("^Koşullar ve yasal uyarılar sayfasının açıldığı kontrol edilir$")
    public void checkConditionsAndLegalWarningsPageOpened() throws Throwable {
        conditionsAndLegalWarningsPage.checkConditionsAndLegalWarningsPageOpened();
    }

    @And("^Koşullar ve yasal uyarılar sayfasında okudum, kabul ediyorum butonuna tıklanır$")
    public void clickIReadAndAccept() throws Throwable {
        conditionsAndLegalWarningsPage.clickIReadAndAccept();
    }
}
