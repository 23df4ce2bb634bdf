/*
 * Forwards a click to the activity's onBackPressed, so a view acts like the back button.
 */
package app.deposits.detail;

import android.view.View;

import androidx.annotation.NonNull;

import com.evnenix.ui.new_deposits.to_deposit.FibiNewDepositsToDepositActivity;

/**
 * Listener that sends a back press to the activity
 */
public final class BackClickListener implements View.OnClickListener{

    /**
     * Given at construction and kept for as long as this listener is referenced.
     */
    @NonNull
    public final FibiNewDepositsToDepositActivity activity;

    public BackClickListener(@NonNull FibiNewDepositsToDepositActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
