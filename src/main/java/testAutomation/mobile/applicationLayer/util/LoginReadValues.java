package testAutomation.mobile.applicationLayer.util;

import java.util.Properties;

import testAutomation.mobile.infrastructureLayer.settings.Config;

/**
 * Login test data (user names, passwords, the OTP code) from login.properties.
 */
public class LoginReadValues {

    private final Properties values = Config.loadProperties("login.properties");

    public String getProperty(String key) {
        return values.getProperty(key);
    }
}
