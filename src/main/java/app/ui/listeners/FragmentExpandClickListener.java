/*
 * On click, delegates to DateTimeStepFragment.showDatePickerFor, which opens the date choice for
 * the held fragment.
 */
package app.ui.listeners;

import android.view.View;

public class FragmentExpandClickListener implements View.OnClickListener {
    public final DateTimeStepFragment fragment;

    public FragmentExpandClickListener(DateTimeStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        DateTimeStepFragment.showDatePickerFor(fragment);
    }
}
