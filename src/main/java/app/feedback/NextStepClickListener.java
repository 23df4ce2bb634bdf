/*
 * Forwards a tap on the second reset-password screen's next button to the fragment's listener as
 * onNextClicked2, and does nothing while the fragment is detached.
 */
package app.feedback;

import android.view.View;

public class NextStepClickListener implements android.view.View.OnClickListener {

    private final ResetPasswordStep2Fragment fragment ;

    public NextStepClickListener( final ResetPasswordStep2Fragment fragment ) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        if (this.fragment.listener != null) {
            this.fragment.listener.onNextClicked2();
        }
    }
}
