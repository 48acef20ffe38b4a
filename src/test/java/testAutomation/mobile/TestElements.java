/*
 * Declares annotated element fields over the framework test app and binds them in the constructor
 * through GlobalHooks.setUp. A new instance must therefore be created only once the StandIn server
 * is running. Timeout = 1 is set on the elements that tests expect to be missing or hidden, which
 * keeps those negative waits short.
 */
package testAutomation.mobile;

import testAutomation.mobile.domainLayer.annotations.FindsBy;
import testAutomation.mobile.domainLayer.contracts.IElementList;
import testAutomation.mobile.domainLayer.contracts.IMobileElement;
import testAutomation.mobile.domainLayer.pomBase.GlobalHooks;
import testAutomation.mobile.domainLayer.pomBase.ITest;

/**
 * Element fields over the framework test app (src/test/resources/framework-app.xml), bound the way
 * Test binds a step class.
 */
public class TestElements implements ITest {
    @FindsBy(Locator = "id=field")
    public IMobileElement field;

    @FindsBy(Locator = "id=disabled")
    public IMobileElement disabled;

    @FindsBy(Locator = "id=hidden", Timeout = 1)
    public IMobileElement hidden;

    @FindsBy(Locator = "id=absent", Timeout = 1)
    public IMobileElement absent;

    @FindsBy(Locator = "id=title")
    public IMobileElement title;

    @FindsBy(Locator = "xpath=//*[@resource-id='test:id/title' and @text='{1}']")
    public IMobileElement titleWithText;

    @FindsBy(Locator = "id=row")
    public IElementList<IMobileElement> rows;

    @FindsBy(Locator = "xpath=//*[@resource-id='{1}']")
    public IElementList<IMobileElement> withResourceId;

    @FindsBy(Locator = "id=target")
    public IMobileElement target;

    /**
     * Because binding happens here, tests create a fresh instance after each server restart.
     */
    public TestElements() {
        GlobalHooks.setUp(this);
    }
}
