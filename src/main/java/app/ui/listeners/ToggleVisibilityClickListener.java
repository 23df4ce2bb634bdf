/*
 * Flips a text view between visible and gone on each click, keeping the current state in the
 * fragment's pressed flag rather than in this listener.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.TextView;

/**
 * Toggles the text view's visibility and stores the new state in the fragment.
 */
public class ToggleVisibilityClickListener implements View.OnClickListener {
    public final SecondStepFragment owner;
    public final TextView textView;

    public ToggleVisibilityClickListener(SecondStepFragment owner, TextView textView) {
        this.owner = owner;
        this.textView = textView;
    }


    @Override
    public void onClick(View v) {
        if (!SecondStepFragment.isPressed(this.owner)) {
            textView.setVisibility(View.VISIBLE);
            SecondStepFragment.setPressed(this.owner, true);
        } else {
            // GONE also frees the view's layout space; the flag is reset so the next click shows
            // it again.
            textView.setVisibility(View.GONE);
            SecondStepFragment.setPressed(this.owner, false);
        }
    }
}
