// Replacement for the device-information library (not served by any registry here).
package com.testinium.deviceinformation.device;

/**
 * Which kinds of device DeviceInfoImpl looks for; ALL looks for Android first, then iOS.
 */
public enum DeviceType {
    ALL
}
