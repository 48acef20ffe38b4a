/*
 * Configuration values for a mobile test run: the page model package, device reset and command
 * timeout settings, local and remote server addresses, project name, log configuration path,
 * browser name, and separate Android and iOS capability settings. Every getter returns a String
 * except getPlatform, which returns a Platform.
 */
package testAutomation.mobile.domainLayer.contracts;

import testAutomation.mobile.domainLayer.enums.Platform;

public interface IConfig {
    public String getPageModelPackageName();

    public String getDeviceNoReset();

    public String getDeviceFullReset();

    public String getNewCommandTimeout();

    public String getLocalAppiumRemoteAddress();

    public String getTestiniumRemoteAddress();

    public String getDeviceName();

    public String getProjectName();

    public String getLog4jPath();

    public String getBrowserName();

    // ANDROID OPTIONS
    public String getAndroidAppPackageName();

    public String getAndroidActivityName();

    public String getAndroidAutomationName();

    public String getAndroidAutomationDoYouUse();

    public String getAndroidUnicodeKeyboard();

    public String getAndroidResetKeyboard();

    // IOS OPTIONS
    public String getIosAppBundleId();

    public String getIosXcodeOrgId();

    public String getIosXcodeSigningId();

    public String getIosAutomationName();

    //Common Options
    public Platform getPlatform();

}
