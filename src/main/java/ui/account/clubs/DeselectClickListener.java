/*
 * Clears the step fragment's selected card when the header text is tapped, then reports step 12 to
 * the host.
 */
package ui.account.clubs;

import android.view.View;

import app.openaccount.base.OpenAccountStepFragment;

/**
 * HEADER BUTTON
 * DESELECT
 */
public class DeselectClickListener implements View.OnClickListener{
    public final OpenAccountClubsStepFragment fragment;

    public DeselectClickListener(OpenAccountClubsStepFragment openAccountClubsStepFragment) {
        this.fragment = openAccountClubsStepFragment;
    }

    @Override
    public void onClick(View v){
        // With selectedCard null, setDataParams sends "none" as the club code.
        this.fragment.selectedCard = null;
        OpenAccountStepFragment.StepListener listener = this.fragment.stepListener;
        if(listener != null){
            listener.onStepChanged(12);
        }


    }
}
