/*
 * Click handler that passes each tap to DepositingFragment.submitDeposit for the fragment given at
 * construction.
 */
package app.deposits.depositing;

import android.view.View;

import androidx.annotation.NonNull;

public final class ConfirmClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(@NonNull View v)
    {
        DepositingFragment.submitDeposit(this.fragment);
    }

    public ConfirmClickListener(DepositingFragment fragment)
    {
        this.fragment = fragment;
    }

    public final DepositingFragment fragment;
}
