// Replacement for the device-information library (not served by any registry here).
package com.testinium.deviceinformation.model;

/**
 * One connected device as its platform tools describe it.
 */
public class Device {
    private final String deviceProductName;
    private final String productVersion;
    private final String buildVersion;
    private final String uniqueDeviceID;
    private final String modelNumber;

    public Device(String deviceProductName, String productVersion, String buildVersion, String uniqueDeviceID, String modelNumber) {
        this.deviceProductName = deviceProductName;
        this.productVersion = productVersion;
        this.buildVersion = buildVersion;
        this.uniqueDeviceID = uniqueDeviceID;
        this.modelNumber = modelNumber;
    }

    public String getDeviceProductName() {
        return deviceProductName;
    }

    public String getProductVersion() {
        return productVersion;
    }

    public String getBuildVersion() {
        return buildVersion;
    }

    public String getUniqueDeviceID() {
        return uniqueDeviceID;
    }

    public String getModelNumber() {
        return modelNumber;
    }
}
