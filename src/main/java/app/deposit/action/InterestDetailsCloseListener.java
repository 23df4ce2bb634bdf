/*
 * Click handler that setupCloseButton puts on the close icon: each click calls
 * InterestDetailsFragment.closeDetailsScreen on the stored fragment, which is the same thing the
 * single button does.
 */
package app.deposit.action;

import android.view.View;

public final class InterestDetailsCloseListener implements View.OnClickListener {
    public final InterestDetailsFragment fragment;

    public InterestDetailsCloseListener(InterestDetailsFragment interestDetailsFragment) {
        this.fragment = interestDetailsFragment;
    }

    @Override
    public final void onClick(View view) {
        InterestDetailsFragment.closeDetailsScreen(this.fragment);
    }
}
