/*
 * Forwards a tap on step 2's next button to the host as onContinue, and ignores it while the
 * fragment's listener is null.
 */
package open.account.steps;

import android.view.View;

public class Step2ContinueClickListener implements View.OnClickListener {

    public final OpenAccountStep2Fragment fragment;

    public Step2ContinueClickListener(OpenAccountStep2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener != null) {
            fragment.listener.onContinue();
        }
    }
}
