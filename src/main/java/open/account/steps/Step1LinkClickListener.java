/*
 * Forwards a tap on step 1's link to the host's onLinkClicked, and drops it when the fragment has
 * no listener attached.
 */
package open.account.steps;

import android.view.View;

public class Step1LinkClickListener implements View.OnClickListener {

    public final OpenAccountStep1Fragment fragment;

    public Step1LinkClickListener(OpenAccountStep1Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener != null) {
            fragment.listener.onLinkClicked();
        }
    }
}
