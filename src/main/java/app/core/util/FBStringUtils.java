package app.core.util;

/**
 * Text helpers of the deposit screens: server dates shown with dots.
 */
public final class FBStringUtils {

    private FBStringUtils() {
    }

    /** "01/02/2020" gives "01.02.2020"; null stays null. */
    public static String replaceSlashesToDots(String text) {
        return text == null ? null : text.replace('/', '.');
    }
}
