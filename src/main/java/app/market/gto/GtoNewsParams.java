/*
 * Builds GTO_GTONEWS parameters in one of two modes. The one-argument form asks for paper news
 * about a sid, and the two-argument form asks for branch news.
 */
package app.market.gto;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

public class GtoNewsParams extends GtoRequestParams {

    public GtoNewsParams(@NonNull final String sid) {
        super("GTO_GTONEWS",
                "paper",
                new ArrayList<>(Arrays.asList(sid)),
                "",
                "");
    }

    /**
     * Here sids holds one composed key, not the raw sid; for example sid "A" with branch "B" gives
     * "PKEY_STK_BRANCH_A_B".
     */
    public GtoNewsParams(@NonNull final String sid, @NonNull final String branch) {
        super("GTO_GTONEWS",
                "branch",
                new ArrayList<>(Arrays.asList("PKEY_STK_BRANCH_" + sid
                        + "_" + branch)),
                "",
                "");
    }
}
