package app.ui.listeners;

import android.view.View;

/**
 * The second slot's edit button: opens the instrument dialog for the strategy's second position
 * (the slot's title shows the secondary leg's symbol).
 */
public class SettingsClickListener implements View.OnClickListener {
    public final SecondStepFragment fragment;

    public SettingsClickListener(SecondStepFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        SecondStepFragment.openInstrumentDialog(fragment, SecondStepFragment.getStrategy(fragment).secondary);
    }
}
