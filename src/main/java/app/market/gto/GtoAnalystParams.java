/*
 * Builds GTO_ANALYST params for a single id in the caller's area. The fourth argument is a start
 * date three months before construction, in ddMMyyyy form, and it is formatted by this class's own
 * static formatter.
 */
package app.market.gto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class GtoAnalystParams extends GtoRequestParams {

    public static SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");

    public GtoAnalystParams(String area, String id) {
        super("GTO_ANALYST", area, new ArrayList<>(Arrays.asList(id)), threeMonthsAgoDate(), "");
    }

    private static String threeMonthsAgoDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MONTH, -3);
        return dateFormat.format(calendar.getTime());
    }
}
