/*
 * Runnable that shows a failed account-details result as the error message in the activity's
 * header, reaching the activity through the AccDetailsCallback it was built with.
 */
package c.f.e.levent;

import app.network.result.NetworkResult;

import com.evnenix.ui.levent.FibiLeventActivity;

public class LeventErrorNotifier implements Runnable {
    public final FibiLeventActivity.AccDetailsCallback activity;
    public final NetworkResult message;

    public LeventErrorNotifier(FibiLeventActivity.AccDetailsCallback activity, NetworkResult message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        FibiLeventActivity.getFibiHeader(this.activity.activity).setErrorMessage(this.message);
    }
}
