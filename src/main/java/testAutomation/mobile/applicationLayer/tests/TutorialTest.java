/*
 * Cucumber steps for first-run setup: granting location, notification, SMS, call and gallery
 * permissions, choosing the PREPROD environment per platform, and closing the help screen. The
 * step texts say each happens only if needed, but this class makes no check, so any conditional
 * handling has to sit in the page methods.
 */
package testAutomation.mobile.applicationLayer.tests;

import cucumber.api.java.en.And;

import testAutomation.mobile.applicationLayer.pageModels.contracts.ITutorialPage;
import testAutomation.mobile.domainLayer.pomBase.Test;

public class TutorialTest extends Test {

    public ITutorialPage tutorialPage;

    @And("^Uygulamanın cihaz konumuna erişimi için izin gerekliyse gerekli izin verilir$")
    public void givePermissionForLocation() throws Throwable {
        tutorialPage.givePermissionForLocation();
    }

    @And("^Uygulamanın bildirim göndermesi için izin gerekliyse gerekli izin verilir$")
    public void givePermissionForNotification() throws Throwable {
        tutorialPage.givePermissionForNotification();
    }

    @And("^Uygulamanın sms göndermesi için izin gerekliyse gerekli izin verilir$")
    public void givePermissionForSms() throws Throwable {
        tutorialPage.givePermissionForSms();
    }

    @And("^Uygulamanın çağrıları yönetmesi için izin gerekliyse gerekli izin verilir$")
    public void givePermissionForCall() throws Throwable {
        tutorialPage.givePermissionForCall();
    }

    @And("^Uygulamanın galeriye erişimi için izin gerekliyse gerekli izin verilir$")
    public void uygulamanınGaleriyeErişimiIçinIzinGerekliyseGerekliIzinVerilir() throws Throwable {
        tutorialPage.givePermissionForAccessGalery();
    }

    /**
     * Android and iOS get separate steps and page calls; a scenario picks one by its step text.
     */
    @And("^Android için PREPROD ortam seçimi yapılır$")
    public void selectPREPRODEnvironmentForAndroid() throws Throwable {
        tutorialPage.selectPREPRODEnvironmentForAndroid();
    }

    @And("^IOS için PREPROD ortam seçimi yapılır$")
    public void selectPREPRODEnvironmentForIOS() throws Throwable {
        tutorialPage.selectPREPRODEnvironmentForIOS();
    }

    /**
     * The step text says the help page is closed if it appears; whether its absence is tolerated
     * depends on closeTutorialPage.
     */
    @And("^Uygulama yardım sayfası çıkarsa kapatılır$")
    public void closetutorialPage() throws Throwable {
        tutorialPage.closeTutorialPage();
    }

}
