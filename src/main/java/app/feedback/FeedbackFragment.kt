/*
 * Shows a form with subject and message fields and sends what the user typed as a request through
 * the app's network manager. onCreateView inflates the binding. onViewCreated then attaches the
 * click listeners, one shared input filter and a text watcher to each field, so it needs that
 * binding to exist. sendMessageToBank builds the request from the subject, the content and a
 * stored app version. BankMessageCallback tells the listener when the reply reports success. The
 * companion functions expose the instance members to static callers.
 */
package app.feedback

import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.request.BaseRequest
import api.request.BaseResponseListener
import api.request.SendMessageCall
import app.databinding2.SendMessageBankBinding
import app.session.AnalyticsTracker
import app.ui.base.PermissionFragment
import com.evnenix.FibiApplication
import com.evnenix.R
import com.evnenix.data.BaseResponseData
import com.evnenix.data.FibiSendMessageToBankData
import com.ralvilix.ui.main.end_session.RalviLixSendMessageToBankPopup

class FeedbackFragment : PermissionFragment() {

    var binding: SendMessageBankBinding? = null
    var listener: FeedbackListener? = null

    private inner class MessageTextWatcher : TextWatcher {
        override fun beforeTextChanged(
            text: CharSequence?,
            start: Int,
            count: Int,
            after: Int
        ) {


        }

        override fun onTextChanged(
            text: CharSequence?,
            start: Int,
            before: Int,
            count: Int
        ) {

            // This watcher runs for both fields, so it checks both of them. The title is hidden
            // only when the message and the subject both hold text, for example when the user
            // types into the subject after filling in the message. Nothing here makes the title
            // visible again, and the binding must still exist because of the non-null assertions.
            val isMessageEmpty = binding!!.messageEdit!!.text!!.length == 0
            if (!isMessageEmpty) {
                if (!binding!!.subjectEdit!!.text!!.length.equals(0)) {
                    binding?.titleText?.visibility = View.GONE
                }
            }

        }


        override fun afterTextChanged(
            editable: Editable?
        ) {
        }

    }


    private inner class BankMessageCallback : BaseResponseListener {
        override fun onResponse(dataModel: BaseResponseData<*>) {
            val res = (dataModel as FibiSendMessageToBankData).feedbackResponse
            // Only "1" counts as sent; any other value is ignored. The listener must also
            // implement RalviLixSendMessageToBankPopup.MessageSentListener, or the cast throws.
            if (res == "1") {
                (listener!! as RalviLixSendMessageToBankPopup.MessageSentListener).onMessageSent()
            }

        }

    }

    /**
     * Sends a navigation event whose label depends on whether the repository holds login data. The
     * view must still be attached, because its context is used to resolve that label.
     */
    fun trackFeedbackSent() {
        val fibiApp: FibiApplication = FibiApplication.getAppContext()
        val dataRepository = fibiApp.dataRepository
        val textResId = if (dataRepository?.loginData != null) R.string.piwik_feedback_sent_after_login else R.string.piwik_feedback_sent_before_login
        val friendlyName = view!!.context.getString(textResId)
        val value = 0.0f
        AnalyticsTracker.getInstance().sendEvent("InAppNavigation", "Button", friendlyName, value)
    }


    companion object {
        @JvmStatic
        fun newInstance(listener: FeedbackListener): FeedbackFragment {
            val fragment = FeedbackFragment()
            fragment.listener = listener
            return fragment
        }

        @JvmStatic
        fun getBinding(fragment: FeedbackFragment): SendMessageBankBinding? = fragment.binding

        @JvmStatic
        fun getListener(fragment: FeedbackFragment): FeedbackListener? = fragment.listener

        @JvmStatic
        fun trackFeedbackSentFor(fragment: FeedbackFragment) = fragment.trackFeedbackSent()

        /**
         * Takes the content before the subject, but passes both by name into the subject-first
         * order of sendMessageToBank.
         */
        @JvmStatic
        fun sendMessageToBankFor(fragment: FeedbackFragment, content: String?, subject: String?) =
            fragment.sendMessageToBank(subject, content)

        @JvmStatic
        fun checkForbiddenChar(fragment: FeedbackFragment, c: Char): Boolean = fragment.isForbiddenChar(c)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SendMessageBankBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        binding?.sendButton?.setOnClickListener(SendBankMessageClickListener(this))
        binding?.closeIcon?.setOnClickListener(CloseSendMessagePopupClickListener(this))
        // Both fields share this one filter instance.
        val messageInputFilter: InputFilter = MessageInputFilter(this)
        binding?.messageEdit?.filters = arrayOf<InputFilter>(messageInputFilter)
        binding?.subjectEdit?.filters = arrayOf<InputFilter>(messageInputFilter)


        binding?.messageEdit?.setTextWatcher(MessageTextWatcher())
        binding?.subjectEdit?.setTextWatcher(MessageTextWatcher())
    }

    /**
     * Returns true only for the percent sign, the apostrophe, less-than and greater-than. For
     * example, 'a' gives false and '<' gives true.
     */
    fun isForbiddenChar(c: Char): Boolean {
        if (c == '%' || c == '\'' || c == '<' || c == '>') {
            return true
        }
        return false
    }

    /**
     * Must run while the fragment is attached to an activity, because that activity's application
     * is cast to FibiApplication. The result arrives later through BankMessageCallback, not from
     * this method.
     */
    fun sendMessageToBank(subject: String?, content: String?) {
        val data: BaseRequest<FibiSendMessageToBankData> = SendMessageCall(BankMessageCallback())
        val app = activity?.application as FibiApplication
        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(app.authManager.context)
        // Uses an empty string when no version has been stored.
        val version: String? = preferences.getString("appVersion", "")

        data.getParams().values.put("mailSubject", subject)
        data.getParams().values.put("mailContent", content)
        data.getParams().values.put("mailAppVersion", version)
        val appContext: FibiApplication = FibiApplication.getAppContext()
        val session = appContext.networkManager
        session.enqueue(data)
    }

    interface FeedbackListener


}
