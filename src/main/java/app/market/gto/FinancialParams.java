/*
 * Preset for GTO_FINANCIAL in which the caller chooses appKey and the single sid is wrapped in a
 * mutable list, with empty dates.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

public class FinancialParams extends GtoRequestParams {

    public FinancialParams(@NonNull final String sid, @NonNull final String appKey) {
        super("GTO_FINANCIAL",
                appKey,
                new ArrayList<>(Arrays.asList(sid)),
                "",
                "");
    }
}
