/*
 * Builds params in two shapes. GTO_TRANS with type chart_paper takes one numeric id and puts
 * transId fourth, turning null into an empty string. GTO_TNS with type chart passes the caller's
 * list through unwrapped.
 */
package app.market.gto;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GtoTransRequest extends GtoRequestParams {

    public GtoTransRequest(String numericId, String transId) {
        super("GTO_TRANS", "chart_paper", new ArrayList<>(Arrays.asList(numericId)), transId == null ? "" : transId, "");
    }

    public GtoTransRequest(List<String> stocks) {
        super("GTO_TNS", "chart", stocks, "", "");
    }
}
