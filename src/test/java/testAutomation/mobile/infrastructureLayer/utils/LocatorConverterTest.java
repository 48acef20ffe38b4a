/*
 * Checks how LocatorConverter turns a strategy=value Locator into a Selenium By. Only id and xpath
 * are accepted, and the whole text after the first equals sign becomes the value.
 */
package testAutomation.mobile.infrastructureLayer.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;
import org.openqa.selenium.By;

import testAutomation.mobile.domainLayer.valueObjects.Locator;

public class LocatorConverterTest {

    @Test
    public void idAndXpathLocatorsKeepTheWholeValue() {
        assertEquals(By.id("İzin Ver"), LocatorConverter.toBy(new Locator("id=İzin Ver")));
        assertEquals(By.id("com.android.packageinstaller:id/permission_allow_button"),
                LocatorConverter.toBy(new Locator("id=com.android.packageinstaller:id/permission_allow_button")));
        // The xpath has a second "=" inside text='x=y', so only the first "=" may split strategy
        // from value.
        assertEquals(By.xpath("//*[@resource-id='a' and @text='x=y']"), LocatorConverter.toBy(new Locator("xpath=//*[@resource-id='a' and @text='x=y']")));
    }

    @Test
    public void otherStrategiesAndBareValuesAreRefused() {
        assertThrows(IllegalArgumentException.class, () -> LocatorConverter.toBy(new Locator("css=.button")));
        // A value with no strategy prefix is refused rather than treated as an id.
        assertThrows(IllegalArgumentException.class, () -> LocatorConverter.toBy(new Locator("tvHeader")));
    }
}
