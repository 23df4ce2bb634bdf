/*
 * Runs on the UI thread once a trade confirmation reply has been stored. It marks the application
 * session active and in the foreground, sets the activity result to OK, hides the header progress
 * bar, then renders the reply's details and messages.
 */
package app.zalrevik.confirm;

import android.app.Activity;

import com.evnenix.FibiApplication;

public class ResultRunnable implements Runnable {

    public final TradeConfirmationFragment.ResponseCallback callback;

    public ResultRunnable(TradeConfirmationFragment.ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        FibiApplication.instance.setSessionActive(true);
        FibiApplication.instance.setInForeground(true);

        callback.fragment.getActivity().setResult(Activity.RESULT_OK);

        TradeConfirmationFragment.getHeader(callback.fragment).setProgressBarVisibility(false);
        // showDetails and showMessages both read step3Data, which ResponseCallback assigned before
        // posting this runnable.
        callback.fragment.showDetails();
        TradeConfirmationFragment.showMessages(callback.fragment);
    }
}
