package app.deposit.action;

import android.view.View;

import com.evnenix.ui.new_deposits.deposits_overview.FibiNewDepositsSingleDepositActivity;

/**
 * Handler for the header's back arrow on the single-deposit screen; it presses back on the
 * activity.
 */
public final class BackClickListener implements View.OnClickListener {
    public final FibiNewDepositsSingleDepositActivity activity;

    public BackClickListener(FibiNewDepositsSingleDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.onBackPressed();
    }
}
