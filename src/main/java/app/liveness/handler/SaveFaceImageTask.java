/*
 * Second step of the success path, run one second after notifyLivenessSuccess. Unless the holder
 * is cancelled, it compresses the face bitmap to JPEG at quality 90 and stores it Base64-encoded
 * in a JSON object under livenessFaceImage. It then stops capture and posts ResultDeliveryTask
 * 1000 ms later.
 */
package app.liveness.handler;

import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Base64;

import java.io.ByteArrayOutputStream;

import org.json.JSONException;
import org.json.JSONObject;

import app.liveness.activity.LivenessScreenHolder;

public class SaveFaceImageTask implements Runnable {
    public final app.liveness.handler.LivenessResultHandler handler;
    public final Bitmap image;

    public SaveFaceImageTask(app.liveness.handler.LivenessResultHandler handler, Bitmap image) {
        this.handler = handler;
        this.image = image;
    }

    @Override
    public void run() {
        if (((LivenessScreenHolder) LivenessResultHandler.getListenerRef(this.handler).get()).isCancelled()) {
            return;
        }
        ByteArrayOutputStream imageBufferBytes = new ByteArrayOutputStream();
        JSONObject response = new JSONObject();
        // A null image still leads to delivery, but with an empty JSON object.
        if (this.image != null) {
            this.image.compress(Bitmap.CompressFormat.JPEG, 90, imageBufferBytes);
            try {
                // NO_WRAP keeps the Base64 text free of newline characters.
                response.put("livenessFaceImage", Base64.encodeToString(imageBufferBytes.toByteArray(), Base64.NO_WRAP));
            } catch (JSONException e) {
                // A JSONException is only printed; delivery goes ahead with whatever the object
                // holds.
                e.printStackTrace();
            }
        }
        ((LivenessScreenHolder) LivenessResultHandler.getListenerRef(this.handler).get()).stopCapture();
        // new Handler() uses the current thread's Looper, the same one this task was posted on, so
        // delivery stays on that thread.
        Handler handler = new Handler();
        ResultDeliveryTask task = new ResultDeliveryTask(this, response);
        long delayMillis = 1000;
        handler.postDelayed(task, delayMillis);
    }
}
