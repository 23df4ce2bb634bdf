package base.dates;

import app.intent.ViewUtils;
import app.navigation.DatePattern;

/**
 * The date helpers under the name some callers use; the helpers themselves are in ViewUtils.
 * Kotlin reaches a static member only through the class that declares it, so the ones Kotlin
 * callers use are declared here too.
 */
public class DateUtils extends ViewUtils {

    public static String formatDate(String text, DatePattern from) {
        return ViewUtils.formatDate(text, from);
    }

    public static String formatDate(String text, DatePattern from, DatePattern to) {
        return ViewUtils.formatDate(text, from, to);
    }

    public static int monthNameResource(int month) {
        return getMonthNameRes(month);
    }
}
