package nornemex.ocr.snscanresults;

import androidx.annotation.Keep;

import org.json.JSONObject;

import nornemex.control.models.SNHybridOCRAbortReason;

/**
 * Keep stops code shrinking from removing or renaming this interface and its methods, which host
 * apps implement and the component calls.
 */
@Keep
public interface SNHybridOCRScanResultCallback {

    /**
     * This is the success callback that will be called when
     * SNHybridOCR component finishes successfully
     * @param jsonResult the data processed by the component in json format
     */
    void onSuccess(JSONObject jsonResult);

    /**
     * This is the abort callback that will be called when
     * SNHybridOCR component aborts the process
     * @param reason the reason of the abort
     * @param jsonResult the data processed by the component in json format
     * @param frontImagePath the path to the front image of a document
     */
    void onAbort(SNHybridOCRAbortReason reason, JSONObject jsonResult, String frontImagePath);

    void onCompleted();
}
