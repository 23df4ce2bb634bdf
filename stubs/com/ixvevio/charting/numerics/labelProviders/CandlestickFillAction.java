// Stand-in for the chart library's date format of the date label formatters (a name the renamer gave it), which is not
// served: written from its callers, with only the members they use. Formats dates through the
// SimpleDateFormat it is given.
package com.ixvevio.charting.numerics.labelProviders;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CandlestickFillAction {
    private final SimpleDateFormat format;

    public CandlestickFillAction(SimpleDateFormat format) {
        this.format = format;
    }

    public synchronized String format(Date date) {
        return format.format(date);
    }

    public synchronized void applyPattern(String pattern) {
        format.applyPattern(pattern);
    }
}
