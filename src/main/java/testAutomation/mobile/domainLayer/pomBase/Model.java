/*
 * Abstract base exposing a parent ITest and an IMobileDriver as public fields that nothing here
 * assigns.
 */
package testAutomation.mobile.domainLayer.pomBase;

import testAutomation.mobile.domainLayer.contracts.IMobileDriver;

public abstract class Model {
    public ITest parent;
    public IMobileDriver mobileApp;

}
