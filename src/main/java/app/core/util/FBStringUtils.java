package app.core.util;

import app.navigation.AmountFormatter;

/**
 * Text helpers of the deposit screens: server dates shown with dots, and the amount helpers under
 * the names these screens call them by.
 */
public final class FBStringUtils {

    private FBStringUtils() {
    }

    /** "01/02/2020" gives "01.02.2020"; null stays null. */
    public static String replaceSlashesToDots(String text) {
        return text == null ? null : text.replace('/', '.');
    }

    public static String formatDecimal(String amount, int decimals) {
        return AmountFormatter.formatAmount(amount, decimals);
    }

    public static boolean isNegativeNumber(String amount) {
        return AmountFormatter.isNegative(amount);
    }
}
