/*
 * Empty marker type that Model holds as its parent and Test implements.
 */
package testAutomation.mobile.domainLayer.pomBase;

public interface ITest {
}
