/*
 * Preset for GTO_EVENTSMAYA/maya for one sid, where fromDate is one year before now and toDate is
 * left empty.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;

public class MayaNewsParams extends GtoRequestParams {
    /**
     * The pattern gives eight digits: two for the day, two for the month and four for the year.
     * The one static instance is shared by every call.
     */
    public static SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyyyy");

    public MayaNewsParams(@NonNull final String sid) {
        super("GTO_EVENTSMAYA",
                "maya",
                new ArrayList<>(Arrays.asList(sid)),
                yearAgoDate(),
                "");
    }

    // The date one year before today, used as the start of the range
    private static String yearAgoDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -1);
        return dateFormat.format(calendar.getTime());
    }

}
