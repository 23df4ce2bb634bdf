/*
 * Click handler for CancelConfirmFragment's confirm button that passes the tap to the attached
 * activity as onCancelConfirmed.
 */
package app.syrerio.cancel;

import android.view.View;

public class ConfirmCancelClickListener implements View.OnClickListener {

    public final CancelConfirmFragment fragment;

    public ConfirmCancelClickListener(CancelConfirmFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        CancelConfirmFragment.getListener(this.fragment).onCancelConfirmed();
    }
}
