/*
 * Forwards a tap on the other-amount text to FlexStep2Fragment.showOtherAmountInput, switching the
 * step to typed input.
 */
package app.deposit.flexible;

import android.view.View;

public final class Step2OtherAmountClickListener implements View.OnClickListener
{
    public final FlexStep2Fragment fragment;

    @Override
    public final void onClick(View it)
    {
        FlexStep2Fragment.showOtherAmountInput(fragment);
    }

    public Step2OtherAmountClickListener(FlexStep2Fragment fragment)
    {
        this.fragment = fragment;
    }
}
