/*
 * Builds GTO_SIMPLE params for one key. The request type is either chosen from the stock type,
 * fixed to madad for the key PKEY_IDX, fixed to sec_type, or passed in whole by the caller.
 */
package app.market.gto;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTypeCheckData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GtoSimpleParams extends GtoRequestParams {

    public GtoSimpleParams(ZalreVikGtoStockTypeCheckData.StockType type, String stock) {
        super("GTO_SIMPLE", getSecurityType(type), new ArrayList<>(Arrays.asList(stock)), "", "");
    }

    public GtoSimpleParams() {
        super("GTO_SIMPLE", "madad", new ArrayList<>(Arrays.asList("PKEY_IDX")), "", "");
    }

    public GtoSimpleParams(String s) {
        super("GTO_SIMPLE", "sec_type", new ArrayList<>(Arrays.asList(s)), "", "");
    }

    public GtoSimpleParams(String reqDomain, String reqType, List<String> paramsKey, String pageKey, String userId) {
        super(reqDomain, reqType, paramsKey, pageKey, userId);
    }

    // Maps the stock type to the request type of the securities area
    public static String getSecurityType(ZalreVikGtoStockTypeCheckData.StockType type) {
        // Matches on the ordinal, so the mapping follows StockType's declaration order, and
        // reordering or inserting constants changes which type gets which string. Ordinals 15 and
        // above return null, which then becomes the request type; type itself must be non-null.
        switch (type.ordinal()) {
            case 0:
            case 2:
            case 4:
            case 5:
            case 6:
            case 8:
            case 9:
            case 11:
            case 13:
            case 14:
                return "securities";
            case 1:
            case 3:
            case 7:
            case 10:
            case 12:
                return "securities_f";
        }
        return null;
    }
}
