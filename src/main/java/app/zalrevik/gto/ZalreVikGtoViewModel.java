/*
 * Holds the live data behind a market screen and starts the network loads that fill it. Most
 * loaders follow one pattern: a null field or missing map entry means nothing is loaded or
 * pending, so the loader creates an empty MutableLiveData, stores it, starts a request with an
 * inner callback, and returns the wrapper at once. Callbacks later post results into whichever
 * wrapper the outer field or map holds when the response arrives. buildRepository and
 * restoreFromRepository copy plain values to and from a repository object, and clearData drops
 * cached wrappers so the next load requests again.
 */
package app.zalrevik.gto;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import api.request.JsonGatewayRequest;
import api.request.BaseRequest;
import api.request.BaseResponseListener;
import api.request.CurrenciesRequest;
import api.request.ResponseCallback;

import app.market.gto.DailyStatisticRequest;
import app.market.gto.DatePeriod;
import app.market.gto.GtoChartRequest;
import app.market.gto.GtoHistoryRequest;
import app.market.gto.GtoMainRequest;
import app.market.gto.GtoMayaNewsRequest;
import app.market.gto.GtoMyPortfolioOperationsRequest;
import app.market.gto.GtoMyPortfolioRequest;
import app.market.gto.GtoMayaNewsParams;
import app.market.gto.GtoPageParams;
import app.market.gto.GtoPageRequest;
import app.market.gto.GtoReportsParams;
import app.market.gto.GtoReportsRequest;
import app.market.gto.GtoRequest;
import app.market.gto.GtoSimpleParams;
import app.market.gto.GtoStopTradePageParams;
import app.market.gto.GtoStopTradeRequest;
import app.market.gto.GtoTransRequest;
import app.market.gto.GtoWritingOptionsRequest;
import app.market.gto.HistoryChartParams;
import app.market.gto.SimplePortfolioParams;
import app.market.gto.StatisticParams;
import app.market.gto.TypeCheckRequest;

import app.network.NetworkViewModel;
import app.network.result.NetworkResult;

import com.evnenix.data.BaseResponseData;
import com.evnenix.data.CurrenciesData;
import com.evnenix.data.FibiJsonToMfData.FibSugbakaConstants;
import com.evnenix.data.capital_market_gto.ZalreVikGtoChartData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMainData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoMyPortfolioOperationsData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoPageData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoReportsResponseData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTypeCheckData;
import com.evnenix.data.capital_market_gto.FibiZalreVikGtoMainDataRepository;
import com.evnenix.data.capital_market_gto.GtoDailyStatisticData;
import com.evnenix.data.capital_market_gto.GtoHistoryData;
import com.evnenix.data.capital_market_gto.GtoMayaNewsData;
import com.evnenix.data.capital_market_gto.GtoMyPortfolioData;
import com.evnenix.data.capital_market_gto.GtoStopTradeData;
import com.evnenix.data.capital_market_gto.GtoWritingOptionsData;
import com.evnenix.network.requests.capital_market_gto.ZalreVikGtoMyPortfolioOperationsParams;
import com.evnenix.network.requests.capital_market_gto.GtoWritingOptionsParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loaders that test a field or map entry for null share one rule: any non-null wrapper is treated
 * as loaded or in flight and is returned without a new request, even when it holds no value yet.
 */
public class ZalreVikGtoViewModel extends NetworkViewModel {

    /**
     * Set by MainDataCallback from the main response's top index list, or by
     * restoreFromRepository; it stays null until one of them runs.
     */
    public List<String> topIndexes;

    public MutableLiveData<ZalreVikGtoMainData> mainData;
    public MutableLiveData<ArrayList<ZalreVikGtoMainData.Security>> mainSecurities; //securities of the main indexes
    public MutableLiveData<ArrayList<ZalreVikGtoMainData.Security>> topSecurities; //securities of the top indexes

    /**
     * Keyed by the string that loadPage builds from the filter and key list; each wrapper gets its
     * value from the PageCallback created for the same key.
     */
    public HashMap<String, MutableLiveData<ZalreVikGtoPageData>> pageDataMap;
    public MutableLiveData<CurrenciesData> currenciesData;

    /**
     * Keyed by chart key; one shared ChartCallback routes each returned chart to the wrapper with
     * the matching key.
     */
    public HashMap<String, MutableLiveData<ZalreVikGtoChartData.Chart>> chartMap;
    /**
     * Keyed by the period string followed by the symbol, as built in loadHistory.
     */
    public HashMap<String, MutableLiveData<GtoHistoryData>> historyMap;

    public HistoryCallback historyCallback;
    public MainDataCallback mainCallback;

    public ChartCallback chartCallback;
    public CurrenciesCallback currenciesCallback;

    /**
     * Replaced by a fresh wrapper on every checkStockType call, so it refers only to the latest
     * check.
     */
    public MutableLiveData<ZalreVikGtoStockTypeCheckData> stockTypeData;

    public StockTypeCheckCallback stockTypeCallback;
    public MutableLiveData<GtoWritingOptionsData> writingStep1Data;
    public MutableLiveData<GtoWritingOptionsData> writingStep2Data;

    /**
     * One params object, built in the constructor with the step-2 constant, is sent on every
     * loadWritingOptionsStep2 call and exposed by getWritingOptionsStep2Params.
     */
    public GtoWritingOptionsParams writingStep2Params;

    public WritingOptionsStep1Callback writingStep1Callback;
    public WritingOptionsStep2Callback writingStep2Callback;

