package app.deposit.action;

import android.view.View;

import com.evnenix.ui.new_deposits.deposits_overview.FibiNewDepositsSingleDepositActivity;

/**
 * Handler for the interest details link; it shows the deposit's fixed interests over the whole
 * screen and hides the screen behind them from accessibility services until they are closed.
 */
public final class InterestLinkListener implements View.OnClickListener {
    public final SingleDepositFragment fragment;

    public InterestLinkListener(SingleDepositFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        FibiNewDepositsSingleDepositActivity activity = (FibiNewDepositsSingleDepositActivity) this.fragment.requireActivity();
        InterestDetailsFragment details = InterestDetailsFragment.newInstance(SingleDepositFragment.getDeposit(this.fragment).fixedInterests);
        activity.showFragmentInContainer(android.R.id.content, InterestDetailsFragment.class.getName(), details, true);
        activity.setLayoutsAccessibility(false);
    }
}
