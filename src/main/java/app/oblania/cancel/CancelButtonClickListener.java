/*
 * Forwards a click on the done screen's back button to the fragment's current OnCancelListener by
 * calling onBackToStatus.
 */
package app.oblania.cancel;

import android.view.View;

public class CancelButtonClickListener implements View.OnClickListener {

  public final CancelRecommendationDoneFragment fragment;

  public CancelButtonClickListener(CancelRecommendationDoneFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    CancelRecommendationDoneFragment.getListener(fragment).onBackToStatus();
  }
}
