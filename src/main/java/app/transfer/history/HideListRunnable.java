/*
 * Runnable that hides the given activity's error message layout when run, the reverse of what
 * ShowMessageRunnable shows.
 */
package app.transfer.history;

import android.view.View;

import com.evnenix.ui.transfer_money.transfer_history.TransferHistoryActivity;

public class HideListRunnable implements Runnable {

	public final TransferHistoryActivity activity;

	public HideListRunnable(TransferHistoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		activity.errorMessageLayout.setVisibility(View.GONE);
	}
}
