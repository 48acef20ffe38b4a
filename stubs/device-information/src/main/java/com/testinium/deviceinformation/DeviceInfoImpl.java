// Replacement for the device-information library (not served by any registry here): asks the
// platform tools on the PATH for the first connected device.
package com.testinium.deviceinformation;

import com.testinium.deviceinformation.device.DeviceType;
import com.testinium.deviceinformation.exception.DeviceNotFoundException;
import com.testinium.deviceinformation.model.Device;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Android devices come first, through "adb devices" and getprop; then iOS devices, through
 * "idevice_id -l" and ideviceinfo. A tool that is not installed counts as finding no device.
 */
public class DeviceInfoImpl implements DeviceInfo {
    private final DeviceType deviceType;

    public DeviceInfoImpl(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    @Override
    public Device getFirstDevice() throws IOException, DeviceNotFoundException {
        for (String line : run("adb", "devices").split("\n")) {
            String[] columns = line.trim().split("\\s+");
            if (columns.length == 2 && columns[1].equals("device")) {
                String serial = columns[0];
                return new Device("Android", getprop(serial, "ro.build.version.release"),
                        getprop(serial, "ro.build.id"), serial, getprop(serial, "ro.product.model"));
            }
        }
        for (String udid : run("idevice_id", "-l").split("\n")) {
            if (!udid.trim().isEmpty()) {
                return new Device(ideviceinfo(udid.trim(), "ProductName"), ideviceinfo(udid.trim(), "ProductVersion"),
                        ideviceinfo(udid.trim(), "BuildVersion"), udid.trim(), ideviceinfo(udid.trim(), "ProductType"));
            }
        }
        throw new DeviceNotFoundException("No connected device found (" + deviceType + ")");
    }

    private String getprop(String serial, String property) throws IOException {
        return run("adb", "-s", serial, "shell", "getprop", property).trim();
    }

    private String ideviceinfo(String udid, String key) throws IOException {
        return run("ideviceinfo", "-u", udid, "-k", key).trim();
    }

    private String run(String... command) throws IOException {
        Process process;
        try {
            process = new ProcessBuilder(command).redirectErrorStream(true).start();
        } catch (IOException notInstalled) {
            return "";
        }
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (InputStream in = process.getInputStream()) {
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) {
                output.write(buffer, 0, n);
            }
        }
        return new String(output.toByteArray(), StandardCharsets.UTF_8);
    }
}
