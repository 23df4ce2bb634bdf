/*
 * Forwards a click to the hosting activity's back-press handling, so the button behaves like the
 * system back key.
 */
package app.ui.listeners;

import android.view.View;

public class BackPressClickListener implements View.OnClickListener {

    public final FifthStepFragment fragment;

    public BackPressClickListener(FifthStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.getActivity().onBackPressed();
    }
}
