/*
 * Builds Appium desired capabilities for an Android app from values read from Config into static
 * fields. Both public methods first apply shared defaults to the instance's capabilities object:
 * platform, package, activity and noReset. The remote path then adds the access key from the
 * environment. The local path adds keyboard, reset and timeout settings plus the connected
 * device's name. Because the capabilities object is an instance field, calling both methods on one
 * instance makes their entries accumulate in the same object.
 */
package testAutomation.mobile.infrastructureLayer.drivers.settings;

import com.testinium.deviceinformation.exception.DeviceNotFoundException;
import com.testinium.deviceinformation.model.Device;

import java.io.IOException;

import org.openqa.selenium.Platform;
import org.openqa.selenium.remote.DesiredCapabilities;

import testAutomation.mobile.domainLayer.contracts.ILogger;
import testAutomation.mobile.infrastructureLayer.drivers.interfaces.IDriverSettings;
import testAutomation.mobile.infrastructureLayer.factories.DeviceManager;
import testAutomation.mobile.infrastructureLayer.services.LogService;
import testAutomation.mobile.infrastructureLayer.settings.Config;

public class AndroidDriverSettings implements IDriverSettings {
    /**
     * Each value is read from Config once, when the class initialises, and is shared by all
     * instances.
     */
    private static Config config = Config.getInstance();
    private static String ANDROID_APP_PACKAGE = config.getAndroidAppPackageName();
    private static String ANDROID_APP_ACTIVITY = config.getAndroidActivityName();
    /**
     * Text flag: only the exact string "true" makes getLocalCapabilities send automationName.
     */
    private static String ANDROID_AUTOMATION_DO_YOU_USE = config.getAndroidAutomationDoYouUse();
    private static String ANDROID_AUTOMATION_NAME = config.getAndroidAutomationName();
    private static String ANDROID_UNICODE_KEYBOARD = config.getAndroidUnicodeKeyboard();
    private static String ANDROID_RESET_KEYBOARD = config.getAndroidResetKeyboard();
    ILogger logger = LogService.GetInstance().GetDefaultLogger();
    private static String NO_RESET = config.getDeviceNoReset();
    private static String FULL_RESET = config.getDeviceFullReset();
    private static String NEW_COMMAND_TIMEOUT = config.getNewCommandTimeout();

    DesiredCapabilities capabilities = new DesiredCapabilities();

    public AndroidDriverSettings() {
    }

    @Override
    public DesiredCapabilities getTestiniumCapabilities() {
        setDefaultCapabilities();
        // Logged before the access key is added so it does not end up in the logs
        logger.logInfo("Android Capabilities: " + capabilities);
        logger.logInfo("Android Capabilities: " +capabilities.toString());
        // DriverFactory takes the remote path only when this same environment variable is
        // non-empty, so through the factory the key is always present here.
        capabilities.setCapability("key", System.getenv("key"));
        return capabilities;

    }

    @Override
    public DesiredCapabilities getLocalCapabilities() throws IOException, DeviceNotFoundException {
        // The device is looked up before any capability is set. If no device is connected,
        // DeviceManager's exception ends the call and the capabilities stay untouched.
        Device device = DeviceManager.getDeviceInfo();
        setDefaultCapabilities();

        capabilities.setCapability("unicodeKeyboard", ANDROID_UNICODE_KEYBOARD);
        capabilities.setCapability("resetKeyboard", ANDROID_RESET_KEYBOARD);
        capabilities.setCapability("fullReset", FULL_RESET);
        capabilities.setCapability("newCommandTimeout", NEW_COMMAND_TIMEOUT);
        capabilities.setCapability("deviceName", device.getDeviceProductName());

        // The comparison is case-sensitive, so "True" or "TRUE" leaves automationName out of the
        // capabilities.
        if (ANDROID_AUTOMATION_DO_YOU_USE.equals("true")){
            capabilities.setCapability("automationName", ANDROID_AUTOMATION_NAME);
        }
        return capabilities;
    }


    /**
     * Shared by both builders. platformName is set as the Selenium Platform enum, not as a string.
     */
    private void setDefaultCapabilities() {
        capabilities.setCapability("platformName", Platform.ANDROID);
        capabilities.setCapability("appPackage", ANDROID_APP_PACKAGE);
        capabilities.setCapability("appActivity", ANDROID_APP_ACTIVITY);
        capabilities.setCapability("noReset", NO_RESET);
    }

}
