package app.ui.listeners;

import android.view.View;

/**
 * The first slot's edit button: opens the instrument dialog for the strategy's first position
 * (the slot's title shows the primary leg's symbol).
 */
public class BuyEditClickListener implements View.OnClickListener {
    public final SecondStepFragment fragment;

    public BuyEditClickListener(SecondStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SecondStepFragment.openInstrumentDialog(fragment, SecondStepFragment.getStrategy(fragment).primary);
    }
}