    public DailyStatisticCallback dailyStatisticCallback;
    /**
     * Holds statistics keyed by statistics id, built from the response by toStatisticsMap rather
     * than storing the raw response.
     */
    public MutableLiveData<Map<String, GtoDailyStatisticData.Statistics.StatisticsEntry>> dailyStatisticData;

    public MutableLiveData<GtoMayaNewsData> mayaNewsData;
    public MayaNewsCallback mayaNewsCallback;

    public MutableLiveData<GtoStopTradeData> stopTradeData;
    public StopTradeCallback stopTradeCallback;

    public MutableLiveData<ZalreVikGtoReportsResponseData> reportsData;
    public ReportsCallback reportsCallback;

    public MutableLiveData<GtoMyPortfolioData> myPortfolioData;
    public MyPortfolioCallback myPortfolioCallback;

    /**
     * Wrapper for loadPortfolioOperations; PortfolioOperationsRequestCallback posts here when its
     * symbol is empty.
     */
    public MutableLiveData<ZalreVikGtoMyPortfolioOperationsData> portfolioOperationsData;
    public PortfolioOperationsCallback portfolioCallback;
    public PortfolioOperationsRequestCallback portfolioRequestCallback;

    /**
     * Filled only by requestPortfolioOperations, which replaces this wrapper on each call.
     */
    public MutableLiveData<ZalreVikGtoMyPortfolioOperationsData> portfolioFilterData;
    /**
     * Wrapper for loadFilteredPortfolioOperations; PortfolioOperationsRequestCallback posts here
     * when its symbol is non-empty.
     */
    public MutableLiveData<ZalreVikGtoMyPortfolioOperationsData> filteredPortfolioOperationsData;

    /**
     * Only the two security wrappers, the three maps, reportsData and the step-2 params are
     * created here; the other wrappers stay null until a loader or restoreFromRepository sets
     * them. That null state is what tells those loaders to send their first request.
     */
    public ZalreVikGtoViewModel(Application application) {
        super(application);

        this.writingStep2Params = new GtoWritingOptionsParams(FibSugbakaConstants.WRITING_OPTIONS_STEP2_SUGBAKA.toString());

        pageDataMap = new HashMap<>();

        mainSecurities = new MutableLiveData<>();
        topSecurities = new MutableLiveData<>();

        chartMap = new HashMap<>();
        historyMap = new HashMap<>();

        reportsData = new MutableLiveData<>();
    }

    /**
     * Each restored value is wrapped with setValue through toLiveData, so this must run on the
     * main thread. A null value in the repository yields a null field, which makes the matching
     * loader request again later.
     */
    public void restoreFromRepository(FibiZalreVikGtoMainDataRepository repository) {
        mainData = toLiveData(repository.zalreVikGtoAreaData);

        topIndexes = repository.topIndexes;

        // mainSecurities and topSecurities are kept non-null because clearData and handleMainData
        // call methods on them without checking.
        mainSecurities = toLiveData(repository.mainSecurityListData);
        if (mainSecurities == null)
            mainSecurities = new MutableLiveData<>();

        topSecurities = toLiveData(repository.topSecurityListData);
        if (topSecurities == null)
            topSecurities = new MutableLiveData<>();

        // Entries are added to the existing map rather than replacing it, so wrappers already in
        // pageDataMap for other keys survive. A null value in the source map is stored as a null
        // wrapper, and loadPage treats that the same as a missing key.
        copyToLiveDataMap(repository.gtoPageHashData, pageDataMap);

        currenciesData = toLiveData(repository.currenciesData);

        copyToLiveDataMap(repository.chartHashData, chartMap);

        mayaNewsData = toLiveData(repository.mayaNewsData);
        stopTradeData = toLiveData(repository.stopTradeData);
        dailyStatisticData = toLiveData(repository.gtoDailyStatisticData);

        copyToLiveDataMap(repository.gtoHistoryHashData, historyMap);

        reportsData = toLiveData(repository.reportsResponseData);

        myPortfolioData = toLiveData(repository.gtoMyPortfolioData);
        portfolioOperationsData = toLiveData(repository.gtoMyPortfolioOperationsData);
    }

    /**
     * Load page with securities using authorize filter and only securities for given keys
     * Result of load will be pushed to {@code pageDataMap} by {@code PageCallback}
     *
     * @param filter           - GtoStockFilter for call
     * @param listOfFilterKeys - list of keys to display on main page
     * @return page data wrapper
     */
    public final MutableLiveData<ZalreVikGtoPageData> loadPage(GtoPageParams.StockFilter filter, List<String> listOfFilterKeys) {
        // The cache key joins the filter's string form with the list's toString. For example, a
        // filter printing as STOCKS with keys [A, B] gives "STOCKS[A, B]". The same keys in
        // another order give a different key and a separate request.
        String filterKeyOfPageRequest = filter + listOfFilterKeys.toString();

        // get live data from store with this key
        MutableLiveData<ZalreVikGtoPageData> pageData = pageDataMap.get(filterKeyOfPageRequest);
        // The wrapper is stored before the request is sent, so a second call with the same key
        // returns it instead of sending a duplicate request.
        if (pageData == null) {
            pageData = new MutableLiveData<>();
            pageDataMap.put(filterKeyOfPageRequest, pageData);

            GtoRequest<GtoPageParams, ZalreVikGtoPageData> request = new GtoPageRequest(new PageCallback(filterKeyOfPageRequest));
            request.setParams(new GtoPageParams(filter, listOfFilterKeys, "", ""));

            execute(request);
        }

        return pageData;
    }

