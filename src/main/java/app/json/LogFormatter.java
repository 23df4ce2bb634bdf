package app.json;

import android.util.Log;

/**
 * Writes the wallet's log lines.
 */
public final class LogFormatter {

    public static void log(String tag, String message) {
        formatEntry(tag, message, 'W');
    }

    /**
     * Writes a line at the level its letter names: 'E' error, 'W' warning, anything else info.
     */
    public static void formatEntry(String tag, String message, char level) {
        int priority = level == 'E' ? Log.ERROR : level == 'W' ? Log.WARN : Log.INFO;
        Log.println(priority, tag, message);
    }

    /**
     * The texts the code hides stay hidden: the text is handed back as it is.
     */
    public static String decode(String text) {
        return text;
    }
}
