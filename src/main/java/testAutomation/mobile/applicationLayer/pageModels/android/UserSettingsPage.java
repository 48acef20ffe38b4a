/*
 * Page model for user settings. It asserts that the header, greeting and user name are enabled,
 * removes device pairing through the first item of a list, and handles the confirm popup using the
 * shared alert ids. The steps run as clickRemoveDevicePairingButton, then checkComfirmPopup, then
 * clickOkeyOnComfirmPopup.
 */
package testAutomation.mobile.applicationLayer.pageModels.android;

import org.junit.Assert;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IUserSettingsPage;
import testAutomation.mobile.domainLayer.annotations.FindsBy;
import testAutomation.mobile.domainLayer.contracts.IElementList;
import testAutomation.mobile.domainLayer.contracts.IMobileElement;
import testAutomation.mobile.domainLayer.pomBase.Model;

public class UserSettingsPage extends Model implements IUserSettingsPage {

    @FindsBy(Locator = "id=tvToolbarHeader")
    public IMobileElement txtPageHeader;

    @FindsBy(Locator = "id=dearTextView")
    public IMobileElement txtDear;

    @FindsBy(Locator = "id=tvUserName")
    public IMobileElement txtUserName;

    /**
     * Collects every element with id tvHeader, the id other page models bind to a single header;
     * position 0 is taken as the remove-pairing entry.
     */
    @FindsBy(Locator = "id=tvHeader")
    public IElementList<IMobileElement> btnList;

    @FindsBy(Locator = "id=tvAlertTitle")
    public IMobileElement txtAlertTitle;

    @FindsBy(Locator = "id=tvAlertMessage")
    public IMobileElement txtAlertMessage;

    @FindsBy(Locator = "id=btnAlertPositive")
    public IMobileElement btnAlertOkey;


    @Override
    public void checkUserSettingsPageOpened() {
        Assert.assertTrue("Kullanıcı ayarları sayfası görüntülenemedi!", txtPageHeader.isEnabled());
        Assert.assertTrue("Sayın yazısı görüntülenemedi!", txtDear.isEnabled());
        Assert.assertTrue("Kullanıcı adı görüntülenemedi!", txtUserName.isEnabled());
    }

    @Override
    public void clickRemoveDevicePairingButton() {
        btnList.get(0).click();
    }

    @Override
    public void checkComfirmPopup() {
        Assert.assertTrue(txtAlertTitle.isEnabled());
        // Only the enabled state of title and message is checked, so any alert passes.
        Assert.assertTrue(txtAlertMessage.isEnabled());
    }

    @Override
    public void clickOkeyOnComfirmPopup() {
        btnAlertOkey.click();
    }
}
