/*
 * Loads deposit data over the network and hands each result to the screen through its own
 * LiveData. Each load method creates its LiveData on the first call, builds a request from
 * key-value parameters, runs it through the inherited execute, and returns the LiveData. The
 * matching inner listener then writes the response into that LiveData. Later calls return the
 * cached LiveData without sending anything, so their arguments are ignored until clear() nulls the
 * overview and nickname fields. A nickname response is also written to the overview LiveData.
 */
package app.deposit.action

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.account.DepositSummaryResponse
import app.account.DepositSummaryResponse.DepositSummaryMessage.CoinSummary.CoinDeposit
import app.account.DepositsResponse
import app.account.WithdrawalsResponse
import app.network.NetworkViewModel
import api.request.BaseResponseListener
import api.request.ResponseCallback
import app.deposits.DepositGatewayRequest
import app.deposits.FundsGatewayRequest
import app.deposits.GatewayRequest
import app.deposits.SetDepositNicknameRequest
import com.evnenix.data.BaseResponseData
import com.evnenix.data.FibiJsonToMfData.FibSugbakaConstants
import com.evnenix.network.requests.new_deposits.FibiNewDepositsSetDepositNicknameParams

class NewDepositsViewModel(application: Application) : NetworkViewModel(application) {

    /**
     * Passed as the first argument of the nickname request parameters in changeNickname.
     */
    var overviewSugbakaCode = FibSugbakaConstants.NEW_DEPOSITS_OVERVIEW_SUGBAKA.toString()

    /**
     * A null field means no request has been made yet; listeners write through ?. so a response
     * that arrives after clear() is dropped.
     */
    var overviewLiveData: MutableLiveData<DepositSummaryResponse>? = null
    var changeNicknameLiveData: MutableLiveData<DepositSummaryResponse>? = null
    var depositsDetailsLiveData: MutableLiveData<DepositsResponse>? = null
    var withdrawalDetailsLiveData: MutableLiveData<WithdrawalsResponse>? = null

    /**
     * Each listener is assigned only on the first call of its load method, so reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var overviewRequestListener: OverviewListener
    private lateinit var changeNicknameRequestListener: ChangeNicknameListener
    private lateinit var depositsDetailsRequestListener: DepositsDetailsListener
    private lateinit var withdrawalDetailsRequestListener: WithdrawalDetailsListener

    /**
     * Only the first call sends a request; a later call with another pikadonNo gets the earlier
     * result.
     */
    fun loadDepositsDetails(pikadonNo: String?): MutableLiveData<DepositsResponse> {
        if (depositsDetailsLiveData == null) {
            depositsDetailsLiveData = MutableLiveData()
            depositsDetailsRequestListener = DepositsDetailsListener()
            val request = DepositGatewayRequest(depositsDetailsRequestListener)
            request.requestParams.run {
                values.put("SUGBAKA", "565")
                values.put("IN-MS-PIKADON", pikadonNo)
                values.put("IN-SHLVIBUD", "H")
            }
            execute(request)
        }

        // The !! holds because the field was set above or by an earlier call.
        return depositsDetailsLiveData!!
    }

    /**
     * Loads the withdrawal details of a deposit
     * @param deposit the deposit whose withdrawal details are loaded
     */
    fun loadWithdrawalDetails(deposit: CoinDeposit): MutableLiveData<WithdrawalsResponse> {
        // The deposit's fields for the linked withdrawal are sent, not its own number.
        if (withdrawalDetailsLiveData == null) {
            withdrawalDetailsLiveData = MutableLiveData()
            withdrawalDetailsRequestListener = WithdrawalDetailsListener()
            val request = FundsGatewayRequest(withdrawalDetailsRequestListener)
            request.requestParams.run {
                values.put("SUGBAKA", "565")
                values.put("IN-MS-PIKADON", deposit.depositNumLinkWithdrawn)
                values.put("IN-SHLVIBUD", "M")
                values.put("IN-MS-PIK-OLD", deposit.oldDepositNumberLinkWithdrawn)
                values.put("IN-IND-CHIS", deposit.depositFlagLinkWithdrawn)
                values.put("IN-SCH", deposit.oldDepositLinkWithdrawnType)
            }
            execute(request)
        }

        return withdrawalDetailsLiveData!!
    }


    fun loadOverview(extras: Bundle?): MutableLiveData<DepositSummaryResponse> {
        // The bundle is read before the null check, but it is used only when the LiveData does not
        // exist yet.
        val overviewData = extras?.getParcelable<DepositSummaryResponse>("OVERVIEW_DEPOSITS_DATA")
        if (overviewLiveData == null) {
            overviewLiveData = MutableLiveData()
            // Null extras or a missing "OVERVIEW_DEPOSITS_DATA" entry sends a request; a bundled
            // summary is posted directly and no network call is made.
            if (overviewData == null) {
                overviewRequestListener = OverviewListener()
                val request = GatewayRequest(overviewRequestListener)
                request.client.run {
                    values.put("SUGBAKA", "565")
                }
                execute(request)
            } else
                overviewLiveData!!.postValue(overviewData)
        }

        return overviewLiveData!!
    }

    fun changeNickname(newNickname: String, pikadonNo: String, isPrimary: Boolean):
            MutableLiveData<DepositSummaryResponse> {
        if (changeNicknameLiveData == null) {
            changeNicknameLiveData = MutableLiveData()
            changeNicknameRequestListener = ChangeNicknameListener()
            val request = SetDepositNicknameRequest(changeNicknameRequestListener)
            val requestParams = FibiNewDepositsSetDepositNicknameParams(
                overviewSugbakaCode, pikadonNo)
            // The primary flag is encoded as "2" when true and "1" when false.
            requestParams.setDepositNickname(newNickname, if (isPrimary) "2" else "1")
            request.setParams(requestParams)
            execute(request)
        }

        return changeNicknameLiveData!!
    }


    /**************** LISTENER CALL BACKS ****************/

    private inner class OverviewListener : BaseResponseListener {
        override fun onResponse(response: BaseResponseData<*>?) {
            // A null response or one of another type makes this cast throw.
            val result = response as DepositSummaryResponse
            // setValue, unlike the postValue used in loadOverview, must be called on the main
            // thread.
            overviewLiveData?.value = result
        }
    }

    private inner class ChangeNicknameListener : ResponseCallback<DepositSummaryResponse> {
        override fun onResponse(response: DepositSummaryResponse?) {
            changeNicknameLiveData?.value = response
            // Observers of the overview receive the summary returned after the rename.
            overviewLiveData?.value = response
        }
    }

    private inner class DepositsDetailsListener : BaseResponseListener {
        override fun onResponse(response: BaseResponseData<*>?) {
            var result = response as DepositsResponse
            depositsDetailsLiveData?.value = result
        }
    }

    private inner class WithdrawalDetailsListener : BaseResponseListener {
        override fun onResponse(response: BaseResponseData<*>?) {
            val result = response as WithdrawalsResponse
            withdrawalDetailsLiveData?.value = result
        }
    }

    /**
     * Only these two are reset, so the next loadOverview or changeNickname sends again, while the
     * details LiveData stay cached.
     */
    fun clear() {
        overviewLiveData = null
        changeNicknameLiveData = null
    }
}
