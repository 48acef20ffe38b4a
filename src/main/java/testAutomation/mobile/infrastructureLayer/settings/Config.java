/*
 * Reads config.properties into one Config object and exposes each setting through its own getter,
 * as the raw string except for the platform, which is parsed into the Platform enum. getInstance
 * creates that object on its first call, and the field initializer loads the file at that point,
 * so a missing file surfaces as an IllegalStateException from the first getInstance call.
 * loadProperties is static and is also used to load other UTF-8 properties files. No getter
 * applies a default: an absent key gives null.
 */
package testAutomation.mobile.infrastructureLayer.settings;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import testAutomation.mobile.domainLayer.contracts.IConfig;
import testAutomation.mobile.domainLayer.enums.Platform;

/**
 * Settings read once from config.properties on the classpath, one key per getter.
 */
public class Config implements IConfig {

    private static Config instance;
    /**
     * The Properties object stays mutable after loading, and StandIn.setPlatform writes into it by
     * reflection, so later getter calls on the same instance see the changed value.
     */
    private final Properties properties = loadProperties("config.properties");

    /**
     * Being private, it leaves getInstance as the only way to get a Config.
     */
    private Config() {
    }

    public static Config getInstance() {
        if (instance == null)
            instance = new Config();
        return instance;
    }

    /**
     * Reads a UTF-8 properties file from the classpath.
     */
    public static Properties loadProperties(String resourceName) {
        Properties properties = new Properties();
        // getResourceAsStream returns null instead of throwing when the resource is missing, so
        // the check below turns that case into a clear error that names the file.
        InputStream stream = Config.class.getClassLoader().getResourceAsStream(resourceName);
        if (stream == null)
            throw new IllegalStateException(resourceName + " is not on the classpath");
        // Properties.load(InputStream) reads ISO-8859-1, so going through a UTF-8 reader keeps
        // characters outside Latin-1 intact. Closing the reader also closes the stream.
        try (InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8)) {
            properties.load(reader);
        } catch (IOException e) {
            // The IOException is wrapped as unchecked, so callers, including field initializers,
            // need not declare it.
            throw new UncheckedIOException(e);
        }
        return properties;
    }

    @Override
    public String getPageModelPackageName() {
        // This getter and the ones below return the value as written in the file, or null when the
        // key is absent.
        return properties.getProperty("pageModelPackageName");
    }

    @Override
    public String getDeviceNoReset() {
        return properties.getProperty("deviceNoReset");
    }

    @Override
    public String getDeviceFullReset() {
        return properties.getProperty("deviceFullReset");
    }

    @Override
    public String getNewCommandTimeout() {
        return properties.getProperty("newCommandTimeout");
    }

    @Override
    public String getLocalAppiumRemoteAddress() {
        return properties.getProperty("localAppiumRemoteAddress");
    }

    @Override
    public String getTestiniumRemoteAddress() {
        return properties.getProperty("testiniumRemoteAddress");
    }

    @Override
    public String getDeviceName() {
        return properties.getProperty("deviceName");
    }

    @Override
    public String getProjectName() {
        return properties.getProperty("projectName");
    }

    @Override
    public String getLog4jPath() {
        return properties.getProperty("log4jPath");
    }

    @Override
    public String getBrowserName() {
        return properties.getProperty("browserName");
    }

    @Override
    public String getAndroidAppPackageName() {
        return properties.getProperty("androidAppPackageName");
    }

    @Override
    public String getAndroidActivityName() {
        return properties.getProperty("androidActivityName");
    }

    @Override
    public String getAndroidAutomationName() {
        return properties.getProperty("androidAutomationName");
    }

    @Override
    public String getAndroidAutomationDoYouUse() {
        return properties.getProperty("androidAutomationDoYouUse");
    }

    @Override
    public String getAndroidUnicodeKeyboard() {
        return properties.getProperty("androidUnicodeKeyboard");
    }

    @Override
    public String getAndroidResetKeyboard() {
        return properties.getProperty("androidResetKeyboard");
    }

    @Override
    public String getIosAppBundleId() {
        return properties.getProperty("iosAppBundleId");
    }

    @Override
    public String getIosXcodeOrgId() {
        return properties.getProperty("iosXcodeOrgId");
    }

    @Override
    public String getIosXcodeSigningId() {
        return properties.getProperty("iosXcodeSigningId");
    }

    @Override
    public String getIosAutomationName() {
        return properties.getProperty("iosAutomationName");
    }

    @Override
    public Platform getPlatform() {
        // valueOf needs the exact constant name, such as "ANDROID" or "IOS" as the tests set it. A
        // missing key passes null and throws NullPointerException, and an unknown name throws
        // IllegalArgumentException.
        return Platform.valueOf(properties.getProperty("platform"));
    }
}
