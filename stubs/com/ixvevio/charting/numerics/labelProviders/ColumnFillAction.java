// Stand-in for the chart library's number format of the numeric label formatters (a name the renamer gave it), which is
// not served: written from its callers, with only the members they use. It is a DecimalFormat.
package com.ixvevio.charting.numerics.labelProviders;

import java.text.DecimalFormat;

public class ColumnFillAction extends DecimalFormat {
    public ColumnFillAction() {
        super();
    }

    public ColumnFillAction(String pattern) {
        super(pattern);
    }
}
