/*
 * Offers three blocking waits that turn an element's locator into a By through LocatorConverter
 * and wait on the given driver, for up to timeout seconds, for presence, clickability or
 * visibility. Each method casts the element to IInternalMobileElement to read its locator, so the
 * element must implement that interface at runtime, and every search starts from the page root,
 * never from a parent.
 */
package testAutomation.mobile.infrastructureLayer.services;

import io.appium.java_client.AppiumDriver;

import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

import testAutomation.mobile.domainLayer.contracts.IInternalMobileElement;
import testAutomation.mobile.domainLayer.contracts.IMobileElement;
import testAutomation.mobile.infrastructureLayer.utils.LocatorConverter;

public class WaitService {
	
	
	public static void waitUntilElementPresent(AppiumDriver driver, IMobileElement element, int timeout){
        new WebDriverWait(driver, timeout).until(ExpectedConditions.presenceOfElementLocated(LocatorConverter.toBy(((IInternalMobileElement)element).getLocator())));
	}
	
	public static void waitUntilElementClickable(AppiumDriver driver, IMobileElement element, int timeout){
        new WebDriverWait(driver, timeout).until(ExpectedConditions.elementToBeClickable(LocatorConverter.toBy(((IInternalMobileElement)element).getLocator())));
	}
	
	public static void waitUntilElementVisible(AppiumDriver driver, IMobileElement element, int timeout){
		new WebDriverWait(driver, timeout).until(ExpectedConditions.visibilityOfElementLocated(LocatorConverter.toBy(((IInternalMobileElement)element).getLocator())));
	}

	
}
