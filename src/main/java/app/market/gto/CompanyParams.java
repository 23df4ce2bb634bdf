/*
 * Preset GtoRequestParams for GTO_COMPANY/company that wraps one sid in a mutable list and leaves
 * both dates empty.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

public class CompanyParams extends GtoRequestParams {
    public CompanyParams(@NonNull final String sid) {
        super("GTO_COMPANY",
                "company",
                new ArrayList<>(Arrays.asList(sid)),
                "",
                "");
    }
}
