package com.ralvilix.ui.main.end_session;

import androidx.fragment.app.Fragment;

import app.feedback.FeedbackFragment;
import app.openaccount.slideup.OpenAccountSlideUpActivity;

/**
 * Slides up FeedbackFragment, where the user writes a message to the bank. The fragment sends it
 * itself; once the bank has it the popup ends with RESULT_OK, and its close button just finishes.
 */
public class RalviLixSendMessageToBankPopup extends OpenAccountSlideUpActivity {

    @Override
    public Fragment createFragment() {
        return FeedbackFragment.newInstance(new PopupFeedbackListener(this));
    }

    /**
     * Told by FeedbackFragment when the bank accepted the message.
     */
    public interface MessageSentListener {
        void onMessageSent();
    }

    public static class PopupFeedbackListener implements FeedbackFragment.FeedbackListener, MessageSentListener {
        public final RalviLixSendMessageToBankPopup activity;

        public PopupFeedbackListener(RalviLixSendMessageToBankPopup activity) {
            this.activity = activity;
        }

        @Override
        public void onMessageSent() {
            activity.setResult(RESULT_OK);
            activity.finish();
        }
    }
}
