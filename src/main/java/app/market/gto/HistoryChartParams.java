/*
 * Builds GTO_HISTORY chart parameters for one sid. The range comes either from a DatePeriod or
 * from explicit from and to date strings.
 */
package app.market.gto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTypeCheckData;

import java.util.ArrayList;
import java.util.Arrays;

public class HistoryChartParams extends GtoRequestParams {

    /**
     * fromDate is period.getPeriodStringByEnum(). toDate is DatePeriod.YESTERDAY when type is FUND
     * or ETF_IL_FUND and DatePeriod.CURRENT_DAY in every other case, including a null type.
     */
    public HistoryChartParams(@Nullable final ZalreVikGtoStockTypeCheckData.StockType type, @NonNull final String sid, @NonNull final DatePeriod period) {
        super("GTO_HISTORY",
                "chart",
                new ArrayList<>(Arrays.asList(sid)),
                period.getPeriodStringByEnum(),
                (type != null && (type.equals(ZalreVikGtoStockTypeCheckData.StockType.FUND) || type.equals(ZalreVikGtoStockTypeCheckData.StockType.ETF_IL_FUND)) ? DatePeriod.YESTERDAY : DatePeriod.CURRENT_DAY).getPeriodStringByEnum());
    }

    public HistoryChartParams(@NonNull final String sid, @NonNull final String fromDate, @NonNull final String toDate) {
        super("GTO_HISTORY", "chart", new ArrayList<>(Arrays.asList(sid)), fromDate, toDate);
    }

}
