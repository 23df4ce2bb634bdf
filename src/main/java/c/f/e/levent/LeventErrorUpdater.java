/*
 * Runnable that shows a failed result's message in the activity header's error display, reaching
 * the activity through the AccDetailsRequestCallback it was built with.
 */
package c.f.e.levent;

import app.network.result.NetworkResult;

import com.evnenix.ui.levent.FibiLeventActivity;

public class LeventErrorUpdater implements Runnable {
    public final FibiLeventActivity.AccDetailsRequestCallback activity;
    public final NetworkResult message;

    public LeventErrorUpdater(FibiLeventActivity.AccDetailsRequestCallback activity, NetworkResult message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        FibiLeventActivity.getFibiHeader(this.activity.activity).setErrorMessage(this.message);
    }
}
