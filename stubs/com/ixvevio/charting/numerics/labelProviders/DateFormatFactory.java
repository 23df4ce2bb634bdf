// Stand-in for the chart library's DateFormatFactory, which is not served: written from its callers (the library's own
// files and the app), with only the members they use.
package com.ixvevio.charting.numerics.labelProviders;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public final class DateFormatFactory {
    private DateFormatFactory() {
    }

    public static SimpleDateFormat createSimpleFormat(String pattern, Locale locale, TimeZone timeZone) {
        final SimpleDateFormat format = new SimpleDateFormat(pattern, locale);
        format.setTimeZone(timeZone);
        return format;
    }

    public static CandlestickFillAction createFormat(String pattern, Locale locale, TimeZone timeZone) {
        return new CandlestickFillAction(createSimpleFormat(pattern, locale, timeZone));
    }

    public static CandlestickFillAction[] createFormats(String[] patterns, Locale locale, TimeZone timeZone) {
        final CandlestickFillAction[] formats = new CandlestickFillAction[patterns.length];
        for (int i = 0; i < patterns.length; i++) formats[i] = createFormat(patterns[i], locale, timeZone);
        return formats;
    }
}
