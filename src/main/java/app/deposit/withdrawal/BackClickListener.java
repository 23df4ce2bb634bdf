/*
 * Click handler that makes a fragment's host activity behave as if back was pressed. The
 * fragment's info dialog uses it for its primary button.
 */
package app.deposit.withdrawal;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final WithdrawalOrRenewDepositFragment fragment;

    public BackClickListener(WithdrawalOrRenewDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.activity.ComponentActivity hostActivity = this.fragment.getActivity();
        if (hostActivity != null) {
            hostActivity.onBackPressed();
        } else {
            throw new NullPointerException();
        }
    }
}
