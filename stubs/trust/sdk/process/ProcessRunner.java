package trust.sdk.process;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import scan.sdk.engine.ImageFrames;

/**
 * STAND-IN for the absent identity-process SDK, which runs a step of the account-opening identity
 * check (the ID card scan, then the liveness check) against its server and reports how it ended.
 * Its code and its server are not here, so runProcess answers each step from the text sidecar of
 * the stand-in camera's image (ImageFrames.sidecar()):
 * <ul>
 * <li>ocr_status / liveness_status: 0 for success, otherwise the process status code (e.g. 1003
 * front side missing, 1015 timeout, 1017 liveness failed); missing means success;</li>
 * <li>for the ID scan, the card's fields first_name, last_name, id_number, birth_date and
 * issue_date, returned in the response's data;</li>
 * <li>session_id, else a new one is made.</li>
 * <li>for the ID scan, the card's front and back photos: the stand-in camera's image itself.</li>
 * </ul>
 * The step is the one named under REDO_PROCESS, else the next one of the session (ID scan first).
 * The answer is posted to the main thread.
 */
public class ProcessRunner {
    public static final ProcessRunner instance = new ProcessRunner();

    public enum RequestKey {
        REDO_PROCESS
    }

    public interface ProcessCallback {
        void onResponse(ProcessResponse response);
    }

    /**
     * How a step ended: success, the status code, the step to go to next and the step's data.
     */
    public static class ProcessResponse {
        public String sessionId;
        public boolean success;
        public int statusCode;
        public ProcessType nextProcess;
        public JSONObject data;
        public Bitmap frontImage, backImage;
        public String trustResult;

        public String getTrustResult() {
            return trustResult;
        }
    }

    public ProcessType nextStep = ProcessType.OCR;
    public String sessionId;

    public void runProcess(Activity activity, Map<RequestKey, Object> params, ProcessCallback callback) {
        ProcessType step = params != null && params.get(RequestKey.REDO_PROCESS) != null
                ? (ProcessType) params.get(RequestKey.REDO_PROCESS) : nextStep;
        ProcessResponse response = new ProcessResponse();
        try {
            Properties fields = ImageFrames.sidecar();
            if (sessionId == null) {
                sessionId = fields.getProperty("session_id", UUID.randomUUID().toString());
            }
            response.sessionId = sessionId;
            String key = step == ProcessType.OCR ? "ocr_status" : "liveness_status";
            response.statusCode = Integer.parseInt(fields.getProperty(key, "0").trim());
            response.success = response.statusCode == 0;
            response.data = new JSONObject();
            if (step == ProcessType.OCR) {
                for (String field : new String[]{"first_name", "last_name", "id_number", "birth_date", "issue_date"}) {
                    if (fields.getProperty(field) != null) {
                        response.data.put(field, fields.getProperty(field));
                    }
                }
            }
        } catch (IOException | JSONException | NumberFormatException e) {
            response.success = false;
            response.statusCode = 2005;
        }
        if (response.success && step == ProcessType.OCR) {
            response.frontImage = BitmapFactory.decodeFile(ImageFrames.imageFile().getPath());
            response.backImage = BitmapFactory.decodeFile(ImageFrames.imageFile().getPath());
        }
        if (response.success) {
            nextStep = step == ProcessType.OCR ? ProcessType.LIVENESS : null;
        }
        response.nextProcess = response.success ? nextStep : step;
        response.trustResult = response.success ? "success" : "failure " + response.statusCode;
        new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(response));
    }
}
