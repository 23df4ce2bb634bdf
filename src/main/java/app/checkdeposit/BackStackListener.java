package app.checkdeposit;

import androidx.fragment.app.FragmentManager;

/**
 * Runs once: on the first back stack change it removes itself from the fragment manager's back
 * stack listeners and hides the progress bar.
 */
public class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    public final CheckDepositFragment.DepositResultCallback listener;

    public BackStackListener(CheckDepositFragment.DepositResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onBackStackChanged() {
        this.listener.fragment.getParentFragmentManager().removeOnBackStackChangedListener(this);
        this.listener.fragment.header.setProgressBarVisibility(false);
    }
}
