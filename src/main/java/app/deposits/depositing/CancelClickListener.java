/*
 * Click handler that passes each tap to DepositingFragment.showFinishTooltip for the fragment
 * given at construction.
 */
package app.deposits.depositing;

import android.view.View;

import androidx.annotation.NonNull;

public final class CancelClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(@NonNull View v)
    {
        DepositingFragment.showFinishTooltip(this.fragment);
    }

    public CancelClickListener(DepositingFragment fragment)
    {
        this.fragment = fragment;
    }

    public final DepositingFragment fragment;
}
