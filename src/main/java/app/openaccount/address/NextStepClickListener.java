/*
 * On a tap, reports step 5 to the fragment's step listener; with no listener attached the tap does
 * nothing.
 */
package app.openaccount.address;

import android.view.View;

public class NextStepClickListener implements View.OnClickListener {
  public final BranchFinderFragment owner;

  public NextStepClickListener(BranchFinderFragment owner) {
    this.owner = owner;
  }

  @Override
  public void onClick(View v) {
    if (this.owner.listener != null) {
      this.owner.listener.onStepChanged(5);
    }
  }
}
