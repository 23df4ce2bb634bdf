/*
 * Listens to the AnimatorSet that fades the bubbles out. At the start it tells the fragment's
 * listener the menu is closing. At the end it re-enables the container that animateBubbles
 * disabled and takes it out of layout.
 */
package app.openaccount.bubbles;

import android.animation.Animator;
import android.view.View;

public class BubblesHideAnimationListener implements Animator.AnimatorListener{
    public final BubblesMenuFragment parent;

    public BubblesHideAnimationListener(BubblesMenuFragment parent) {
        this.parent = parent;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (BubblesMenuFragment.getListener(parent) != null) {
            BubblesMenuFragment.getListener(parent).onBubblesClosing();
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Re-enabling lets the container's toggle click fire again, and GONE removes the container
        // once its alpha has reached zero.
        BubblesMenuFragment.getBoxesContainer(parent).setEnabled(true);
        BubblesMenuFragment.getBoxesContainer(parent).setVisibility(View.GONE);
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
