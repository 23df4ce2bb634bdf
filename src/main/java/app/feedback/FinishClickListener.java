/*
 * Handles the confirm button of the first reset-password screen by logging a tracking event
 * through the fragment and then reporting step 0 as complete to the fragment's listener.
 */
package app.feedback;

import android.view.View;

import com.evnenix.R;

public class FinishClickListener implements android.view.View.OnClickListener {

    private final ResetPasswordFragment fragment ;

    public FinishClickListener( final ResetPasswordFragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        this.fragment.trackEvent(this.fragment.getString(R.string.open_account_track_category_finish),
                this.fragment.getString(R.string.open_account_track_action_button),
                this.fragment.getString(R.string.open_account_track_category_display_user_password));

        // The listener is null while the fragment is detached, so the step callback is skipped
        // then.
        if (this.fragment.listener != null) {
            this.fragment.listener.onStepCompleted(0);
        }
    }
}
