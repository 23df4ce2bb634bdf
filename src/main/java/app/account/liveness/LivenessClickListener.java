/*
 * Click handler for the liveness step's next button. It disables the button, then asks the
 * fragment to request camera permission.
 */
package app.account.liveness;

import android.view.View;

public class LivenessClickListener implements View.OnClickListener {
    public final LivenessFragment fragment;

    public LivenessClickListener(LivenessFragment livenessFragment) {
        this.fragment = livenessFragment;
    }

    @Override
    public void onClick(View view) {
        LivenessFragment.getNextButton(this.fragment).setEnabled(false);
        LivenessFragment.callRequestCameraPermission(this.fragment);
    }
}
