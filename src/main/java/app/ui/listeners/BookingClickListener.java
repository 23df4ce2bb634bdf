package app.ui.listeners;

import android.view.View;

/**
 * Forwards the click to the fragment's next step action.
 */
public class BookingClickListener implements View.OnClickListener {
    public final StartTimeFragment owner;

    public BookingClickListener(StartTimeFragment fragment) {
        this.owner = fragment;
    }

    /**
     * Ignores which view was clicked; every click advances to the next step.
     */
    @Override
    public void onClick(View view) {
        StartTimeFragment.triggerShowNextStep(owner);
    }
}
