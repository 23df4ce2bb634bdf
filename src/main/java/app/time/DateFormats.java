package app.time;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Parses the ISO 8601 dates of the transaction servers' responses.
 */
public final class DateFormats {

    public static final String[] PATTERNS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX",
            "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS",
            "yyyy-MM-dd'T'HH:mm:ss",
            "yyyy-MM-dd"
    };

    /** Throws IllegalArgumentException when no pattern takes the whole text. */
    public static Date parse(String text) {
        if (text != null) {
            for (String pattern : PATTERNS) {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
                format.setLenient(false);
                try {
                    ParsePosition position = new ParsePosition(0);
                    Date date = format.parse(text, position);
                    if (date != null && position.getIndex() == text.length()) {
                        return date;
                    }
                } catch (IllegalArgumentException ignored) {
                    // the next pattern may take it
                }
            }
        }
        throw new IllegalArgumentException("Unparseable date: " + text);
    }
}
