/*
 * On click, delegates to DateTimeStepFragment.proceedIfValid for the held fragment; any checking
 * and moving on happen there.
 */
package app.ui.listeners;

import android.view.View;

public class FragmentCollapseClickListener implements View.OnClickListener {
    public final DateTimeStepFragment fragment;

    public FragmentCollapseClickListener(DateTimeStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DateTimeStepFragment.proceedIfValid(fragment);
    }
}
