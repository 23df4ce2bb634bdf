/*
 * Click listener that asks the host activity of the given fragment to handle a back press; the
 * fragment uses it as the primary button of its info dialog.
 */
package app.deposits.addamount;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class BackClickListener implements View.OnClickListener {
    public final DepositWithdrawalStepOneFragment fragment;

    public BackClickListener( DepositWithdrawalStepOneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        ComponentActivity localHostActivity = this.fragment.getActivity();
        localHostActivity.onBackPressed();
    }
}
