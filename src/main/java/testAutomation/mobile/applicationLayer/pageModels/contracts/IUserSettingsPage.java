/*
 * Declares user settings steps: verifying that the screen opened, removing the device pairing, and
 * checking and then confirming the confirm popup.
 */
package testAutomation.mobile.applicationLayer.pageModels.contracts;

import testAutomation.mobile.domainLayer.annotations.PageModel;

@PageModel
public interface IUserSettingsPage {
    public void checkUserSettingsPageOpened();
    public void clickRemoveDevicePairingButton();
    public void checkComfirmPopup();
    public void clickOkeyOnComfirmPopup();
}
