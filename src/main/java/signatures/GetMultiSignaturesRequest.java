/*
 * Issues getMultiSignatures for SignaturesMainData and hands the outcome to the UI thread. The
 * listener interface declares no methods, so both delivery paths cast the listener to
 * SignaturesMainActivity.MainDataCallback and use its activity to run the handling on the UI
 * thread: an error goes through a SignaturesErrorRunnable, and data goes to onMainDataLoaded.
 */
package signatures;

import app.http.client.params.RequestParams;
import api.request.BaseRequest;
import app.network.result.NetworkResult;
import app.signatures.ui.SignaturesErrorRunnable;

import com.evnenix.data.signatures.SignaturesMainData;
import com.evnenix.ui.signatures.SignaturesMainActivity;

public class GetMultiSignaturesRequest extends BaseRequest<SignaturesMainData> {

    public GetMultiSignaturesListener listener;

    public interface GetMultiSignaturesListener {
    }

    public GetMultiSignaturesRequest(GetMultiSignaturesListener listener) {
        super(SignaturesMainData.class, "getMultiSignatures");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult resultCode) {
        if (listener != null) {
            // Any listener passed in must be a MainDataCallback, or this cast throws
            // ClassCastException.
            SignaturesMainActivity.MainDataCallback callback =
                    (SignaturesMainActivity.MainDataCallback) listener;
            callback.activity.runOnUIThreadSafe(new SignaturesErrorRunnable(callback, resultCode));
        }
    }

    @Override
    public void deliverData() {
        if (listener != null) {
            // Read on the calling thread before posting, so the lambda captures this value instead
            // of reading the response later on the UI thread.
            SignaturesMainData data = getResponseData();
            SignaturesMainActivity.MainDataCallback callback =
                    (SignaturesMainActivity.MainDataCallback) listener;
            callback.activity.runOnUIThreadSafe(() -> callback.onMainDataLoaded(data));
        }
    }

    @Override
    public RequestParams getRequestParams() {
        return requestParams;
    }
}
