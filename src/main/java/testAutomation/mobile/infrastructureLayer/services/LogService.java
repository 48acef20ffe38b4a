/*
 * Hands out one lazily created LogService whose default logger is a Log4j instance, held in a
 * static field that each constructor call replaces.
 */
package testAutomation.mobile.infrastructureLayer.services;

import testAutomation.mobile.domainLayer.contracts.ILogger;
import testAutomation.mobile.infrastructureLayer.logger.Log4j;

public class LogService {

	private static LogService instance;
	private static ILogger defaultLogger;
	
	
	public LogService(){
		LogService.defaultLogger = new Log4j();
	}
	
	public static LogService GetInstance()
	{
	    if (LogService.instance == null)
	    {
	    	LogService.instance = new LogService();
	    }
	    
	    return LogService.instance;
	}
	
	public ILogger GetDefaultLogger(){
		return LogService.defaultLogger;
				
	}	
	
}
