/*
 * Runnable that, when run, makes the activity's error message layout visible and fills its text
 * view with the stored message.
 */
package app.transfer.history;

import android.view.View;
import android.widget.TextView;

import com.evnenix.R;
import com.evnenix.ui.transfer_money.transfer_history.TransferHistoryActivity;

public class ShowMessageRunnable implements Runnable {
	public final TransferHistoryActivity activity;
	public final String message;

	public ShowMessageRunnable(TransferHistoryActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	@Override
	public void run() {
		activity.errorMessageLayout.setVisibility(View.VISIBLE);
		TextView errorMessage = activity.errorMessageText;
		// A null or empty message falls back to the localized transfer-not-found title, so the
		// shown box always gets some text.
		if (message == null || message.isEmpty()) {
			errorMessage.setText(activity.getString(R.string.transfer_not_found_title));
		} else {
			errorMessage.setText(message);
		}
	}
}
