package app.ui.listeners;

import android.view.animation.Animation;

/**
 * Fade-in of the first slot's symbol title. Guess: once the fade has run, the title drops its
 * finished animation and stays shown as set.
 */
public class SymbolTitleAnimationListener implements Animation.AnimationListener {
    public final SecondStepFragment fragment;

    public SymbolTitleAnimationListener(SecondStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.symbolTitle.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