    /**
     * Load page data with authorize sub filters for model with {@code topIndexes}
     * @param filter - general stock filter
     * @return page data wrapper
     */
    public MutableLiveData<ZalreVikGtoPageData> loadDefaultPage(GtoPageParams.StockFilter filter) {
        // Depends on mainData already holding a value, which loadMainData or restoreFromRepository
        // provide; the top index list from that data becomes the sub-filter list.
        return loadPage(filter, mainData.getValue().getTopIndex());
    }

    /**
     * Load page data with given sub filter
     * @param filter - main filter for loaded data (stock type on market)
     * @param key - sub filter
     * @return page data wrapper
     */
    public MutableLiveData<ZalreVikGtoPageData> loadPageForKey(GtoPageParams.StockFilter filter, String key) {
        // A single-element list produces a key such as "STOCKS[A]", separate from any multi-key
        // page that also contains A.
        ArrayList<String> list = new ArrayList<>();
        list.add(key);
        return loadPage(filter, list);
    }

    /**
     * Wrap data to live data
     * @param value - value
     * @param <T>   - type of value
     * @return live data wrapped value, {@code null} for {@code null} value
     */
    public final <T> MutableLiveData<T> toLiveData(T value) {
        // Returning null instead of an empty wrapper keeps the "null means not loaded" rule used
        // by the loaders after a restore.
        if (value == null) {
            return null;
        }

        // setValue, unlike postValue, must be called on the main thread, and it makes the value
        // readable right away through getValue.
        MutableLiveData<T> retVal = new MutableLiveData<>();
        retVal.setValue(value);

        return retVal;
    }

    /**
     * Check stock type
     * Result of check will be pushed to {@code stockTypeData} by {@code StockTypeCheckCallback}
     *
     * @param symbol symbol of request
     * @return stock type check data wrapper
     */
    public MutableLiveData<ZalreVikGtoStockTypeCheckData> checkStockType(String symbol) {
        // Each call swaps in a new wrapper and callback. The callback reads the stockTypeData
        // field when the response arrives, so a late answer to an earlier call is posted into the
        // newest wrapper.
        stockTypeData = new MutableLiveData<>();
        stockTypeCallback = new StockTypeCheckCallback();
        GtoRequest<GtoSimpleParams, ZalreVikGtoStockTypeCheckData> request = new TypeCheckRequest(stockTypeCallback);
        request.setParams(new GtoSimpleParams(symbol));
        execute(request);
        return stockTypeData;
    }

    /**
     * Load history data for given symbol and period
     * Result of load will be pushed to {@code historyMap} by {@code HistoryCallback}
     *
     * @param symbolKey  - symbol of request
     * @param datePeriod - period of history
     * @return gto history data wrapper
     */
    public MutableLiveData<GtoHistoryData> loadHistory(String symbolKey, DatePeriod datePeriod) {
        // get live data from store with this key
        String key = datePeriod + symbolKey;
        // A wrapper present under the key is returned as is, whether or not its request has
        // finished. For example, a period printing as WEEK with symbol 123 gives the key
        // "WEEK123".
        MutableLiveData<GtoHistoryData> historyWrapper = historyMap.get(key);

        if (historyWrapper == null) {
            historyWrapper = new MutableLiveData<>();
            historyMap.put(key, historyWrapper);

            // The callback is given the combined key, not the bare symbol, because it looks up
            // historyMap with that key.
            historyCallback = new HistoryCallback(key);
            GtoRequest<HistoryChartParams, GtoHistoryData> request = new GtoHistoryRequest(historyCallback);
            request.setParams(new HistoryChartParams(null, symbolKey, datePeriod));

            execute(request);
        }

        return historyWrapper;
    }

    /**
     * Request portfolio operations for the given filter items
     * Result of load will be pushed to {@code portfolioFilterData} by {@code PortfolioOperationsCallback}
     *
     * @param list     - filter items of the request
     * @param callback - listener callback
     * @return portfolio operations data wrapper
     */
    public MutableLiveData<ZalreVikGtoMyPortfolioOperationsData> requestPortfolioOperations(List<ZalreVikGtoMyPortfolioOperationsData.FilterItem> list, BaseRequest.ResponseListener callback) {
        // The returned wrapper is new on every call, while PortfolioOperationsCallback posts to
        // whatever portfolioFilterData holds at response time.
        portfolioFilterData = new MutableLiveData<>();
        portfolioCallback = new PortfolioOperationsCallback();

        JsonGatewayRequest<ZalreVikGtoMyPortfolioOperationsParams, ZalreVikGtoMyPortfolioOperationsData.Message, ZalreVikGtoMyPortfolioOperationsData> request = new GtoMyPortfolioOperationsRequest(portfolioCallback);

        ZalreVikGtoMyPortfolioOperationsParams params = new ZalreVikGtoMyPortfolioOperationsParams().withSikum("");
        // The list is read by position and must hold at least five items, in this order: status,
        // order type, action type, paper, paper type. A shorter list throws
        // IndexOutOfBoundsException before any request is sent.
        params.setFilterStatus(list.get(0).getId());
        params.setFilterOrderType(list.get(1).getId());
        params.setFilterActionType(list.get(2).getId());
        params.setFilterPaper(list.get(3).getId());
        params.setFilterPaperType(list.get(4).getId());
        request.setParams(params);
        send(request, callback);
        return portfolioFilterData;
    }

