/*
 * Handles the continue button by reporting step 12 to the host, skipping the call when detached.
 * It does not send the club, which setDataParams builds from selectedCard.
 */
package ui.account.clubs;

import android.view.View;

import app.openaccount.base.OpenAccountStepFragment;

public class ProceedClickListener implements View.OnClickListener{
    public final OpenAccountClubsStepFragment fragment;

    public ProceedClickListener(OpenAccountClubsStepFragment openAccountClubsStepFragment) {
        this.fragment = openAccountClubsStepFragment;
    }

    @Override
    public void onClick(View v){
        OpenAccountStepFragment.StepListener listener = this.fragment.stepListener;
        if(listener != null){
            listener.onStepChanged(12);
        }
    }
}
