/*
 * Click handler that hands a tap to the back-press handling of the activity hosting the
 * DepositingFragment it was built with.
 */
package app.deposits.depositing;

import android.view.View;

import androidx.activity.ComponentActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BackButtonListener implements View.OnClickListener
{
    public BackButtonListener(DepositingFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
        ComponentActivity activity = this.fragment.getActivity();
        // With no activity, the fragment is detached, and the click throws NullPointerException
        // rather than being ignored.
        if (activity != null)
        {
            activity.onBackPressed();
        }
        else
        {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public final DepositingFragment fragment;
}
