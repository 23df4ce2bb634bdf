/*
 * Preset for GTO_INSIDER in which the caller chooses appKey, given first, before the sid.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

public class InsiderParams extends GtoRequestParams {

    public InsiderParams(@NonNull final String appKey, @NonNull final String sid) {
        super("GTO_INSIDER",
                appKey,
                new ArrayList<>(Arrays.asList(sid)),
                "",
                "");
    }
}
