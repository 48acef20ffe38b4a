package testAutomation.mobile;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.Properties;

import standin.appium.AppiumStandIn;
import testAutomation.mobile.infrastructureLayer.managers.DriverManager;
import testAutomation.mobile.infrastructureLayer.settings.Config;

/**
 * Runs the stand-in Appium server of stubs/appium in-process, on the port of the configured local
 * Appium address.
 */
public class StandIn {
    public static final String EXAMPLE_APP = "stubs/example/app.xml";
    public static final String FRAMEWORK_APP = "src/test/resources/framework-app.xml";
    private static AppiumStandIn server;

    /** Starts the server with the app; its sessions show startScreen first (null: the app's first). */
    public static AppiumStandIn start(String app, String startScreen) throws IOException {
        stop();
        server = new AppiumStandIn(4723, new File(app), startScreen);
        server.start();
        return server;
    }

    /** Quits the framework's driver, if any, and stops the server. */
    public static void stop() {
        try {
            DriverManager.DestroyDriver();
        } finally {
            if (server != null)
                server.stop();
            server = null;
        }
    }

    /** Fails unless some line that the server printed holds each of the texts. */
    public static void assertLogged(String... texts) {
        for (String text : texts)
            assertTrue("The stand-in did not print \"" + text + "\"; it printed:\n" + String.join("\n", server.log()),
                    server.log().stream().anyMatch(line -> line.contains(text)));
    }

    public static long count(String text) {
        return server.log().stream().filter(line -> line.contains(text)).count();
    }

    /** Changes the platform setting in the loaded settings, as if the settings file said it. */
    public static void setPlatform(String platform) throws ReflectiveOperationException {
        Field properties = Config.class.getDeclaredField("properties");
        properties.setAccessible(true);
        ((Properties) properties.get(Config.getInstance())).setProperty("platform", platform);
    }

    public static String currentScreen() {
        return server.currentScreen();
    }
}
