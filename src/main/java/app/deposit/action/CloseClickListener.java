/*
 * Click listener for the alert's close icon, installed by setupCloseButton, that routes to the
 * same closeDetails path as the bottom button.
 */
package app.deposit.action;

import android.view.View;

public final class CloseClickListener implements View.OnClickListener {
   public final DepositDetailsAlertFragment fragment;

   public CloseClickListener(DepositDetailsAlertFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(View view) {
      DepositDetailsAlertFragment.closeDetails(this.fragment);
   }
}
