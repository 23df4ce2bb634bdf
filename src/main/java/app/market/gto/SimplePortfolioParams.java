/*
 * Preset GtoRequestParams for GTO_SIMPLE with appKey porfolio, an empty sids list, and empty
 * dates.
 */
package app.market.gto;

import java.util.ArrayList;

public class SimplePortfolioParams extends GtoRequestParams {

    public SimplePortfolioParams() {
        super("GTO_SIMPLE",
                "porfolio",
                new ArrayList<String>(),
                "",
                "");
    }

}
