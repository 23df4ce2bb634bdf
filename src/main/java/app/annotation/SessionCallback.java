/*
 * Receives socket events for one manager and turns them into listener calls. An engine stop halts
 * capture and posts a processing-finished notice, detection responses become card-detection
 * notices, and aborts go through the one-shot check in postCanceled. UI work runs through the
 * activity held by the manager's weak reference.
 */
package app.annotation;

import android.app.Activity;

import org.json.JSONObject;


import nornemex.control.models.SNHybridOCRAbortReason;

public class SessionCallback implements app.connection.SessionCallback {
    public final HybridOcrSessionManager manager;

    public SessionCallback(HybridOcrSessionManager manager) {
        this.manager = manager;
    }

    @Override
    public void onEngineStopped() {
        try {
            // Capture is stopped even when no listener is set; a failure to stop is only printed.
            HybridOcrSessionManager.stopCaptureSafely(manager);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (HybridOcrSessionManager.getListenerForCancel(manager) != null) {
            ((Activity) HybridOcrSessionManager.getActivityRef(manager).get()).runOnUiThread(new ProcessingFinishedNotifier(this));
        }
    }

    @Override
    public void onDetectionResult(JSONObject response) {
        if (HybridOcrSessionManager.getListenerForCardCheck(manager) != null) {
            try {
                // Expects {"detection": {"found": bool, "in_bounds": bool}}; a missing key or a
                // non-boolean value throws JSONException, which is printed, and no notice is
                // posted.
                JSONObject detection = response.getJSONObject("detection");
                Boolean inBounds = detection.getBoolean("in_bounds");
                Boolean found = detection.getBoolean("found");

                if (HybridOcrSessionManager.getListenerForCardCheckCall(manager) != null) {
                    ((Activity) HybridOcrSessionManager.getActivityRefForResult(manager).get()).runOnUiThread(new CardDetectionNotifier(this, found, inBounds));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onAbort(SNHybridOCRAbortReason reason, JSONObject error, String description) {
        try {
            // Any failure while posting is printed, not passed back to the socket layer.
            HybridOcrSessionManager.postCanceled(manager, reason, error, description);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
