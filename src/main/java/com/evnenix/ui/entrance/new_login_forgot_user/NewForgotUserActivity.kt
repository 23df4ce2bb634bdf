/*
 * Runs the forgot-user flow as fragments swapped in R.id.mainLayout, with the header hidden. Step
 * 1 starts it. When the OTP step returns through onActivityResult, the user name is read from a
 * token in the result and stored in the activity's ForgotUserStep1ViewModel before step 2 is
 * shown; otherwise step 1 is reset or an error screen appears. Each fragment gets a fresh
 * ForgotUserCallbacks, which routes back, retry and support-call clicks to the activity.
 */
package com.evnenix.ui.entrance.new_login_forgot_user

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.annotation.DrawableRes
import androidx.lifecycle.ViewModelProviders
import app.databinding.BaseFibiActivity
import app.forgotuser.step3.ForgotUserErrorFragment
import app.forgotuser.step3.ForgotUserStep1Fragment
import app.forgotuser.step3.ForgotUserStep1ViewModel
import app.forgotuser.step3.ForgotUserStep2Fragment
import app.forgotuser.step3.ForgotUserStep3Fragment
import com.evnenix.FibiApplication
import com.evnenix.R
import app.session.AnalyticsTracker
import org.json.JSONException
import org.json.JSONObject

class NewForgotUserActivity : BaseFibiActivity() {

    /* //////////////////////////////////////////////////////////////////////////////////////
     * Instance fields
    */

    private lateinit var forgotUserViewModel: ForgotUserStep1ViewModel

    /**
     * Shared by every error screen shown through showGenericError.
     */
    private val genericErrorFragmentTag                = "new_forgot_user_generic_error_fragment"

    /** The tag of the step shown last (step 1's request failure removes it). */
    private var currentFragmentTag: String = step1FragmentTag

    /**
     * A new instance is handed to each fragment shown. It implements every step's listener
     * interface, so one type serves all steps.
     */
    inner class ForgotUserCallbacks : HeaderCallbacks(),
                                      ForgotUserStep1Fragment.NavigationListener,
                                      ForgotUserStep2Fragment.ForgotUserStep2Listener,
                                      ForgotUserStep3Fragment.ForgotUserListener,
                                      ForgotUserErrorFragment.ErrorFragmentListener {

        /** The activity, under the names the fragments read it by. */
        @JvmField val `this$0`: NewForgotUserActivity = this@NewForgotUserActivity
        @JvmField val activity: NewForgotUserActivity = this@NewForgotUserActivity
        @JvmField val forgotUserActivity: NewForgotUserActivity = this@NewForgotUserActivity

        /** Step 1's back arrow. */
        fun onBackClicked() {
            onBackPressed()
        }

        /**
         * Steps 2 and 3 report a click on their included technical-support call button under
         * these names.
         */
        fun onContinue() {
            callTechnicalSupport()
        }

        fun onExit() {
            callTechnicalSupport()
        }

        /** The error screen's retry: step 1 again, with empty fields. */
        fun onRetry() {
            // A new fragment and callbacks object are built rather than reusing the earlier step
            // 1, and the current tag is reset to step 1 before it is shown.
            val step1Fragment = ForgotUserStep1Fragment()
            step1Fragment.navigationListener = ForgotUserCallbacks()
            currentFragmentTag = step1FragmentTag
            showFragmentInContainer(R.id.mainLayout, step1FragmentTag, step1Fragment, false)
        }

        override fun callTechnicalSupport() {
            // ACTION_DIAL opens the dialer with the number filled in and places no call itself;
            // for a number string 123 the data is tel:123.
            val callIntent   = Intent(Intent.ACTION_DIAL)
            val phoneNumber  = getString(R.string.technical_support_phone_number)
            val phoneNumUri = Uri.parse("$telUriPrefix$phoneNumber")

            callIntent.data = phoneNumUri

            startActivity(callIntent)
        }
    }

