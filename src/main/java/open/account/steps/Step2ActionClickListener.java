/*
 * Forwards a tap on step 2's link view to the host as onActionClicked, and skips it whenever the
 * fragment's listener field is null.
 */
package open.account.steps;

import android.view.View;

public class Step2ActionClickListener implements View.OnClickListener {

    public final OpenAccountStep2Fragment fragment;

    public Step2ActionClickListener(OpenAccountStep2Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener != null) {
            fragment.listener.onActionClicked();
        }
    }
}
