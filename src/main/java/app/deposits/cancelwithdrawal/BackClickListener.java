/*
 * Click listener that makes the host activity of the given CancelDepositFragment handle a back
 * press. The fragment uses it as the primary button action of its info dialog.
 */
package app.deposits.cancelwithdrawal;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

public final class BackClickListener implements View.OnClickListener
{
    public final CancelDepositFragment fragment;

    public BackClickListener(CancelDepositFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it)
    {
        FragmentActivity activity = fragment.getActivity();
        activity.onBackPressed();
    }
}
