/*
 * Forwards a tap on step 1's continue button to the host as onStepChanged(0), and ignores it while
 * the fragment's listener is null.
 */
package open.account.steps;

import android.view.View;

public class Step1ButtonClickListener implements View.OnClickListener {

    public final OpenAccountStep1Fragment fragment;

    public Step1ButtonClickListener(OpenAccountStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener != null) {
            fragment.listener.onStepChanged(0);
        }
    }
}
