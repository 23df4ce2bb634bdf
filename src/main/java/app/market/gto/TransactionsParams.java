/*
 * Preset for GTO_TRANS with appKey TODAYTRAN, one sid in a mutable list, and empty fromDate and
 * toDate.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

public class TransactionsParams extends GtoRequestParams {

    public TransactionsParams(@NonNull final String sid) {
        super("GTO_TRANS",
                "TODAYTRAN",
                new ArrayList<>(Arrays.asList(sid)),
                "",
                "");
    }
}
