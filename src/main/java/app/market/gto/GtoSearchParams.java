/*
 * Sends the query as the single key of a GTO_AUTOCOMPLETE request of type SEARCH.
 */
package app.market.gto;

import java.util.ArrayList;
import java.util.Arrays;

public class GtoSearchParams extends GtoRequestParams {

    public GtoSearchParams(String query) {
        super("GTO_AUTOCOMPLETE", "SEARCH", new ArrayList<>(Arrays.asList(query)), "", "");
    }
}
