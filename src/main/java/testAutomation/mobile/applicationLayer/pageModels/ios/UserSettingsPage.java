/*
 * Supplies the iOS user settings steps on top of Model; the four methods return without touching
 * the screen, so no check or tap happens.
 */
package testAutomation.mobile.applicationLayer.pageModels.ios;

import testAutomation.mobile.applicationLayer.pageModels.contracts.IUserSettingsPage;
import testAutomation.mobile.domainLayer.pomBase.Model;

public class UserSettingsPage extends Model implements IUserSettingsPage {
    @Override
    public void checkUserSettingsPageOpened() {

    }

    @Override
    public void clickRemoveDevicePairingButton() {

    }

    @Override
    public void checkComfirmPopup() {

    }

    @Override
    public void clickOkeyOnComfirmPopup() {

    }
}
