package app.ui.listeners;

import android.view.View;

/**
 * Forwards the click to the fragment's time click handler.
 */
public class ProfileClickListener implements View.OnClickListener {
    public final StartTimeFragment owner;

    public ProfileClickListener(StartTimeFragment fragment) {
        owner = fragment;
    }

    /**
     * Passes the clicked view on unchanged to the fragment's handler.
     */
    @Override
    public void onClick(View v) {
        owner.onTimeClick(v);
    }
}
