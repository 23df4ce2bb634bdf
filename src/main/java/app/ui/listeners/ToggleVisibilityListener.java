/*
 * On click, goes to the profile step when SecondStepFragment.isAfterSummaryOf reports true, and to
 * the next step otherwise.
 */
package app.ui.listeners;

import android.view.View;

public class ToggleVisibilityListener implements View.OnClickListener {

    public final SecondStepFragment owner;

    public ToggleVisibilityListener(SecondStepFragment owner) {
        this.owner = owner;
    }

    @Override public void onClick(View v) {
        if (SecondStepFragment.isAfterSummaryOf(this.owner)) {
            SecondStepFragment.showProfileStep(this.owner);
        } else {
            SecondStepFragment.showNextStep(this.owner);
        }
    }

}
