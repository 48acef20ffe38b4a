/*
 * Wraps an Appium iOS driver behind IDriver. The constructor opens the session against the given
 * URL and capabilities, and getDriver returns that same instance.
 */
package testAutomation.mobile.infrastructureLayer.drivers;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.MobileElement;

import java.net.URL;

import org.openqa.selenium.remote.DesiredCapabilities;

import testAutomation.mobile.infrastructureLayer.drivers.interfaces.IDriver;

public class IOSDriver implements IDriver {

    AppiumDriver<MobileElement> driver;

    public IOSDriver(URL url, DesiredCapabilities desiredCapabilities) {
        // The fully qualified Appium name avoids a clash with this class's own simple name,
        // IOSDriver.
        this.driver = new io.appium.java_client.ios.IOSDriver<MobileElement>(url, desiredCapabilities);
    }

    @Override
    public AppiumDriver<MobileElement> getDriver() {
        return driver;
    }
}
