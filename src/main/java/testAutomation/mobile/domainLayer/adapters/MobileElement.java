/*
 * Wraps an Appium element so that each interaction is logged with the project name and locator,
 * usually preceded by a presence wait, and then passed to the bound native element. The caller
 * must supply the driver, locator and bound element through the setters before using any action,
 * because every call reads them. Action methods log a failure and rethrow it, while the boolean
 * queries log it and return false. Child lookups hand ElementService this object's bound element
 * as the search root, together with the argument's getNonProxiedElement result.
 */
package testAutomation.mobile.domainLayer.adapters;

import io.appium.java_client.AppiumDriver;

import java.util.List;

import org.junit.Assert;
import org.openqa.selenium.By;
import org.openqa.selenium.NoSuchElementException;
import org.openqa.selenium.Point;
import org.openqa.selenium.StaleElementReferenceException;

import testAutomation.mobile.domainLayer.contracts.IInternalMobileElement;
import testAutomation.mobile.domainLayer.contracts.ILogger;
import testAutomation.mobile.domainLayer.contracts.IMobileElement;
import testAutomation.mobile.domainLayer.valueObjects.Locator;
import testAutomation.mobile.infrastructureLayer.services.ElementService;
import testAutomation.mobile.infrastructureLayer.services.LogService;
import testAutomation.mobile.infrastructureLayer.services.WaitService;
import testAutomation.mobile.infrastructureLayer.settings.Config;
import testAutomation.mobile.infrastructureLayer.utils.LocatorConverter;

/**
 * All state is plain mutable fields with no synchronization, so if threads share one instance, a
 * setLocator or setBindedElement on one thread changes what another thread's call acts on.
 */
public class MobileElement implements IInternalMobileElement {
    private AppiumDriver driver;
    private io.appium.java_client.MobileElement bindedElement;
    /**
     * Read by by(), which every interaction method calls to build its log line, so it must be set
     * before any of them runs.
     */
    private Locator locator;
    private Locator xPathFormatterLocator;
    
    //Default time out is 20 seconds
    private int defaultTimeout = 20;

    /**
     * Milliseconds slept per poll in waitUntilElementDisappear, so each counted step there is one
     * second.
     */
    private final int DEFAULTDURATIONTIME = 1000;

    /**
     * Fetched once per instance at construction, and every method logs through it.
     */
    ILogger logger = LogService.GetInstance().GetDefaultLogger();

    public MobileElement() {
    }

    @Override
    public By by() {
        // Builds a fresh By from the current locator on each call, so a setLocator change shows in
        // the next log line with nothing else to rebuild.
        return LocatorConverter.toBy(getLocator());
    }

    @Override
    public Locator getXPathFormatterLocator() {
        return xPathFormatterLocator;
    }

    @Override
    public void setXPathFormatterLocator(Locator locator) {
        this.xPathFormatterLocator = locator;
    }

    @Override
    public IInternalMobileElement getNonProxiedElement() {
        // Returns the concrete instance; getChild and getChildList call this on their argument to
        // get the object they pass to ElementService.
        return this;
    }

    @Override
    public Locator getLocator() {
        return locator;
    }

    @Override
    public void setLocator(Locator locator) {
        this.locator = locator;
    }

    @Override
    public int getTimeout() {
        return defaultTimeout;
    }

    @Override
    public void setTimeout(int timeout) {
        // No range check is made, so zero or negative values pass unchanged to every later wait
        // that uses the default.
        defaultTimeout = timeout;
    }

    @Override
    public void setDriver(AppiumDriver driver) {
        this.driver = driver;
    }

    @Override
    public AppiumDriver getDriver() {
        return this.driver;
    }

    @Override
    public void setBindedElement(io.appium.java_client.MobileElement mobileElement) {
        // Replaces the native element that the action and query methods delegate to.
        this.bindedElement = mobileElement;
    }

    @Override
    public io.appium.java_client.MobileElement getBindedElement() {
        return this.bindedElement;
    }

