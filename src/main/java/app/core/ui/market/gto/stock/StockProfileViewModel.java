/*
 * Loads the profile data of one security through a set of GTO requests and exposes each result to
 * the UI as a MutableLiveData. Each loader creates its live data on the first call, sends one
 * request built from stockCode, stockType or the ids taken from the security response, and keeps
 * returning that same live data until reset() nulls it. A private listener per request casts the
 * response to its data type and posts it into the matching field; history and financial results
 * are instead kept per key in two maps. The maya news loader chains a second request and merges
 * both lists before posting. setStockCode and setStockType must be called first, and the security
 * response must have arrived before the loaders that read companyId, securityName or securityId.
 */
package app.core.ui.market.gto.stock;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.network.NetworkViewModel;
import api.request.BaseRequest;
import api.request.BaseResponseListener;
import app.market.gto.CompanyParams;
import app.market.gto.CompanyRequest;
import app.market.gto.DatePeriod;
import app.market.gto.FinancialParams;
import app.market.gto.FinancialRequest;
import app.market.gto.ForeignInsidersPieRequest;
import app.market.gto.FundCompositionParams;
import app.market.gto.FundCompositionRequest;
import app.market.gto.FundExposureParams;
import app.market.gto.FundExposureRequest;
import app.market.gto.GtoAnalystParams;
import app.market.gto.GtoBondCashFlowParams;
import app.market.gto.GtoBondCashFlowRequest;
import app.market.gto.GtoNewsParams;
import app.market.gto.GtoNewsRequest;
import app.market.gto.GtoRequest;
import app.market.gto.GtoSimpleParams;
import app.market.gto.GtoStockAnalystsRequest;
import app.market.gto.GtoStockForeignAnalystsPieRequest;
import app.market.gto.GtoStockHistoryRequest;
import app.market.gto.GtoTransRequest;
import app.market.gto.HistoryChartParams;
import app.market.gto.InsiderListRequest;
import app.market.gto.InsiderParams;
import app.market.gto.InterestedParams;
import app.market.gto.InterestedRequest;
import app.market.gto.MayaNewsHistoryParams;
import app.market.gto.MayaNewsHistoryRequest;
import app.market.gto.MayaNewsParams;
import app.market.gto.MayaNewsRequest;
import app.market.gto.PartiesParams;
import app.market.gto.PartiesRequest;
import app.market.gto.SecurityRequest;
import app.market.gto.StockChartRequest;
import app.market.gto.StockTransactionsRequest;
import app.market.gto.TransactionsParams;
import app.market.gto.TypeCheckRequest;
import app.network.result.NetworkResult;
import app.navigation.AmountFormatter;

