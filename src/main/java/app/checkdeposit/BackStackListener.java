package app.checkdeposit;

import b.m.a.p_2;

import java.util.ArrayList;

/**
 * Runs once: on the first back stack change it removes itself from fragmentHelper.q, skipping that
 * when q is null, and hides the progress bar.
 */
public class BackStackListener implements p_2.c_2 {
    public final CheckDepositFragment.DepositResultCallback listener;

    public BackStackListener(CheckDepositFragment.DepositResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onBackStackChanged() {
        ArrayList<p_2.c_2> listeners = this.listener.fragment.fragmentHelper.q;
        if (listeners != null) {
            listeners.remove(this);
        }
        this.listener.fragment.header.setProgressBarVisibility(false);
    }
}
