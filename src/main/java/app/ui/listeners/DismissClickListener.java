/*
 * Click handler that passes control to FirstStepFragment.proceedWithName for the fragment it was
 * built with, ignoring the clicked view.
 */
package app.ui.listeners;

import android.view.View;

public class DismissClickListener implements View.OnClickListener {
    public final FirstStepFragment fragment;

    public DismissClickListener(FirstStepFragment firstStepFragment) {
        this.fragment = firstStepFragment;
    }

    @Override
    public void onClick(View v) {
        FirstStepFragment.proceedWithName(fragment);
    }
}
