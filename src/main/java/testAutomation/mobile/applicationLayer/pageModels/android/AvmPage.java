/*
 * Page model for the mall screen. checkAvmPageOpened asserts that both tabs and the campaign count
 * and inspect labels are enabled, clickAvmSearch switches to the search tab, and setAvmName types
 * a name into the search field and submits it with key presses. The two tab locators share one
 * resource id and differ only by visible text, so each binds to the tab showing that label.
 */
package testAutomation.mobile.applicationLayer.pageModels.android;

import org.junit.Assert;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IAvmPage;
import testAutomation.mobile.domainLayer.annotations.FindsBy;
import testAutomation.mobile.domainLayer.contracts.IMobileElement;
import testAutomation.mobile.domainLayer.enums.KeyboardKey;
import testAutomation.mobile.domainLayer.pomBase.Model;

public class AvmPage extends Model implements IAvmPage {
    /**
     * The xpath pairs the resource id with the text, which is what makes this field and
     * tabAvmSearch resolve to different elements.
     */
    @FindsBy(Locator = "xpath=//*[@resource-id='com.denizbank.firsatlardenizi:id/tvAvmSearch' and @text='AVM’ler']")
    public IMobileElement tabAvms;

    @FindsBy(Locator = "xpath=//*[@resource-id='com.denizbank.firsatlardenizi:id/tvAvmSearch' and @text='AVM ara']")
    public IMobileElement tabAvmSearch;

    @FindsBy(Locator = "id=tvCampaignCount")
    public IMobileElement txtCampaignCount;

    @FindsBy(Locator = "id=tvInspect")
    public IMobileElement txtCampaignInspect;

    @FindsBy(Locator = "id=ctAvmSearch")
    public IMobileElement txtAvmSearch;

    @Override
    public void checkAvmPageOpened() {
        Assert.assertTrue("Avm'ler tabı görüntülenemedi!", tabAvms.isEnabled());
        Assert.assertTrue("Avm ara tabı görüntülenemedi!", tabAvmSearch.isEnabled());
        Assert.assertTrue("AVM'de bulunan kampanya adedi görüntülenemedi!", txtCampaignCount.isEnabled());
        Assert.assertTrue("AVM'de bulunan kampanya adedi görüntülenemedi!", txtCampaignInspect.isEnabled());

    }

    @Override
    public void clickAvmSearch() {
        tabAvmSearch.click();
    }

    /**
     * Keys are pressed in order: ENTER, SEARCH, then BACK. Any exception from these steps is
     * rethrown, so the step fails.
     */
    @Override
    public void setAvmName(String avmName) {
        try {
            // The name is sent with a trailing newline, so "Forum" becomes "Forum\n";
            // actionElement and the ENTER and SEARCH key codes then act on the same field.
            txtAvmSearch.sendKeys(avmName + "\n");
            mobileApp.actionElement(txtAvmSearch);
            mobileApp.pressKeyCode(KeyboardKey.ENTER);
            mobileApp.pressKeyCode(KeyboardKey.SEARCH);
            // BACK comes after the search keys; moving it earlier would send it before ENTER and
            // SEARCH reach the field.
            mobileApp.pressKeyCode(KeyboardKey.BACK);
        }catch(Exception e){
            throw e;
        }
        // Runs only when the steps above succeeded.
        mobileApp.forceWait(10);
    }


}