    /**
     * Linear scan that returns the first security whose key equals symbol, or null when none
     * matches. symbol must be non-null because equals is called on it.
     */
    public ZalreVikGtoMainData.Security findSecurity(ArrayList<ZalreVikGtoMainData.Security> securities, String symbol) {
        for (int i = 0; i < securities.size(); i++) {
            if (symbol.equals(securities.get(i).getKey())) {
                return securities.get(i);
            }
        }

        return null;
    }

    /**
     * Null-safe read, used by buildRepository so that fields cleared or never loaded come out as
     * null values.
     */
    public final <T> T getLiveValue(LiveData<T> liveData) {
        return liveData == null ? null : liveData.getValue();
    }

    /**
     * Output keeps the order of storeSecurities, not of filteredKeys, and each security is added
     * at most once. For example, securities [X, Y, Z] with keys [Z, X] give [X, Z]. Keys with no
     * matching security are ignored.
     */
    public ArrayList<ZalreVikGtoMainData.Security> filterSecurities(ZalreVikGtoMainData storeSecurities, List<String> filteredKeys) {
        ArrayList<ZalreVikGtoMainData.Security> listToReturn = new ArrayList<>();
        for (int i = 0; i < storeSecurities.getSecurities().size(); i++) {
            if (filteredKeys.contains(storeSecurities.getSecurities().get(i).getKey())) {
                listToReturn.add(storeSecurities.getSecurities().get(i));
            }
        }

        return listToReturn;
    }

