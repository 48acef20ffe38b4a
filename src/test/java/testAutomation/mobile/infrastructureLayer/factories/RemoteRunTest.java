/*
 * Checks a remote run with no connected device. DeviceManager must report the missing device. The
 * driver must send the key instead of the local capabilities. iOS settings and element gestures
 * must read the platform version from the run's settings. Only the tests that create a driver
 * start StandIn, but stopStandIn runs after every test.
 */
package testAutomation.mobile.infrastructureLayer.factories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static testAutomation.mobile.StandIn.assertLogged;

import org.junit.After;
import org.junit.Test;
import org.openqa.selenium.remote.DesiredCapabilities;

import testAutomation.mobile.StandIn;
import testAutomation.mobile.TestElements;
import testAutomation.mobile.domainLayer.adapters.MobileDriver;
import testAutomation.mobile.infrastructureLayer.drivers.settings.IOSDriverSettings;
import testAutomation.mobile.infrastructureLayer.managers.DriverManager;

/**
 * A Testinium run, as the surefire execution remote-run sets it up: key=test-key, platform=Android,
 * version=9.0 and no connected device.
 */
public class RemoteRunTest {

    @After
    public void stopStandIn() {
        StandIn.stop();
    }

    @Test
    public void deviceManagerReportsThatNoDeviceIsConnected() {
        IllegalStateException thrown = assertThrows(IllegalStateException.class, DeviceManager::getDeviceInfo);
        assertEquals("No connected device found", thrown.getMessage());
    }

    @Test
    public void remoteAndroidRunSendsTheKeyAndNoLocalCapabilities() throws Exception {
        StandIn.start(StandIn.FRAMEWORK_APP, null);
        DriverManager.getDriver();
        assertLogged("\"key\":\"test-key\"", "\"appPackage\":\"com.denizbank.firsatlardenizi\"");
        // No unicodeKeyboard fragment means the local-only capabilities were not added to the
        // remote session.
        assertEquals(0, StandIn.count("unicodeKeyboard"));
    }

    @Test
    public void remoteIosCapabilitiesTakeTheVersionFromTheEnvironment() {
        // With no device connected, the version can only come from the run's environment.
        DesiredCapabilities capabilities = new IOSDriverSettings().getTestiniumCapabilities();
        assertEquals("9.0", capabilities.getCapability("platformVersion"));
        assertEquals("test-key", capabilities.getCapability("key"));
    }

    @Test
    public void elementSwipesAndDeviceVersionReadTheRemotePlatform() throws Exception {
        StandIn.start(StandIn.FRAMEWORK_APP, null);
        TestElements elements = new TestElements();
        MobileDriver mobileApp = new MobileDriver(DriverManager.getDriver());
        mobileApp.swipeLeft(elements.field);
        // The swipe presses at x 420, waits 1000 ms and moves to x 10 on the same row 250, so it
        // runs from right to left.
        assertLogged("press (420,250), wait 1000ms, moveTo (10,250)");
        // Expects the 9.0 set for the run, not a value read from a device.
        assertEquals("9.0", mobileApp.getDeviceVersion());
    }
}
