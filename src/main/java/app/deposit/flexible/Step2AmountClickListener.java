/*
 * Forwards a tap on one preset amount to FlexStep2Fragment.selectAmount with the list position
 * captured when the listener was attached.
 */
package app.deposit.flexible;

import android.view.View;

public final class Step2AmountClickListener implements View.OnClickListener
{
    public final int index;
    public final FlexStep2Fragment fragment;

    @Override
    public final void onClick(View it)
    {
        FlexStep2Fragment.selectAmount(fragment, index);
    }

    public Step2AmountClickListener(FlexStep2Fragment fragment, int index)
    {
        this.fragment = fragment;
        this.index = index;
    }
}
