package ocrcore.common.logging;

import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The OCR component's logger: one process-wide instance (reached as instance or INSTANCE) that
 * writes each line, made of tag, method and message, to logcat and, while writeToFile is set, to
 * logFile as well.
 */
public final class AppLogger {
    public static final AppLogger instance = new AppLogger();
    public static final AppLogger INSTANCE = instance;

    public boolean writeToFile;
    public File logFile;

    private AppLogger() {
    }

    public void log(String tag, String method, String message) {
        write(Log.DEBUG, tag, method, message);
    }

    public void debug(String tag, String method, String message) {
        write(Log.DEBUG, tag, method, message);
    }

    public void logDebug(String tag, String method, String message) {
        write(Log.DEBUG, tag, method, message);
    }

    public void info(String tag, String method, String message) {
        write(Log.INFO, tag, method, message);
    }

    public void logInfo(String tag, String method, String message) {
        write(Log.INFO, tag, method, message);
    }

    public void warn(String tag, String method, String message) {
        write(Log.WARN, tag, method, message);
    }

    public void logWarning(String tag, String method, String message) {
        write(Log.WARN, tag, method, message);
    }

    public void logError(String tag, String method, String message) {
        write(Log.ERROR, tag, method, message);
    }

    public void error(String tag, String method, Throwable throwable) {
        write(Log.ERROR, tag, method, Log.getStackTraceString(throwable));
    }

    public void error(String tag, String method, String message) {
        write(Log.ERROR, tag, method, message);
    }

    public void exception(String tag, String method, Throwable throwable) {
        write(Log.ERROR, tag, method, Log.getStackTraceString(throwable));
    }

    public void logException(String tag, String method, Throwable throwable) {
        write(Log.ERROR, tag, method, Log.getStackTraceString(throwable));
    }

    private synchronized void write(int priority, String tag, String method, String message) {
        String line = method + ": " + message;
        Log.println(priority, tag, line);
        if (writeToFile && logFile != null) {
            String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date());
            try (FileWriter writer = new FileWriter(logFile, true)) {
                writer.write(time + " " + tag + " " + line + "\n");
            } catch (IOException e) {
                Log.w(tag, "log file not written", e);
            }
        }
    }
}
