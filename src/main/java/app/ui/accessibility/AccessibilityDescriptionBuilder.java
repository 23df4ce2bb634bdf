/*
 * Accumulates a spoken description in one StringBuilder: each add method formats a part, usually
 * through a string resource, appends it with a separator and returns the builder for chaining, and
 * build returns the joined text. Subject, price and date parts are dropped, with a stack trace
 * printed, when their input is blank or their formatted text is blank.
 */
package app.ui.accessibility;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.StringRes;

import com.evnenix.R;

/**
 * Builds an accessibility description by appending its parts in order.
 */

public class AccessibilityDescriptionBuilder {


    public StringBuilder builder = new StringBuilder();
    public int itemCount;
    public Context context;

    public AccessibilityDescriptionBuilder(Context context) {
        this.context = context;
    }


    public AccessibilityDescriptionBuilder addItemPosition(int pos, int totalItems) {
        // No separator is appended, so the next part follows the position text directly.
        builder.append(context.getString(R.string.conDesc_itemPositionIs, pos, totalItems));
        return this;
    }


    public AccessibilityDescriptionBuilder addString(@StringRes int stringRes) {
        String string = context.getString(stringRes);
        builder.append(string).append(", ");
        return this;
    }

    public AccessibilityDescriptionBuilder addText(CharSequence text) {
        builder.append(text).append(", ");
        return this;
    }


    public AccessibilityDescriptionBuilder addSubject(CharSequence subject, @StringRes int stringRes) {
        if (validateGraphic(subject, "SUBJECT")) {
            return this;
        }

        String content = context.getString(stringRes, subject);
        if (validateNotBlank(content, "SUBJECT")) {
            return this;
        }
        builder.append(content).append(", ");
        return this;
    }

    public AccessibilityDescriptionBuilder addPrice(CharSequence major, CharSequence minor, @StringRes int stringRes, boolean showPlusSignIfPositive, boolean showNIS) {
        if (validateGraphic(major, "AMOUNT")) {
            return this;
        }

        // Example: major "1,234." and minor ",50" with both flags set: the minor part loses its
        // comma and gains a dot (".50"), the trailing dot is cut to "1,234", no minus sign means
        // positive, so the plus text, "1,234.50" and the shekel sign go into the resource.
        String minorString = minor != null ? minor.toString() : "";
        minorString = minorString.replace(",", "");

        if (!minorString.startsWith(".") && !TextUtils.isEmpty(minorString.trim()))
            minorString = "." + minorString;

        // Keeps at most the dot and two digits, so ".5678" becomes ".56".
        if (minorString.length() > 3)
            minorString = minorString.substring(0, 3);

        boolean isPositive = true;

        String majorString = major.toString();

        if (majorString.endsWith("."))
            majorString = majorString.substring(0, majorString.length() - 1);

        if (majorString.contains("-"))
            isPositive = false;

        // The shekel sign (U+20AA) is added only when showNIS is set and the major part neither
        // holds one nor is empty.
        String formattedPrice = context.getString(stringRes, (showPlusSignIfPositive && isPositive ? context.getString(R.string.conDesc_plus) : "") + majorString + minorString + (!showNIS || majorString.contains("\u20AA") || majorString.isEmpty() ? "" : "\u20AA"));
        if (validateNotBlank(formattedPrice, "AMOUNT")) {
            return this;
        }
        builder.append(formattedPrice).append(", ");
        return this;
    }


    /**
     * Appends the given content as is, followed by a separator.
     */
    public AccessibilityDescriptionBuilder addRaw(CharSequence raw) {
        builder.append(raw).append(", ");
        return this;
    }


    public AccessibilityDescriptionBuilder addDate(CharSequence date, @StringRes int stringRes) {
        if (validateGraphic(date, "DATE")) {
            return this;
        }

        String nDate = context.getString(stringRes, date);
        if (validateNotBlank(nDate, "DATE")) {
            return this;
        }
        // Dates are followed by a comma with no space, unlike the other parts.
        builder.append(nDate).append(",");
        return this;
    }

    public AccessibilityDescriptionBuilder addPercent(CharSequence percentValue, boolean isStockUp) {
        // getStockDirection prefixes the up or down text; a percent sign is added only when the
        // value lacks one.
        builder.append(getStockDirection(isStockUp)).append(percentValue);

        if (!percentValue.toString().endsWith("%")) {
            builder.append("%");
        }
        builder.append(", ");
        return this;
    }

    public String build() {
        return builder.toString();
    }


    private String getStockDirection(Boolean direction) {
        String stockDirection = "";
        // A null Boolean gives an empty prefix; addPercent passes a primitive, so it always gets
        // one of the two texts.
        if (direction != null)
            stockDirection = direction ? context.getString(R.string.conDesc_bannerStockWentUp) : context.getString(R.string.conDesc_bannerStockWentDown);
        return stockDirection;
    }


    /**
     * Returns true, meaning skip, when the trimmed value is null, empty or has no visible
     * characters per TextUtils.isGraphic; the exception is only printed, never thrown.
     */
    public boolean validateGraphic(CharSequence value, String name) {
        String subject = value != null ? value.toString().trim() : "";
        if (TextUtils.isEmpty(subject) || !TextUtils.isGraphic(subject)) {
            MissingContentException missingContentException = new MissingContentException(name);
            missingContentException.printStackTrace();
            return true;
        }
        return false;
    }

    /**
     * Catches a resource whose text is blank after formatting, with the same skip-and-print
     * convention.
     */
    private boolean validateNotBlank(String value, String name) {
        if (value == null || value.trim().isEmpty()) {
            MissingStringResException missingStringResException = new MissingStringResException(name);
            missingStringResException.printStackTrace();
            return true;
        }
        return false;
    }


    private class MissingContentException extends Exception {
        public MissingContentException(String message) {
            super("no content For " + message + " argument found.");
        }
    }

    private class MissingStringResException extends Exception {
        public MissingStringResException(String message) {
            super("no StringRes found for " + message + " type.");
        }
    }
}
