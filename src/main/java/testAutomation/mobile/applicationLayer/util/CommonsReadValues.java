package testAutomation.mobile.applicationLayer.util;

import java.util.Properties;

import testAutomation.mobile.infrastructureLayer.settings.Config;

/**
 * Test data shared by the pages, such as the AVM name to search, from commons.properties.
 */
public class CommonsReadValues {

    private final Properties values = Config.loadProperties("commons.properties");

    public String getProperty(String key) {
        return values.getProperty(key);
    }
}