    /**
     * Load data for given list of keys
     * Result of load will be pushed to {@code chartMap} by {@code ChartCallback}
     *
     * @param keys - of charts
     * @return list of chart data wrapper
     */
    public List<MutableLiveData<ZalreVikGtoChartData.Chart>> loadCharts(List<String> keys) {
        List<MutableLiveData<ZalreVikGtoChartData.Chart>> listToReturn = new ArrayList<>();

        //only keys of request which data,
        //fetching is not in progress yet
        ArrayList<String> keysOfChartForRestRequest = new ArrayList<>();

        // Every key gets a wrapper in the returned list, in input order, but only keys missing
        // from chartMap are collected for the request. For example, keys [A, B, C] with A already
        // cached return three wrappers and request only [B, C].
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i);
            MutableLiveData<ZalreVikGtoChartData.Chart> chartData = chartMap.get(key);
            if (chartData == null) {
                chartData = new MutableLiveData<>();
                chartMap.put(key, chartData);
                keysOfChartForRestRequest.add(key);
            }
            listToReturn.add(chartData);
        }

        // No request is sent when every key is already cached. The callback holds no per-request
        // state, so one instance is created lazily and shared by all chart requests.
        if (!keysOfChartForRestRequest.isEmpty()) {
            if (chartCallback == null)
                chartCallback = new ChartCallback();
            GtoRequest<GtoTransRequest, ZalreVikGtoChartData> request = new GtoChartRequest(chartCallback);
            request.setParams(new GtoTransRequest(keysOfChartForRestRequest));
            execute(request);
        }

        return listToReturn;
    }

    /*
     * Transfer gto statistic response data to statistic map with statistic keys
     * converted GtoDailyStatisticData object
     */
    public final Map<String, GtoDailyStatisticData.Statistics.StatisticsEntry> toStatisticsMap(GtoDailyStatisticData gtoDailyStatisticData) {
        // For duplicate statistics ids, the later entry in the list overwrites the earlier one.
        Map<String, GtoDailyStatisticData.Statistics.StatisticsEntry> retval = new HashMap<>();

        for (int i = 0; i < gtoDailyStatisticData.getEntries().size(); i++) {
            GtoDailyStatisticData.Statistics.StatisticsEntry data = gtoDailyStatisticData.getEntries().get(i);
            // Null entries in the response list are skipped rather than stored under a null key.
            if (data != null) {
                retval.put(data.getStatisticsId(), data);
            }
        }
        return retval;
    }

    /**
     * Existing target entries with the same key are overwritten; target keys absent from the
     * source are left in place.
     */
    public final <T> void copyToLiveDataMap(Map<String, T> sourceMap, Map<String, MutableLiveData<T>> targetMap) {
        for (Map.Entry<String, T> entry : sourceMap.entrySet()) {
            targetMap.put(entry.getKey(), toLiveData(entry.getValue()));
        }
    }

    /**
     * Load portfolio operations
     * Result of load will be pushed to {@code portfolioOperationsData} by {@code PortfolioOperationsRequestCallback}
     *
     * @return my portfolio operations data wrapper
     */
    public MutableLiveData<ZalreVikGtoMyPortfolioOperationsData> loadPortfolioOperations(String symbol) {
        // Only the first call while the field is null sends a request, and its symbol is fixed
        // into the callback. Later calls return the same wrapper whatever symbol they pass, until
        // clearData resets the field.
        if(portfolioOperationsData == null){
            portfolioOperationsData = new MutableLiveData<>();
            portfolioRequestCallback = new PortfolioOperationsRequestCallback(symbol);
            JsonGatewayRequest<ZalreVikGtoMyPortfolioOperationsParams, ZalreVikGtoMyPortfolioOperationsData.Message, ZalreVikGtoMyPortfolioOperationsData> request = new GtoMyPortfolioOperationsRequest(portfolioRequestCallback);

            ZalreVikGtoMyPortfolioOperationsParams params = new ZalreVikGtoMyPortfolioOperationsParams().withSikum(symbol);
            request.setParams(params);

            // The callback is passed twice: to the request as its response callback, and to send
            // as the listener whose deliverResult filters the NetworkResult.
            send(request, portfolioRequestCallback);
        }

        return portfolioOperationsData;
    }

    /**
     * Wrappers with no value yet, such as requests still in flight, are skipped, so only completed
     * data is copied to the target map.
     */
    public final <T> void copyFromLiveDataMap(Map<String, MutableLiveData<T>> sourceMap, Map<String, T> targetMap) {
        for (Map.Entry<String, MutableLiveData<T>> entry : sourceMap.entrySet()) {
            MutableLiveData<T> liveData = entry.getValue();
            T value = getLiveValue(liveData);
            if (value != null) {
                targetMap.put(entry.getKey(), liveData.getValue());
            }
        }
    }

    /**
     * Load filtered portfolio operations
     * Result of load will be pushed to {@code filteredPortfolioOperationsData} by {@code PortfolioOperationsRequestCallback}
     *
     * @return my portfolio operations data wrapper
     */
    public MutableLiveData<ZalreVikGtoMyPortfolioOperationsData> loadFilteredPortfolioOperations(String symbol) {
        // Same single-request guard as loadPortfolioOperations, but on its own field. This call
        // also replaces the shared portfolioRequestCallback field.
        if(filteredPortfolioOperationsData == null){
            filteredPortfolioOperationsData = new MutableLiveData<>();
            portfolioRequestCallback = new PortfolioOperationsRequestCallback(symbol);
            JsonGatewayRequest<ZalreVikGtoMyPortfolioOperationsParams, ZalreVikGtoMyPortfolioOperationsData.Message, ZalreVikGtoMyPortfolioOperationsData> request = new GtoMyPortfolioOperationsRequest(portfolioRequestCallback);

            ZalreVikGtoMyPortfolioOperationsParams params = new ZalreVikGtoMyPortfolioOperationsParams().withSikum(symbol);
            request.setParams(params);

            send(request, portfolioRequestCallback);
        }

        return filteredPortfolioOperationsData;
    }

    /**
     * Load data for writing options step 1
     *
     * @param symbol stock symbol
     */
    public MutableLiveData<GtoWritingOptionsData> loadWritingOptionsStep1(final String symbol) {
        // The wrapper and callback are replaced on every call, so step 1 always sends a new
        // request; getWritingOptionsStep1Data returns the latest wrapper.
        writingStep1Data = new MutableLiveData<>();
        writingStep1Callback = new WritingOptionsStep1Callback();

        GtoWritingOptionsParams params = new GtoWritingOptionsParams(FibSugbakaConstants.WRITING_OPTIONS_STEP1_SUGBAKA.toString());
        params.setMisparNiar(symbol);
        JsonGatewayRequest<GtoWritingOptionsParams, GtoWritingOptionsData.Message, GtoWritingOptionsData> request = new GtoWritingOptionsRequest(writingStep1Callback);

        request.setParams(params);
        execute(request);

        return writingStep1Data;
    }

    /**
     * Clearing resets each load guard, so the next load call for each area sends a fresh request.
     * Callbacks still in flight look up the new empty maps or null fields, so their results either
     * miss the cache or go into new wrappers.
     */
    public void clearData() {
        stockTypeData = null;

        mainData = null;

        // The two security wrappers are emptied in place instead of set to null, so observers
        // already attached to them see the null value. setValue means this must run on the main
        // thread.
        mainSecurities.setValue((ArrayList<ZalreVikGtoMainData.Security>) null);
        topSecurities.setValue((ArrayList<ZalreVikGtoMainData.Security>) null);

        currenciesData = null;
        // New maps replace the old ones, so PageCallback and HistoryCallback lookups for old keys
        // find nothing and drop late responses.
        pageDataMap = new HashMap<>();

        chartMap = new HashMap<>();
        historyMap = new HashMap<>();

        dailyStatisticData = null;

        reportsData = null;
        mayaNewsData = null;
        stopTradeData = null;

        myPortfolioData = null;
        portfolioOperationsData = null;
        filteredPortfolioOperationsData = null;
    }

    /**
     * Only values already delivered are saved; wrappers with no value and null fields come out as
     * null, or as absent entries for the three maps.
     */
    public FibiZalreVikGtoMainDataRepository buildRepository() {
        FibiZalreVikGtoMainDataRepository repository = new FibiZalreVikGtoMainDataRepository();
        repository.zalreVikGtoAreaData = getLiveValue(mainData);
        repository.topIndexes = topIndexes;
        repository.mainSecurityListData = getLiveValue(mainSecurities);
        repository.topSecurityListData = getLiveValue(topSecurities);
        // Entries are added into the map objects the repository already holds rather than assigned
        // as new maps.
        copyFromLiveDataMap(pageDataMap, repository.gtoPageHashData);
        repository.currenciesData = getLiveValue(currenciesData);
        copyFromLiveDataMap(chartMap, repository.chartHashData);
        repository.mayaNewsData = getLiveValue(mayaNewsData);
        repository.stopTradeData = getLiveValue(stopTradeData);
        repository.gtoDailyStatisticData = getLiveValue(dailyStatisticData);
        copyFromLiveDataMap(historyMap, repository.gtoHistoryHashData);
        repository.reportsResponseData = getLiveValue(reportsData);
        repository.gtoMyPortfolioData = getLiveValue(myPortfolioData);
        repository.gtoMyPortfolioOperationsData = getLiveValue(portfolioOperationsData);
        return repository;
    }

    /**
     * The null check keeps a second call from sending another request while the first is pending
     * or after it has succeeded. The callback fills mainData, mainSecurities, topSecurities and
     * topIndexes together.
     */
    public MutableLiveData<ZalreVikGtoMainData> loadMainData() {
        if (mainData == null) {// check if already loading
            mainData = new MutableLiveData<>();
            mainCallback = new MainDataCallback();
            GtoRequest<GtoSimpleParams, ZalreVikGtoMainData> request = new GtoMainRequest(mainCallback);
            request.setParams(new GtoSimpleParams());
            // MainDataCallback is also the send listener, so its deliverResult checks the result
            // and routes any failure to handleError.
            send(request, mainCallback);
        } 
        return mainData;
    }

    /**
     * The wrapper is reused, but a request is sent on every call, even when data is already
     * present.
     */
    public MutableLiveData<CurrenciesData> loadCurrencies() {
        if (currenciesData == null) {
            currenciesData = new MutableLiveData<>();
        }

        // On error the callback nulls currenciesData, so the following call creates a new wrapper.
        // Observers of the earlier wrapper get no further values.
        currenciesCallback = new CurrenciesCallback();

        execute(new CurrenciesRequest(currenciesCallback));
        return currenciesData;
    }

    /**
     * The callback turns the raw response into a map keyed by statistics id before posting it, so
     * observers never see GtoDailyStatisticData itself.
     */
    public MutableLiveData<Map<String, GtoDailyStatisticData.Statistics.StatisticsEntry>> loadDailyStatistics() {
        if (this.dailyStatisticData == null) { // check if already loading
            dailyStatisticData = new MutableLiveData<>();
            dailyStatisticCallback = new DailyStatisticCallback();
            GtoRequest<StatisticParams, GtoDailyStatisticData> request = new DailyStatisticRequest(dailyStatisticCallback);
            request.setParams(new StatisticParams());
            execute(request);
        }

        return dailyStatisticData;
    }

    /**
     * MyPortfolioCallback is also the send listener; a failed result goes to handleError and
     * leaves this wrapper without a value.
     */
    public MutableLiveData<GtoMyPortfolioData> loadMyPortfolio() {
        if (this.myPortfolioData == null) { // check if already loading
            myPortfolioData = new MutableLiveData<>();
            myPortfolioCallback = new MyPortfolioCallback();
            GtoRequest<SimplePortfolioParams, GtoMyPortfolioData> request = new GtoMyPortfolioRequest(myPortfolioCallback);
            request.setParams(new SimplePortfolioParams());
            send(request, myPortfolioCallback);
        }

        return myPortfolioData;
    }

    public MutableLiveData<GtoWritingOptionsData> getWritingOptionsStep1Data() {
        return writingStep1Data;
    }

    /**
     * Sends the shared writingStep2Params object as it stands at call time, so any changes made to
     * it through getWritingOptionsStep2Params beforehand go into the request.
     */
    public MutableLiveData<GtoWritingOptionsData> loadWritingOptionsStep2() {
        writingStep2Data = new MutableLiveData<>();
        writingStep2Callback = new WritingOptionsStep2Callback();

        JsonGatewayRequest<GtoWritingOptionsParams, GtoWritingOptionsData.Message, GtoWritingOptionsData> request = new GtoWritingOptionsRequest(writingStep2Callback);
        // The same params instance is reused across calls and is not rebuilt, so values set on it
        // persist between step-2 loads.
        request.setParams(writingStep2Params);
        execute(request);

        return writingStep2Data;
    }

    public MutableLiveData<ArrayList<ZalreVikGtoMainData.Security>> getMainSecurities() {
        return mainSecurities;
    }

    /**
     * Loads once per cleared state; the wrapper stays cached until clearData or
     * restoreFromRepository replaces it.
     */
    public MutableLiveData<GtoMayaNewsData> loadMayaNews() {
        if (this.mayaNewsData == null) {
            mayaNewsData = new MutableLiveData<>();
            mayaNewsCallback = new MayaNewsCallback();
            GtoRequest<GtoMayaNewsParams, GtoMayaNewsData> request = new GtoMayaNewsRequest(mayaNewsCallback);
            request.setParams(new GtoMayaNewsParams());
            execute(request);
        }
        return mayaNewsData;
    }

    public MutableLiveData<GtoWritingOptionsData> getWritingOptionsStep2Data() {
        return writingStep2Data;
    }

    /**
     * Like loadCurrencies, this reuses the wrapper but sends a new request on every call.
     */
    public MutableLiveData<ZalreVikGtoReportsResponseData> loadReports() {
        if (this.reportsData == null) {
            reportsData = new MutableLiveData<>();
        }
        reportsCallback = new ReportsCallback();
        GtoRequest<GtoReportsParams, ZalreVikGtoReportsResponseData> request = new GtoReportsRequest(reportsCallback);
        request.setParams(new GtoReportsParams());
        execute(request);

        return reportsData;
    }

    /**
     * Guarded by the null field like the other one-shot loaders, so repeated calls share one
     * request.
     */
    public MutableLiveData<GtoStopTradeData> loadStopTrade() {
        if (this.stopTradeData == null) {
            // check if already loading
            stopTradeData = new MutableLiveData<>();
            stopTradeCallback = new StopTradeCallback();
            GtoRequest<GtoStopTradePageParams, GtoStopTradeData> request = new GtoStopTradeRequest(stopTradeCallback);
            request.setParams(new GtoStopTradePageParams());
            execute(request);
        }

        return stopTradeData;
    }

    public List<String> getTopIndexes() {
        return topIndexes;
    }

    public MutableLiveData<ArrayList<ZalreVikGtoMainData.Security>> getTopSecurities() {
        return topSecurities;
    }

    public GtoWritingOptionsParams getWritingOptionsStep2Params() {
        return writingStep2Params;
    }

    /**
     * Reads writingStep2Data at response time, so the response lands in the wrapper from the most
     * recent loadWritingOptionsStep2 call.
     */
    private class WritingOptionsStep2Callback implements ResponseCallback {
        @Override
        public void onResponse(BaseResponseData responseData) {
            final GtoWritingOptionsData data = (GtoWritingOptionsData) responseData;
            writingStep2Data.postValue(data);
        }
    }

    private class WritingOptionsStep1Callback implements ResponseCallback {
        @Override
        public void onResponse(BaseResponseData responseData) {
            final GtoWritingOptionsData data = (GtoWritingOptionsData) responseData;
            writingStep1Data.postValue(data);
        }
    }

    /**
     * Each instance remembers the cache key it was created for and posts only into the wrapper
     * stored under that key.
     */
    private class PageCallback implements BaseResponseListener {
        public String filterKey;

        public PageCallback(String filterKey) {
            this.filterKey = filterKey;
        }

        @Override
        public void onResponse(BaseResponseData responseData) {
            ZalreVikGtoPageData data = (ZalreVikGtoPageData) responseData;
            // The wrapper is looked up again instead of captured. After clearData replaces
            // pageDataMap, the lookup misses and the response is dropped.
            MutableLiveData<ZalreVikGtoPageData> pageData = pageDataMap.get(filterKey);
            if (data != null && pageData != null) {
                pageData.postValue(data);
            }
        }

    }

    /**
     * postValue is used because responses may arrive off the main thread; the value is posted into
     * whichever wrapper stockTypeData holds at that moment.
     */
    private class StockTypeCheckCallback implements BaseResponseListener {
        @Override
        public void onResponse(BaseResponseData responseData) {
            final ZalreVikGtoStockTypeCheckData data = (ZalreVikGtoStockTypeCheckData) responseData;
            stockTypeData.postValue(data);
        }
    }

    /**
     * Static so that callbacks can report failures for this view model; responseLiveData is
     * inherited and created lazily before the result is posted.
     */
    public static void handleError(ZalreVikGtoViewModel viewModel, NetworkResult result) {
        if (viewModel.responseLiveData == null) {
            viewModel.responseLiveData = new MutableLiveData<>();
        }
        viewModel.responseLiveData.postValue(result);
    }

    /**
     * One class serves both plain and filtered operations; the symbol given at creation chooses
     * the target wrapper.
     */
    private class PortfolioOperationsRequestCallback implements ResponseCallback<ZalreVikGtoMyPortfolioOperationsData>, BaseRequest.ResponseListener {

        public String symbol;

        public PortfolioOperationsRequestCallback(String symbol) {
            this.symbol = symbol;
        }

        @Override
        public void deliverResult(NetworkResult result) {
            // A result is passed to onResponse only when it is successful and hasNoDataFlag is
            // true; any other result goes to handleError.
            if (result.isSuccess() && result.response.hasNoDataFlag()) {
                onResponse((ZalreVikGtoMyPortfolioOperationsData) result.response);
                return;
            }

            handleError(ZalreVikGtoViewModel.this, result);
        }

        @Override
        public void onResponse(ZalreVikGtoMyPortfolioOperationsData data) {

            // An empty or null symbol selects portfolioOperationsData; any other symbol selects
            // filteredPortfolioOperationsData. For example, a callback created with "" posts to
            // the unfiltered wrapper.
            MutableLiveData<ZalreVikGtoMyPortfolioOperationsData> liveData =
                    TextUtils.isEmpty(symbol) ? portfolioOperationsData : filteredPortfolioOperationsData;

            liveData.postValue(data);
        }
    }

    /**
     * Carries no state and posts into the portfolioFilterData field as it stands when the response
     * arrives.
     */
    private class PortfolioOperationsCallback implements ResponseCallback {
        @Override
        public void onResponse(BaseResponseData responseData) {
            final ZalreVikGtoMyPortfolioOperationsData data = (ZalreVikGtoMyPortfolioOperationsData) responseData;
            portfolioFilterData.postValue(data);
        }
    }

    /**
     * Two entry points post to the same wrapper: deliverResult for the NetworkResult from send,
     * and onResponse for the request callback.
     */
    private class MyPortfolioCallback implements BaseResponseListener, BaseRequest.ResponseListener {

        @Override
        public void deliverResult(NetworkResult result) {
            // A successful result with a null response posts nothing and is not reported as an
            // error.
            if (result.isSuccess()) {
                GtoMyPortfolioData portfolioData = (GtoMyPortfolioData) result.response;
                if (portfolioData != null) {
                    myPortfolioData.postValue(portfolioData);
                }
                return;
            }

            handleError(ZalreVikGtoViewModel.this, result);
        }

        /**
         * Null data is skipped, so observers never receive a null portfolio from this path.
         */
        @Override
        public void onResponse(BaseResponseData responseData) {
            GtoMyPortfolioData data = (GtoMyPortfolioData) responseData;

            if (data != null) {
                myPortfolioData.postValue(data);
            }
        }
    }

    /**
     * Checks reportsData for null because clearData may have dropped it before the response
     * arrived.
     */
    private class ReportsCallback implements BaseResponseListener {
        @Override
        public void onResponse(BaseResponseData responseData) {
            ZalreVikGtoReportsResponseData data =
                    (ZalreVikGtoReportsResponseData) responseData;

            // A null reportsData here means the view model was cleared, and the response is
            // discarded.
            if (data != null && reportsData != null) {
                reportsData.postValue(data);
            }
        }
    }

    /**
     * Null responses are ignored; otherwise the entries are re-keyed by toStatisticsMap before
     * posting.
     */
    private class DailyStatisticCallback implements BaseResponseListener {
        @Override
        public void onResponse(BaseResponseData responseData) {
            GtoDailyStatisticData data = (GtoDailyStatisticData) responseData;

            if (data != null) {
                dailyStatisticData.postValue(toStatisticsMap(data));
            }
        }
    }

    /**
     * Posts into the stopTradeData field as read at response time.
     */
    private class StopTradeCallback implements BaseResponseListener {
        @Override
        public void onResponse(BaseResponseData responseData) {
            final GtoStopTradeData data = (GtoStopTradeData) responseData;
            stopTradeData.postValue(data);
        }
    }

    private class MayaNewsCallback implements BaseResponseListener {
        @Override
        public void onResponse(BaseResponseData responseData) {
            final GtoMayaNewsData data = (GtoMayaNewsData) responseData;
            mayaNewsData.postValue(data);
        }
    }

    /**
     * A single shared instance handles all chart requests, because every returned chart carries
     * its own key for the lookup.
     */
    private class ChartCallback implements BaseResponseListener {

        @Override
        public void onResponse(BaseResponseData responseData) {
            final ZalreVikGtoChartData data = (ZalreVikGtoChartData) responseData;
            if (data != null) {
                // Each chart's entries are adjusted with the response's common start time before
                // the chart is posted.
                for (ZalreVikGtoChartData.Chart chartData : data.getCharts()) {
                    // update entries here
                    chartData.updateEntries(data.getStartTime());
                    // A returned chart whose key is no longer present in chartMap is skipped.
                    MutableLiveData<ZalreVikGtoChartData.Chart> chartWrapper = chartMap.get(chartData.getKey());
                    if (chartWrapper != null)
                        chartWrapper.postValue(chartData);
                }
            }
        }
    }

    /**
     * Success posts into the current currenciesData wrapper; failure drops the wrapper rather than
     * posting an error value.
     */
    private class CurrenciesCallback implements CurrenciesRequest.CurrenciesListener {

        @Override
        public void onError(NetworkResult result) {
            // With the field null, buildRepository saves no currencies, and the next
            // loadCurrencies call starts with a new wrapper.
            currenciesData = null;
        }

        @Override
        public void onSuccess(CurrenciesData data) {
            currenciesData.postValue(data);
        }
    }

    /**
     * The symbolKey field holds the combined period and symbol key built in loadHistory, which is
     * the key historyMap uses.
     */
    private class HistoryCallback implements BaseResponseListener {
        public String symbolKey;

        public HistoryCallback(String symbolKey) {
            this.symbolKey = symbolKey;
        }

        @Override
        public void onResponse(BaseResponseData responseData) {
            final GtoHistoryData historyData = (GtoHistoryData) responseData;
            // The lookup runs at response time, so a response that arrives after clearData finds
            // no wrapper and is dropped.
            MutableLiveData<GtoHistoryData> historyWrapper = historyMap.get(symbolKey);
            if (historyData != null && historyWrapper != null) {
                historyWrapper.postValue(historyData);
            }
        }
    }

    /**
     * Shared handler for the main screen load, used both as the request callback and as the send
     * listener.
     */
    private class MainDataCallback implements BaseResponseListener, BaseRequest.ResponseListener {

        /**
         * mainData may have been cleared while the request was in flight, so it is null-checked;
         * the security wrappers are always non-null and are updated regardless.
         */
        public final void handleMainData(ZalreVikGtoMainData data) {
            if (mainData != null)
                mainData.postValue(data);
            List<String> tmp = data.getMainIndex();
            mainSecurities.postValue(filterSecurities(data, tmp));
            // topIndexes is assigned directly rather than posted, so it changes on the calling
            // thread, possibly before topSecurities reaches observers.
            topIndexes = data.getTopIndex();
            topSecurities.postValue(filterSecurities(data, topIndexes));
        }

        /**
         * Only a successful result that also passes the data checks below reaches handleMainData;
         * everything else, including a success that fails them, goes to handleError.
         */
        @Override
        public void deliverResult(NetworkResult result) {
            boolean dataWasRetrieved = false;

            if (result.isSuccess()) {
                ZalreVikGtoMainData data = (ZalreVikGtoMainData) result.response;
                // All three conditions must hold: hasNoDataFlag true, no fatal error and no
                // standard error. For example, a success with a standard error is reported through
                // handleError and no data is posted.
                dataWasRetrieved = data.hasNoDataFlag()
                        && !data.hasFatalError()
                        && !data.hasStandardError();

                if (dataWasRetrieved) {
                    handleMainData(data);
                }
            }

            // Covers both a failed result and a successful one that failed the data checks, so
            // every call either posts data or reports the result, never both.
            if (!dataWasRetrieved) {
                handleError(ZalreVikGtoViewModel.this, result);
            }
        }

        /**
         * The direct callback path skips the checks in deliverResult and hands the data straight
         * to handleMainData.
         */
        @Override
        public void onResponse(BaseResponseData responseData) {
            ZalreVikGtoMainData data = (ZalreVikGtoMainData) responseData;
            handleMainData(data);
        }
    }

}
