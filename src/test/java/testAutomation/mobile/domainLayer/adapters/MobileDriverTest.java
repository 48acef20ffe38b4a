/*
 * Drives MobileDriver against the StandIn server with the framework test app. Each test checks the
 * server's log or the values the calls return. startOn must be called first: it starts the server
 * on a screen, binds TestElements and wraps the driver taken from DriverManager. The After hook
 * stops the server and destroys the driver. Element coordinates in the expected logs come from the
 * field's box at (100,200), 400x100.
 */
package testAutomation.mobile.domainLayer.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testAutomation.mobile.StandIn.assertLogged;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.openqa.selenium.ScreenOrientation;

import testAutomation.mobile.StandIn;
import testAutomation.mobile.TestElements;
import testAutomation.mobile.domainLayer.enums.KeyboardKey;
import testAutomation.mobile.infrastructureLayer.managers.DriverManager;

/**
 * Device actions on the framework test app (1080x1920); the field lies at (100,200), 400x100.
 */
public class MobileDriverTest {
    private TestElements elements;
    private MobileDriver mobileApp;

    /**
     * The order matters: the server must be running before TestElements binds its fields and
     * before DriverManager opens the session.
     */
    private void startOn(String screen) throws Exception {
        StandIn.start(StandIn.FRAMEWORK_APP, screen);
        elements = new TestElements();
        mobileApp = new MobileDriver(DriverManager.getDriver());
    }

    @After
    public void stopStandIn() {
        StandIn.stop();
    }

    @Test
    public void tapsAndLongPresses() throws Exception {
        startOn(null);
        mobileApp.tapWithCoordinates(10, 20);
        mobileApp.longPressWithCoordinates(30, 40);
        // Element taps act on the field's centre, (100 + 400/2, 200 + 100/2) = (300,250), as
        // logged below.
        mobileApp.tapOnElement(elements.field);
        mobileApp.longPressOnElement(elements.field);
        mobileApp.longPressWithDuration(elements.field, 1500);
        assertLogged("touch tap (10,20), release", "touch longPress (30,40), release",
                "touch tap (300,250), release on field", "touch longPress (300,250), release on field",
                "touch longPress (300,250) for 1500ms, release on field");
    }

    @Test
    public void ratioSwipesAndFingerDrawsTakeTheDurationFirst() throws Exception {
        startOn(null);
        // The first argument is the duration, so the log shows 1000 ms. The ratios are percentages
        // of the 1080x1920 window: 50% of 1080 = 540, 80% of 1920 = 1536 and 20% of 1920 = 384.
        // fingerDraw takes the duration first and then raw points.
        mobileApp.swipeWithRatio(1000, 50, 80, 50, 20);
        mobileApp.fingerDraw(500, 1, 2, 3, 4);
        assertLogged("touch press (540,1536), wait 1000ms, moveTo (540,384), release",
                "touch press (1,2), wait 500ms, moveTo (3,4), release");
    }

    @Test
    public void elementSwipesOnAnAndroidDevice() throws Exception {
        startOn(null);
        // In the expected log, the left swipe starts at 420 = 100 + 80% of 400 and the right swipe
        // at 180 = 100 + 20%. The up swipe starts at the centre (300,250) and the down swipe at
        // the field's top-left corner (100,200). Every swipe ends near a screen edge.
        mobileApp.swipeLeft(elements.field);
        mobileApp.swipeRight(elements.field);
        mobileApp.swipeUp(elements.field);
        mobileApp.swipeDown(elements.field);
        assertLogged("press (420,250), wait 1000ms, moveTo (10,250)", "press (180,250), wait 1000ms, moveTo (1000,250)",
                "press (300,250), wait 1000ms, moveTo (300,20)", "press (100,200), wait 1000ms, moveTo (100,1900)");
    }

    @Test
    public void swipeUpUntilElementAppearsStopsAtItsLimitOrWhenTheElementIsInTheWindow() throws Exception {
        startOn("scroll");
        // With a limit of 1 the call makes one swipe and returns false, because the target is not
        // shown yet. That swipe moves the server to the scrolled screen, where the second call
        // finds the target and returns true. The swipe runs from 1440 = 75% to 384 = 20% of the
        // 1920 height.
        assertFalse(mobileApp.swipeUpUntilElementAppears(elements.target, 1));
        assertLogged("touch press (1070,1440), wait 1000ms, moveTo (1070,384), release on scroll -> screen scrolled");
        assertTrue(mobileApp.swipeUpUntilElementAppears(elements.target, 1));
    }

    @Test
    public void existenceVisibilityAndClickabilityWaits() throws Exception {
        startOn(null);
        assertTrue(mobileApp.doesElementExist(elements.field));
        // The expected-false checks pass a timeout of 1 so that the negative waits stay short.
        assertFalse(mobileApp.doesElementExist(elements.absent, 1));
        assertTrue(mobileApp.isElementVisible(elements.field));
        assertFalse(mobileApp.isElementVisible(elements.hidden, 1));
        assertTrue(mobileApp.isElementClickable(elements.field));
        assertFalse(mobileApp.isElementClickable(elements.disabled, 1));
        mobileApp.waitUntilElementIsVisible(elements.field, 5);
    }

    @Test
    public void keysNavigationAndAppCommands() throws Exception {
        startOn(null);
        mobileApp.hideKeyboard();
        mobileApp.pressKeyCode(KeyboardKey.ENTER);
        mobileApp.navigateToBack();
        mobileApp.openNotifications();
        mobileApp.runAppInBackground(Duration.ofSeconds(2));
        mobileApp.resetApp();
        mobileApp.actionElement(elements.field);
        mobileApp.close();
        // Android key code 66 is ENTER. resetApp sends the app back to its elements screen. The
        // log shows actionElement moving to the field, double-clicking it and sending ENTER.
        assertLogged("hide keyboard", "press key code 66", "back", "open notifications", "run app in background for 2 s",
                "reset app -> screen elements", "move mouse to field", "double click on field", "keys \"[ENTER]\" to field", "close window");
    }

    @Test
    public void contextsUrlSourceOrientationWindowAndDevice() throws Exception {
        startOn(null);
        // The framework app offers only the native context, which is also the current one.
        assertEquals("NATIVE_APP", mobileApp.getContext());
        assertTrue(mobileApp.getContextHandles().contains("NATIVE_APP"));
        mobileApp.changeContext("NATIVE_APP");
        mobileApp.getURL("https://example.com/campaigns");
        assertEquals("https://example.com/campaigns", mobileApp.getCurrentUrl());
        assertTrue(mobileApp.getPageSource().contains("test:id/field"));
        assertEquals(ScreenOrientation.PORTRAIT, mobileApp.getOrientation());
        assertEquals(1080, mobileApp.getWindowWidth());
        assertEquals(1920, mobileApp.getWindowHeight());
        assertEquals("9", mobileApp.getDeviceVersion());
        assertEquals("Android", mobileApp.getDeviceName());
        assertEquals("none", mobileApp.getBrowserName());
        assertLogged("switch to context NATIVE_APP");
    }
}
