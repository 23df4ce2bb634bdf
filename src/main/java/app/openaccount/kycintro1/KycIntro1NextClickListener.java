/*
 * Forwards a tap on the first intro's bottom button to the host's onStepChanged with 0, and does
 * nothing once the fragment has been detached.
 */
package app.openaccount.kycintro1;

import android.view.View;

public class KycIntro1NextClickListener implements View.OnClickListener
{
    public final KycIntro1Fragment fragment;

    public KycIntro1NextClickListener(KycIntro1Fragment controller)
    {
        fragment = controller;
    }

    @Override
    public void onClick(View v)
    {
        if (KycIntro1Fragment.getListener(fragment) != null)
            KycIntro1Fragment.getListener(fragment).onStepChanged(0);
    }
}
