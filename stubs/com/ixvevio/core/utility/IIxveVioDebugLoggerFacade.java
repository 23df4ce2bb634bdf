// Stand-in for the chart library's interface IIxveVioDebugLoggerFacade, which is not served: written from its callers
// (the library's own files and the app), with only the members they use. No rendering engine.
package com.ixvevio.core.utility;

public interface IIxveVioDebugLoggerFacade {
    void handleException(String text, Exception exception);
    void logError(String text, String text2, Object[] objects);
    void logInfo(String text, String text2, Object[] objects);
    void logWarning(String text, String text2, Object[] objects);
}
