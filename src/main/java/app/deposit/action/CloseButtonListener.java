/*
 * Click listener that closes the deposit details alert through
 * DepositDetailsAlertFragment.closeDetails, used as the alert's single bottom-button handler.
 */
package app.deposit.action;

import android.view.View;

public final class CloseButtonListener implements View.OnClickListener {
   public final DepositDetailsAlertFragment fragment;

   public CloseButtonListener(DepositDetailsAlertFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      DepositDetailsAlertFragment.closeDetails(this.fragment);
   }
}
