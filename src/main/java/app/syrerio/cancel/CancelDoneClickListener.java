/*
 * Click handler for CancelDoneFragment's done button that passes the tap to the attached activity
 * as onCancelDone.
 */
package app.syrerio.cancel;

import android.view.View;

public class CancelDoneClickListener implements View.OnClickListener {

    public final CancelDoneFragment fragment;

    public CancelDoneClickListener(CancelDoneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CancelDoneFragment.getListener(this.fragment).onCancelDone();
    }
}
