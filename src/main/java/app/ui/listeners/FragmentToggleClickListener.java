/*
 * On click, delegates to DateTimeStepFragment.showTimePickerFor, which opens the time choice for
 * the held fragment.
 */
package app.ui.listeners;

import android.view.View;

public class FragmentToggleClickListener implements View.OnClickListener {
    public final DateTimeStepFragment fragment;

    public FragmentToggleClickListener(DateTimeStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DateTimeStepFragment.showTimePickerFor(fragment);
    }
}
