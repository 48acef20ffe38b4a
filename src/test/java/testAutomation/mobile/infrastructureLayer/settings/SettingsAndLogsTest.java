/*
 * Checks that Config reads its values from the settings file, and that the login and commons data
 * readers return the test data. It also checks that framework log calls reach the log4j root
 * logger as the configuration sets it up. The log test adds a temporary appender to the root
 * logger and removes it in finally, so the appender does not collect lines from other tests.
 */
package testAutomation.mobile.infrastructureLayer.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.StringWriter;

import org.apache.log4j.ConsoleAppender;
import org.apache.log4j.Logger;
import org.apache.log4j.PatternLayout;
import org.apache.log4j.WriterAppender;
import org.junit.Test;

import testAutomation.mobile.applicationLayer.util.CommonsReadValues;
import testAutomation.mobile.applicationLayer.util.LoginReadValues;
import testAutomation.mobile.domainLayer.enums.Platform;
import testAutomation.mobile.infrastructureLayer.services.LogService;

public class SettingsAndLogsTest {

    @Test
    public void settingsComeFromTheSettingsFile() {
        assertEquals(Platform.ANDROID, Config.getInstance().getPlatform());
        assertEquals("http://127.0.0.1:4723/wd/hub", Config.getInstance().getLocalAppiumRemoteAddress());
        assertEquals("testAutomation.mobile.applicationLayer.pageModels", Config.getInstance().getPageModelPackageName());
    }

    @Test
    public void testDataComesFromTheLoginAndCommonsDataFiles() {
        assertEquals("testuser", new LoginReadValues().getProperty("validUsername"));
        assertEquals("123456", new LoginReadValues().getProperty("validOtpPassword"));
        assertEquals("Forum", new CommonsReadValues().getProperty("searchedAvmName"));
    }

    @Test
    public void frameworkLogLinesGoThroughLog4jAsTheNamedFileConfiguresIt() {
        StringWriter lines = new StringWriter();
        // The layout writes level and message with no line break, so the whole output can be
        // compared as a single string.
        WriterAppender appender = new WriterAppender(new PatternLayout("%p %m;"), lines);
        Logger.getRootLogger().addAppender(appender);
        try {
            LogService.GetInstance().GetDefaultLogger().logDebug("not at INFO level");
            LogService.GetInstance().GetDefaultLogger().logWarning("a framework line");
        } finally {
            Logger.getRootLogger().removeAppender(appender);
        }
        // Only the warning may appear, so the configured threshold must drop DEBUG lines.
        assertEquals("WARN a framework line;", lines.toString());
        // The root logger must also keep the appender named console from its configuration.
        assertTrue(Logger.getRootLogger().getAppender("console") instanceof ConsoleAppender);
    }
}
