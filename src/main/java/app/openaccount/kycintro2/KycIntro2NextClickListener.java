/*
 * Forwards a tap on the second intro's bottom button to the host's onStepChanged with 0, but only
 * while the fragment still has a listener.
 */
package app.openaccount.kycintro2;

import android.view.View;

public class KycIntro2NextClickListener implements View.OnClickListener
{
    public final KycIntro2Fragment fragment;

    public KycIntro2NextClickListener(KycIntro2Fragment controller)
    {
        fragment = controller;
    }

    @Override
    public void onClick(View v)
    {
        if (KycIntro2Fragment.getListener(fragment) != null)
            KycIntro2Fragment.getListener(fragment).onStepChanged(0);
    }
}
