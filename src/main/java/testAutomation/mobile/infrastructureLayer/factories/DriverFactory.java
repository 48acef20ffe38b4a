/*
 * Chooses and creates the Appium session for a run. getDriver checks the key environment variable.
 * When it is empty or unset, the run is local and the platform follows the connected device's
 * product name. Otherwise the run goes to the Testinium address and the platform follows the
 * platform environment variable. Each branch pairs a driver wrapper with its matching settings
 * class and returns the wrapped Appium driver, so every call creates a new session.
 */
package testAutomation.mobile.infrastructureLayer.factories;

import com.testinium.deviceinformation.exception.DeviceNotFoundException;
import com.testinium.deviceinformation.model.Device;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.MobileElement;

import java.io.IOException;
import java.net.URL;

import org.apache.commons.lang3.StringUtils;

import testAutomation.mobile.domainLayer.contracts.ILogger;
import testAutomation.mobile.infrastructureLayer.drivers.AndroidDriver;
import testAutomation.mobile.infrastructureLayer.drivers.IOSDriver;
import testAutomation.mobile.infrastructureLayer.drivers.interfaces.IDriver;
import testAutomation.mobile.infrastructureLayer.drivers.settings.AndroidDriverSettings;
import testAutomation.mobile.infrastructureLayer.drivers.settings.IOSDriverSettings;
import testAutomation.mobile.infrastructureLayer.services.LogService;
import testAutomation.mobile.infrastructureLayer.settings.Config;

public class DriverFactory {
    private static Config config = Config.getInstance();
    static ILogger logger = LogService.GetInstance().GetDefaultLogger();
    private static String LOCAL_APPIUM_REMOTE_ADDRESS = config.getLocalAppiumRemoteAddress();
    private static String TESTINIUM_REMOTE_ADDRESS = config.getTestiniumRemoteAddress();

    public static AppiumDriver<MobileElement> getDriver() throws IOException, DeviceNotFoundException {
        // StringUtils.isEmpty treats both null and "" as empty, so an unset variable and a blank
        // one both select the local path.
        if (StringUtils.isEmpty(System.getenv("key"))) {
            return localDeviceDriver().getDriver();
        } else {
            logger.logInfo("Remote Running...");
            return testiniumDeviceDriver().getDriver();
        }
    }


    private static IDriver localDeviceDriver() throws IOException, DeviceNotFoundException {
        Device device = DeviceManager.getDeviceInfo();
        // Only a product name containing "Android" with that exact casing picks Android. A name
        // such as "iPhone" or "android" falls through to iOS.
        if (device.getDeviceProductName().contains("Android")) {
            // new URL throws MalformedURLException, a subclass of IOException, when the configured
            // address is not a valid URL; this is one reason these methods declare IOException.
            return new AndroidDriver(new URL(LOCAL_APPIUM_REMOTE_ADDRESS), new AndroidDriverSettings().getLocalCapabilities());

        } else {
            return new IOSDriver(new URL(LOCAL_APPIUM_REMOTE_ADDRESS), new IOSDriverSettings().getLocalCapabilities());

        }
    }

    private static IDriver testiniumDeviceDriver() throws IOException, DeviceNotFoundException {
        // Matching ignores case, so "android" and "ANDROID" both select Android. Any other value,
        // such as "ios", selects iOS.
        if (System.getenv("platform").equalsIgnoreCase("ANDROID")) {
            logger.logInfo("Android Running...");
            logger.logInfo("REMOTE URL: " +TESTINIUM_REMOTE_ADDRESS);
            return new AndroidDriver(new URL(TESTINIUM_REMOTE_ADDRESS), new AndroidDriverSettings().getTestiniumCapabilities());
        } else {
            logger.logInfo("iOS Running...");
            logger.logInfo("REMOTE URL: " +TESTINIUM_REMOTE_ADDRESS);
            return new IOSDriver(new URL(TESTINIUM_REMOTE_ADDRESS), new IOSDriverSettings().getTestiniumCapabilities());
        }
    }
}
