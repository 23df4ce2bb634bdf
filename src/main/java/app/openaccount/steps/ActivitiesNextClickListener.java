/*
 * Continue-button handler for the activities step. It asks the fragment's listener for step 8 and
 * does nothing once detach has cleared it.
 */
package app.openaccount.steps;

import android.view.View;

class ActivitiesNextClickListener implements View.OnClickListener {

    private final ActivitiesStepFragment fragment;

    public ActivitiesNextClickListener(ActivitiesStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.listener != null) {
            fragment.listener.onStepChanged(8);
        }
    }

}
