/*
 * Every click passes the stored fragment to ScrollableAlertFragment.dismissAndNotify, whatever
 * view was clicked.
 */
package app.ui.listeners2;

import android.view.View;

public final class OptionClickForwarderAlt implements View.OnClickListener {
	
	public final ScrollableAlertFragment owner;

	public OptionClickForwarderAlt(ScrollableAlertFragment fragment) {
		owner = fragment;
	}

	@Override
	public void onClick(View view) {
		ScrollableAlertFragment.dismissAndNotify(owner);
	}
}
