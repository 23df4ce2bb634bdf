/*
 * Forwards a click to the date-time step fragment's activity as a back press, like the system back
 * button.
 */
package app.ui.listeners;

import android.view.View;

public class FragmentBackClickListener implements View.OnClickListener {
    public final DateTimeStepFragment fragment;

    public FragmentBackClickListener(DateTimeStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
