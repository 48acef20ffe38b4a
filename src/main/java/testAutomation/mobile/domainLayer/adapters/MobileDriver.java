/*
 * Wraps one Appium driver so tests can drive a mobile app through the IMobileDriver contract:
 * navigation and context calls, waits for element presence, visibility and clickability, taps,
 * long presses, swipes and key presses. Most methods write a log line with the configured project
 * name and then delegate to the driver or to WaitService. On failure, some methods log and swallow
 * the exception and others log and rethrow it, so callers must know which kind they are using.
 * Element arguments are cast to IInternalMobileElement to reach the bound element. Several methods
 * pick between a locally attached device and a remote run by whether the "key" environment
 * variable is empty.
 */
package testAutomation.mobile.domainLayer.adapters;

import com.testinium.deviceinformation.DeviceInfo;
import com.testinium.deviceinformation.DeviceInfoImpl;
import com.testinium.deviceinformation.device.DeviceType;
import com.testinium.deviceinformation.exception.DeviceNotFoundException;
import com.testinium.deviceinformation.model.Device;

import io.appium.java_client.AppiumDriver;
import io.appium.java_client.MobileElement;
import io.appium.java_client.TouchAction;
import io.appium.java_client.android.AndroidDriver;
import io.appium.java_client.touch.LongPressOptions;
import io.appium.java_client.touch.TapOptions;
import io.appium.java_client.touch.WaitOptions;
import io.appium.java_client.touch.offset.ElementOption;
import io.appium.java_client.touch.offset.PointOption;

import java.io.IOException;
import java.time.Duration;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;
import org.junit.Assert;
import org.openqa.selenium.Dimension;
import org.openqa.selenium.Keys;
import org.openqa.selenium.Point;
import org.openqa.selenium.ScreenOrientation;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.interactions.Keyboard;

import testAutomation.mobile.domainLayer.contracts.IInternalMobileElement;
import testAutomation.mobile.domainLayer.contracts.ILogger;
import testAutomation.mobile.domainLayer.contracts.IMobileDriver;
import testAutomation.mobile.domainLayer.contracts.IMobileElement;
import testAutomation.mobile.domainLayer.enums.KeyboardKey;
import testAutomation.mobile.infrastructureLayer.factories.DeviceManager;
import testAutomation.mobile.infrastructureLayer.factories.KeyboardFactory;
import testAutomation.mobile.infrastructureLayer.services.LogService;
import testAutomation.mobile.infrastructureLayer.services.WaitService;
import testAutomation.mobile.infrastructureLayer.settings.Config;

/**
 * Holds one driver for its whole life and no method is synchronized; actionElement also replaces
 * the shared action field on every call.
 */
public class MobileDriver implements IMobileDriver {

    // region Fields
    private AppiumDriver driver;
    /**
     * Overwritten by actionElement on each call, so it only ever holds the chain built by the most
     * recent call.
     */
    private Actions action;
    /**
     * Seconds, going by the log text of the timed overloads; used by the one-argument
     * isElementClickable, isElementVisible and doesElementExist.
     */
    private int defaultTimeout = 20;
    /**
     * Milliseconds the finger is held before moving in swipeUpAccordingToPhoneSize and the element
     * swipes.
     */
    final int DEFAULTDURATIONTIME = 1000;
    /**
     * Taken once per instance from LogService; every log line in this class goes through it.
     */
    ILogger logger = LogService.GetInstance().GetDefaultLogger();
    // endregion

    // region Constructor

    public MobileDriver(AppiumDriver<MobileElement> driver) {
        // Stored as given and used by every method below. A null driver makes each call fail
        // inside its try, and that failure is then handled the way that method handles any other.
        this.driver = driver;
    }

    // endregion

