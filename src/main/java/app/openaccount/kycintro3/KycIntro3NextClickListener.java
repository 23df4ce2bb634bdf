/*
 * Forwards a tap on the third intro's bottom button to the host's onStepChanged with 0, doing
 * nothing after the fragment has been detached.
 */
package app.openaccount.kycintro3;

import android.view.View;

public class KycIntro3NextClickListener implements View.OnClickListener
{
    public final KycIntro3Fragment fragment;

    public KycIntro3NextClickListener(KycIntro3Fragment controller)
    {
        fragment = controller;
    }

    @Override
    public void onClick(View v)
    {
        if (KycIntro3Fragment.getListener(fragment) != null)
            KycIntro3Fragment.getListener(fragment).onStepChanged(0);
    }
}
