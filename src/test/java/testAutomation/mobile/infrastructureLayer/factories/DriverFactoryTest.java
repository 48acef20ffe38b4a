/*
 * Checks a local run: the connected device's details must land in system properties, and the
 * driver settings for Android and for iOS must send the expected capabilities. StandIn is started
 * before each test and stopped after it. Capability checks look for JSON fragments in the lines
 * StandIn logged, not at the driver itself. Two tests overwrite static fields through reflection
 * and restore them in finally, because those fields are shared by every later test.
 */
package testAutomation.mobile.infrastructureLayer.factories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testAutomation.mobile.StandIn.assertLogged;

import com.testinium.deviceinformation.model.Device;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import testAutomation.mobile.StandIn;
import testAutomation.mobile.infrastructureLayer.drivers.settings.AndroidDriverSettings;
import testAutomation.mobile.infrastructureLayer.managers.DriverManager;

/**
 * Local runs: the stubs/bin device scripts answer for a pretend Android device (STUB_DEVICE=android).
 */
public class DriverFactoryTest {

    @Before
    public void startStandIn() throws Exception {
        StandIn.start(StandIn.FRAMEWORK_APP, null);
    }

    @After
    public void stopStandIn() {
        StandIn.stop();
    }

    /**
     * Makes a private static field writable so a test can swap its value. getDeclaredField finds
     * only fields declared on owner itself, not inherited ones.
     */
    private static Field field(Class<?> owner, String name) throws NoSuchFieldException {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    @Test
    public void deviceManagerCopiesTheFirstConnectedDeviceToSystemProperties() {
        // The expected values describe an Android 9 Pixel 3 emulator, and each one must also
        // appear under platform, udid, productVersion and modelNumber.
        assertEquals("Android", DeviceManager.getDeviceInfo().getDeviceProductName());
        assertEquals("Android", System.getProperty("platform"));
        assertEquals("emulator-5554", System.getProperty("udid"));
        assertEquals("9", System.getProperty("productVersion"));
        assertEquals("Pixel 3", System.getProperty("modelNumber"));
    }

    @Test
    public void localAndroidRunSendsTheDeviceAndAppCapabilitiesWithoutAKey() throws Exception {
        DriverManager.getDriver();
        assertLogged("\"platformName\":\"Android\"", "\"deviceName\":\"Android\"", "\"appPackage\":\"com.denizbank.firsatlardenizi\"",
                "\"automationName\":\"UiAutomator2\"", "\"unicodeKeyboard\":\"true\"");
        // Zero occurrences of "key" show that the key capability is left out of a local session.
        assertEquals(0, StandIn.count("\"key\""));
    }

    @Test
    public void automationNameIsSentOnlyWhenItsFlagIsExactlyTrue() throws Exception {
        // The flag is a string compared case-sensitively: "True" must not add automationName. The
        // finally sets it back to "true", which the local Android test needs in order to see
        // UiAutomator2 sent.
        Field flag = field(AndroidDriverSettings.class, "ANDROID_AUTOMATION_DO_YOU_USE");
        flag.set(null, "True");
        try {
            assertFalse(new AndroidDriverSettings().getLocalCapabilities().asMap().containsKey("automationName"));
        } finally {
            flag.set(null, "true");
        }
    }

    @Test
    public void localIosRunUsesTheIosDeviceAndSettings() throws Exception {
        // Putting an iOS device in the cached field makes DriverFactory choose the iOS settings.
        // The Android device goes back in finally even if driver creation throws.
        Field cachedDevice = field(DeviceManager.class, "device");
        Device android = (Device) cachedDevice.get(null);
        cachedDevice.set(null, new Device("iPhone OS", "12.1", "16B92", "00008020-001C2D3A1E45002E", "iPhone10,4"));
        try {
            DriverFactory.getDriver().quit();
        } finally {
            cachedDevice.set(null, android);
        }
        // The platformVersion and udid expected here are the ones given to the iOS device above,
        // so the iOS capabilities must be built from the cached device.
        assertLogged("\"platformName\":\"iOS\"", "\"platformVersion\":\"12.1\"", "\"udid\":\"00008020-001C2D3A1E45002E\"",
                "\"automationName\":\"XCUITest\"", "\"bundleId\":\"com.example.app\"");
        assertEquals(0, StandIn.count("\"key\""));
    }
}
