/*
 * Validates and sends the feedback form. It reads and trims the message and subject fields from
 * the fragment's binding and makes the fragment's titleText visible when either field is empty.
 * Otherwise it logs analytics, hides titleText and asks the fragment to send the message with the
 * subject. All access to the fragment goes through its static helpers, and the binding is
 * null-checked on each read.
 */
package app.feedback;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.session.AnalyticsTracker;

import com.evnenix.R;

import kotlin.text.StringsKt;

public final class SendBankMessageClickListener implements android.view.View.OnClickListener {

    private final FeedbackFragment fragment;

    public SendBankMessageClickListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View receiver) {
        String message;
        String subject;
        EditText messageEdit;
        if (FeedbackFragment.getBinding(this.fragment) != null && (messageEdit = FeedbackFragment.getBinding(this.fragment).messageEdit) != null) {
            CharSequence chars = messageEdit.getText();
            // StringsKt.trim strips leading and trailing whitespace, so a field holding only
            // spaces counts as empty below; for example "  hi " becomes "hi".
            message = StringsKt.trim(String.valueOf(chars)).toString();
        } else {
            String eString = null;
            message = StringsKt.trim(String.valueOf(eString)).toString();
        }
        EditText subjectEdit;
        if (FeedbackFragment.getBinding(this.fragment) != null && (subjectEdit = FeedbackFragment.getBinding(this.fragment).subjectEdit) != null) {
            CharSequence chars = subjectEdit.getText();
            subject = StringsKt.trim(String.valueOf(chars)).toString();
        } else {
            String eString = null;
            subject = StringsKt.trim(String.valueOf(eString)).toString();
        }
        if (TextUtils.isEmpty(message) || TextUtils.isEmpty(subject)) {
            TextView textView;
            if (FeedbackFragment.getBinding(this.fragment) != null && (textView = FeedbackFragment.getBinding(this.fragment).titleText) != null) {
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            // Sent straight to the open-account tracker with value 0; trackFeedbackSentFor then
            // lets the fragment do its own tracking.
            AnalyticsTracker.getOpenAccountTracker().sendEvent(this.fragment.getString(R.string.open_account_track_category_send_your_bank_message),
                    this.fragment.getString(R.string.open_account_track_action_button),
                    this.fragment.getString(R.string.open_account_track_sending),
                    0f);

            FeedbackFragment.trackFeedbackSentFor(this.fragment);
            TextView textView;
            if (FeedbackFragment.getBinding(this.fragment) != null && (textView = FeedbackFragment.getBinding(this.fragment).titleText) != null) {
                textView.setVisibility(View.GONE);
            }
            // Reached only when both fields are non-empty after trimming.
            FeedbackFragment.sendMessageToBankFor(this.fragment, message, subject);
        }

    }

}
