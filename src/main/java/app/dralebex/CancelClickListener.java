/*
 * Closes the PIN screen when the cancel icon is tapped, by dismissing the fragment's session,
 * which reports DISMISSED.
 */
package app.dralebex;

import android.view.View;

public final class CancelClickListener implements View.OnClickListener {
  public DraleBexFragment fragment;

  public CancelClickListener(DraleBexFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    DraleBexFragment.getSession(fragment).dismiss();
  }
}
