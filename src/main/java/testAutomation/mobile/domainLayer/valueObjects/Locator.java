/*
 * Value object wrapping a single locator string in a public field named By.
 */
package testAutomation.mobile.domainLayer.valueObjects;

public class Locator {
    public String By;

    public Locator(String by){
        this.By = by;
    }
}
