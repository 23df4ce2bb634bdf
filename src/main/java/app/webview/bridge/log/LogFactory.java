/*
 * Static logging factory whose debug flag is shared by every logger and set from the widget's
 * debugMode argument. Loggers compose text only while that flag is on.
 */
package app.webview.bridge.log;

public class LogFactory {
    /**
     * Static, so a single createWidgetView call with debugMode changes logging for every logger.
     */
    public static boolean debugEnabled;
    public static String logPrefix = "LOGGER TALVIRA LOG ";

    public static class LoggerImpl implements Logger {
        public String tag;

        // Line number read from the current stack trace
        public static int getCallerLine() {
            return Thread.currentThread().getStackTrace()[4].getLineNumber();
        }

        public LoggerImpl(String name) {
        }

        // Builds the log line only; nothing is written out
        public void log(String message) {
            if (LogFactory.debugEnabled) {
                String stringBuilder3 = new StringBuilder(((LogFactory.logPrefix + this.tag) + " ( ") + getCallerLine()).append(" ) ").toString();
            }
        }

        public void logError(String str, Throwable th) {
            if (LogFactory.debugEnabled) {
                StringBuilder stringBuilder4 = th != null ? new StringBuilder() : new StringBuilder();
                stringBuilder4.append(this.tag).append(" ( ").append(getCallerLine()).append(" ) ").toString();
            }
        }
    }

    public interface Logger {
    }

    public static Logger getLogger(Class clazz) {
        return new LoggerImpl(clazz.getName());
    }

    public static void setDebugMode(String debugMode) {
        // Only the exact string "true" turns debugging on; null, "TRUE" or any other value turns
        // it off.
        debugEnabled = "true".equals(debugMode);
    }
}
