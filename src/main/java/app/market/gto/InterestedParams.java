/*
 * Preset for GTO_INTERESTED with appKey holders, one sid in a mutable list, and empty fromDate and
 * toDate.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

public class InterestedParams extends GtoRequestParams {

    public InterestedParams(@NonNull final String sid) {
        super("GTO_INTERESTED",
                "holders",
                new ArrayList<>(Arrays.asList(sid)),
                "",
                "");
    }
}
