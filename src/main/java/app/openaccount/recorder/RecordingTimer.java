/*
 * CountDownTimer that caps a take. The fragment starts it with 30,000 ms and 500 ms ticks, and
 * when it runs out it shows the timeout message, deactivates the record button and ends the take.
 */
package app.openaccount.recorder;

import android.os.CountDownTimer;
import android.view.View;

import com.evnenix.R;

public class RecordingTimer extends CountDownTimer {

    public final OpenAccountRecorderFragment owner;

    public RecordingTimer(OpenAccountRecorderFragment owner, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.owner = owner;
    }

    @Override
    public void onTick(long ms) {
        if (OpenAccountRecorderFragment.getTimeoutText(owner) != null) {
            OpenAccountRecorderFragment.getTimeoutText(owner).setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinish() {
        if (OpenAccountRecorderFragment.getTimeoutText(owner) != null) {
            owner.trackEvent(owner.getString(R.string.open_account_track_category_beneficiary_statement),
                    owner.getString(R.string.open_account_track_action_record),
                    owner.getString(R.string.open_account_track_name_time_over));
            OpenAccountRecorderFragment.getTimeoutText(owner).setVisibility(View.VISIBLE);
        }
        // Deactivating the button makes the next granted permission result start a new take
        // instead of stopping this one.
        if (OpenAccountRecorderFragment.getRecordButton(owner) != null){
            OpenAccountRecorderFragment.getRecordButton(owner).setActivated(false);
        }
        OpenAccountRecorderFragment.resetRecorder(owner);

    }
}
