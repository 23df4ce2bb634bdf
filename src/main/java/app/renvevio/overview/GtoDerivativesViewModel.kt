/*
 * Loads three linked data sets into LiveData: base assets, main data for one chosen entry, and
 * derivatives for that entry and a period. The calls depend on order: loadMainData stores
 * selectedEntry, which loadDerivatives reads, and loadDerivatives also takes the last known rate
 * from main data that has already arrived. Each request gets a listener that captures the current
 * LiveData when it is created and posts the typed response into it. clearData drops every LiveData
 * so the next loads build new ones.
 */
package app.renvevio.overview

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import api.request.BaseResponseListener
import api.request.ResponseCallback
import app.market.gto.BaseAssetsParams
import app.market.gto.GtoBaseAssetsRequest
import app.market.gto.GtoDerivativesRequest
import app.market.gto.GtoMainRequest
import app.market.gto.GtoSimpleParams
import app.navigation.DatePattern
import app.network.NetworkViewModel
import app.http.client.params.ParamsHolder
import app.intent.ViewUtils.formatDate
import com.evnenix.data.BaseResponseData
import com.evnenix.data.capital_market_gto.ZalreVikGtoBaseAssetsData
import com.evnenix.data.capital_market_gto.ZalreVikGtoDerivativesData
import com.evnenix.data.capital_market_gto.ZalreVikGtoMainData
import com.evnenix.network.requests.capital_market_gto.ZalreVikGtoDerivativesDataParams

class GtoDerivativesViewModel(application: Application) : NetworkViewModel(application) {

    private lateinit var baseAssetsListener: BaseAssetsListener
    private lateinit var mainDataListener: MainDataListener
    private lateinit var derivativesListener: DerivativesDataListener
    var baseAssetsData: MutableLiveData<ZalreVikGtoBaseAssetsData>? = null
    var mainData: MutableLiveData<ZalreVikGtoMainData>? = null
    var derivativesData: MutableLiveData<ZalreVikGtoDerivativesData>? = null
    /**
     * Used by loadDerivatives when no period is passed, so it must be assigned before such a call.
     */
    lateinit var selectedPeriodDate: String
    lateinit var selectedEntry: ZalreVikGtoBaseAssetsData.Entry

    fun loadBaseAssets(bundle: Bundle?): MutableLiveData<ZalreVikGtoBaseAssetsData> {
        val baseAssetsDataResponse = bundle?.getParcelable<ZalreVikGtoBaseAssetsData>("OVERVIEW_BASEASSETS_DATA")
        // The LiveData is built once and reused; later calls return it without a new request until
        // clearData resets it.
        if (baseAssetsData == null) {
            baseAssetsData = MutableLiveData()
            // Base-assets data saved under the bundle key is reused instead of making a network
            // call.
            if (baseAssetsDataResponse == null) {
                // Created after baseAssetsData is assigned, because the listener captures that
                // field when it is constructed.
                baseAssetsListener = BaseAssetsListener()
                val params = BaseAssetsParams()
                val request = GtoBaseAssetsRequest(baseAssetsListener)
                request.setParams(params)
                execute(request)
            }
            else {
                baseAssetsData!!.value = baseAssetsDataResponse
            }
        }
        return baseAssetsData!!
    }

    fun loadMainData(selectedEntry: ZalreVikGtoBaseAssetsData.Entry): MutableLiveData<ZalreVikGtoMainData>? {
        this.selectedEntry = selectedEntry
        // Each call replaces the LiveData, so observers of an earlier return value get no later
        // responses. The listener is built after the swap so it captures the new instance.
        mainData = MutableLiveData()
        mainDataListener = MainDataListener()
        val request = GtoMainRequest(mainDataListener)
        request.setParams(GtoSimpleParams("GTO_SIMPLE", "sec_with_delay", arrayListOf(selectedEntry.equityNum), "", ""))
        execute(request)
        return mainData
    }

    fun loadDerivatives(selectedPeriod: String?, selectedPositionParam: String): MutableLiveData<ZalreVikGtoDerivativesData>? {
        derivativesData = MutableLiveData()
        derivativesListener = DerivativesDataListener()
        val request = GtoDerivativesRequest(derivativesListener)
        val params = ZalreVikGtoDerivativesDataParams()
        // Falls back to selectedPeriodDate, which throws if it was never assigned.
        val period = selectedPeriod ?: selectedPeriodDate
        val date = formatDate(period, DatePattern.GTO_ISO_TIME, DatePattern.DDMMYY)
        // The key combines the entry id and the reformatted date; for example, id 7 gives
        // "PKEY_OPT_7_" followed by that date.
        params.setValues("PKEY_OPT_${selectedEntry.id}_$date", selectedPositionParam, selectedEntry.assetRate, getLastKnownRate(), selectedEntry.galumRate)
        request.paramsHolder = ParamsHolder(params)
        execute(request)
        return derivativesData
    }

    private fun getLastKnownRate(): String {
        // Returns "" when no main data has arrived yet or when the first security has no rate. An
        // empty securities list throws at index 0.
        return mainData?.value?.run {
            val security = securities[0]
            var lastKnownRate = security?.lastKnownRate
            if (security != null && security.itemType == "Currency" && lastKnownRate != null) {
                // For currencies the rate is scaled by 100, so "2.5" becomes "250.0" through
                // Double.toString.
                lastKnownRate = (lastKnownRate.toDouble() * 100).toString()
            }
            lastKnownRate ?: ""
        } ?: ""
    }

    fun clearData() {
        // After these fields are nulled, the next loadBaseAssets builds a new LiveData. Listeners
        // still waiting on requests keep posting to the old instances they captured.
        baseAssetsData = null
        mainData = null
        derivativesData = null
        responseLiveData = null
    }

    private inner class BaseAssetsListener : BaseResponseListener {
        /**
         * Captured at construction, so each response goes to the LiveData that existed when the
         * request was made.
         */
        private val target = baseAssetsData
        override fun onResponse(response: BaseResponseData<*>?) {
            // postValue works from any thread. A null or differently typed response throws on the
            // cast.
            target?.postValue(response as ZalreVikGtoBaseAssetsData)
        }
    }

    private inner class MainDataListener : BaseResponseListener {
        private val target = mainData
        override fun onResponse(response: BaseResponseData<*>?) {
            // A response of another type throws ClassCastException here, and a null response also
            // throws because the cast is to a non-null type.
            val mainDataResponse = response as ZalreVikGtoMainData
            target?.postValue(mainDataResponse)
        }
    }

    private inner class DerivativesDataListener : ResponseCallback<ZalreVikGtoDerivativesData> {
        private val target = derivativesData
        override fun onResponse(response: ZalreVikGtoDerivativesData?) {
            // The cast is nullable, so a null response reaches observers as a null value.
            val derivativesResponse = response as ZalreVikGtoDerivativesData?
            target?.run {
                postValue(derivativesResponse)
            }
        }
    }
}
