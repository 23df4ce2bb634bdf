package app.ui.listeners;

import android.view.animation.Animation;

/**
 * Fade-in of the second slot's symbol title. Guess: once the fade has run, the title drops its
 * finished animation and stays shown as set.
 */
public class SymbolTitleSecondAnimationListener implements Animation.AnimationListener {
    public final SecondStepFragment fragment;

    public SymbolTitleSecondAnimationListener(SecondStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        fragment.symbolTitleSecond.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
