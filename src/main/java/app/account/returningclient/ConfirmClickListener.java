/*
 * Click handler for the returning-client confirm button. It calls the host's onConfirm, or does
 * nothing once the fragment has detached and dropped its listener.
 */
package app.account.returningclient;

import android.view.View;

public class ConfirmClickListener implements View.OnClickListener {
    public final ReturningClientConfirmFragment fragment;

    public ConfirmClickListener(ReturningClientConfirmFragment returningClientConfirmFragment) {
        this.fragment = returningClientConfirmFragment;
    }

    @Override
    public void onClick(View view) {
        if (ReturningClientConfirmFragment.getListener(this.fragment) != null) {
            ReturningClientConfirmFragment.getListener(this.fragment).onConfirm();
        }
    }
}
