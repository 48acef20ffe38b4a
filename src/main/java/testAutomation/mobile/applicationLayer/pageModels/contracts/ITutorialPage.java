/*
 * Declares setup steps: granting location, notification, SMS, call and gallery permissions,
 * choosing the PREPROD environment through separate iOS and Android steps, and closing the
 * tutorial screen.
 */
package testAutomation.mobile.applicationLayer.pageModels.contracts;

import testAutomation.mobile.domainLayer.annotations.PageModel;

@PageModel
public interface ITutorialPage {
    public void givePermissionForLocation();
    public void givePermissionForNotification();
    public void selectPREPRODEnvironmentForIOS();
    public void selectPREPRODEnvironmentForAndroid();
    public void closeTutorialPage();
    public void givePermissionForSms();
    public void givePermissionForCall();
    public void givePermissionForAccessGalery();
}
