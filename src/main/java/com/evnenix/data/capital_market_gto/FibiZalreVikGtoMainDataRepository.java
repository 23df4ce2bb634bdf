/*
 * Acts as a shared in-memory store for capital-market responses: string-keyed maps cache page,
 * chart, daily-statistic and history data per key, and single fields hold the latest main area,
 * security lists, portfolio, stop-trade, news, reports and currency responses. It has no methods,
 * so callers read and replace the public fields directly.
 */
package com.evnenix.data.capital_market_gto;

import com.evnenix.data.CurrenciesData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FibiZalreVikGtoMainDataRepository {

    public HashMap<String, ZalreVikGtoPageData> gtoPageHashData = new HashMap<>();
    public HashMap<String, ZalreVikGtoChartData.Chart> chartHashData = new HashMap<>();
    public Map<String, GtoDailyStatisticData.Statistics.StatisticsEntry> gtoDailyStatisticData = new HashMap<>();
    public HashMap<String, GtoHistoryData> gtoHistoryHashData = new HashMap<>();

    public ZalreVikGtoMainData zalreVikGtoAreaData;
    public ArrayList<ZalreVikGtoMainData.Security> mainSecurityListData;
    public ArrayList<ZalreVikGtoMainData.Security> topSecurityListData;
    public List<String> topIndexes;

    public GtoMyPortfolioData gtoMyPortfolioData;
    public ZalreVikGtoMyPortfolioOperationsData gtoMyPortfolioOperationsData;

    public GtoStopTradeData stopTradeData;

    public GtoMayaNewsData mayaNewsData;

    public ZalreVikGtoReportsResponseData reportsResponseData;
    public CurrenciesData currenciesData;
}
