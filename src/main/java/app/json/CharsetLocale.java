package app.json;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/**
 * The charset the wallet encodes its texts with, and the locale it formats them for.
 */
public final class CharsetLocale {

    public static Charset getCharset() {
        return StandardCharsets.UTF_8;
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }
}
