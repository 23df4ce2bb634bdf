/*
 * Builds a GTO_REPORTS request of type reports with no keys. Its start date is one year before
 * construction, in ddMMyyyy form.
 */
package app.market.gto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class GtoReportsParams extends GtoRequestParams {
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");
    public GtoReportsParams() {
        super("GTO_REPORTS", "reports", new ArrayList<>(), yearAgoDate(), "");
    }

    private static String yearAgoDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -1);
        return dateFormat.format(calendar.getTime());
    }
}
