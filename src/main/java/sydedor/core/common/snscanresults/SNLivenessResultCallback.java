package sydedor.core.common.snscanresults;

import androidx.annotation.Keep;

import org.json.JSONObject;

import sydedor.control.activities.SNLivenessActivity;

/**
 * The callback used to receive the liveness session results or its abort.
 */
@Keep
public interface SNLivenessResultCallback<T> {

    public void onCompleted();

    public void onSuccess(T result);

    /**
     * Called when the session is aborted instead of completed, with the cancellation rationale,
     * cryptData and encriptionKeyId.
     */
    public void onAbort(SNLivenessActivity.SNCancellationRationale exception, JSONObject cryptData, String encriptionKeyId);
}