    @Override
    public void click() {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", " + 
                "click method called:  " + "Clicking element " + by().toString());
            // The log line is written before the wait, so an attempt is recorded even when the
            // wait fails; the wait receives this wrapper, not bindedElement.
            WaitService.waitUntilElementPresent(driver, this, defaultTimeout);
            this.bindedElement.click();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            // Rethrowing a plain Exception compiles without a throws clause because the try block
            // can only throw unchecked exceptions; the caller gets the original exception after it
            // is logged.
            throw ex;
        }
    }

    @Override
    public String getText() {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", " + 
                "getText method called:  " + "Getting text from element " + by().toString());
            WaitService.waitUntilElementPresent(driver, this, defaultTimeout);
            return this.bindedElement.getText();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public void clear() {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", " + 
                "clear method called:  " + "Clearing text from element " + by().toString());
            WaitService.waitUntilElementPresent(driver, this, defaultTimeout);
            this.bindedElement.clear();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public String getAttribute(String name) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", " + 
                "getAttribute method called:  " + "Attribute Type: " + name.trim() +  "from element " + by().toString());
            WaitService.waitUntilElementPresent(driver, this, defaultTimeout);
            return this.bindedElement.getAttribute(name);
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public boolean isSelected() {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", " + 
                "isSelected method called:  " + "Checking element is selected " + by().toString());
            WaitService.waitUntilElementPresent(driver, this, defaultTimeout);
            return this.bindedElement.isSelected();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            // Any failure, including one raised by the wait, becomes false, so callers cannot tell
            // "not selected" from "not found".
            return false;
        }
    }

    @Override
    public boolean isEnabled() {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", " + 
                "isEnabled method called:  " + "Checking element is enable " + by().toString());
            WaitService.waitUntilElementPresent(driver, this, defaultTimeout);
            return this.bindedElement.isEnabled();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            return false;
        }
    }

    @Override
    public boolean isDisplayed() {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", " + 
                "isDisplayed method called:  " + "Checking element is visible "  + by().toString());
            // Unlike the other queries this skips the presence wait, so an element that has not
            // appeared yet returns false at once instead of being waited for.
            return this.bindedElement.isDisplayed();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            return false;
        }
    }

    @Override
    public boolean doesElementContainText(String text) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", " + 
                "doesElementContainText method called: " + "Element: "  +  by().toString() + " Text: " + text);
            WaitService.waitUntilElementPresent(driver, this, defaultTimeout);
            // Uses String.contains, so an empty text matches whenever the element's text can be
            // read; a null text throws, and the catch turns that into false.
            if (!this.bindedElement.getText().contains(text))
                return false;
            return true;
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            return false;
        }
    }

    @Override
    public boolean doesElementEqualsText(String text) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", " + 
                "doesElementEqualsText method called: " + "Element: "  +  by().toString() + " Text: " + text);
            WaitService.waitUntilElementPresent(driver, this, defaultTimeout);
            // Exact, case-sensitive comparison with String.equals; a null text compares unequal
            // and returns false.
            if (!this.bindedElement.getText().equals(text))
                return false;
            return true;
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            return false;
        }
    }

    @Override
    public boolean doesElementContainText(String text, int timeout) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", " + 
                "doesElementContainText method called: " + "Element: "  +  by().toString() + " Text: " + text + " Timeout(Secs):  " + timeout);
            // The wait uses the given timeout, then the one-argument overload logs again and waits
            // again with defaultTimeout before reading the text, so that second wait is not
            // bounded by this argument.
            WaitService.waitUntilElementPresent(driver, this, timeout);
            return doesElementContainText(text);
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            return false;
        }
    }

    @Override
    public void sendKeys(String text) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", " + 
                "sendKeys method called: " + "Element: "  +  by().toString() + " Text: " + text);
            WaitService.waitUntilElementPresent(driver, this, defaultTimeout);
            this.bindedElement.sendKeys(text);
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public void sendKeys(String text, int timeout) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", " + 
                "sendKeys method called: " + "Element: "  +  by().toString() + " Text: " + text + " Timeout(Secs):  " + timeout);
            WaitService.waitUntilElementPresent(driver, this, timeout);
            // Delegates to the one-argument sendKeys, which logs and waits once more with
            // defaultTimeout; if it fails, the error is logged there and again here before being
            // rethrown.
            sendKeys(text);
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public int getLocationX() {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", " + 
                "getLocationX method called:  " + "Getting the location of element on the X axis "  + by().toString());
            WaitService.waitUntilElementPresent(driver, this, defaultTimeout);
            // Reads the whole Point and keeps only X; getLocationY repeats the lookup for Y, so
            // two separate calls may see different positions if the element moves in between.
            return this.bindedElement.getLocation().getX();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public int getLocationY() {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", " + 
                "getLocationY method called:  " + "Getting the location of element on the Y axis "  + by().toString());
            WaitService.waitUntilElementPresent(driver, this, defaultTimeout);
            return this.bindedElement.getLocation().getY();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public String getContentDescription() {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", " + 
                "getContentDescription method called:  " + "Getting the getContentDescription of element " + by().toString());
            WaitService.waitUntilElementPresent(driver, this, defaultTimeout);
            // The content description is taken from the "name" attribute, with the same wait and
            // error handling as getAttribute.
            return this.bindedElement.getAttribute("name");
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public void waitUntilElementDisappear(int seconds) throws InterruptedException {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", " + 
                "waitUntilElementDisappear method called:  " + "Waiting the disappear of element " + by().toString());
            // Counts completed one-second sleeps while the element stays displayed.
            int count = 0;
            while(this.bindedElement.isDisplayed()) {
                Thread.sleep(DEFAULTDURATIONTIME);
                // The check follows the sleep, so failure comes after seconds+1 sleeps: with
                // seconds = 3 the counts checked are 0, 1, 2 and 3, failing after the fourth
                // sleep, about four seconds in. A negative value never equals count, so the loop
                // then ends only when the element stops being displayed or lookup throws.
                if (count== seconds) {
                    // Assert.fail throws AssertionError, which is an Error and not an Exception,
                    // so neither catch below intercepts it and it reaches the test without being
                    // logged.
                    Assert.fail(this.bindedElement.toString()+ " not disappear in " + seconds +" seconds");
                    break;
                }
                count++;
            }
        } catch (NoSuchElementException | StaleElementReferenceException ex) {
            // The element was removed from the screen, so it has disappeared.
        } catch (Exception ex) {
            // An InterruptedException from the sleep lands here and is logged and rethrown, which
            // is why the method declares it.
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public IMobileElement getChild(IMobileElement element) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", " + 
                "getChild method called:  " + "Element: "  +  by().toString());
            // The cast throws ClassCastException when the argument is not an
            // IInternalMobileElement, and that exception is logged and rethrown like any other.
            // The search root is this element's bound native element, with no presence wait first,
            // so bindedElement must already be set.
            return ElementService.getProxyChildElement(this.getBindedElement(), ((IInternalMobileElement) element).getNonProxiedElement());
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public List<IMobileElement> getChildList(IMobileElement element) {
        try {
            logger.logInfo("ProjectName:" + Config.getInstance().getProjectName() + ", " + 
                "getChildList method called:  " + "Element: "  +  by().toString());
            // Works like getChild but returns a list, and also passes this class's class loader
            // for ElementService to use.
            return ElementService.getProxyChildListElement(this.getBindedElement(), ((IInternalMobileElement) element).getNonProxiedElement(),
                this.getClass().getClassLoader());
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public void setXPathParameters(String... parameters) {
    }

    public void navigate(String url) {
        try {
            logger.logInfo("ProjectName:" + Config.getInstance().getProjectName() + ", " + 
                "navigate method called: " + by().toString());
            // Acts on the driver alone, so the locator appears only in the log line and no
            // presence wait runs.
            this.driver.navigate().to(url);
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    public void dismissAlert() {
        try {
            logger.logInfo("ProjectName:" + Config.getInstance().getProjectName() + ", " + 
                "dismissAlert method called: " + by().toString());
            // Throws if no alert is open, and the exception is logged and rethrown rather than
            // ignored.
            this.driver.switchTo().alert().dismiss();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    public boolean isAlertPresent() {
        try {
            logger.logInfo("ProjectName:" + Config.getInstance().getProjectName() + ", " + 
                "isAlertPresent method called: " + by().toString());
            // Selenium's switchTo().alert() throws NoAlertPresentException when no alert is open;
            // the catch treats any exception, including one from the log line, as "not present"
            // and logs it only at info level.
            this.driver.switchTo().alert();
            logger.logInfo("Alert present!");
            return true;
        } catch (Exception e) {
            logger.logInfo("Alert not present!");
            return false;
        }
    }

    @Override
    public int getHeight() {
        try {
            logger.logInfo("ProjectName:" + Config.getInstance().getProjectName() + ", " + 
                "getElementHeight method called: " + by().toString());
            // No presence wait runs before the size, centre or setValue calls, so these act on
            // whatever bindedElement currently holds.
            return this.bindedElement.getSize().getHeight();
        } catch(Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public int getWidth() {
        try {
            logger.logInfo("ProjectName:" + Config.getInstance().getProjectName() + ", " + 
                "getElementWidth method called: " + by().toString());
            return this.bindedElement.getSize().getWidth();
        } catch(Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public Point getCenter(){
        try {
            logger.logInfo("ProjectName:" + Config.getInstance().getProjectName() + ", " + 
                "getCenter method called: " + by().toString());
            return this.bindedElement.getCenter();
        } catch(Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public void setValue(String text) {
        try {
            logger.logInfo("ProjectName:" + Config.getInstance().getProjectName() + ", " + 
                "setValue method called: " + by().toString());
            // setValue is Appium's own MobileElement call, not WebElement.sendKeys, and it skips
            // the wait that sendKeys performs.
            this.bindedElement.setValue(text);
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }
}
