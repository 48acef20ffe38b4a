// Replacement for the device-information library (not served by any registry here): only the
// members this project calls.
package com.testinium.deviceinformation;

import com.testinium.deviceinformation.exception.DeviceNotFoundException;
import com.testinium.deviceinformation.model.Device;

import java.io.IOException;

public interface DeviceInfo {
    Device getFirstDevice() throws IOException, DeviceNotFoundException;
}
