/*
 * Adapts the ILogger contract onto a single log4j Logger. The static initializer loads the
 * properties file whose path Config supplies, once, when the class is initialized. Each of the ten
 * methods forwards its message, and any exception, to the logger call of the matching level, with
 * logWarning mapping to warn.
 */
package testAutomation.mobile.infrastructureLayer.logger;

import org.apache.log4j.Logger;
import org.apache.log4j.PropertyConfigurator;

import testAutomation.mobile.domainLayer.contracts.ILogger;
import testAutomation.mobile.infrastructureLayer.settings.Config;

public class Log4j implements ILogger {

	/**
	 * Shared by every instance; it is named after this class, so settings for it in the properties
	 * file go under this class's full name.
	 */
	static final Logger log = Logger.getLogger(Log4j.class);

	static {
		// Runs before any method here can use log, so every instance logs with the configuration
		// loaded from this path.
		PropertyConfigurator.configure(Config.getInstance().getLog4jPath());
	}
	
	@Override
	public void logDebug(Object message) {
		Log4j.log.debug(message);
	}

	@Override
	public void logDebug(Object message, Exception exception) {
		Log4j.log.debug(message, exception);
	}

	@Override
	public void logError(Object message) {
		Log4j.log.error(message);
	}

	@Override
	public void logError(Object message, Exception exception) {
		Log4j.log.error(message, exception);
	}

	@Override
	public void logFatal(Object message) {
		Log4j.log.fatal(message);
	}

	@Override
	public void logFatal(Object message, Exception exception) {
		Log4j.log.fatal(message, exception);
	}

	@Override
	public void logInfo(Object message) {
		Log4j.log.info(message);
	}

	@Override
	public void logInfo(Object message, Exception exception) {
		Log4j.log.info(message, exception);
	}

	@Override
	public void logWarning(Object message) {
		Log4j.log.warn(message);
	}

	@Override
	public void logWarning(Object message, Exception exception) {
		Log4j.log.warn(message, exception);
	}

}
