/*
 * Click listener for the fragment's value footer that opens its info dialog through the static
 * openInfoDialog helper.
 */
package app.deposits.cancelwithdrawal;

import android.view.View;

public final class InfoClickListener implements View.OnClickListener
{
    public final CancelDepositFragment fragment;

    public InfoClickListener(CancelDepositFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it)
    {
        CancelDepositFragment.openInfoDialog(fragment);
    }
}
