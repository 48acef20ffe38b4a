package testAutomation.mobile.domainLayer.pomBase;

import com.testinium.deviceinformation.exception.DeviceNotFoundException;

import cucumber.api.java.After;
import cucumber.api.java.Before;

import java.io.IOException;

import testAutomation.mobile.infrastructureLayer.managers.DriverManager;
import testAutomation.mobile.infrastructureLayer.services.ModelBinderService;

/**
 * Binds each test's page models, and holds the scenario lifecycle that Test declares for Gauge as
 * Cucumber hooks: Cucumber does not allow hooks on a class that step classes extend.
 */
public class GlobalHooks {

    /**
     * Binds the test's public page-model and element fields for the configured platform.
     */
    public static void setUp(ITest test) {
        try {
            new ModelBinderService(test, null).activateModels(test.getClass());
        } catch (Exception e) {
            throw new IllegalStateException("Page models of " + test.getClass().getName() + " could not be bound", e);
        }
    }

    /**
     * Makes sure the scenario's driver exists.
     */
    public static void setDriver() {
        try {
            DriverManager.getDriver();
        } catch (IOException | DeviceNotFoundException e) {
            throw new IllegalStateException("The driver could not be created", e);
        }
    }

    @Before
    public void beforeScenario() {
        setDriver();
    }

    @After
    public void afterScenario() {
        Test.TearDown();
    }
}
