/*
 * Exercises element-level operations on the bound TestElements fields against the framework test
 * app. Each test starts a fresh server on the app's first screen with freshly bound elements, and
 * the server and driver are stopped afterwards. Assertions read the element's state back from the
 * server or look for lines in its log.
 */
package testAutomation.mobile.domainLayer.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.apache.commons.lang3.exception.ExceptionUtils;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.By;
import org.openqa.selenium.Point;

import testAutomation.mobile.StandIn;
import testAutomation.mobile.TestElements;
import testAutomation.mobile.infrastructureLayer.managers.DriverManager;

public class MobileElementTest {
    private TestElements elements;

    @Before
    public void bindElements() throws Exception {
        // The server has to be up before binding, because TestElements binds its fields in its
        // constructor.
        StandIn.start(StandIn.FRAMEWORK_APP, null);
        elements = new TestElements();
    }

    @After
    public void stopStandIn() {
        StandIn.stop();
    }

    @Test
    public void typingClearingAndSettingChangeTheText() {
        elements.field.clear();
        elements.field.sendKeys("abc");
        // Typing appends to what is already there, so the field reads "abcde". setValue below
        // replaces the text instead.
        elements.field.sendKeys("de", 5);
        assertEquals("abcde", elements.field.getText());
        elements.field.setValue("xyz");
        assertEquals("xyz", elements.field.getText());
        elements.field.click();
        StandIn.assertLogged("clear field", "send keys \"abc\" to field", "set value \"xyz\" on field", "click field");
    }

    @Test
    public void textChecksCompareTheShownText() {
        // The field starts with the text "start". The equals check is exact, so "star" fails,
        // while the contain check matches a substring. "x" is absent, so that check gives up after
        // the short timeout of 1 and returns false.
        assertTrue(elements.field.doesElementEqualsText("start"));
        assertFalse(elements.field.doesElementEqualsText("star"));
        assertTrue(elements.field.doesElementContainText("tar"));
        assertFalse(elements.field.doesElementContainText("x", 1));
    }

    @Test
    public void attributesAndStatesAreReadFromTheElement() {
        assertEquals("test:id/field", elements.field.getAttribute("resource-id"));
        assertEquals("field description", elements.field.getContentDescription());
        assertTrue(elements.field.isEnabled());
        assertFalse(elements.disabled.isEnabled());
        assertTrue(elements.disabled.isSelected());
        assertFalse(elements.field.isSelected());
        assertTrue(elements.field.isDisplayed());
        assertFalse(elements.hidden.isDisplayed());
    }

    @Test
    public void locationSizeAndCentre() {
        assertEquals(100, elements.field.getLocationX());
        assertEquals(200, elements.field.getLocationY());
        assertEquals(400, elements.field.getWidth());
        assertEquals(100, elements.field.getHeight());
        // The centre is (100 + 400/2, 200 + 100/2) = (300,250).
        assertEquals(new Point(300, 250), elements.field.getCenter());
    }

    @Test
    public void waitUntilElementDisappearFailsWhileTheElementStaysShown() throws InterruptedException {
        // With a timeout of 0, the hidden element passes at once and the shown field fails. The
        // failure can arrive wrapped, so the root cause is what is checked to be an
        // AssertionError.
        elements.hidden.waitUntilElementDisappear(0);
        Throwable thrown = assertThrows(Throwable.class, () -> elements.field.waitUntilElementDisappear(0));
        assertTrue(ExceptionUtils.getRootCause(thrown) instanceof AssertionError);
    }

    @Test
    public void waitUntilElementDisappearEndsWhenTheElementLeavesTheScreen() throws Exception {
        StandIn.start(StandIn.FRAMEWORK_APP, "scroll");
        // The elements are rebound after the restart, as the earlier binding was made against the
        // previous server.
        elements = new TestElements();
        // After 300 ms a second thread clicks the scroll element, which moves the server to the
        // scrolled screen where the target is absent. The wait below, with a timeout of 3, must
        // end within that window. An exception in this thread ends only that thread; the screen
        // assertion below catches a missed click.
        Thread tapToNextScreen = new Thread(() -> {
            try {
                Thread.sleep(300);
                DriverManager.getDriver().findElement(By.id("scroll")).click();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        tapToNextScreen.start();
        elements.target.waitUntilElementDisappear(3);
        // Joining makes sure the click has finished before the screen is checked.
        tapToNextScreen.join();
        assertEquals("scrolled", StandIn.currentScreen());
    }
}
