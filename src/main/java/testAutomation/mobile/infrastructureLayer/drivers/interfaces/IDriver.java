/*
 * Contract for wrappers that expose an already created Appium driver for mobile elements.
 */
package testAutomation.mobile.infrastructureLayer.drivers.interfaces;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.MobileElement;

public interface IDriver {
    AppiumDriver<MobileElement> getDriver();
}
