/*
 * Drives the pension consulting screen. It loads account details through a view model and shows a
 * fragment once they arrive. After a result returns under its request code, it opens a single
 * sign-on link in a web view. Account details are fetched in onCreate and again on each later
 * resume, and every delivery replaces the fragment. When a result comes back, the cached
 * accDetails decide the path: isPush goes straight to the SSO request, and otherwise a
 * registration request runs first and its success triggers the SSO request. Errors from the view
 * model, the registration and the SSO request all end up in the header's error message.
 */
package com.evnenix.ui.pension_consulting

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.preference.PreferenceManager
import android.provider.Settings
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import api.request.AccountCredentials
import api.request.InMomentRegistersRequest
import app.core.data.request.InMomentRegistersUpdateRequest
import app.core.data.request.MobileSsoRequest

import app.navigation.NativeAction
import app.navigation.SpannableTextBuilder
import app.network.result.NetworkResult
import app.pension.fibiwise.PensionConsultingFIBIWiseFragment
import app.pension.fibiwise.WiseAccDetailsViewModel as FibiWiseViewModel
import app.ui.base.BaseActivity

import com.evnenix.FibiApplication
import com.evnenix.R
import com.evnenix.data.FibiWiseAccDetailsData
import com.evnenix.data.InMomentRegistersData
import com.evnenix.data.MobileSSOData
import com.evnenix.network.requests.FibiWiseAccDetailsParams
import com.evnenix.ui.webview.FibiWebViewActivity

class PensionConsultingFIBIWiseMainActivity : BaseActivity() {

    /**
     * Only results that carry this code reach handleActivityResult. The same value is exposed
     * through getRequestCode.
     */
    private val requestCode = 22

    override fun getCurrentAction() = NativeAction.ACTION_PENSION
    override fun getContextMenuItemsRes() = 0
    override fun getActionNamesRes() = 0

