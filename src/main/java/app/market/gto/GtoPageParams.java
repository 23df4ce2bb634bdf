/*
 * Builds GTO_PAGE params. The request type is the filter's key, so GTO_UP gives UP. The keys are
 * the given stocks, each prefixed with PKEY_STK_IDX_.
 */
package app.market.gto;

import java.util.ArrayList;
import java.util.List;

public class GtoPageParams extends GtoRequestParams {

    public GtoPageParams(StockFilter type, List<String> stocks, String pageKey, String userId) {
        super("GTO_PAGE", type.toString(), toStockKeys(stocks), pageKey, userId);
    }

    private static ArrayList toStockKeys(List<String> stocks) {
        ArrayList<String> keys = new ArrayList<>();
        for (String s : stocks) {
            // For example, stocks A and B give PKEY_STK_IDX_A and PKEY_STK_IDX_B, and an empty
            // list gives no keys.
            keys.add("PKEY_STK_IDX_" + s);
        }
        return keys;
    }

    public enum StockFilter {
        GTO_UP("UP"), GTO_DOWN("DOWN"), GTO_ACTIVE("ACTIVE");

        public String key;

        StockFilter(String key) {
            this.key = key;
        }

        @Override
        public String toString() {
            return key;
        }
    }
}