    // region Interface Implemented Methods
    @Override
    public void close() {
        // Any failure here is logged and swallowed, so the caller gets no sign that closing
        // failed.
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", close method called: Closing window.");
            this.driver.close();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
        }
    }

    @Override
    public void changeContext(String context) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", changeContext method called: Context: " + context);
            this.driver.context(context);
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
        }
    }

    @Override
    public void getURL(String url) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", getURL method called: Opening URL");
            driver.get(url);
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
        }
    }

    @Override
    public String getContext() {
        // Unlike the void navigation methods, the getters log the exception and then rethrow it,
        // so the caller still sees the driver's exception.
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", getContext method called: Getting current context");
            return this.driver.getContext();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public Set getContextHandles() {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", getContextHandles method called: Getting all available contexts");
            // Returns the driver's set of context names as a raw Set; pass one of them to
            // changeContext to switch.
            return this.driver.getContextHandles();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public String getCurrentUrl() {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", getCurrentUrl method called: Getting current URL");
            return driver.getCurrentUrl();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public String getPageSource() {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", getPageSource method called: Getting page source of page");
            return driver.getPageSource();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public void tapWithCoordinates(int x, int y) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", tapWithCoordinates method called: tapping the coordinates X point:" + x + " Y point" + y);
            // Taps at absolute pixels with no existence check; unlike longPressWithCoordinates,
            // this one rethrows after logging.
            new TouchAction(driver)
                    .tap(PointOption.point(x, y)).release()
                    .perform();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public int getWindowWidth() {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", getWindowWidth method called: Getting the width of current window");
            // Asks the driver for the size on every call rather than caching it, so gestures that
            // call it several times make several round trips and write several log lines.
            return driver.manage().window().getSize().width;
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public int getWindowHeight() {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", getWindowHeight method called: Getting the height of current window");
            return driver.manage().window().getSize().height;
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public void navigateToBack() {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", navigateToBack method called: Navigating to back screen");
            driver.navigate().back();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
        }

    }

    @Override
    public void hideKeyboard() {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", hideKeyboard method called: Hiding the the keyboard if exist");
            // Any failure is logged and swallowed.
            driver.hideKeyboard();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
        }
    }

    @Override
    public void tapOnElement(IMobileElement element) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", tapOnElement method called: Tapping on the element Element: " + element);
            // AssertionError is an Error, not an Exception, so a missing element escapes the catch
            // below and fails the test. doesElementExist may first wait up to defaultTimeout,
            // which is 20. Failures of the tap itself, including a ClassCastException for an
            // element that is not an IInternalMobileElement, are only logged.
            Assert.assertTrue("Element sayfada bulunmuyor.", doesElementExist(element));

            // The tap targets the bound element itself rather than coordinates computed here.
            new TouchAction(driver)
                    .tap(TapOptions.tapOptions().withElement(
                            ElementOption.element(((IInternalMobileElement) element).getBindedElement())))
                    .release()
                    .perform();

        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
        }
    }

    @Override
    public void longPressOnElement(IMobileElement element) {

        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", longPressOnElement method called: Long pressing on the element Element: " + element);
            // Same existence check as tapOnElement; no hold time is set here, unlike
            // longPressWithDuration.
            Assert.assertTrue("Element sayfada bulunmuyor", doesElementExist(element));

            new TouchAction(driver)
                    .longPress(LongPressOptions.longPressOptions().withElement(
                            ElementOption.element(((IInternalMobileElement) element).getBindedElement())))
                    .release().perform();
        } catch (Exception ex) {

            logger.logError("Framework Error in :", ex);
        }

    }

    @Override
    public void longPressWithDuration(IMobileElement element, int duration) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", longPressWithDuration method called: Long pressing on the element" +
                    " Element: " + element + " Duration(milis):  " + duration);

            Assert.assertTrue("Element sayfada bulunmuyor", doesElementExist(element));

            // The int is taken as milliseconds, so 2500 holds for 2.5 seconds.
            Duration dur = Duration.ofMillis(duration);

            // The duration is set on the long-press options, so the hold lasts that long before
            // release.
            new TouchAction(driver)
                    .longPress(LongPressOptions.longPressOptions().withElement(
                            ElementOption.element(((IInternalMobileElement) element).getBindedElement()))
                            .withDuration(dur)).release()
                    .perform();

        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
        }
    }

    @Override
    public void longPressWithCoordinates(int x, int y) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", longPressWithCoordinates method called: Long pressing the coordinates. X point:" + x + " Y point" + y);
            // Coordinates are absolute pixels with no existence check; failures are logged and
            // swallowed.
            new TouchAction(driver)
                    .longPress(PointOption.point(x, y)).release()
                    .perform();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
        }

    }

    /**
     * Ratios are percentages of the current window size. Integer division truncates: a 1080 px
     * width with a ratio of 33 gives 356. Each getWindowWidth or getWindowHeight call queries the
     * driver again and writes its own log line. The duration comes first, as IMobileDriver
     * declares it.
     */
    @Override
    public void swipeWithRatio(int duration, int startXRatio, int startYRatio, int endXRatio, int endYRatio) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", swipeWithRatio method called: Swiping the screen Start X point:" + startXRatio + " Start Y point" + startYRatio + " End X point" + endXRatio + " End Y point" + endYRatio + " Duration(milis)" + duration);

            int swipeStartWidth = (getWindowWidth() * startXRatio) / 100;
            int swipeStartHeight = (getWindowHeight() * startYRatio) / 100;

            int swipeEndWidth = (getWindowWidth() * endXRatio) / 100;
            int swipeEndHeight = (getWindowHeight() * endYRatio) / 100;

            new TouchAction(driver).
                    press(PointOption.point(swipeStartWidth, swipeStartHeight)).
                    waitAction(WaitOptions.waitOptions(Duration.ofMillis(duration))).
                    moveTo(PointOption.point(swipeEndWidth, swipeEndHeight)).
                    release().perform();

        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
        }

    }

    /**
     * Coordinates are absolute pixels. The finger rests on the start point for duration
     * milliseconds before moving; the duration comes first, as IMobileDriver declares it.
     */
    @Override
    public void fingerDraw(int duration, int startX, int startY, int endX, int endY) {

        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", fingerDraw method called: Drawing the screen Start X point:" + startX + " Start Y point" + startY + " End X point" + endX + " End Y point" + endY + " Duration(milis)" + duration);
            new TouchAction(driver).
                    press(PointOption.point(startX, startY)).
                    waitAction(WaitOptions.waitOptions(Duration.ofMillis(duration))).
                    moveTo(PointOption.point(endX, endY)).
                    release().perform();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
        }
    }

    @Override
    public void openNotifications() {
        try {
            // The cast limits this method to Android drivers; on any other driver the
            // ClassCastException is caught and only logged.
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", openNotifications method called: Opening notification bar");
            ((AndroidDriver) driver).openNotifications();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
        }

    }

    @Override
    public boolean swipeUpUntilElementAppears(IMobileElement element, int limit) {
        // Stays false unless a check inside the loop sees the element fully on screen.
        boolean isAppear = false;

        // The cast happens before the loop and outside any try, so an element that is not an
        // IInternalMobileElement throws ClassCastException straight to the caller.
        IInternalMobileElement mobileElement = (IInternalMobileElement) element;

        // Read once and never re-read, so the same height is used for every check in the loop.
        int windowHeight = getWindowHeight();

        // Each pass checks first and then swipes. A limit of 0 or less performs no check and
        // returns false. With a limit of 3 and the element never showing, there are three checks
        // and three swipes.
        for (int i = 0; i < limit; i++) {
            try {
                Point elementLocation = mobileElement.getBindedElement().getLocation();
                Dimension elementDimension = mobileElement.getBindedElement().getSize();
                // Fully visible means the top is below y 0 and the bottom is within the window. In
                // a 1920 px window, an element at y 1800 with height 150 ends at 1950, so it
                // counts as hidden and the loop swipes again.
                if (elementLocation.getY() > 0 && elementLocation.getY() + elementDimension.getHeight() <= windowHeight) {
                    isAppear = true;
                    break;
                }
            } catch (Exception e) {
                // Any lookup failure, such as the element not being found yet, counts as not
                // visible and the loop swipes on. The message goes to standard output, not the
                // logger.
                System.out.println("Element ekranda görülmedi. Tekrar swipe ediliyor");
            }
            // Sits outside the try, so a failed swipe ends the whole method with an exception. It
            // runs on every pass that did not break, including the last, so the screen moves once
            // more after the final check.
            swipeUpAccordingToPhoneSize();
        }
        return isAppear;
    }

    /**
     * Drags from 75% to 20% of the window height, 10 px from the right edge, holding 1000 ms
     * before moving. On a 1080x1920 window the finger goes from (1070, 1440) to (1070, 384). There
     * is no try, so failures reach the caller.
     */
    private void swipeUpAccordingToPhoneSize() {
        int swipeStartHeight = (getWindowHeight() * 75) / 100;
        int swipeEndHeight = (getWindowHeight() * 20) / 100;
        new TouchAction(driver)
                .press(PointOption.point(getWindowWidth() - 10, swipeStartHeight))
                .waitAction(WaitOptions.waitOptions(Duration.ofMillis(DEFAULTDURATIONTIME)))
                .moveTo(PointOption.point(getWindowWidth() - 10, swipeEndHeight))
                .release()
                .perform();
    }

    @Override
    public ScreenOrientation getOrientation() {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", getOrientation method called: Getting the current orientation of the phone");
            return driver.getOrientation();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public boolean isElementClickable(IMobileElement element) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", isElementClickable method called: Element: " + element.toString());
            // Returns true only when the wait returns normally. Any exception from it is logged as
            // an error and turned into false, so a negative answer still writes an error line.
            WaitService.waitUntilElementClickable(driver, element, defaultTimeout);
            return true;
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            return false;
        }
    }

    @Override
    public boolean isElementClickable(IMobileElement element, int timeout) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", isElementClickable method called: Element: " + element.toString() + "Timeout(sec): " + timeout);
            WaitService.waitUntilElementClickable(driver, element, timeout);
            return true;
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            return false;
        }
    }

    @Override
    public boolean isElementVisible(IMobileElement element) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", isElementVisible method called: Element: " + element.toString());
            // Same shape as isElementClickable, waiting up to defaultTimeout for visibility
            // instead.
            WaitService.waitUntilElementVisible(driver, element, defaultTimeout);
            return true;
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            return false;
        }
    }

    @Override
    public boolean isElementVisible(IMobileElement element, int timeout) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", isElementVisible method called: Element: " + element.toString() + "Timeout(sec): " + timeout);
            WaitService.waitUntilElementVisible(driver, element, timeout);
            return true;
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            return false;
        }
    }

    @Override
    public void waitUntilElementIsVisible(IMobileElement element, int timeout) {
        logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", waitUntilElementIsVisible method called: Element: " + element.toString() + "Timeout(sec): " + timeout);
        // Polls in 5-second slices until the element shows or the slices add up to the timeout. A
        // timeout of 12 gives checks at 0, 5 and 10, so the wait can reach 15 seconds. A timeout
        // of 0 or less checks nothing.
        int totalTimeout = 0;
        int stepTimeout = 5;
        while (totalTimeout < timeout) {
            // The outcome is not returned, so callers must check visibility again themselves; each
            // failed slice writes an error line through isElementVisible.
            if (isElementVisible(element, stepTimeout)) {
                break;
            }
            totalTimeout += stepTimeout;
        }
    }

    @Override
    public void runAppInBackground(Duration duration) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", runAppInBackground method called: Running App in background Duration:" + duration);
            // The Duration is passed straight to the driver; failures are logged and swallowed.
            driver.runAppInBackground(duration);
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
        }
    }

    @Override
    public boolean doesElementExist(IMobileElement element) {
        logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", doesElementExist method called: Does element exist on the screen Element:" + element);
        // Waits up to defaultTimeout, so a false answer takes that long to arrive.
        return doesElementExist(element, defaultTimeout);
    }

    @Override
    public void resetApp() {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", resetApp method called: Reseting the app");
            // Any failure is logged and swallowed, so the caller cannot tell whether the reset
            // happened.
            driver.resetApp();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
        }
    }

    @Override
    public Keyboard getKeyboard() {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", getKeyboard method called: Getting the keyboard");
            return driver.getKeyboard();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public boolean doesElementExist(IMobileElement element, int timeout) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", doesElementExist method called: Does element exist on screen Timeout:" + timeout);
            // Returns true only if WaitService returns normally; any exception from it is logged
            // and gives false.
            WaitService.waitUntilElementPresent(driver, element, timeout);
            return true;
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            return false;
        }
    }

    @Override
    public void forceWait(int timeout) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", forceWait method called Force waiting for Timeout(Secs): " + timeout);
            // Seconds are turned into milliseconds, so 3 gives 3000. An interrupt ends the sleep
            // early and nothing is logged.
            Thread.sleep(timeout * 1000);
        } catch (InterruptedException e) {
        }
    }

    @Override
    public void pressKeyCode(KeyboardKey key) {
        // There is no try, so failures from the AndroidDriver cast or from the KeyboardFactory
        // lookup reach the caller without a log line.
        logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", pressKeyCode method called KeyboardKey: " + key);
        ((AndroidDriver) driver).pressKeyCode(KeyboardFactory.get(key));
    }

    @Override
    public String getDeviceVersion() {
        // An empty or unset "key" environment variable selects the locally attached device.
        // Otherwise values come from the environment, system properties or capabilities.
        if(StringUtils.isEmpty(System.getenv("key"))){
            // Locally, the version comes from the first device DeviceInfo finds of any type. IO or
            // device-not-found failures print a stack trace and the method returns null.
            DeviceInfo deviceInfo = new DeviceInfoImpl(DeviceType.ALL);
            try {
                return deviceInfo.getFirstDevice().getProductVersion();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (DeviceNotFoundException e) {
                e.printStackTrace();
            }
            return null;
        }
        else{
            // Null when the "version" environment variable is not set.
            return System.getenv("version");
        }

    }

    @Override
    public String getDeviceName() {
        // Local runs read the device name from Config; remote runs read the session's "deviceName"
        // capability, cast to String.
        if(StringUtils.isEmpty(System.getenv("key"))){
            return Config.getInstance().getDeviceName();
        }
        else{
            return (String) driver.getCapabilities().getCapability("deviceName");
        }

    }
    @Override
    public String getBrowserName(){
        // Remote runs read the "browser" system property, not an environment variable, so it is
        // null unless passed to the JVM with -D.
        if(StringUtils.isEmpty(System.getenv("key"))){
            return Config.getInstance().getBrowserName();
        }
        else{
            return System.getProperty("browser");
        }

    }
    @Override
    public void swipeLeft(IMobileElement element) {
        Boolean deviceNameAndroid;
        // The platform is decided before the try: locally by the attached device's product name,
        // remotely by the "platform" environment variable, both compared to "Android" ignoring
        // case. An unset "platform" in a remote run throws NullPointerException here, outside the
        // try, so nothing is logged.
        if(StringUtils.isEmpty(System.getenv("key"))){
            Device device = DeviceManager.getDeviceInfo();
            deviceNameAndroid = device.getDeviceProductName().equalsIgnoreCase("Android");
        }else{
            deviceNameAndroid = System.getenv("platform").equalsIgnoreCase("Android");
        }
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", swipeLeftElement method called: Swiping the element to the left " + element.toString());
            // The start is 20% in from the element's right edge, at its vertical centre. An
            // element at x 100 with width 500 gives elementPercent 100 and a start x of 500.
            int elementPercent = (element.getWidth() * 20) / 100;
            int startPointX = element.getLocationX() + element.getWidth() - elementPercent;
            int startPointY = element.getLocationY() + element.getHeight() / 2;
            int endPointY;
            int endPointX;
            // On Android the drag runs horizontally to x 10 on the same row.
            if(deviceNameAndroid){
                endPointY = startPointY;
                endPointX = 10;
            }
            else{
                endPointY = 0;
                // The expression reduces to minus startPointX, so a start x of 500 gives a target
                // of (-500, 0).
                endPointX = -(getWindowWidth() - (getWindowWidth() - startPointX));
            }

            new TouchAction(driver).
                    press(PointOption.point(startPointX, startPointY)).
                    waitAction(WaitOptions.waitOptions(Duration.ofMillis(DEFAULTDURATIONTIME))).
                    moveTo(PointOption.point(endPointX, endPointY)).
                    release().perform();

        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public void swipeRight(IMobileElement element) {
        Boolean deviceNameAndroid;
        // Same platform choice as swipeLeft, also outside the try.
        if(StringUtils.isEmpty(System.getenv("key"))){
            Device device = DeviceManager.getDeviceInfo();
            deviceNameAndroid = device.getDeviceProductName().equalsIgnoreCase("Android");
        }else{
            deviceNameAndroid = System.getenv("platform").equalsIgnoreCase("Android");
        }

        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", swipeRightElement method called: Swiping the element to the right " + element.toString());

            int elementPercent = (element.getWidth() * 20) / 100;
            // The start is 20% in from the element's left edge, so an element at x 100 with width
            // 500 gives a start x of 200.
            int startPointX = element.getLocationX() + elementPercent;
            int startPointY = element.getLocationY() + element.getHeight() / 2;
            int endPointY;
            int endPointX;
            if(deviceNameAndroid){
                endPointY = startPointY;
                // On Android the drag ends 20% of the element's width short of the window's right
                // edge on the same row: 1080 − 100 = 980.
                endPointX = getWindowWidth() - elementPercent;
            }
            else{
                endPointY = 0;
                // Otherwise the target is (window width + start x + element width, 0): 1080 + 200
                // + 500 = 1780.
                endPointX = getWindowWidth() + startPointX + element.getWidth();
            }

            new TouchAction(driver).
                    press(PointOption.point(startPointX, startPointY)).
                    waitAction(WaitOptions.waitOptions(Duration.ofMillis(DEFAULTDURATIONTIME))).
                    moveTo(PointOption.point(endPointX, endPointY)).
                    release().perform();

        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public void swipeUp(IMobileElement element) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", swipeUp method called: Swiping the element to the up " + element.toString());
            int elementPercent = (element.getWidth() * 5) / 100;
            // Starts from the element's centre in both directions.
            int startPointX = element.getLocationX() + element.getWidth() / 2;
            int startPointY = element.getLocationY() + element.getHeight() / 2;
            Boolean deviceNameAndroid;
            int endPointX;
            int endPointY;

            // Same platform choice as swipeLeft, but here it is inside the try, so a failure is
            // logged and rethrown.
            if(StringUtils.isEmpty(System.getenv("key"))){
                Device device = DeviceManager.getDeviceInfo();
                deviceNameAndroid = device.getDeviceProductName().equalsIgnoreCase("Android");
            }
            else{
                deviceNameAndroid = System.getenv("platform").equalsIgnoreCase("Android");
            }
            if(deviceNameAndroid){
                // Android drags straight up to y 20 in the same column; otherwise the target is
                // (0, -100).
                endPointY = 20;
                endPointX = startPointX;
            }
            else{
                endPointY = -100;
                endPointX = 0;
            }
            new TouchAction(driver).
                    press(PointOption.point(startPointX, startPointY)).
                    waitAction(WaitOptions.waitOptions(Duration.ofMillis(DEFAULTDURATIONTIME))).
                    moveTo(PointOption.point(endPointX, endPointY)).
                    release().perform();

        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public void swipeDown(IMobileElement element) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", swipeDown method called: Swiping the element to the down " + element.toString());
            // Presses on the element's top-left corner rather than its centre, then drags straight
            // down in the same column.
            int locationElementX = element.getLocationX();
            int locationElementY = element.getLocationY();
            int elementPercent = (element.getHeight() * 20) / 100;
            // The drag ends 20% of the element's height above the window's bottom: a 1920 px
            // window and an element 200 px high give 1880. The size is read from the driver
            // directly, so no getWindowHeight log line is written.
            int endPointY = driver.manage().window().getSize().getHeight() - elementPercent;

            new TouchAction(driver).
                    press(PointOption.point(locationElementX, locationElementY)).
                    waitAction(WaitOptions.waitOptions(Duration.ofMillis(DEFAULTDURATIONTIME))).
                    moveTo(PointOption.point(locationElementX, endPointY)).
                    release().perform();

        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

    @Override
    public void actionElement(IMobileElement element) {
        try {
            logger.logInfo("Project Name:" + Config.getInstance().getProjectName() + ", Action method called: Action");
            // A fresh Actions is made on every call. The move, double-click and ENTER are queued
            // on it and run as one built sequence by perform.
            action = new Actions(driver);
            action.moveToElement(((IInternalMobileElement) element).getBindedElement());
            action.doubleClick();
            action.sendKeys(Keys.ENTER).build().perform();
        } catch (Exception ex) {
            logger.logError("Framework Error in :", ex);
            throw ex;
        }
    }

// endregion
}