    private lateinit var pensionConsultingViewModel: FibiWiseViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.title_activity)

        // ViewModelProviders.of(this) scopes the view model to this activity, so it survives
        // configuration changes and keeps accDetails between reloads.
        pensionConsultingViewModel = ViewModelProviders.of(this).get(FibiWiseViewModel::class.java)

        // Registered before the first load so that errors from that fetch already reach the
        // header.
        pensionConsultingViewModel.resultLiveData.observe(this, PensionErrorObserver())

        fibiHeader = findViewById(R.id.fibiHeader)
        val fontSizeHeader = resources.getDimensionPixelSize(R.dimen.font_size_10)
        fibiHeader.setTitleFont(getString(R.string.roboto_regular), fontSizeHeader)
        fibiHeader.setTitle(resources.getString(R.string.pension_consulting_FIBI_Wise_title1))
        fibiHeader.setSubtitle((application as FibiApplication).dataRepository.headerSubtitle)
        fibiHeader.setIsBackButton(true)
        fibiHeader.setBackButtonClickListener(PensionBackClickListener())

        // The first load happens here, which is why onResume skips its first call.
        loadAccountDetails()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results with other request codes go only to super.
        if (requestCode == this.requestCode) {
            handleActivityResult(resultCode, data)
        }
    }

    private var firstResume = true

    /**
     * Reloads on every resume except the one that follows onCreate, which has already loaded.
     */
    override fun onResume() {
        super.onResume()
        if (firstResume) {
            firstResume = false
        } else {
            loadAccountDetails()
        }
    }

    private fun loadAccountDetails() {
        // Progress shows and any earlier error is cleared, so a reload starts from a clean header.
        fibiHeader.setProgressBarVisibility(true)
        fibiHeader.hideErrorMessage()

        // The device's ANDROID_ID and the push token are sent with the details request.
        val androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val fcmToken = FibiApplication.getAppContext().authManager.fcmToken
        val params = FibiWiseAccDetailsParams().apply { setFcmTokenAndUuid(fcmToken, androidId) }

        // Each call attaches a new observer to the LiveData that fetchAccDetails returns, tied to
        // this activity's lifecycle.
        pensionConsultingViewModel.fetchAccDetails(params).observe(this, WiseAccountDetailsObserver())
    }

    private fun registerWise() {
        fibiHeader.setProgressBarVisibility(true)


        val branchNumber = (application as FibiApplication).dataRepository.currentBranchNumber
        val accountNumber = (application as FibiApplication).dataRepository.currentAccountNumber
        val deviceToken = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
        val appCode = (application as FibiApplication).appCode
        // The username is the current user's accountId.
        val username = (application as FibiApplication).networkManager.currentUser!!.accountId
        val accCredentials = AccountCredentials(branchNumber, accountNumber, deviceToken, appCode, username)
        // Reads the "fcmToken" key from the default preferences and falls back to "" when the key
        // is missing. loadAccountDetails reads the token from the app's PreferencesStore instead.
        val fcmToken = PreferenceManager.getDefaultSharedPreferences(this)
            .getString("fcmToken", "")

        // On success, WiseRegisterCallback moves on to loadSsoUrl. On error it hides the progress
        // bar and shows the error.
        val request = InMomentRegistersUpdateRequest("0", fcmToken, WiseRegisterCallback()).apply { updateData(accCredentials, "7-true") }

        // This request goes through requestManager, while loadSsoUrl uses the app session.
        requestManager.enqueue(request)
    }

    private fun loadSsoUrl() {
        val ssoRequest = MobileSsoRequest(PensionSsoResultCallback())
        val accNo = (application as FibiApplication).dataRepository.currentAccountNumber
        val bankNo = (application as FibiApplication).dataRepository.currentBranchNumber
        // The "fibiwise" value is sent together with the current account and branch numbers.
        ssoRequest.fillParams("fibiwise", accNo, bankNo)
        FibiApplication.getAppContext().session.enqueue(ssoRequest)
    }

    private fun showWiseFragment() {
        val fragment = PensionConsultingFIBIWiseFragment.newInstance().apply {
            callback = PensionFragmentListener()
        }

        supportFragmentManager.beginTransaction().run {
            // Uses replace, so each call swaps the fragment in fragmentLayout under this tag.
            replace(R.id.fragmentLayout, fragment, fragmentTag)
            commit()
        }
    }

    private fun routeAfterAccountCheck() {
        // When no details have been cached yet, nothing happens and the progress bar stays hidden,
        // as handleActivityResult left it.
        val accDetails = pensionConsultingViewModel.accDetails.value
        accDetails?.let {
            // When isPush is true, the SSO link is requested directly. Otherwise registration runs
            // first, and its success calls loadSsoUrl.
            if (it.isPush!!) {
                fibiHeader.setProgressBarVisibility(true)
                loadSsoUrl()
            } else {
                registerWise()
            }
        }
    }

    private fun handleActivityResult(resultCode: Int, intent: Intent?) {
        fibiHeader.setProgressBarVisibility(false)

        // The "RESULT_VALIDATE_ERROR" extra is null when the intent is null or lacks the extra.
        val errorData : Parcelable? = intent?.getParcelableExtra("RESULT_VALIDATE_ERROR")

        // With RESULT_OK, routing happens only when the extra is present. With result code 2, the
        // extra is cast to NetworkResult and shown. Any other code only hides the progress bar.
        when (resultCode) {
            RESULT_OK -> {
                errorData?.let { routeAfterAccountCheck() }
            }
            2 -> {
                errorData?.let { showError(it as NetworkResult) }
            }
        }
    }

    private fun showError(error: NetworkResult) {
        setErrorMessage(error)
    }

    /**
     * Initialized when the instance is built, so it is already set when showWiseFragment first
     * runs from an observer.
     */
    private val fragmentTag = "fibi_wise_main_fragment"

    companion object {
        /** The view model and request code the fragment reads through its listener's activity. */
        @JvmStatic fun getViewModel(activity: PensionConsultingFIBIWiseMainActivity) = activity.pensionConsultingViewModel
        @JvmStatic fun getRequestCode(activity: PensionConsultingFIBIWiseMainActivity) = activity.requestCode
    }

    override fun getContextMenuTitle(): String {
        return getString(R.string.action_pension)
    }

    /**
     * Runs on every change, including null data, and each run replaces the fragment with a new
     * instance and hides the progress bar.
     */
    inner class WiseAccountDetailsObserver : Observer<FibiWiseAccDetailsData> {
        override fun onChanged(data: FibiWiseAccDetailsData?) {
            showWiseFragment()
            fibiHeader.setProgressBarVisibility(false)
        }
    }

    inner class PensionBackClickListener : View.OnClickListener {
        override fun onClick(view: View?) {
            finish()
        }
    }

    /**
     * Receives failures posted to the view model's resultLiveData and shows them in place of the
     * progress bar.
     */
    inner class PensionErrorObserver : Observer<NetworkResult?> {
        override fun onChanged(result: NetworkResult?) {
            fibiHeader.setProgressBarVisibility(false)
            setErrorMessage(result)
        }
    }

    inner class PensionFragmentListener : PensionConsultingFIBIWiseFragment.FibiWiseCallback {
        /**
         * Exposes the owning activity as a plain Java field on the listener given to the fragment.
         */
        @JvmField val mainActivity = this@PensionConsultingFIBIWiseMainActivity
    }

    inner class WiseRegisterCallback : InMomentRegistersRequest.Listener {
        override fun onError(error: NetworkResult?) {
            fibiHeader.setProgressBarVisibility(false)
            setErrorMessage(error)
        }
        /**
         * No progress reset here, because loadSsoUrl follows and its callback hides the bar.
         */
        override fun onSuccess(response: InMomentRegistersData?) {
            loadSsoUrl()
        }
    }

    inner class PensionSsoResultCallback : MobileSsoRequest.Listener {
        override fun onError(error: NetworkResult?) {
            fibiHeader.setProgressBarVisibility(false)
            setErrorMessage(error)
        }

        override fun onSuccess(response: MobileSSOData?) {
            fibiHeader.setProgressBarVisibility(false)
            // Only the exact code "ok" with a non-empty link opens the web view. A null response
            // fails this check and falls through to the general error.
            if (response?.returnCode.equals("ok")
                    && !response?.openUrl.isNullOrEmpty()) {

                FibiWebViewActivity.start(this@PensionConsultingFIBIWiseMainActivity, response?.openUrl, this@PensionConsultingFIBIWiseMainActivity.getString(R.string.action_pension))
                // Finishing keeps back navigation from the web view from landing on this screen.
                finish()
                return
            }

            fibiHeader.setErrorMessage(getString(R.string.error_general_message))
        }
    }

    inner class ErrorLinkClickListener : SpannableTextBuilder.OnSpanClickListener {
        /**
         * Starts an activity by the action string of ACTION_UPDATE_SERVICE_LEVEL. The clicked view
         * and the string id are not used.
         */
        override fun onSpanClick(textView: View?, stringResId: Int) {
            val clickIntent = Intent(NativeAction.ACTION_UPDATE_SERVICE_LEVEL.toString())
            startActivity(clickIntent)
        }
    }
}
