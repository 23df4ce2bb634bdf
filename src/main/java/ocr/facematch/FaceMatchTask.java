/*
 * Compares a face image with a document image off the main thread and turns the JSON reply into a
 * pass or a fail. doInBackground passes both bitmaps to FaceMatchService and returns its string.
 * onPostExecute then runs on the main thread, parses that string into a ScoreResult and reports
 * the verdict to the callback, which it casts to FaceMatchResultHandler.
 */
package ocr.facematch;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Process;

import app.model2.ScoreResult;
import app.navigation.BooleanDeserializer;
import app.navigation.DoubleDeserializer;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class FaceMatchTask extends AsyncTask<Void, Void, String> {
    public Bitmap faceBitmap, documentBitmap;
    public FaceMatchCallback callback = null;

    public FaceMatchTask(final Bitmap faceBitmap, final Bitmap documentBitmap, FaceMatchCallback cb) {
        this.faceBitmap = faceBitmap;
        this.documentBitmap = documentBitmap;
        callback = cb;
    }

    @Override
    public String doInBackground(Void... params) {
        // Raises the worker thread's priority a little above the default level.
        Process.setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE);
        return FaceMatchService.instance.match(faceBitmap, documentBitmap);
    }

    @Override
    public void onPostExecute(String s) {
        super.onPostExecute(s);
        try {

            // Adapters are registered for Boolean and Double so that those ScoreResult fields are
            // read through them.
            Gson g = new GsonBuilder()
                    .registerTypeAdapter(Boolean.class, new BooleanDeserializer())
                    .registerTypeAdapter(Double.class, new DoubleDeserializer())
                    .create();

            ScoreResult res = g.fromJson(s, ScoreResult.class);

            // A null reply string makes Gson return null, and that case is treated as a failed
            // match.
            if (res!=null) {
                String tmps= String.valueOf(res.score);
                // The match passes only when success is true and the score is strictly above 0.67,
                // so 0.67 fails and 0.68 passes.
                if (res.success && res.score > 0.67) {
                    ((FaceMatchResultHandler) callback).finishWithResult(true);
                } else {
                    ((FaceMatchResultHandler) callback).finishWithResult(false);
                }
            } else {
                ((FaceMatchResultHandler) callback).finishWithResult(false);
            }
        } catch (Exception e) {
            // Any parse or runtime error counts as a failed match, so the activity still finishes.
            e.printStackTrace();
            ((FaceMatchResultHandler) callback).finishWithResult(false);
        }
    }
}
