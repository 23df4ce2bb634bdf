/*
 * Forwards a tap on one target view to FlexStep1Fragment.selectTarget with the list position
 * captured when the listener was attached.
 */
package app.deposit.flexible;

import android.view.View;

public final class Step1TargetClickListener implements View.OnClickListener
{
    public final int index;
    public final FlexStep1Fragment fragment;

    @Override
    public final void onClick(View it)
    {
        FlexStep1Fragment.selectTarget(fragment, index);
    }

    public Step1TargetClickListener(FlexStep1Fragment fragment, int index)
    {
        this.fragment = fragment;
        this.index = index;
    }
}
