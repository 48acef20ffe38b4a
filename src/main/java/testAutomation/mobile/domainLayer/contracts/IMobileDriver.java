/*
 * Device-level actions a test runs on the app: context and URL handling, page source, screen size
 * and orientation, taps, long presses, swipes and drawing, keyboard control, app reset and
 * backgrounding, and checks on element state. Methods that act on an element take IMobileElement,
 * not a raw Appium element. Several checks come in pairs, one taking an explicit timeout and one
 * without.
 */
package testAutomation.mobile.domainLayer.contracts;

import java.time.Duration;
import java.util.Set;

import org.openqa.selenium.ScreenOrientation;
import org.openqa.selenium.interactions.Keyboard;

import testAutomation.mobile.domainLayer.enums.KeyboardKey;

public interface IMobileDriver {
    void close();

    void changeContext(String context);

    void getURL(String url);

    String getContext();

    Set<?> getContextHandles();

    String getCurrentUrl();

    String getPageSource();

    void tapWithCoordinates(int x, int y);

    int getWindowWidth();

    int getWindowHeight();

    void navigateToBack();

    void openNotifications();

    void hideKeyboard();

    void tapOnElement(IMobileElement mobileElement);

    void longPressOnElement(IMobileElement mobileElement);

    void longPressWithDuration(IMobileElement mobileElement, int duration);

    void longPressWithCoordinates(int x, int y);

    /**
     * Parameter names give start and end points as percentages of the screen rather than pixels;
     * fingerDraw below takes raw coordinates instead.
     */
    void swipeWithRatio(int interval, int startPercentageX, int startPercentageY, int endPercentageX, int endPercentageY);

    void fingerDraw(int interval, int startX, int startY, int endX, int endY);

    /**
     * Returns whether the element showed up within limit checks instead of throwing.
     */
    boolean swipeUpUntilElementAppears(IMobileElement mobileElement, int limit);

    ScreenOrientation getOrientation();

    boolean isElementClickable(IMobileElement mobileElement);

    /**
     * Timeout overload of the clickable check; the same pairing holds for the visible and exists
     * checks below.
     */
    boolean isElementClickable(IMobileElement mobileElement, int timeout);

    boolean isElementVisible(IMobileElement mobileElement);

    boolean isElementVisible(IMobileElement mobileElement, int timeout);

    /**
     * Returns nothing, unlike isElementVisible, which reports the outcome as a boolean.
     */
    void waitUntilElementIsVisible(IMobileElement mobileElement, int timeout);

    void runAppInBackground(Duration duration);

    boolean doesElementExist(IMobileElement mobileElement, int timeout);

    boolean doesElementExist(IMobileElement mobileElement);

    void resetApp();

    /**
     * Returns Selenium's Keyboard interface from org.openqa.selenium.interactions.
     */
    Keyboard getKeyboard();

    void forceWait(int timeout);

    void pressKeyCode(KeyboardKey keyboardKey);

    String getDeviceVersion();

    String getDeviceName();

    String getBrowserName();

    void swipeLeft(IMobileElement source);

    void swipeRight(IMobileElement source);

    void swipeUp(IMobileElement source);

    void swipeDown(IMobileElement source);

    void actionElement(IMobileElement mobileElement);
}
