// Replacement for the device-information library (not served by any registry here).
package com.testinium.deviceinformation.exception;

public class DeviceNotFoundException extends Exception {
    public DeviceNotFoundException(String message) {
        super(message);
    }
}
