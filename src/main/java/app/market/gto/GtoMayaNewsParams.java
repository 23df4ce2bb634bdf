/*
 * Asks the GTO_NEWS domain for type maya with an empty key list and blank remaining arguments.
 */
package app.market.gto;

import java.util.ArrayList;

public class GtoMayaNewsParams extends GtoRequestParams {

    public GtoMayaNewsParams() {
        super("GTO_NEWS", "maya", new ArrayList<>(), "", "");
    }

}
