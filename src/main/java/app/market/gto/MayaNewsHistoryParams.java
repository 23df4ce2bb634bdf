/*
 * Preset for GTO_MAYAHISTORY with appKey history_news, one sid in a mutable list, and empty
 * fromDate and toDate.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

public class MayaNewsHistoryParams extends GtoRequestParams {

    public MayaNewsHistoryParams(@NonNull final String sid) {
        super("GTO_MAYAHISTORY",
                "history_news",
                new ArrayList<>(Arrays.asList(sid)),
                "",
                "");
    }
}
