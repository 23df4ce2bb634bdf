/*
 * Asks the GTO_BONDCASHFLOW domain with type cashflow for one id, and leaves the last two
 * arguments empty.
 */
package app.market.gto;

import java.util.ArrayList;
import java.util.Arrays;

public class GtoBondCashFlowParams extends GtoRequestParams {

    public GtoBondCashFlowParams(String id) {
        super("GTO_BONDCASHFLOW", "cashflow", new ArrayList<>(Arrays.asList(id)), "", "");
    }
}
