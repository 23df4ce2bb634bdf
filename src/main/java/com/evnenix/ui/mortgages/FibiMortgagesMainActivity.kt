/*
 * Shows the mortgages screen. Each time the base activity reports an account change, a
 * MortgageRequest is enqueued on the application's network manager while a loading indicator
 * shows. One MortgageCallbacks object is both the request's response callback and its listener. A
 * parsed response replaces the screen area with a MortgageFragment, and any other result is passed
 * to setErrorMessage.
 */
package com.evnenix.ui.mortgages

import android.os.Bundle
import com.evnenix.FibiApplication
import com.evnenix.R
import com.evnenix.data.BaseResponseData
import com.evnenix.data.mortgages.MortgageResponseData
import app.navigation.NativeAction
import api.request.BaseRequest
import api.request.ResponseCallback
import app.mortgages.MortgageRequest
import com.evnenix.network.requests.mortgages.MortgageParams
import app.network.result.NetworkResult
import app.ui.base.BaseWorldActivity
import app.ui.mortgage.MortgageFragment

class FibiMortgagesMainActivity: BaseWorldActivity() {

    override fun getActionNamesRes(): Int
        = 0

    override fun getContextMenuItemsRes(): Int
        = 0

    override fun getCurrentAction(): NativeAction
        = NativeAction.ACTION_MORTGAGES

    override fun getContextMenuTitle(): String?
        = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        headerTitleText.setText(R.string.mortgages_main_title)
        initChatButton()
    }

    override fun onAccountChanged() {
        super.onAccountChanged()

        // Loading is switched on before the request, and either callback switches it off again.
        indicateLoading(true)

        val callbacks = MortgageCallbacks()

        val request = MortgageRequest(callbacks)
        request.setParams(MortgageParams())
        request.setListener(callbacks)

        (application as FibiApplication).networkManager.enqueue(request)
    }

    private inner class MortgageCallbacks: ResponseCallback<MortgageResponseData>, BaseRequest.ResponseListener {
        override fun onResult(result: NetworkResult) {
            indicateLoading(false)

            setErrorMessage(result)
        }

        override fun onResponse(baseResponseData: MortgageResponseData) {
            val mortgageResponseData = baseResponseData as MortgageResponseData

            indicateLoading(false)
            showResultFragment(mortgageResponseData)
        }
    }

    private fun showResultFragment(mortgageResponseData: MortgageResponseData) {
        val fragment = MortgageFragment.newInstance(mortgageResponseData)

        val fragmentTransaction = supportFragmentManager.beginTransaction()

        // The replace has no tag and no back stack entry, so a later account change swaps in a
        // fresh fragment and Back does not return to the old result.
        fragmentTransaction.replace(R.id.currentScreenLayout, fragment, null)
        fragmentTransaction.commit()
    }
}
