/*
 * Click listener that forwards every tap to the static
 * WithdrawalOrRenewDepositFragment.showInfoDialog, passing the fragment it was built with.
 */
package app.deposit.withdrawal;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final WithdrawalOrRenewDepositFragment owner;

    public DelegatingClickListener(WithdrawalOrRenewDepositFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        WithdrawalOrRenewDepositFragment.showInfoDialog(owner);
    }
}
