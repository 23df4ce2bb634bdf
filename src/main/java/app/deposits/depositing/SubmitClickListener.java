/*
 * Click handler that passes each tap to DepositingFragment.showRenewTooltip for the fragment given
 * at construction.
 */
package app.deposits.depositing;

import android.view.View;

import androidx.annotation.NonNull;

public final class SubmitClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(@NonNull View it)
    {
        DepositingFragment.showRenewTooltip(this.fragment);
    }

    public SubmitClickListener(DepositingFragment fragment)
    {
        this.fragment = fragment;
    }

    public final DepositingFragment fragment;
}
