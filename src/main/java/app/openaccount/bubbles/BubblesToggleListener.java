/*
 * Click handler on the bubbles container that switches the menu between shown and hidden through
 * BubblesMenuFragment.toggleBubbles.
 */
package app.openaccount.bubbles;

import android.view.View;

public class BubblesToggleListener implements View.OnClickListener {

    public final BubblesMenuFragment parent;

    public BubblesToggleListener(BubblesMenuFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View view) {
        BubblesMenuFragment.toggleBubbles(parent);
    }
}
