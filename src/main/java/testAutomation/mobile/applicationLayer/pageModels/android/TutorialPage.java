/*
 * Page model for first-launch setup: it accepts system permission dialogs, picks the preprod host
 * and closes the help overlay. All four permission fields share one system allow-button locator,
 * so each give-permission method taps whichever allow button is showing. The order in which the
 * caller runs them decides which permission each tap grants. The notification and iOS methods
 * return without acting.
 */
package testAutomation.mobile.applicationLayer.pageModels.android;

import testAutomation.mobile.applicationLayer.pageModels.contracts.ITutorialPage;
import testAutomation.mobile.domainLayer.annotations.FindsBy;
import testAutomation.mobile.domainLayer.contracts.IMobileElement;
import testAutomation.mobile.domainLayer.pomBase.Model;

public class TutorialPage extends Model implements ITutorialPage {
    @FindsBy(Locator = "id=com.android.packageinstaller:id/permission_allow_button", Timeout = 30)
    public IMobileElement btnGivePermissionForLocation;

    @FindsBy(Locator = "id=com.android.packageinstaller:id/permission_allow_button")
    public IMobileElement btnGivePermissionForSms;

    @FindsBy(Locator = "id=com.android.packageinstaller:id/permission_allow_button")
    public IMobileElement btnGivePermissionForCall;

    @FindsBy(Locator = "id=com.android.packageinstaller:id/permission_allow_button")
    public IMobileElement btnGivePermissionForAccessGalery;

    @FindsBy(Locator = "id=tv_select_host_preprod")
    public IMobileElement btnPreprod;

    @FindsBy(Locator = "id=btn_select_host_start")
    public IMobileElement btnStartHost;

    @FindsBy(Locator = "id=ivHelpClose")
    public IMobileElement btnClose;



    @Override
    public void givePermissionForLocation() {
        // Clicks only when isEnabled reports true.
        if (btnGivePermissionForLocation.isEnabled()) {
            btnGivePermissionForLocation.click();
        }
    }

    @Override
    public void givePermissionForNotification() {
        return;
    }

    @Override
    public void givePermissionForSms() {
        if (btnGivePermissionForSms.isEnabled()) {
            btnGivePermissionForSms.click();
        }
    }

    @Override
    public void givePermissionForCall() {
        if (btnGivePermissionForCall.isEnabled()) {
            btnGivePermissionForCall.click();
        }
    }

    @Override
    public void givePermissionForAccessGalery() {
        if (btnGivePermissionForAccessGalery.isEnabled()) {
            btnGivePermissionForAccessGalery.click();
        }
    }

    @Override
    public void selectPREPRODEnvironmentForAndroid() {
        // The preprod option is picked before btnStartHost, so the host starts with that
        // selection.
        btnPreprod.click();
        btnStartHost.click();
    }

    @Override
    public void selectPREPRODEnvironmentForIOS() {
        return;
    }

    @Override
    public void closeTutorialPage() {
        // doesElementExist is given 3 to bound the lookup, so a missing help overlay is skipped
        // rather than clicked.
        if(mobileApp.doesElementExist(btnClose, 3)) {
            btnClose.click();
        }
    }
}
