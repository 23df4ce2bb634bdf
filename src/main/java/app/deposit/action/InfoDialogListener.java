package app.deposit.action;

import android.view.View;

import com.evnenix.ui.new_deposits.deposits_overview.FibiNewDepositsSingleDepositActivity;

/**
 * Handler for the close button of the single-deposit screen's error dialog. The dialog was put on
 * the back stack, so pressing back on the activity closes it.
 */
public final class InfoDialogListener implements View.OnClickListener {
    public final FibiNewDepositsSingleDepositActivity activity;

    public InfoDialogListener(FibiNewDepositsSingleDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
