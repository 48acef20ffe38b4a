/*
 * Builds Appium desired capabilities for an iOS app, with settings read once from Config into
 * static fields. The remote path applies the shared defaults, then adds the platform version and
 * access key from environment variables. The local path skips the defaults and sets its own list,
 * taking the platform version and udid from the connected device. Both paths set bundleId,
 * deviceName and automationName. Only the remote one sends noReset and fullReset, and only the
 * local one sends newCommandTimeout.
 */
package testAutomation.mobile.infrastructureLayer.drivers.settings;

import com.testinium.deviceinformation.model.Device;

import org.openqa.selenium.remote.DesiredCapabilities;

import testAutomation.mobile.infrastructureLayer.drivers.interfaces.IDriverSettings;
import testAutomation.mobile.infrastructureLayer.factories.DeviceManager;
import testAutomation.mobile.infrastructureLayer.settings.Config;

public class IOSDriverSettings implements IDriverSettings {
    private static Config config = Config.getInstance();
    private static String IOS_BUNDLE_ID = config.getIosAppBundleId();
    private static String IOS_XCODE_ORG_ID = config.getIosXcodeOrgId();
    private static String IOS_XCODE_SIGNING_ID = config.getIosXcodeSigningId();
    private static String IOS_AUTOMATION_NAME = config.getIosAutomationName();
    private static String NO_RESET = config.getDeviceNoReset();
    private static String FULL_RESET = config.getDeviceFullReset();
    private static String NEW_COMMAND_TIMEOUT = config.getNewCommandTimeout();
    DesiredCapabilities capabilities = new DesiredCapabilities();

    public IOSDriverSettings() {
    }

    @Override
    public DesiredCapabilities getTestiniumCapabilities() {
        setDefaultCapabilities();
        System.out.println("version: " + System.getenv("version"));
        // In a remote run the version comes from the environment, whereas the local path reads it
        // from the attached device.
        capabilities.setCapability("platformVersion", System.getenv("version"));
        capabilities.setCapability("key", System.getenv("key"));
        return capabilities;
    }

    @Override
    public DesiredCapabilities getLocalCapabilities() {
        // The device lookup comes before every setting, so without a connected device
        // DeviceManager throws and nothing is set.
        Device device = DeviceManager.getDeviceInfo();
        System.out.println(device.getProductVersion());
        capabilities.setCapability("platformVersion", device.getProductVersion());
        capabilities.setCapability("deviceName", "iOS");
        capabilities.setCapability("automationName", IOS_AUTOMATION_NAME);
        capabilities.setCapability("xcodeOrgId", IOS_XCODE_ORG_ID);
        capabilities.setCapability("xcodeSigningId", IOS_XCODE_SIGNING_ID);
        capabilities.setCapability("bundleId", IOS_BUNDLE_ID);
        capabilities.setCapability("newCommandTimeout", NEW_COMMAND_TIMEOUT);
        // udid pins the session to the device DeviceManager found, the first one connected, which
        // it caches for later calls.
        capabilities.setCapability("udid", device.getUniqueDeviceID());
        return capabilities;

    }


    private void setDefaultCapabilities() {
        capabilities.setCapability("bundleId", IOS_BUNDLE_ID);
        capabilities.setCapability("deviceName", "iOS");
        capabilities.setCapability("automationName", IOS_AUTOMATION_NAME);
        capabilities.setCapability("noReset", NO_RESET);
        capabilities.setCapability("fullReset", FULL_RESET);
    }
}
