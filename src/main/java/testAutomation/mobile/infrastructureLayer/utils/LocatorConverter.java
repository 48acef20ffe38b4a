package testAutomation.mobile.infrastructureLayer.utils;

import org.openqa.selenium.By;

import testAutomation.mobile.domainLayer.valueObjects.Locator;

/**
 * Turns a page model locator written as strategy=value ("id=…" or "xpath=…") into a By. Only the
 * first '=' separates, so the value may itself hold '=' and spaces.
 */
public class LocatorConverter {

    public static By toBy(Locator locator) {
        String[] strategyAndValue = locator.By.split("=", 2);
        if (strategyAndValue.length == 2) {
            switch (strategyAndValue[0].trim()) {
                case "id":
                    return By.id(strategyAndValue[1]);
                case "xpath":
                    return By.xpath(strategyAndValue[1]);
            }
        }
        throw new IllegalArgumentException("Unsupported locator, expected id=… or xpath=…: " + locator.By);
    }
}
