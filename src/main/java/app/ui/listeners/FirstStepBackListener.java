/*
 * Hands a tap on the first step's back button to the hosting activity's back handling.
 */
package app.ui.listeners;

import android.view.View;

public class FirstStepBackListener implements View.OnClickListener {
    public final FirstStepFragment fragment;

    public FirstStepBackListener(FirstStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.getActivity().onBackPressed();
    }
}
