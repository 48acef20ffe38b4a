/*
 * Holds one lazily created Appium driver for the whole process: getDriver builds it through
 * DriverFactory on first use and returns that same object afterwards, and DestroyDriver quits it
 * and clears the field so the next getDriver builds a new one.
 */
package testAutomation.mobile.infrastructureLayer.managers;

import com.testinium.deviceinformation.exception.DeviceNotFoundException;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.MobileElement;

import java.io.IOException;

import testAutomation.mobile.infrastructureLayer.factories.DriverFactory;

public class DriverManager {

	private static AppiumDriver<MobileElement> driver;
	
	public static AppiumDriver<MobileElement> getDriver() throws IOException, DeviceNotFoundException {
		if (DriverManager.driver == null) {
			DriverManager.driver = DriverFactory.getDriver();
		}
		
		return DriverManager.driver;
	}
	
	public static void DestroyDriver(){
		// With no driver this returns at once, so calling DestroyDriver twice is harmless.
		if (DriverManager.driver == null) 
			return;
		driver.quit();
		DriverManager.driver = null;
	}
}
