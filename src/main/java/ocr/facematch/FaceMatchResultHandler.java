/*
 * Ends the face-matching activity with the outcome of a match. It logs a success or failure
 * analytics event, then sets RESULT_OK or RESULT_CANCELED and finishes the activity. FaceMatchTask
 * calls finishWithResult once it has parsed the match reply.
 */
package ocr.facematch;

import android.app.Activity;

import app.session.AnalyticsTracker;

import com.evnenix.R;
import com.ralvilix.ui.main.scan.face_matching.RalviLixFaceMacthingActivity;

public class FaceMatchResultHandler implements FaceMatchCallback {

    public final RalviLixFaceMacthingActivity activity;

    public FaceMatchResultHandler(final RalviLixFaceMacthingActivity activity) {
        this.activity = activity;
    }

    public void finishWithResult(boolean isPass) {
        // Starts as cancelled, so any outcome that is not a pass reports RESULT_CANCELED to the
        // caller.
        int resultCode = Activity.RESULT_CANCELED;
        if (isPass) {
            // Both outcomes log an event with the same category and action and a value of 0; only
            // the name string differs.
            AnalyticsTracker.getInstance().sendEvent(activity.getString(R.string.open_account_track_category_ocr),activity.getString(R.string.open_account_track_action_message),
                    activity.getString(R.string.open_account_track_name_success), 0f);

            resultCode = Activity.RESULT_OK;
        } else {

            AnalyticsTracker.getInstance().sendEvent(activity.getString(R.string.open_account_track_category_ocr),activity.getString(R.string.open_account_track_action_message),
                    activity.getString(R.string.open_account_track_name_failed), 0f);
        }
        // setResult has to run before finish, because the result is handed to the calling activity
        // when this one finishes.
        activity.setResult(resultCode);
        activity.finish();
    }
}
