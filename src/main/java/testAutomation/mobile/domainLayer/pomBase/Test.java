/*
 * Base for Gauge test classes. Each new instance is passed to GlobalHooks.setUp, a driver is set
 * before every scenario, and DriverManager destroys it after every scenario.
 */
package testAutomation.mobile.domainLayer.pomBase;

import com.thoughtworks.gauge.AfterScenario;
import com.thoughtworks.gauge.BeforeScenario;

import testAutomation.mobile.infrastructureLayer.managers.DriverManager;

public abstract class Test implements ITest {
    protected Test(){
        GlobalHooks.setUp(this);
    }

    @BeforeScenario
    public void setUp(){
        GlobalHooks.setDriver();
    }

    @AfterScenario
    public static void TearDown(){
        DriverManager.DestroyDriver();
    }
}
