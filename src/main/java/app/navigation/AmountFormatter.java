package app.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;


import com.evnenix.data.BaseMessageEntity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Currency;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Amount, number and text helpers shared by the screens: the server sends amounts as text such as
 * "1234.5" or "1,234.50", and the screens show them as "1,234.50".
 */
public final class AmountFormatter {

    private AmountFormatter() {
    }

    /**
     * A deposit nickname: up to 20 Hebrew or English letters, digits and spaces.
     */
    public static final java.util.regex.Pattern HEBREW_ENGLISH_DIGITS_REGEX_0_20 =
            java.util.regex.Pattern.compile("[\u05d0-\u05eaa-zA-Z0-9 ]{0,20}");

    /** "#,##0.00" with the separators the screens show, whatever the device's locale. */
    public static NumberFormat getNumberFormat() {
        return getNumberFormat(2);
    }

    public static NumberFormat getNumberFormat(int decimals) {
        DecimalFormat format = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(Locale.US));
        format.setMinimumFractionDigits(decimals);
        format.setMaximumFractionDigits(decimals);
        return format;
    }

    /** Up to two decimals, none when the value is whole: "1,234.5", "1,000". */
    public static NumberFormat getFormatter() {
        return new DecimalFormat("#,##0.##", DecimalFormatSymbols.getInstance(Locale.US));
    }

    /** The digits, sign and point of an amount, without separators or spaces: "1,234.50 " gives "1234.50". */
    public static String cleanAmount(String amount) {
        return amount == null ? "" : amount.replace(",", "").replace(" ", "").trim();
    }

    /** An amount as a number; empty or unreadable text gives 0. */
    public static double parseAmount(String amount) {
        try {
            String clean = cleanAmount(amount);
            return clean.isEmpty() ? 0 : Double.parseDouble(clean);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A percentage such as "12.5%" as 12.5. */
    public static double parsePercent(String value) {
        return parseAmount(value == null ? null : value.replace("%", ""));
    }

    /** The whole part of an amount: "1,234.99" gives 1234. */
    public static int parseAmountInt(String amount) {
        return (int) parseAmount(amount);
    }

    /** Plain digits with no leading zeros: "000123" gives 123. */
    public static long parseNumber(String value) {
        return (long) parseAmount(value);
    }

    public static boolean isNumeric(String value) {
        try {
            Double.parseDouble(cleanAmount(value));
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public static boolean isNegative(String amount) {
        return parseAmount(amount) < 0;
    }

    /** "1234.5" gives "1,234.50"; empty text stays empty, and text that is not a number is shown as it is. */
    public static String formatAmount(String amount) {
        return formatAmount(amount, 2);
    }

    public static String formatAmount(String amount, int decimals) {
        if (TextUtils.isEmpty(cleanAmount(amount))) {
            return "";
        }
        return isNumeric(amount) ? getNumberFormat(decimals).format(parseAmount(amount)) : amount;
    }

    /**
     * Thousands separators on a number, which keeps the decimals it came with: "1234.5" gives
     * "1,234.5", "34" gives "34"; text that is not a number is shown as it is.
     */
    public static String format(String amount) {
        if (!isNumeric(amount)) {
            return formatAmount(amount);
        }
        String clean = cleanAmount(amount);
        int point = clean.indexOf('.');
        return point < 0 ? formatIntegerPart(clean) : formatIntegerPart(clean.substring(0, point)) + clean.substring(point);
    }

    public static String format(String amount, int decimals) {
        return formatAmount(amount, decimals);
    }

    /** Thousands separators on the whole part only: "1234" gives "1,234". */
    public static String formatIntegerPart(String amount) {
        return formatAmount(amount, 0);
    }

    public static String toDisplayText(String amount) {
        return isNumeric(amount) ? formatIntegerPart(amount) : amount;
    }

    public static StringBuilder buildAmount(String amount) {
        return new StringBuilder(formatAmount(amount));
    }

    /** The whole part and the point with two decimals of an amount: "-1234.5" gives {"-1234", ".50"}. */
    public static String[] splitAmount(String amount) {
        String fixed = String.format(Locale.US, "%.2f", parseAmount(amount));
        int point = fixed.indexOf('.');
        return new String[]{fixed.substring(0, point), fixed.substring(point)};
    }

    /** A server date "ddMMyyyy" as "dd.MM.yyyy"; text in another form is shown as it came. */
    public static String formatDate(String date) {
        if (date == null || !date.matches("\\d{8}")) {
            return date;
        }
        try {
            Date parsed = new SimpleDateFormat(DatePattern.DDMMYYYY.getFormat(), Locale.US).parse(date);
            return new SimpleDateFormat(DatePattern.DDMMYYYY_WithDots.getFormat(), Locale.US).format(parsed);
        } catch (ParseException e) {
            return date;
        }
    }

    /** An account number with all but its last four digits masked: "123456789" gives "*****6789". */
    public static String formatAccountNumber(String accountNumber) {
        if (accountNumber == null || accountNumber.length() <= 4) {
            return accountNumber;
        }
        int masked = accountNumber.length() - 4;
        return TextUtils.join("", java.util.Collections.nCopies(masked, "*")) + accountNumber.substring(masked);
    }

    /** The currency's symbol for its ISO code ("USD" gives "$"); an unknown code is shown as it is. */
    public static String getCurrencySymbol(Context context, String currencyCode) {
        if (TextUtils.isEmpty(currencyCode)) {
            return "";
        }
        try {
            return Currency.getInstance(currencyCode.trim()).getSymbol(Locale.US);
        } catch (IllegalArgumentException e) {
            return currencyCode;
        }
    }

    public static String format(Context context, String currencyCode) {
        return getCurrencySymbol(context, currencyCode);
    }

    /** The currency type that AmountTextView shows: 0 shekel, 1 dollar, 2 euro, 4 pound, 3 any other. */
    public static int getCurrencyType(String currencyCode, Resources resources) {
        String code = currencyCode == null ? "" : currencyCode.trim().toUpperCase(Locale.US);
        switch (code) {
            case "ILS":
            case "NIS":
                return 0;
            case "USD":
                return 1;
            case "EUR":
                return 2;
            case "GBP":
                return 4;
            default:
                return 3;
        }
    }

    /** The lines of a list joined by separator; a null list or null lines give nothing. */
    public static String join(List<String> lines, String separator) {
        if (lines == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (String line : lines) {
            if (TextUtils.isEmpty(line)) {
                continue;
            }
            if (builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(line);
        }
        return builder.toString();
    }

    public static String join(String[] lines, String separator) {
        return join(lines == null ? null : java.util.Arrays.asList(lines), separator);
    }

    /** The lines joined one under the other when newLines is set, else with spaces. */
    public static String join(List<String> lines, boolean newLines) {
        return join(lines, newLines ? "\n" : " ");
    }

    public static String format(List<String> lines, boolean newLines) {
        return join(lines, newLines);
    }

    /** A single value (a number or one line) as its text, as one line of a list would show; null gives "". */
    public static String format(Object value, boolean newLines) {
        return value == null ? "" : String.valueOf(value);
    }

    @SuppressWarnings("unchecked")
    public static String joinMessages(List lines, boolean newLines) {
        return join((List<String>) lines, newLines);
    }

    @SuppressWarnings("unchecked")
    public static String joinWithSeparator(List lines, String separator) {
        return join((List<String>) lines, separator);
    }

    /** Text to show, never null. */
    public static String formatText(String text) {
        return text == null ? "" : text.trim();
    }

    /** The server's messages, one under the other. */
    public static String formatMessages(List<BaseMessageEntity.MessagesEntity> messages) {
        if (messages == null) {
            return "";
        }
        StringBuilder builder = new StringBuilder();
        for (BaseMessageEntity.MessagesEntity message : messages) {
            if (builder.length() > 0) {
                builder.append("\n");
            }
            builder.append(message.value);
        }
        return builder.toString();
    }

    /** Bold text. */
    public static CharSequence toStyledText(String text) {
        SpannableString styled = new SpannableString(text == null ? "" : text);
        styled.setSpan(new StyleSpan(Typeface.BOLD), 0, styled.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return styled;
    }

    /** The text with its characters from start to end in bold; the range is cut to the text. */
    public static CharSequence highlightRange(String text, int start, int end) {
        SpannableString styled = new SpannableString(text == null ? "" : text);
        int to = Math.min(end, styled.length());
        if (start < to) {
            styled.setSpan(new StyleSpan(Typeface.BOLD), start, to, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return styled;
    }

    /** The text followed by linkText, which calls listener when tapped; bold when bold is set. */
    public static CharSequence buildLinkText(Context context, String text, String linkText,
                                             SpannableTextBuilder.OnSpanClickListener listener, boolean bold) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text == null ? "" : text);
        int start = builder.length();
        builder.append(linkText == null ? "" : linkText);
        builder.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                listener.onSpanClick(widget, 0);
            }
        }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return builder;
    }

    public static boolean containsHebrew(String text) {
        if (text == null) {
            return false;
        }
        for (int i = 0; i < text.length(); i++) {
            if (Character.UnicodeBlock.of(text.charAt(i)) == Character.UnicodeBlock.HEBREW) {
                return true;
            }
        }
        return false;
    }

    /** Whether the text is an e-mail address. */
    public static boolean isValidEmail(String email) {
        return email != null && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** The digits of a phone number, with the country prefix 972 turned back into a leading 0. */
    public static String normalizePhone(String phone) {
        if (phone == null) {
            return "";
        }
        String digits = phone.replaceAll("[^0-9]", "");
        return digits.startsWith("972") ? "0" + digits.substring(3) : digits;
    }

    /** "0501234567" gives "050-1234567"; with international, "+972-50-1234567". */
    public static String formatForDisplay(String phone, boolean international) {
        if (phone == null || phone.length() < 4) {
            return phone;
        }
        if (international) {
            return "+972-" + phone.substring(1, 3) + "-" + phone.substring(3);
        }
        return phone.substring(0, 3) + "-" + phone.substring(3);
    }

    /** Clears the field's error as soon as the user types again. */
    public static void attachWatcher(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                editText.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    public static void setMaxLength(EditText editText, int maxLength) {
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
    }
}
