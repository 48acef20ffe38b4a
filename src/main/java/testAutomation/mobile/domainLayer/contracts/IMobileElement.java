/*
 * Actions and queries a page model runs on one screen element: clicking, typing, clearing, reading
 * text, attributes and state, size and position, finding children, and waiting for it to
 * disappear. setXPathParameters supplies values for the element's XPath locator.
 */
package testAutomation.mobile.domainLayer.contracts;

import java.util.List;

import org.openqa.selenium.Point;

public interface IMobileElement {
    void click();

    void clear();

    boolean doesElementContainText(String text);

    boolean doesElementContainText(String text, int timeoutInSeconds);

    String getAttribute(String attr);

    String getText();

    boolean isDisplayed();

    boolean isEnabled();

    boolean isSelected();

    boolean doesElementEqualsText(String text);

    void sendKeys(String text);

    void sendKeys(String text, int timeout);

    int getLocationX();

    int getLocationY();

    String getContentDescription();

    /**
     * Declares the checked InterruptedException, so callers must catch or rethrow it.
     */
    void waitUntilElementDisappear(int timeout) throws InterruptedException;

    /**
     * Both child lookups take the source element as an argument.
     */
    IMobileElement getChild(IMobileElement source);

    List<IMobileElement> getChildList(IMobileElement source);

    int getHeight();

    int getWidth();

    Point getCenter();

    void setValue(String value);

    void setXPathParameters(String... parameters);
}
