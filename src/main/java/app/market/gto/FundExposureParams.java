/*
 * Preset for GTO_FUNDEXPOSURE with appKey composition, one sid in a mutable list, and empty
 * fromDate and toDate.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

public class FundExposureParams extends GtoRequestParams {
    public FundExposureParams(@NonNull final String sid) {
        super("GTO_FUNDEXPOSURE",
                "composition",
                new ArrayList<>(Arrays.asList(sid)),
                "",
                "");
    }
}
