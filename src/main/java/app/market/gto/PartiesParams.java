/*
 * Preset for GTO_PARTIES with appKey trans, one sid in a mutable list, and empty dates.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

public class PartiesParams extends GtoRequestParams {

    public PartiesParams(@NonNull final String sid) {
        super("GTO_PARTIES",
                "trans",
                new ArrayList<>(Arrays.asList(sid)),
                "",
                "");
    }
}
