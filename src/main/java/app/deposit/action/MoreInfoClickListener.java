/*
 * Click listener for the overview's more-info link: it opens the more-info alert, then tells the
 * host activity to update its accessibility with false.
 */
package app.deposit.action;

import android.view.View;

import com.evnenix.ui.new_deposits.deposits_overview.FibiNewDepositsOverviewActivity;

public final class MoreInfoClickListener implements View.OnClickListener {
   public final DepositsOverviewFragment fragment;

   public MoreInfoClickListener(DepositsOverviewFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      DepositsOverviewFragment.openMoreInfo(this.fragment);
      // The cast requires the fragment's host to be FibiNewDepositsOverviewActivity.
      FibiNewDepositsOverviewActivity overviewActivity = (FibiNewDepositsOverviewActivity) this.fragment.getActivity();
      overviewActivity.updateAccessibility(false);
   }
}
