package livenesssdk.core.common;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The liveness component's logger: one process-wide instance (reached as INSTANCE, instance or
 * logger, or through the static debug and error) that writes each line, made of tag, method and
 * message, to logcat and, after initFileLogging and while fileLoggingEnabled is set, to a file
 * named after the case.
 */
public final class Logger {
    public static final Logger INSTANCE = new Logger();
    public static final Logger instance = INSTANCE;
    public static final Logger logger = INSTANCE;

    public boolean fileLoggingEnabled;
    public File logFile;

    private Logger() {
    }

    public static void debug(String tag, String method, String message) {
        INSTANCE.write(Log.DEBUG, tag, method, message);
    }

    public static void error(String tag, String method, Throwable throwable) {
        INSTANCE.write(Log.ERROR, tag, method, Log.getStackTraceString(throwable));
    }

    public void log(String tag, String method, String message) {
        write(Log.DEBUG, tag, method, message);
    }

    public void logD(String tag, String method, String message) {
        write(Log.DEBUG, tag, method, message);
    }

    public void logDebug(String tag, String method, String message) {
        write(Log.DEBUG, tag, method, message);
    }

    public void verbose(String tag, String method, String message) {
        write(Log.VERBOSE, tag, method, message);
    }

    public void info(String tag, String method, String message) {
        write(Log.INFO, tag, method, message);
    }

    public void logInfo(String tag, String method, String message) {
        write(Log.INFO, tag, method, message);
    }

    public void logWarning(String tag, String method, String message) {
        write(Log.WARN, tag, method, message);
    }

    public void logError(String tag, String method, Throwable throwable) {
        write(Log.ERROR, tag, method, Log.getStackTraceString(throwable));
    }

    /**
     * Starts writing to a log file named after the case, in the temporary directory.
     */
    public void initFileLogging(String caseId) {
        logFile = new File(System.getProperty("java.io.tmpdir"), "liveness_" + caseId + ".txt");
        fileLoggingEnabled = true;
    }

    private synchronized void write(int priority, String tag, String method, String message) {
        String line = method + ": " + message;
        Log.println(priority, tag, line);
        if (fileLoggingEnabled && logFile != null) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            try (FileWriter writer = new FileWriter(logFile, true)) {
                writer.write(time + " " + tag + " " + line + "\n");
            } catch (IOException e) {
                Log.w(tag, "log file not written", e);
            }
        }
    }
}