    /* //////////////////////////////////////////////////////////////////////////////////////
     * Activity callbacks
     */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_new_forgot_user)

        fibiHeader = findViewById(R.id.fibiHeader)

        fibiHeader.visibility = View.GONE

        fibiHeader.setTitle(getString(R.string.forgot_user_name))
        fibiHeader.setNoSubTitle(true)

        // Scoped to this activity, so the same instance survives recreation and keeps the user
        // name that onActivityResult stores.
        forgotUserViewModel = ViewModelProviders.of(this).get(ForgotUserStep1ViewModel::class.java)

        // Only on a fresh start: after recreation the fragment manager restores its fragments, so
        // adding step 1 again would stack a second copy.
        if (savedInstanceState == null) {
            val step1Fragment = ForgotUserStep1Fragment()
            step1Fragment.navigationListener = ForgotUserCallbacks()

            showFragmentInContainer(R.id.mainLayout , step1FragmentTag , step1Fragment, false)
        }
    }

    override fun onPostResume() {
        // The network manager's transmit token is cleared every time the activity resumes.
        super.onPostResume()

        (application as FibiApplication).networkManager.setTransmitToken(null)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // There was an error during OTP
        var el = ""
        // Result code 2 shows the error screen and returns before any token is read, so no
        // analytics event is sent for it.
        if (resultCode == 2) {
            el = getString(R.string.new_forgot_user_failed_error)

            showGenericError(el, R.drawable.yellow_x_error_icon)
            return
        }

        val token = data!!.extras!!.getString("EXTRA_UPDATE_DETAILS_TOKEN")!!

        val tokenParts = token.split(".").toTypedArray()
        var userName: String? = null
        // Only a token with exactly three dot-separated parts is read: the middle part is
        // Base64-decoded and cut after its first closing brace, then parsed as JSON.
        if (tokenParts.size == 3) {
            val userNamePayload = String(Base64.decode(tokenParts[1], Base64.DEFAULT))
            // If the decoded text has no '}', indexOf gives -1, the body is empty, the JSON parse
            // throws and is caught, and userName stays null.
            val tokenBody = userNamePayload.substring(0, userNamePayload.indexOf("}") + 1)

            try {
                val tokenJson = JSONObject(tokenBody)
                userName      = tokenJson.get("sub") as String
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        // RESULT_BACK_TO_FIBI is 0, so result code 0 with no readable user name takes the reset
        // branch below.
        val isBackFromOTP = resultCode == RESULT_BACK_TO_FIBI

        // A user name wins over the result code: any code other than 2 whose token carries a
        // readable sub value goes to step 2.
        if (userName != null) {
            el = getString(R.string.piwik_forgot_user_OTP_success)
            forgotUserViewModel.userName = userName
            showStep2Fragment()
        } else if ( isBackFromOTP ) {
            el = getString(R.string.piwik_forgot_user_back_from_OTP)

            // The cast needs step 1 to still be held under its tag. Its three fields are emptied,
            // unfocused and cleared of error text, so the form starts over.
            val step1Fragment = supportFragmentManager.findFragmentByTag(step1FragmentTag) as ForgotUserStep1Fragment
            val mainBinding = step1Fragment.mainBinding

            mainBinding.branchNumberField.getText().clear()
            mainBinding.accountNumberField.getText().clear()
            mainBinding.idOrPassportField.getText().clear()

            mainBinding.branchNumberField.clearFocus()
            mainBinding.accountNumberField.clearFocus()
            mainBinding.idOrPassportField.clearFocus()

            mainBinding.accountNumberField.setErrorText(null)
            mainBinding.branchNumberField .setErrorText(null)
            mainBinding.idOrPassportField .setErrorText(null)
        } else {
            el = getString(R.string.piwik_forgot_user_OTP_failed)

            val errorStr = getString(R.string.new_forgot_user_failed_error)
            showGenericError(errorStr, R.drawable.yellow_x_error_icon)
        }

        AnalyticsTracker.getInstance().sendEvent("ForgotUser", "Button", el, 0.0f)
    }

    public override fun onBackPressed() {
        val step1Fragment = supportFragmentManager.findFragmentByTag(step1FragmentTag)

        // Back is ignored unless step 1 exists and is visible, so it does nothing while step 2 or
        // an error screen is showing.
        if (step1Fragment == null || !step1Fragment.isVisible ) {
            return
        }

        val el = getString(R.string.piwik_forgot_user_back_from_step_1)
        AnalyticsTracker.getInstance().sendEvent("ForgotUser", "Button", el, 0.0f)

        super.onBackPressed()
    }

    /* //////////////////////////////////////////////////////////////////////////////////////
     * Navigation
     */

    private fun showStep2Fragment() {
        val step2Fragment = ForgotUserStep2Fragment()
        // Unlike the companion's showFragment, this does not update currentFragmentTag.
        step2Fragment.listener = ForgotUserCallbacks()

        showFragmentInContainer(R.id.mainLayout , step2FragmentTag , step2Fragment, false)
    }

    /**
     * Each error gets a new fragment built from the title and icon, with its own callbacks, so
     * retry leads back to step 1.
     */
    fun showGenericError(@Suppress("SameParameterValue") title: String, @DrawableRes iconResId: Int) {
        val gotUserErrorFragment = ForgotUserErrorFragment.newInstance(title, iconResId)
        gotUserErrorFragment.listener = ForgotUserCallbacks()

        showFragmentInContainer(R.id.mainLayout, genericErrorFragmentTag, gotUserErrorFragment, false)
    }

    companion object {
        private const val step1FragmentTag   = "new_forgot_user_step_1_fragment"
        private const val step2FragmentTag   = "new_forgot_user_step_2_fragment"

        // Constants valid for step 3 of the process
        private const val step3FragmentTag   = "new_forgot_user_step_3_fragment"

        private const val telUriPrefix                     = "tel:"
        private const val RESULT_BACK_TO_FIBI: Int = 0

        @JvmStatic
        fun getCurrentFragmentTag(activity: NewForgotUserActivity): String = activity.currentFragmentTag

        /**
         * The activity argument is ignored; the constant step 3 tag is returned.
         */
        @JvmStatic
        fun getStep3FragmentTag(activity: NewForgotUserActivity): String = step3FragmentTag

        /** Shows a step in the container and remembers it as the current one. */
        @JvmStatic
        fun showFragment(activity: NewForgotUserActivity, containerId: Int, tag: String, fragment: androidx.fragment.app.Fragment, isBackStacking: Boolean) {
            activity.currentFragmentTag = tag
            activity.showFragmentInContainer(containerId, tag, fragment, isBackStacking)
        }
    }
}
