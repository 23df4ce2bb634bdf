/*
 * Final step of the forgot-username flow: shows the recovered username, starts a two-minute dot
 * timer, and offers copy, info, back-to-login and exit actions. The username comes from a
 * ForgotUserStep1ViewModel scoped to the host activity, so it is the instance the earlier steps
 * filled in. The layout is inflated in onCreateView and filled in onViewCreated. The click
 * listeners are inner classes that report analytics events and pass navigation to the activity by
 * casting the listener field.
 */
package app.forgotuser.step3

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProviders
import app.databinding2.FragmentNewForgotUserStep3Binding
import app.dialog.TwoButtonDialog
import app.session.AnalyticsTracker
import com.evnenix.R
import com.evnenix.ui.entrance.new_login_forgot_user.NewForgotUserActivity
import com.evnenix.ui.views.new_forgot_user.TimerDotsView
import lib.text.cipher.CharCipher

/**
 * Step 3 of the "Forgot my user" process that shows the customer their username.
 */
class ForgotUserStep3Fragment : Fragment() {

    interface ForgotUserListener

    /** binding reference */
    private lateinit var mainBinding: FragmentNewForgotUserStep3Binding

    /** View Model reference */
    private lateinit var forgotUserViewModel: ForgotUserStep1ViewModel
    /**
     * Assigned from outside and cleared in onDetach; the click handlers cast it to
     * NewForgotUserActivity.ForgotUserCallbacks.
     */
    @JvmField var listener: ForgotUserListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ViewModel is requested from the activity, not from this fragment, so it must run
        // while the fragment is attached (activity!! throws otherwise) and shares state with the
        // other steps.
        forgotUserViewModel = ViewModelProviders.of(activity!!).get(ForgotUserStep1ViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mainBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_new_forgot_user_step3,
            container,
            false)
        return mainBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Clearing the listener means clicks that arrive after detaching do nothing instead of
     * reaching a finished activity.
     */
    override fun onDetach() { listener = null; super.onDetach() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        var userNameTemp = forgotUserViewModel.userName
        if (userNameTemp != null)
        {
            // Only the displayed text passes through CharCipher.replaceAll and is trimmed; a null
            // username is displayed as empty.
            userNameTemp = CharCipher.replaceAll(userNameTemp, "", " ", false, 4)?.trim()?.toString()
        }
        mainBinding.yourCodeValue.text = userNameTemp
        mainBinding.yourCodeValue.visibility = View.VISIBLE
        mainBinding.timerDots.setTimerListener (StepTimerListener())
        // The total must be set before start, which runs the countdown for 120 seconds.
        mainBinding.timerDots.totalSeconds = 120
        mainBinding.timerDots.start(activity)
        mainBinding.copy.text = getString(R.string.new_forgot_user_copy_button)
        mainBinding.copy.setOnClickListener(CopyClickListener())
        mainBinding.iconView.setOnClickListener(InfoClickListener())
        mainBinding.button.setOnClickListener (BackToLoginClickListener())
        mainBinding.toolbarInclude.containerLayout.setOnClickListener (ExitClickListener())
    }

    inner class StepTimerListener : TimerDotsView.TimerListener {
        /** The fragment, as TimerDotsView reads it when the time is over. */
        @JvmField val `this$0`: ForgotUserStep3Fragment = this@ForgotUserStep3Fragment

        fun onTimerStarted() {
        }

        override fun onTimeOver() {
        }
    };

    /** Clicked when clicking "Copy to Clipboard" button, copy the user code to the clipboard */
    private inner class CopyClickListener : View.OnClickListener {
        override fun onClick(v: View) {
            val stringId = R.string.piwik_forgot_user_copy_button_step_3
            // The copy and back-to-login events differ only in their string resource label.
            AnalyticsTracker.getInstance().sendEvent("ForgotUser", "Button", getString(stringId), 0f)
            mainBinding.copy.text = getString(R.string.new_forgot_user_copied_button)

            val currentApiVersion = Build.VERSION.SDK_INT

            // The cast is not null-safe, so a click after the fragment loses its context throws
            // instead of copying.
            val clipboard = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // Copies the raw view model username, not the formatted text shown on screen.
            val clip = ClipData.newPlainText("textLabel", forgotUserViewModel.userName)
            clipboard.setPrimaryClip(clip)
        }
    }

    /** Shows the popup that explains the copy button */
    private inner class InfoClickListener: View.OnClickListener {
        override fun onClick(v: View?) {
            val dialog = TwoButtonDialog.newInstance(false)
            dialog.setContent(getString(R.string.new_forgot_user_copy_popup_text))
            dialog.setCloseOnly(true)

            // With no fragment manager the click throws NullPointerException rather than being
            // ignored.
            val transaction = fragmentManager?.beginTransaction() ?: throw java.lang.NullPointerException()
            transaction.replace(R.id.mainLayout, dialog)
            // Adding the replacement to the back stack lets Back remove the dialog and restore
            // what mainLayout held before.
            transaction.addToBackStack(null)
            transaction.commit()
        }
    }

    /** Clicked when clicking "Back To Login" button, exits the activity */
    private inner class BackToLoginClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            val stringId = R.string.piwik_forgot_user_back_to_login_step_3
            AnalyticsTracker.getInstance().sendEvent("ForgotUser", "Button", getString(stringId), 0f)
            // Finishes the host activity directly instead of calling back into it; with no
            // listener nothing happens.
            listener?.let { l -> (l as NewForgotUserActivity.ForgotUserCallbacks).activity.finish() }
            // Detaches this fragment from the timer so that it no longer receives the timer's
            // callbacks once the user has left.
            mainBinding.timerDots.setTimerListener(null)
        }
    }

    /** Clicked when clicking the button of the included toolbar layout, passes the click to the activity */
    private inner class ExitClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            // Unlike back-to-login, the exit path sends no analytics event and leaves the timer
            // listener attached.
            listener?.let { l -> (l as NewForgotUserActivity.ForgotUserCallbacks).onExit() }
        }
    };

    companion object {
        /**
         * Reads the lateinit binding, so a call before onCreateView throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        fun getMainBinding(fragment: ForgotUserStep3Fragment): FragmentNewForgotUserStep3Binding = fragment.mainBinding
    }
}
