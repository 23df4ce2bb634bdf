/*
 * Click handler for the dialog's single button, returned by getSingleButtonListener: each click
 * calls InterestDetailsFragment.closeDetailsScreen on the stored fragment.
 */
package app.deposit.action;

import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final InterestDetailsFragment fragment;

    public DismissClickListener(InterestDetailsFragment interestDetailsFragment) {
        this.fragment = interestDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        InterestDetailsFragment.closeDetailsScreen(this.fragment);
    }
}
