/*
 * Callbacks a scan session reports to its host: card and face detection state, scan start, success
 * or failure with result maps, cancellation with an abort reason, and processing and completion.
 */
package nornemex.ocr.common;

import androidx.annotation.Keep;

import java.util.HashMap;

import org.json.JSONObject;

import nornemex.control.models.SNHybridOCRAbortReason;

@Keep
public interface SNScanListener {
    void onScanCardDetection(Boolean cardDetected, Boolean faceDetected);
    void onScanStart();
    void onScanSuccess(HashMap<String, Object> resultData);
    void onScanFailed(HashMap<String, Object> resultData);
    void onScanCanceled(SNHybridOCRAbortReason reason, JSONObject sessionData, String errorMessage);
    void onProcessingFinished();
    void onScanCompleted();
}
