/*
 * Asks the server for a single sign-on link and opens it in a web view with its own header, or
 * shows an error in the header. onCreate sets up the header, reads an optional incoming URL from
 * the intent and records whether it is empty. It then calls loadSsoUrl, which builds the request
 * parameters and enqueues the request. SsoResultCallback receives the reply. The urlEmpty flag,
 * set once before the request, decides both the "urlparam" value sent and the header title of the
 * web view, so the two always follow the same case.
 */
package com.evnenix.ui.open_banking

import android.os.Bundle
import android.view.View

import api.request.BaseRequest
import app.core.data.request.MobileSsoRequest
import app.network.result.NetworkResult
import app.navigation.NativeAction
import app.ui.base.BaseActivity

import com.evnenix.FibiApplication
import com.evnenix.R
import com.evnenix.data.MobileSSOData
import com.evnenix.ui.webview.FibiWebViewActivityWithCustomHeader

import java.net.URLDecoder

class OpenBankingMainActivity : BaseActivity() {
    /**
     * Assigned in loadSsoUrl before the request is enqueued, so it is set whenever a reply
     * arrives.
     */
    private lateinit var urlParam : String
    /**
     * Stays null when the intent has no extras.
     */
    private var url : String? =  null

    override fun getCurrentAction() = NativeAction.ACTION_OPEN_BANKING
    override fun getContextMenuItemsRes() = 0
    override fun getActionNamesRes() = 0

    override fun getContextMenuTitle(): String = ""

    /**
     * True for both a null and an empty URL, and then the menu string is sent instead of a value
     * derived from the URL.
     */
    private var urlEmpty:Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.title_activity)



        fibiHeader = findViewById(R.id.fibiHeader)
        fibiHeader.setNoSubTitle(true)
        fibiHeader.setIsBackButton(true)
        fibiHeader.setBackButtonClickListener(BackClickListener())

        if (intent.extras != null) {
            url = intent.extras!!.getString("EXTRA_OPEN_BANKING_URL")!!
        }
        // Must be computed before loadSsoUrl, which reads it right away, and it is read again
        // later in SsoResultCallback.
        urlEmpty = url.isNullOrEmpty()
        loadSsoUrl()

    }

    inner class BackClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            finish()
        }
    }

    private fun loadSsoUrl() {
        fibiHeader.setProgressBarVisibility(true)
        val ssoRequest: BaseRequest<MobileSSOData> = MobileSsoRequest(SsoResultCallback())
        val accNo = (application as FibiApplication).dataRepository.currentAccountNumber
        val bankNo = (application as FibiApplication).dataRepository.currentBranchNumber
        urlParam =if(urlEmpty){
            getResources().getString(R.string.fibi_open_banking_sso_url_from_menu )
        }
        else{
            val index = url!!.indexOf("?")
            var str = url!!
            if(index!=-1){
                // keep only the query part of the url
                str = str.substring(index+1, str.length)
            }
            val encodedStr = str+getResources().getString(R.string.fibi_open_banking_sso_url_end_part)
            val utf8 = "UTF-8"
            // URLDecoder turns each %XX sequence into its UTF-8 character and each '+' into a
            // space. It throws IllegalArgumentException on a malformed % escape.
            val decodedStr = URLDecoder.decode(encodedStr, utf8)
            decodedStr
                   }
        val requestParams = ssoRequest.getRequestParams()
        requestParams.values.put("appId", "BankApi")
        requestParams.values.put("account", accNo)
        requestParams.values.put("branch", bankNo)
        requestParams.values.put("urlparam", urlParam)
        // The reply comes back to SsoResultCallback, which hides the progress bar that was shown
        // at the top of this method on both error and success.
        FibiApplication.getAppContext().session.enqueue(ssoRequest)
    }

    inner class SsoResultCallback : MobileSsoRequest.Listener {
        override fun onError(error: NetworkResult?) {
            fibiHeader.setProgressBarVisibility(false)
            setErrorMessage(error)

        }

        override fun onSuccess(response: MobileSSOData?) {
            fibiHeader.setProgressBarVisibility(false)
            // String?.equals gives false for a null response or code, and the match is
            // case-sensitive, so only exactly "ok" with a non-empty link opens the web view.
            if (response?.returnCode.equals("ok")
                && !response?.openUrl.isNullOrEmpty()
            ) {
                val  headerTxt : String = (
                        if(urlEmpty){
                            resources.getString((R.string.open_banking_settings_title ))

                        }
                        else {   resources.getString((R.string.open_banking_passing_to_title ))

                        }
                        )

                // The title shows whether the user came from the menu or with an incoming link.
                FibiWebViewActivityWithCustomHeader.startWithCustomHeader(this@OpenBankingMainActivity, response?.openUrl, headerTxt,
                    "", true, true, true)

                // Finishing here means that pressing back in the web view does not return to this
                // empty screen.
                finish()
                return
            }
            // Reached for a code other than "ok", a null or empty link, or a null response.
            fibiHeader.setErrorMessage(getString(R.string.error_general_message))
        }
    }
}
