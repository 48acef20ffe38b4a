/*
 * Logging contract with five levels, debug, error, fatal, info and warning, each taking a message
 * object and optionally an exception.
 */
package testAutomation.mobile.domainLayer.contracts;

public interface ILogger {
    public void logDebug(Object message);

    public void logDebug(Object message, Exception e);

    public void logError(Object message);

    public void logError(Object message, Exception e);

    public void logFatal(Object message);

    public void logFatal(Object message, Exception e);

    public void logInfo(Object message);

    public void logInfo(Object message, Exception e);

    public void logWarning(Object message);

    public void logWarning(Object message, Exception e);
}
