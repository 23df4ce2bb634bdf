/*
 * Click handler bound to one list position. The index is fixed at construction and passed with the
 * fragment to DepositingFragment.selectTarget on every tap.
 */
package app.deposits.depositing;

import android.view.View;

import androidx.annotation.NonNull;

public final class PositionClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(@NonNull View it)
    {
        DepositingFragment.selectTarget(this.fragment, this.$position);
    }

    public PositionClickListener(DepositingFragment fragment, int position)
    {
        this.fragment = fragment;
        this.$position = position;
    }

    public final DepositingFragment fragment;
    public final int $position;
}
