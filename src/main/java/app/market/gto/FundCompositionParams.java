/*
 * Preset for GTO_FUNDCOMPOSITION with appKey fullcomposition, one sid in a mutable list, and empty
 * fromDate and toDate.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

public class FundCompositionParams extends GtoRequestParams {
    public FundCompositionParams(@NonNull String sid) {
        super("GTO_FUNDCOMPOSITION",
                "fullcomposition",
                new ArrayList<>(Arrays.asList(sid)),
                "",
                "");
    }
}
