/*
 * Steps for the user settings screen: checking it opened, choosing to remove device pairing, then
 * checking and accepting the confirmation popup.
 */
package testAutomation.mobile.applicationLayer.tests;

import cucumber.api.java.en.And;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IUserSettingsPage;
import testAutomation.mobile.domainLayer.pomBase.Test;

public class UserSettingsTest extends Test {

    /**
     * Not assigned in this class; it must be set before any step runs.
     */
    public IUserSettingsPage userSettingsPage;

    @And("^Kullanıcı Ayarları sayfasının açıldığı kontrol edilir$")
    public void checkUserSettingsPageOpened() throws Throwable {
        userSettingsPage.checkUserSettingsPageOpened();
    }

    @And("^Cihaz eşleştirmesini kaldır seçeneğine tıklanır$")
    public void clickRemoveDevicePairingButton() throws Throwable {
        userSettingsPage.clickRemoveDevicePairingButton();
    }

    /**
     * Check and accept are separate steps, so a scenario can verify the popup without accepting
     * it.
     */
    @And("^Onay bildirim ekranının açıldığı kontrol edilir$")
    public void checkComfirmPopup() throws Throwable {
        userSettingsPage.checkComfirmPopup();
    }

    @And("^Onay bildirim ekranında tamama tıklanır$")
    public void onayBildirimEkranındaTamamaTıklanır() throws Throwable {
        userSettingsPage.clickOkeyOnComfirmPopup();
    }
}
