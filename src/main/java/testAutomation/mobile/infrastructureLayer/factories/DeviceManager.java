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

    private static Device deviceName;
    static ILogger logger = LogService.GetInstance().GetDefaultLogger();

    public static Device getDeviceInfo() {
        // The device is cached after the first successful lookup. If the lookup throws, deviceName
        // stays null, the failure is rethrown and the next call tries again.
        if (deviceName == null) {
            DeviceInfo deviceInfo = new DeviceInfoImpl(DeviceType.ALL);
            try {
                deviceName = deviceInfo.getFirstDevice();
            } catch (IOException e) {
                throw new IllegalStateException("The connected devices could not be read", e);
            } catch (DeviceNotFoundException e) {
                throw new IllegalStateException("No connected device found", e);
            }
        }

        // Also guards against null. The properties are rewritten on every call, not only on the
        // first.
        if (deviceName instanceof Device) {
            System.setProperty("platform", deviceName.getDeviceProductName());
            System.setProperty("buildVersion", deviceName.getBuildVersion());
            System.setProperty("productVersion", deviceName.getProductVersion());
            System.setProperty("udid", deviceName.getUniqueDeviceID());
            System.setProperty("modelNumber", deviceName.getModelNumber());
            System.setProperty("buildVersion", deviceName.getBuildVersion());
        }
        return deviceName;
    }
}