import com.evnenix.data.BaseResponseData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockAnalystsData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockBondCashFlowData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockChartData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockCompanyData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockFinancialData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockForeignAnalystsPieData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockForeignInsidersPieData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockFundCompositionData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockFundExposureData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockInsiderListData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockInterestedData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockMayaNewsData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockMayaNewsHistoryData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockNewsData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockPartiesData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockSecurityData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTransactionsData;
import com.evnenix.data.capital_market_gto.ZalreVikGtoStockTypeCheckData;
import com.evnenix.data.capital_market_gto.GtoStockHistoryData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class StockProfileViewModel extends NetworkViewModel {

    /**
     * Each of these fields stays null until its loader runs; the loaders use null to mean "not
     * requested yet", so a non-null field means the request was already sent and only the cached
     * live data is returned.
     */
    public MutableLiveData<ZalreVikGtoStockTypeCheckData> typeCheckData;
    public MutableLiveData<ZalreVikGtoStockSecurityData> securityData;
    public MutableLiveData<ZalreVikGtoStockSecurityData> baseAssetSecurityData;
    public MutableLiveData<ZalreVikGtoStockForeignInsidersPieData> foreignInsidersPieData;
    public MutableLiveData<ZalreVikGtoStockForeignAnalystsPieData> foreignAnalystsPieData;
    public MutableLiveData<ZalreVikGtoStockCompanyData> companyData;
    public MutableLiveData<ZalreVikGtoStockInterestedData> interestedData;
    public MutableLiveData<ZalreVikGtoStockPartiesData> partiesData;
    public MutableLiveData<ZalreVikGtoStockNewsData> newsData;
    public MutableLiveData<ZalreVikGtoStockNewsData> newsForSecurityData;
    public MutableLiveData<ZalreVikGtoStockMayaNewsData> mayaNewsData;
    public MutableLiveData<ZalreVikGtoStockAnalystsData> analystsData;
    public MutableLiveData<ZalreVikGtoStockInsiderListData> insiderListData;
    public MutableLiveData<ZalreVikGtoStockChartData> chartData;
    public MutableLiveData<ZalreVikGtoStockTransactionsData> transactionsData;
    public MutableLiveData<ZalreVikGtoStockBondCashFlowData> bondCashFlowData;
    public MutableLiveData<ZalreVikGtoStockFundCompositionData> fundCompositionData;
    public MutableLiveData<ZalreVikGtoStockFundExposureData> fundExposureData;
    /**
     * Unlike the other fields, this one is replaced on every loadHistoryRange call rather than
     * cached.
     */
    public MutableLiveData<GtoStockHistoryData> historyRangeData;

    /**
     * Financial results keyed by the key passed to loadFinancial, so each key gets its own live
     * data and one request; FinancialListener looks its target up here when the response arrives.
     */
    public HashMap<String, MutableLiveData<ZalreVikGtoStockFinancialData>> financialsByKey = new HashMap<>();
    /**
     * History results keyed by String.valueOf of the DatePeriod passed to loadHistory;
     * HistoryListener posts into the entry for its own key.
     */
    public HashMap<String, MutableLiveData<GtoStockHistoryData>> historiesByKey = new HashMap<>();

    /**
     * Read by loadHistory, loadSecurity and loadSecurityByBaseAsset to build params, by
     * HistoryListener to decide on percent changes and by SecurityDetailListener, which calls
     * isIsrael() on it, so it must be set before a security response arrives.
     */
    public ZalreVikGtoStockTypeCheckData.StockType stockType;
    /**
     * Passed to setIsIsrael on each security response by SecurityDetailListener.
     */
    public boolean includeHistory;
    /**
     * stockCode must be set before any loader except loadNewsForSecurity, loadFinancial and
     * getCompanyLiveData, which use the fields filled from the security response.
     */
    public String stockCode;
    public String companyId;
    public String securityName;
    public String securityId;
    /**
     * Each listener field holds only the instance made by the most recent call of its loader; the
     * request itself was built with that instance, so overwriting the field does not change where
     * an earlier request delivers.
     */
    public TypeCheckListener typeCheckListener;
    public SecurityDetailListener securityDetailListener;
    public BaseAssetSecurityListener baseAssetSecurityListener;
    public PartiesListener partiesListener;
    public InterestedListener interestedListener;
    public CompanyListener companyListener;
    public ForeignAnalystsPieListener foreignAnalystsPieListener;
    public ForeignInsidersPieListener foreignInsidersPieListener;
    public FinancialListener financialListener;
    public NewsListener newsListener;
    public MayaNewsListener mayaNewsListener;
    /**
     * Created by MayaNewsListener when the first maya news response arrives and handed to the
     * follow-up history request.
     */
    public MayaNewsHistoryMerger mayaNewsMerger;
    public AnalystsListener analystsListener;
    public InsiderListListener insiderListListener;
    public ChartListener chartListener;
    public TransactionsListener transactionsListener;
    public HistoryListener historyListener;
    public FundCompositionListener fundCompositionListener;
    public FundExposureListener fundExposureListener;
    public BondCashFlowListener bondCashFlowListener;
    public HistoryRangeListener historyRangeListener;

    public StockProfileViewModel(Application application) {
        super(application);
    }

    /**
     * Reads the historyRangeData field when the response arrives, so the data goes into whichever
     * live data that field holds at that moment.
     */
    private class HistoryRangeListener implements BaseResponseListener {

        @Override
        public void onResponse(BaseResponseData response) {
            GtoStockHistoryData data = (GtoStockHistoryData) response;
            historyRangeData.postValue(data);
        }
    }

    private class FundExposureListener implements BaseResponseListener {

        @Override
        public void onResponse(BaseResponseData response) {
            ZalreVikGtoStockFundExposureData data = (ZalreVikGtoStockFundExposureData) response;
            fundExposureData.postValue(data);
        }
    }

    private class FundCompositionListener implements BaseResponseListener {

        @Override
        public void onResponse(BaseResponseData response) {
            ZalreVikGtoStockFundCompositionData data = (ZalreVikGtoStockFundCompositionData) response;
            fundCompositionData.postValue(data);
        }
    }

    private class BondCashFlowListener implements BaseResponseListener {

        @Override
        public void onResponse(BaseResponseData response) {
            ZalreVikGtoStockBondCashFlowData data = (ZalreVikGtoStockBondCashFlowData) response;
            bondCashFlowData.postValue(data);
        }
    }

    private class TransactionsListener implements BaseResponseListener {

        @Override
        public void onResponse(BaseResponseData response) {
            ZalreVikGtoStockTransactionsData data = (ZalreVikGtoStockTransactionsData) response;
            transactionsData.postValue(data);
        }
    }

    /**
     * One instance per history key, so several periods can be in flight at once and each response
     * lands in its own map entry.
     */
    private class HistoryListener implements BaseResponseListener {

        public String stockKey;

        public HistoryListener(String key) {
            stockKey = key;
        }

        @Override
        public void onResponse(BaseResponseData response) {
            GtoStockHistoryData data = (GtoStockHistoryData) response;
            if (data != null) {
                // Calling equals on the constant keeps a null stockType from throwing; only the
                // ETF_IL_FUND type gets percent changes filled in before the data is posted.
                if (ZalreVikGtoStockTypeCheckData.StockType.ETF_IL_FUND.equals(stockType)) {
                    if (data.getEntries() != null) {
                        computePercentChanges(data.getEntries());
                    }
                }
                // loadHistory stores the live data under this key before it executes the request.
                // After reset() the key is missing from the new historiesByKey and the data is dropped.
                MutableLiveData<GtoStockHistoryData> target = historiesByKey.get(stockKey);
                if (target != null) {
                    target.postValue(data);
                }
            }
        }
    }

    // Sets on each entry the percent change of its rate against the previous entry.
    public final void computePercentChanges(List<GtoStockHistoryData.Entry> entries) {

        // Stops at size() - 1 because each pass compares entry i with i + 1; an empty or one-entry
        // list runs no pass, and the first entry never receives a value.
        for (int i = 0; i < entries.size() - 1; ++i) {
            String currentRateStr = entries.get(i + 1).getRedemptionRate();
            String previousRateStr = entries.get(i).getRedemptionRate();

            if ((currentRateStr != null)
                    && (previousRateStr != null) ) {
                double currentRate = AmountFormatter.parseAmount(currentRateStr);
                double previousRate = AmountFormatter.parseAmount(previousRateStr);
                // A zero previous rate would divide by zero, so that pair is skipped and entry i +
                // 1 keeps whatever percent change it had.
                if (previousRate != 0.0d) {
                    double change = (currentRate - previousRate) / previousRate * 100.0d;
                    // Example: if the rates parse to 100 and 105, change is (105 - 100) / 100 *
                    // 100 = 5.0 and the later entry stores the string "5.0".
                    entries.get(i + 1).setPercentChangeAsFund("" + change);
                }
            }
        }

    }

    /**
     * Implements both listener types so the same object serves as response listener in the request
     * and as result listener in send.
     */
    private class ChartListener implements BaseResponseListener, BaseRequest.ResponseListener {
        @Override
        public void onResult(NetworkResult result) {
            chartData.postValue(new ZalreVikGtoStockChartData());
        }

        @Override
        public void onResponse(BaseResponseData response) {
            ZalreVikGtoStockChartData data = (ZalreVikGtoStockChartData) response;
            chartData.postValue(data);
        }
    }

    private class AnalystsListener implements BaseResponseListener {

        @Override
        public void onResponse(BaseResponseData response) {
            ZalreVikGtoStockAnalystsData data = (ZalreVikGtoStockAnalystsData) response;
            analystsData.postValue(data);
        }

    }

    private class InsiderListListener implements BaseResponseListener {

        @Override
        public void onResponse(BaseResponseData response) {
            ZalreVikGtoStockInsiderListData data = (ZalreVikGtoStockInsiderListData) response;
            insiderListData.postValue(data);
        }

    }

    /**
     * Second half of the maya news chain: holds the first response and, when the history response
     * arrives, merges the history entries into it before anything is posted.
     */
    private class MayaNewsHistoryMerger implements BaseResponseListener {

        public ZalreVikGtoStockMayaNewsData mayaNewsData;

        public MayaNewsHistoryMerger(ZalreVikGtoStockMayaNewsData mayaNewsData) {
            this.mayaNewsData = mayaNewsData;
        }

        @Override
        public void onResponse(BaseResponseData response) {
            // The entries list of the first response is appended to in place, so the posted object
            // is the same one MayaNewsListener received.
            List<ZalreVikGtoStockMayaNewsData.MayaNewsEntry> mayaNewsEntries = mayaNewsData.getMayaNewsEntries();
            ZalreVikGtoStockMayaNewsHistoryData data = (ZalreVikGtoStockMayaNewsHistoryData) response;

            List<ZalreVikGtoStockMayaNewsHistoryData.MayaNewsEntry> mayaNewsHistoryEntries = data.getMayaNewsHistoryEntries();

            // If either list is null no merge or sort happens, but the first response is still
            // posted below, unchanged.
            if ((mayaNewsHistoryEntries != null) && (mayaNewsEntries != null)) {
                for (ZalreVikGtoStockMayaNewsHistoryData.MayaNewsEntry old : mayaNewsHistoryEntries) {
                    // History entries are rebuilt as MayaNewsEntry objects from title, date and
                    // url so both kinds can live in one list.
                    mayaNewsEntries.add(new ZalreVikGtoStockMayaNewsData.MayaNewsEntry(
                            old.getMessageTitle(),
                            old.getMessageDate(),
                            old.getUrl()));
                }
                // Sorting after the append interleaves history and current entries by date instead
                // of leaving the history block at the end.
                Collections.sort(mayaNewsEntries, new MayaNewsComparator());
            }

            // The outer class name is needed because this class's own mayaNewsData field shadows
            // the outer live data of the same name.
            StockProfileViewModel.this.mayaNewsData.postValue(mayaNewsData);
        }

        // Orders entries newest first.
        private class MayaNewsComparator implements Comparator {

            /**
             * Returns -1 when lhs is later than rhs, so later dates sort first; equal dates return
             * 0 and Collections.sort, being stable, keeps their existing order.
             */
            @Override
            public int compare(Object lhs, Object rhs) {
                if (((ZalreVikGtoStockMayaNewsData.MayaNewsEntry) rhs).getDateTime().before(
                        ((ZalreVikGtoStockMayaNewsData.MayaNewsEntry) lhs).getDateTime())) {
                    return -1;
                }
                if (((ZalreVikGtoStockMayaNewsData.MayaNewsEntry) lhs).getDateTime().before(
                        ((ZalreVikGtoStockMayaNewsData.MayaNewsEntry) rhs).getDateTime())) {
                    return 1;
                }

                return 0;
            }

        }

    }

    private class MayaNewsListener implements BaseResponseListener {

        @Override
        public void onResponse(BaseResponseData response) {
            ZalreVikGtoStockMayaNewsData data = (ZalreVikGtoStockMayaNewsData) response;

            // The first response is not posted here; observers of mayaNewsData see nothing until
            // the history request completes and the merger posts the combined list.
            mayaNewsMerger = new MayaNewsHistoryMerger(data);
            GtoRequest<MayaNewsHistoryParams, ZalreVikGtoStockMayaNewsHistoryData> historyRequest =
                    new MayaNewsHistoryRequest(mayaNewsMerger);

            // The history request uses the same stockCode as the first maya news request.
            MayaNewsHistoryParams params = new MayaNewsHistoryParams(stockCode);
            historyRequest.setParams(params);
            execute(historyRequest);
        }
    }

    /**
     * Takes its target in the constructor so the same class serves both loadNews and
     * loadNewsForSecurity, each posting into its own live data.
     */
    private class NewsListener implements BaseResponseListener {

        public MutableLiveData<ZalreVikGtoStockNewsData> newsTarget;

        public NewsListener(MutableLiveData<ZalreVikGtoStockNewsData> newsTarget) {
            this.newsTarget = newsTarget;
        }

        @Override
        public void onResponse(BaseResponseData response) {
            ZalreVikGtoStockNewsData data = (ZalreVikGtoStockNewsData) response;
            newsTarget.postValue(data);
        }

    }

    /**
     * The key is stored so the response can find its live data in financialsByKey.
     */
    private class FinancialListener implements BaseResponseListener {

        public String key;

        public FinancialListener(String key) {
            this.key = key;
        }

        @Override
        public void onResponse(BaseResponseData response) {
            ZalreVikGtoStockFinancialData data = (ZalreVikGtoStockFinancialData) response;
            // A missing entry, as after reset() replaces the map, means the response is dropped.
            MutableLiveData<ZalreVikGtoStockFinancialData> target = financialsByKey.get(key);
            if (target != null) {
                target.postValue(data);
            }
        }

    }

    private class PartiesListener implements BaseResponseListener {

        @Override
        public void onResponse(BaseResponseData response) {
            ZalreVikGtoStockPartiesData data = (ZalreVikGtoStockPartiesData) response;
            partiesData.postValue(data);
        }

    }

    private class InterestedListener implements BaseResponseListener {

        @Override
        public void onResponse(BaseResponseData response) {
            ZalreVikGtoStockInterestedData data = (ZalreVikGtoStockInterestedData) response;
            interestedData.postValue(data);
        }

    }

    private class CompanyListener implements BaseResponseListener {

        @Override
        public void onResponse(BaseResponseData response) {
            ZalreVikGtoStockCompanyData data = (ZalreVikGtoStockCompanyData) response;
            companyData.postValue(data);
        }

    }

    private class ForeignAnalystsPieListener implements BaseResponseListener {

        @Override
        public void onResponse(BaseResponseData response) {
            ZalreVikGtoStockForeignAnalystsPieData data = (ZalreVikGtoStockForeignAnalystsPieData) response;
            foreignAnalystsPieData.postValue(data);
        }

    }

    private class ForeignInsidersPieListener implements BaseResponseListener {

        @Override
        public void onResponse(BaseResponseData response) {
            ZalreVikGtoStockForeignInsidersPieData data = (ZalreVikGtoStockForeignInsidersPieData) response;
            foreignInsidersPieData.postValue(data);
        }

    }

    private class BaseAssetSecurityListener implements BaseResponseListener {

        @Override
        public void onResponse(BaseResponseData response) {
            ZalreVikGtoStockSecurityData data = (ZalreVikGtoStockSecurityData) response;
            baseAssetSecurityData.postValue(data);
        }

    }

    private class SecurityDetailListener implements BaseResponseListener {

        @Override
        public void onResponse(BaseResponseData response) {
            ZalreVikGtoStockSecurityData data = (ZalreVikGtoStockSecurityData) response;

            // Israel types get their error flags cleared before the data is posted.
            if (stockType.isIsrael()) {
                data.resetErrorFlags();
            }
            // The flag comes from includeHistory, not from stockType.
            data.setIsIsrael(includeHistory);

            securityData.postValue(data);
            // These three fields are only filled once the security response arrives.
            // loadNewsForSecurity, loadFinancial and getCompanyLiveData read them, so they send nulls if
            // called earlier.
            ZalreVikGtoStockSecurityData.Security security = data.getFirstSecurity();
            securityName = security.getBranchNum();
            securityId = security.getSubBranchNum();
            companyId = security.getCompanyNum();
        }

    }

    private class TypeCheckListener implements BaseResponseListener {

        @Override
        public void onResponse(BaseResponseData response) {
            ZalreVikGtoStockTypeCheckData data = (ZalreVikGtoStockTypeCheckData) response;
            typeCheckData.postValue(data);
        }

    }

    /**
     * Sent along with the fund composition request so its result is posted into errors; getErrors
     * creates that live data.
     */
    private class ErrorListener implements BaseRequest.ResponseListener {

        @Override
        public void onResult(NetworkResult result) {
            StockProfileViewModel.this.errors.postValue(result);
        }

    }

    /**
     * Each call creates new live data and sends a new request, so unlike the other loaders
     * repeated calls are not deduplicated.
     */
    public MutableLiveData<GtoStockHistoryData> loadHistoryRange(String startDate, String endDate) {
        historyRangeData = new MutableLiveData<>();
        historyRangeListener = new HistoryRangeListener();
        GtoRequest<HistoryChartParams, GtoStockHistoryData> request =
                new GtoStockHistoryRequest(historyRangeListener);

        // The explicit start and end dates replace the DatePeriod used by loadHistory; stockType
        // is not part of these params.
        request.setParams(new HistoryChartParams(stockCode, startDate, endDate));
        execute(request);

        return historyRangeData;
    }

    public MutableLiveData<GtoStockHistoryData> loadHistory(DatePeriod since) {
        // String.valueOf turns the period into the map key, and a null period becomes the key
        // "null".
        String range = String.valueOf(since);
        // A period already requested returns its existing live data without a second request, even
        // if the response has not yet arrived.
        MutableLiveData<GtoStockHistoryData> liveData = historiesByKey.get(range);
        if (liveData == null) {
            liveData = new MutableLiveData<>();
            // The entry is put into the map before execute so HistoryListener finds it when the
            // response comes back.
            historiesByKey.put(range, liveData);
            historyListener = new HistoryListener(range);
            GtoRequest<HistoryChartParams, GtoStockHistoryData> request =
                    new GtoStockHistoryRequest(historyListener);
            // stockType goes into the params together with code and period.
            HistoryChartParams params = new HistoryChartParams(
                    stockType,
                    stockCode,
                    since);
            request.setParams(params);
            execute(request);
        }
        return liveData;
    }

    /**
     * chartPeriod only matters on the first call; later calls return the cached chart whatever
     * period they pass, until reset().
     */
    public MutableLiveData<ZalreVikGtoStockChartData> loadChart(String chartPeriod) {
        if (chartData == null) {
            chartData = new MutableLiveData<>();
            chartListener = new ChartListener();
            GtoRequest<GtoTransRequest, ZalreVikGtoStockChartData> request =
                    new StockChartRequest(chartListener);

            // The params object is a GtoTransRequest built from the code and period.
            GtoTransRequest params = new GtoTransRequest(stockCode, chartPeriod);
            request.setParams(params);
            // ChartListener is passed to send as the result listener as well. Its onResult hands
            // chartData a new, empty ZalreVikGtoStockChartData instead of the server data.
            send(request, chartListener);
        }
        return chartData;
    }

    /**
     * Sends stockCode alone; the caller gets the security's type from the response and is expected
     * to pass it to setStockType before the loaders that use stockType.
     */
    public MutableLiveData<ZalreVikGtoStockTypeCheckData> loadTypeCheck() {
        if (typeCheckData == null) {
            typeCheckData = new MutableLiveData<>();
            typeCheckListener = new TypeCheckListener();
            GtoRequest<GtoSimpleParams, ZalreVikGtoStockTypeCheckData> request =
                    new TypeCheckRequest(typeCheckListener);
            GtoSimpleParams params = new GtoSimpleParams(stockCode);
            request.setParams(params);
            execute(request);
        }
        return typeCheckData;
    }

    /**
     * Its response fills companyId, securityName and securityId through SecurityDetailListener, so
     * it must complete before loadNewsForSecurity, loadFinancial and getCompanyLiveData.
     */
    public MutableLiveData<ZalreVikGtoStockSecurityData> loadSecurity() {
        if (securityData == null) {
            securityData = new MutableLiveData<>();
            securityDetailListener = new SecurityDetailListener();
            GtoRequest<GtoSimpleParams, ZalreVikGtoStockSecurityData> request =
                    new SecurityRequest(securityDetailListener);
            // Params combine stockType and stockCode, so both setters must have run first.
            request.setParams(new GtoSimpleParams(stockType, stockCode));
            execute(request);
        }
        return securityData;
    }

    public MutableLiveData<ZalreVikGtoStockTransactionsData> loadTransactions() {
        if (transactionsData == null) {
            transactionsData = new MutableLiveData<>();
            transactionsListener = new TransactionsListener();
            GtoRequest<TransactionsParams, ZalreVikGtoStockTransactionsData> request =
                    new StockTransactionsRequest(transactionsListener);
            request.setParams(new TransactionsParams(stockCode));
            execute(request);
        }
        return transactionsData;
    }

    /**
     * Posts into newsData through a NewsListener bound to that live data.
     */
    public MutableLiveData<ZalreVikGtoStockNewsData> loadNews() {
        if (newsData == null) {
            newsData = new MutableLiveData<>();
            newsListener = new NewsListener(newsData);
            GtoRequest<GtoNewsParams, ZalreVikGtoStockNewsData> request =
                    new GtoNewsRequest(newsListener);
            request.setParams(new GtoNewsParams(stockCode));
            execute(request);
        }
        return newsData;
    }

    public MutableLiveData<ZalreVikGtoStockNewsData> loadNewsForSecurity() {
        if (newsForSecurityData == null) {
            newsForSecurityData = new MutableLiveData<>();
            // Replaces newsListener with one bound to newsForSecurityData; a news request already
            // sent keeps its own listener and target.
            newsListener = new NewsListener(newsForSecurityData);
            GtoRequest<GtoNewsParams, ZalreVikGtoStockNewsData> request =
                    new GtoNewsRequest(newsListener);
            // Queries by the two ids taken from the security response rather than by stockCode.
            request.setParams(new GtoNewsParams(securityName, securityId));
            execute(request);
        }
        return newsForSecurityData;
    }

    /**
     * Starts the two-request chain handled by MayaNewsListener and MayaNewsHistoryMerger.
     */
    public MutableLiveData<ZalreVikGtoStockMayaNewsData> loadMayaNews() {
        if (mayaNewsData == null) {
            mayaNewsData = new MutableLiveData<>();
            mayaNewsListener = new MayaNewsListener();
            GtoRequest<MayaNewsParams, ZalreVikGtoStockMayaNewsData> request =
                    new MayaNewsRequest(mayaNewsListener);
            request.setParams(new MayaNewsParams(stockCode));
            execute(request);
        }
        return mayaNewsData;
    }

    /**
     * Cached per key like loadHistory, but the live data is created and stored after execute
     * rather than before.
     */
    public MutableLiveData<ZalreVikGtoStockFinancialData> loadFinancial(String key) {
        MutableLiveData<ZalreVikGtoStockFinancialData> liveData = financialsByKey.get(key);
        if (liveData == null) {
            financialListener = new FinancialListener(key);
            GtoRequest<FinancialParams, ZalreVikGtoStockFinancialData> request =
                    new FinancialRequest(financialListener);
            // companyId comes from the security response, and the key is sent in the params as
            // well as used for the map.
            FinancialParams params = new FinancialParams(companyId, key);
            request.setParams(params);
            execute(request);
            liveData = new MutableLiveData<>();
            financialsByKey.put(key, liveData);
        }
        return liveData;
    }

    /**
     * baseAsset only matters on the first call; later calls return the cached result until
     * reset().
     */
    public MutableLiveData<ZalreVikGtoStockSecurityData> loadSecurityByBaseAsset(String baseAsset) {
        if (baseAssetSecurityData == null) {
            baseAssetSecurityData = new MutableLiveData<>();
            baseAssetSecurityListener = new BaseAssetSecurityListener();
            GtoRequest<GtoSimpleParams, ZalreVikGtoStockSecurityData> request =
                    new SecurityRequest(baseAssetSecurityListener);
            // Builds the params by hand: the security type is derived from stockType, and the
            // single filter value is "BASEASSET" joined directly to baseAsset, so "X" becomes
            // "BASEASSETX".
            GtoSimpleParams params = new GtoSimpleParams(
                    "GTO_SIMPLE",
                    GtoSimpleParams.getSecurityType(stockType),
                    new ArrayList<>(Arrays.asList("BASEASSET" + baseAsset)),
                    "",
                    "");
            request.setParams(params);
            execute(request);
        }
        return baseAssetSecurityData;
    }

    public MutableLiveData<ZalreVikGtoStockForeignInsidersPieData> loadForeignInsidersPie() {
        if (foreignInsidersPieData == null) {
            foreignInsidersPieData = new MutableLiveData<>();
            foreignInsidersPieListener = new ForeignInsidersPieListener();
            GtoRequest<InsiderParams, ZalreVikGtoStockForeignInsidersPieData> request =
                    new ForeignInsidersPieRequest(foreignInsidersPieListener);
            // Uses the same InsiderParams type as loadInsiderList, told apart only by the first
            // string.
            request.setParams(new InsiderParams("insiders", stockCode));
            execute(request);
        }

        return foreignInsidersPieData;
    }

    public MutableLiveData<ZalreVikGtoStockForeignAnalystsPieData> loadForeignAnalystsPie() {
        if (foreignAnalystsPieData == null) {
            foreignAnalystsPieData = new MutableLiveData<>();
            foreignAnalystsPieListener = new ForeignAnalystsPieListener();
            GtoRequest<GtoAnalystParams, ZalreVikGtoStockForeignAnalystsPieData> request =
                    new GtoStockForeignAnalystsPieRequest(foreignAnalystsPieListener);
            // Shares GtoAnalystParams with loadAnalysts, which passes a different first string.
            request.setParams(new GtoAnalystParams("consensus_pie", stockCode));
            execute(request);
        }
        return foreignAnalystsPieData;
    }

    /**
     * Reads companyId, which is only filled once a security response has been processed.
     */
    public MutableLiveData<ZalreVikGtoStockCompanyData> getCompanyLiveData() {
        if (companyData == null) {
            companyData = new MutableLiveData<>();
            companyListener = new CompanyListener();
            GtoRequest<CompanyParams, ZalreVikGtoStockCompanyData> request =
                    new CompanyRequest(companyListener);
            // Only companyId is sent; stockCode is not used here.
            request.setParams(new CompanyParams(companyId));
            execute(request);
        }

        return companyData;
    }

    public MutableLiveData<ZalreVikGtoStockInterestedData> loadInterested() {
        if (interestedData == null) {
            interestedData = new MutableLiveData<>();
            interestedListener = new InterestedListener();
            GtoRequest<InterestedParams, ZalreVikGtoStockInterestedData> request =
                    new InterestedRequest(interestedListener);
            request.setParams(new InterestedParams(stockCode));
            execute(request);
        }
        return interestedData;
    }

    public MutableLiveData<ZalreVikGtoStockPartiesData> loadParties() {
        if (partiesData == null) {
            partiesData = new MutableLiveData<>();
            partiesListener = new PartiesListener();
            GtoRequest<PartiesParams, ZalreVikGtoStockPartiesData> request =
                    new PartiesRequest(partiesListener);
            request.setParams(new PartiesParams(stockCode));
            execute(request);
        }
        return partiesData;
    }

    public MutableLiveData<ZalreVikGtoStockInsiderListData> loadInsiderList() {
        if (insiderListData == null) {
            insiderListData = new MutableLiveData<>();
            insiderListListener = new InsiderListListener();
            GtoRequest<InsiderParams, ZalreVikGtoStockInsiderListData> request =
                    new InsiderListRequest(insiderListListener);
            // Same params type as the foreign insiders pie, with a different first string.
            request.setParams(new InsiderParams("insider_list", stockCode));
            execute(request);
        }
        return insiderListData;
    }

    public MutableLiveData<ZalreVikGtoStockAnalystsData> loadAnalysts() {
        if (analystsData == null) {
            analystsData = new MutableLiveData<>();
            analystsListener = new AnalystsListener();
            GtoRequest<GtoAnalystParams, ZalreVikGtoStockAnalystsData> request =
                    new GtoStockAnalystsRequest(analystsListener);
            // Same params type as loadForeignAnalystsPie, with a different first string.
            request.setParams(new GtoAnalystParams("analyst", stockCode));
            execute(request);
        }
        return analystsData;
    }

    /**
     * Cached like the other loaders; the request carries only stockCode.
     */
    public MutableLiveData<ZalreVikGtoStockBondCashFlowData> getCashFlowLiveData() {
        if (bondCashFlowData == null) {
            bondCashFlowData = new MutableLiveData<>();
            bondCashFlowListener = new BondCashFlowListener();
            GtoRequest<GtoBondCashFlowParams, ZalreVikGtoStockBondCashFlowData> request =
                    new GtoBondCashFlowRequest(bondCashFlowListener);
            request.setParams(new GtoBondCashFlowParams(stockCode));
            execute(request);
       }
       return bondCashFlowData;
    }

    /**
     * The only loader besides loadChart that uses send, here with an ErrorListener as result
     * listener.
     */
    public MutableLiveData<ZalreVikGtoStockFundCompositionData> loadFundComposition() {
        if (fundCompositionData == null) {
            fundCompositionData = new MutableLiveData<>();
            fundCompositionListener = new FundCompositionListener();
            GtoRequest<FundCompositionParams, ZalreVikGtoStockFundCompositionData> request =
                    new FundCompositionRequest(fundCompositionListener);
            request.setParams(new FundCompositionParams(stockCode));
            // ErrorListener posts results into the errors field, which getErrors creates.
            send(request, new ErrorListener());
        }
        return fundCompositionData;
    }

    /**
     * Uses execute, so no separate result listener is attached to this request.
     */
    public MutableLiveData<ZalreVikGtoStockFundExposureData> loadFundExposure() {
        if (fundExposureData == null) {
            fundExposureData = new MutableLiveData<>();
            fundExposureListener = new FundExposureListener();
            GtoRequest<FundExposureParams, ZalreVikGtoStockFundExposureData> request =
                    new FundExposureRequest(fundExposureListener);
            request.setParams(new FundExposureParams(stockCode));
            execute(request);
        }
        return fundExposureData;
    }

    /**
     * After reset each loader sees its field null again and sends a fresh request on its next
     * call.
     */
    public void reset() {
        typeCheckData = null;
        securityData = null;
        chartData = null;
        transactionsData = null;
        // The maps are replaced rather than cleared, so listeners still holding keys look them up
        // in the new, empty maps.
        historiesByKey = new HashMap<>();
        newsData = null;
        newsForSecurityData = null;
        mayaNewsData = null;
        financialsByKey = new HashMap<>();
        analystsData = null;
        insiderListData = null;
        partiesData = null;
        interestedData = null;
        companyData = null;
        bondCashFlowData = null;
        fundCompositionData = null;
        fundExposureData = null;
        historyRangeData = null;
        foreignInsidersPieData = null;
        foreignAnalystsPieData = null;
        // errors, the listeners and the stock fields are not cleared.
        baseAssetSecurityData = null;
    }

    /**
     * Read by most loaders when their request is built, so a change after a loader has run only
     * affects later loads, usually after reset().
     */
    public void setStockCode(String stockCode) {
        this.stockCode = stockCode;
    }

    /**
     * Set this before loadSecurity, loadHistory and loadSecurityByBaseAsset, and before any
     * security response arrives.
     */
    public void setStockType(ZalreVikGtoStockTypeCheckData.StockType stockType) {
        this.stockType = stockType;
    }

    public String getStockCode() {
        return stockCode;
    }

    /**
     * Stored and later passed to setIsIsrael on the security data.
     */
    public void setIncludeHistory(boolean includeHistory) {
        this.includeHistory = includeHistory;
    }

    public boolean isIncludeHistory() {
        return includeHistory;
    }

    /**
     * Created lazily by getErrors; ErrorListener posts into this field.
     */
    public MutableLiveData<NetworkResult> errors;

    /**
     * Creates the live data on the first call and returns the same instance afterwards; reset()
     * does not clear it.
     */
    public MutableLiveData<NetworkResult> getErrors() {
        if (errors == null) {
            errors = new MutableLiveData<>();
        }
        return errors;
    }
}
