/*
 * The two mobile platforms, iOS and Android, returned by IConfig.getPlatform.
 */
package testAutomation.mobile.domainLayer.enums;

public enum Platform {
    IOS,
    ANDROID
}
