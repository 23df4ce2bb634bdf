/*
 * Sends debug, warning, error and exception logging to a pluggable facade kept on a shared
 * instance, and silently drops every call while no facade is set. Callers reach the logger through
 * instance() and install the facade with setLoggerFacade.
 */
package com.ixvevio.core.utility;

public final class IxveVioDebugLogger {
	public static IxveVioDebugLogger instance = new IxveVioDebugLogger();

	public IIxveVioDebugLoggerFacade loggerFacade;
	
	public static IxveVioDebugLogger instance(){
		return instance;
	}
	
	public void handleException(Exception exc) {
		// The field is read once into a local, so the null check and the call use the same facade
		// even if another thread swaps it in between.
		final IIxveVioDebugLoggerFacade facade = loggerFacade;
		if (facade != null)
			facade.handleException("Exception", exc);
	}

	public void logError(String tag, String message, Object... params) {
		final IIxveVioDebugLoggerFacade facade = loggerFacade;
		if (facade != null)
			facade.logError(tag, message, params);
	}

	public void logWarning(String tag, String message, Object... params) {
		final IIxveVioDebugLoggerFacade facade = loggerFacade;
		if (facade != null)
			facade.logWarning(tag, message, params);
	}

	/**
	 * Always writes to the shared static instance, whichever IxveVioDebugLogger this is called
	 * on.
	 */
	public void setLoggerFacade(IIxveVioDebugLoggerFacade facade) {
		IxveVioDebugLogger.instance.loggerFacade = facade;
	}

	public void writeLine(String tag, String message, Object... params) {
		final IIxveVioDebugLoggerFacade facade = loggerFacade;
		if (facade != null)
			facade.logInfo(tag, message, params);
	}
}
