/*
 * Maps shopping-centre page steps to page-object calls; the search step types a value looked up by
 * property key, not text from the step.
 */
package testAutomation.mobile.applicationLayer.tests;

import cucumber.api.java.en.And;
import cucumber.api.java.en.Given;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IAvmPage;
import testAutomation.mobile.applicationLayer.util.CommonsReadValues;
import testAutomation.mobile.domainLayer.pomBase.Test;

public class AvmTest extends Test {

    public IAvmPage avmPage;

    /**
     * Created once per instance; only the "searchedAvmName" key is read from it here.
     */
    public CommonsReadValues commonsReadValues = new CommonsReadValues();

    @Given("^Alışveriz merkezleri sayfası kontrol edilir$")
    public void checkAvmPageOpened() throws Throwable {
        avmPage.checkAvmPageOpened();
    }

    @Given("^Avm ara butonuna tıklanır$")
    public void clickAvmSearch() throws Throwable {
        avmPage.clickAvmSearch();
    }

    @And("^Arama alanına aranmak istenen avmnin adı yazılır$")
    public void setAvmName() throws Throwable {
        // The step pattern has no capture group, so the typed name comes only from the property
        // key.
        avmPage.setAvmName(commonsReadValues.getProperty("searchedAvmName"));
    }
}
