/*
 * Uses the GTO_PAGE domain with type StopTrade, and a key list that holds one empty string rather
 * than no entries.
 */
package app.market.gto;

import java.util.ArrayList;
import java.util.Arrays;

public class GtoStopTradePageParams extends GtoRequestParams {
    public GtoStopTradePageParams() {
        super("GTO_PAGE", "StopTrade", new ArrayList<>(Arrays.asList("")), "", "");
    }
}
