/*
 * Wraps an Appium Android driver behind IDriver. The constructor opens the session against the
 * given server URL with the given capabilities, and getDriver hands back that same instance.
 */
package testAutomation.mobile.infrastructureLayer.drivers;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.MobileElement;

import java.net.URL;

import org.openqa.selenium.remote.DesiredCapabilities;

import testAutomation.mobile.infrastructureLayer.drivers.interfaces.IDriver;

public class AndroidDriver implements IDriver {

    AppiumDriver<MobileElement> driver;
    public AndroidDriver(URL url, DesiredCapabilities desiredCapabilities) {
        // The fully qualified Appium name is needed here because this class's own simple name is
        // also AndroidDriver.
        this.driver = new io.appium.java_client.android.AndroidDriver<MobileElement>(url, desiredCapabilities);

    }

    @Override
    public AppiumDriver<MobileElement> getDriver() {
        return driver;
    }
}
