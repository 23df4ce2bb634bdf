/*
 * Closes the send-message popup screen on click by finishing the activity held by the fragment's
 * feedback listener. The listener must be set and must be a
 * RalviLixSendMessageToBankPopup.PopupFeedbackListener, or the click fails with a null or cast
 * exception.
 */
package app.feedback;

import android.view.View;

import com.ralvilix.ui.main.end_session.RalviLixSendMessageToBankPopup;

import kotlin.jvm.internal.Intrinsics;

public final class CloseSendMessagePopupClickListener implements android.view.View.OnClickListener {

    private final FeedbackFragment fragment;

    @Override
    public final void onClick(final View view) {
        FeedbackFragment.FeedbackListener listener = FeedbackFragment.getListener(this.fragment);
        if (listener == null) {
            Intrinsics.throwNpe();
            // Throwing null raises a NullPointerException if Intrinsics.throwNpe() returns.
            throw null;
        } else {
            ((RalviLixSendMessageToBankPopup.PopupFeedbackListener) listener).activity.finish();
        }
    }

    public CloseSendMessagePopupClickListener(FeedbackFragment fragment) {
        this.fragment = fragment;
    }
}
