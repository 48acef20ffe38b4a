/*
 * Contract for building Appium capabilities: one method for a Testinium remote run, and one for a
 * locally connected device, which may fail during device lookup.
 */
package testAutomation.mobile.infrastructureLayer.drivers.interfaces;

import com.testinium.deviceinformation.exception.DeviceNotFoundException;

import java.io.IOException;

import org.openqa.selenium.remote.DesiredCapabilities;

public interface IDriverSettings {
    DesiredCapabilities getTestiniumCapabilities();

    DesiredCapabilities getLocalCapabilities() throws IOException, DeviceNotFoundException;


}
