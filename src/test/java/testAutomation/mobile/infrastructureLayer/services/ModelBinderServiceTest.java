/*
 * Checks that ModelBinderService fills the page-model fields of step classes with the models for
 * the configured platform, and that fields of one model type share a single instance. It also
 * checks that the elements those models hold honour their own timeout, XPath parameters and lookup
 * under a parent. StandIn runs around each test. One test switches the platform and sets it back
 * in finally.
 */
package testAutomation.mobile.infrastructureLayer.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.openqa.selenium.TimeoutException;

import testAutomation.mobile.StandIn;
import testAutomation.mobile.TestElements;
import testAutomation.mobile.applicationLayer.pageModels.contracts.IMenuPage;
import testAutomation.mobile.applicationLayer.tests.LoginTest;
import testAutomation.mobile.domainLayer.pomBase.ITest;
import testAutomation.mobile.domainLayer.pomBase.Model;

public class ModelBinderServiceTest {

    /**
     * Two fields of the same page-model interface, used to show that the binder hands both the
     * same instance.
     */
    public static class TwoMenus implements ITest {
        public IMenuPage first;
        public IMenuPage second;
    }

    @Before
    public void startStandIn() throws Exception {
        StandIn.start(StandIn.FRAMEWORK_APP, null);
    }

    @After
    public void stopStandIn() {
        StandIn.stop();
    }

    @Test
    public void stepClassesGetThePageModelsOfTheConfiguredPlatform() throws Exception {
        LoginTest test = new LoginTest();
        assertEquals(testAutomation.mobile.applicationLayer.pageModels.android.LoginPage.class, test.loginPage.getClass());
        // The bound model keeps the step object as its parent and gets a mobile driver, and its
        // own element fields are filled too.
        assertSame(test, ((Model) test.loginPage).parent);
        assertNotNull(((Model) test.loginPage).mobileApp);
        assertNotNull(((testAutomation.mobile.applicationLayer.pageModels.android.LoginPage) test.loginPage).btnLogin);

        // A new LoginTest is built after the switch, since binding takes place when the step
        // object is constructed. ANDROID is restored so that later tests see the usual platform.
        StandIn.setPlatform("IOS");
        try {
            assertEquals(testAutomation.mobile.applicationLayer.pageModels.ios.LoginPage.class, new LoginTest().loginPage.getClass());
        } finally {
            StandIn.setPlatform("ANDROID");
        }
    }

    @Test
    public void fieldsOfOnePageModelTypeShareOneModel() throws Exception {
        TwoMenus test = new TwoMenus();
        // TwoMenus has only a default constructor, so activateModels is called directly to bind
        // the fields declared on the given class.
        new ModelBinderService(test, null).activateModels(TwoMenus.class);
        assertNotNull(test.first);
        assertSame(test.first, test.second);
    }

    @Test
    public void elementsWaitForTheirOwnTimeout() {
        TestElements elements = new TestElements();
        long start = System.currentTimeMillis();
        assertThrows(TimeoutException.class, () -> elements.absent.isEnabled());
        // Failing in under 5 seconds shows that the absent element waits only for its own timeout.
        assertTrue(System.currentTimeMillis() - start < 5000);
    }

    @Test
    public void xpathParametersFillTheLocatorOfElementsAndLists() {
        TestElements elements = new TestElements();
        // The parameter fills the element's locator. With "second" the element reads back the text
        // "second", and with a resource id the list finds two rows.
        elements.titleWithText.setXPathParameters("second");
        assertEquals("second", elements.titleWithText.getText());
        elements.withResourceId.setXPathParameters("test:id/row");
        assertEquals(2, elements.withResourceId.size());
    }

    @Test
    public void childElementsAreFoundUnderTheirParent() {
        TestElements elements = new TestElements();
        // The title is searched only under the second row, so its text is "second", and the first
        // row must hold exactly one title.
        assertEquals("second", elements.rows.get(1).getChild(elements.title).getText());
        assertEquals(1, elements.rows.get(0).getChildList(elements.title).size());
    }
}
