package testAutomation.mobile.infrastructureLayer.factories;

import com.testinium.deviceinformation.DeviceInfo;
import com.testinium.deviceinformation.DeviceInfoImpl;
import com.testinium.deviceinformation.device.DeviceType;
import com.testinium.deviceinformation.exception.DeviceNotFoundException;
import com.testinium.deviceinformation.model.Device;

import java.io.IOException;

import testAutomation.mobile.domainLayer.contracts.ILogger;
import testAutomation.mobile.infrastructureLayer.services.LogService;

/***
 * Loads the first connected device once and copies its details to system properties.
 * Only one device will be used.
 */
public class DeviceManager {

    private static Device device;
    static ILogger logger = LogService.GetInstance().GetDefaultLogger();

    public static Device getDeviceInfo() {
        // The device is cached after the first successful lookup. If the lookup throws, device
        // stays null, the failure is rethrown and the next call tries again.
        if (device == null) {
            DeviceInfo deviceInfo = new DeviceInfoImpl(DeviceType.ALL);
            try {
                device = deviceInfo.getFirstDevice();
            } catch (IOException e) {
                throw new IllegalStateException("The connected devices could not be read", e);
            } catch (DeviceNotFoundException e) {
                throw new IllegalStateException("No connected device found", e);
            }
        }

        // Also guards against null. The properties are rewritten on every call, not only on the
        // first.
        if (device instanceof Device) {
            System.setProperty("platform", device.getDeviceProductName());
            System.setProperty("buildVersion", device.getBuildVersion());
            System.setProperty("productVersion", device.getProductVersion());
            System.setProperty("udid", device.getUniqueDeviceID());
            System.setProperty("modelNumber", device.getModelNumber());
            System.setProperty("buildVersion", device.getBuildVersion());
        }
        return device;
    }
}
