/*
 * Drives the iOS setup screens: permission dialogs, environment selection and closing the
 * tutorial. Optional steps probe with mobileApp.doesElementExist for 3 seconds and click only when
 * the element appears, so a run where the dialog never shows still continues. Environment
 * selection reaches the tutorial screen and then clears the cache, opens the environment chooser
 * and picks Preprod. The SMS, call, gallery and Android environment methods return without any
 * action.
 */
package testAutomation.mobile.applicationLayer.pageModels.ios;

import testAutomation.mobile.applicationLayer.pageModels.contracts.ITutorialPage;
import testAutomation.mobile.domainLayer.annotations.FindsBy;
import testAutomation.mobile.domainLayer.contracts.IMobileElement;
import testAutomation.mobile.domainLayer.pomBase.Model;

public class TutorialPage extends Model implements ITutorialPage {

    /**
     * Both permission fields share the id İzin Ver, so either method taps whichever dialog with
     * that button is currently on screen.
     */
    @FindsBy(Locator = "id=İzin Ver" , Timeout = 3)
    public IMobileElement btnGivePermissionForLocation;

    @FindsBy(Locator = "id=İzin Ver" , Timeout = 3)
    public IMobileElement btnGivePermissionForNotification;

    @FindsBy(Locator = "id=TutorialView.btnClearCache", Timeout = 3)
    public IMobileElement btnClearCache;

    @FindsBy(Locator = "id=TutorialView.btnChangeEnvironment")
    public IMobileElement btnSelectEnvironment;

    @FindsBy(Locator = "id=Preprod")
    public IMobileElement btnPreprod;

    @FindsBy(Locator = "id=kapat" , Timeout = 3)
    public IMobileElement btnClose;

    @FindsBy(Locator = "id=TabViewController_btnMenu")
    public IMobileElement btnMenu;

    @FindsBy(Locator = "id=Yardım")
    public IMobileElement btnTutorial;

    /**
     * Optional step: if no permission dialog is found within the 3-second check, nothing is
     * tapped.
     */
    public void givePermissionForLocation(){
        if(mobileApp.doesElementExist(btnGivePermissionForLocation,3)){
            btnGivePermissionForLocation.click();
        }
    }

    public void givePermissionForNotification() {
        if(mobileApp.doesElementExist(btnGivePermissionForNotification,3)) {
            btnGivePermissionForNotification.click();
        }
    }

    public void givePermissionForSms() {

    }

    public void givePermissionForCall() {

    }

    public void givePermissionForAccessGalery() {

    }

    public void selectPREPRODEnvironmentForIOS() {
        if(mobileApp.doesElementExist(btnClearCache,3)){// Tutorial screen already open
            btnClearCache.click();
            btnSelectEnvironment.click();
            btnPreprod.click();
        }
        else{
            // The clear cache button did not appear within 3 seconds, so this branch opens the
            // menu and its Yardım entry to reach the tutorial screen, then repeats the same three
            // taps as the first branch; keep both branches in step when changing the sequence.
            btnMenu.click();
            btnTutorial.click();
            btnClearCache.click();
            btnSelectEnvironment.click();
            btnPreprod.click();
        }
    }

    public void selectPREPRODEnvironmentForAndroid() {

    }

    public void closeTutorialPage(){
        if(mobileApp.doesElementExist(btnClose,3)){
            btnClose.click();
        }
    }
}
