/*
 * Widens the public element contract with the setup state ModelBuilder fills in: locator, XPath
 * formatter locator, timeout and Appium driver, plus the bound Appium element, the By used to find
 * it, and the non-proxied instance.
 */
package testAutomation.mobile.domainLayer.contracts;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.MobileElement;

import org.openqa.selenium.By;

import testAutomation.mobile.domainLayer.valueObjects.Locator;

public interface IInternalMobileElement extends IMobileElement {
    By by();

    Locator getLocator();

    void setLocator(Locator field);

    int getTimeout();

    void setTimeout(int timeout);

    void setDriver(AppiumDriver driver);

    AppiumDriver getDriver();

    void setBindedElement(MobileElement bindedElement);

    MobileElement getBindedElement();

    Locator getXPathFormatterLocator();

    IInternalMobileElement getNonProxiedElement();

    void setXPathFormatterLocator(Locator locatorWithFormat);
}
