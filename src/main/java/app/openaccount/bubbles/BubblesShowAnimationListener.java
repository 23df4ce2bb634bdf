/*
 * Listens to the fade-in AnimatorSet. At the start it tells the listener the menu is opening and
 * makes the container visible so the fade can be seen. At the end it re-enables the container.
 */
package app.openaccount.bubbles;

import android.animation.Animator;
import android.view.View;

public class BubblesShowAnimationListener implements Animator.AnimatorListener {

    public final BubblesMenuFragment parent;

    public BubblesShowAnimationListener(BubblesMenuFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (BubblesMenuFragment.getListener(parent) != null) {
            BubblesMenuFragment.getListener(parent).onBubblesOpening();
        }
        // The container was GONE after onCreateView or after a previous hide, so without this the
        // fade-in would not be visible.
        BubblesMenuFragment.getBoxesContainer(parent).setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // animateBubbles disabled the container before starting; enabling it here allows the next
        // toggle.
        BubblesMenuFragment.getBoxesContainer(parent).setEnabled(true);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // No op
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        // No op
    }
}
