/*
 * Sends "validateTransmitPrimaryToken" and answers a SelvaFenActivity.TokenValidationCallback.
 * Success calls its onTokenValidated with the data. Failure hides the activity's progress bar,
 * then shows the error through SelvaFenActivity.showErrorFor.
 */
package api.request;

import app.network.result.NetworkResult;

import com.evnenix.data.ValidateTransmitTokenData;
import com.evnenix.ui.release_password.SelvaFenActivity;

/**
 * Validates the primary token. The listener must be
 * SelvaFenActivity.TokenValidationCallback.
 */
public class ValidateTransmitPrimaryTokenRequest extends BaseRequest<ValidateTransmitTokenData> {

    public ValidateTransmitPrimaryTokenListener listener;

    public ValidateTransmitPrimaryTokenRequest(ValidateTransmitPrimaryTokenListener listener) {
        super(ValidateTransmitTokenData.class, "validateTransmitPrimaryToken");
        this.listener = listener;
    }

    @Override
    public void deliverData() {
        if (listener != null) {
            ValidateTransmitTokenData data = getData();
            ((SelvaFenActivity.TokenValidationCallback) listener).onTokenValidated(data);
        }
    }

    @Override
    public void deliverResult(NetworkResult errorResult) {
        // The progress bar is hidden first so it is not left visible behind the error shown next;
        // neither call is posted to the UI thread here.
        if (listener != null) {
            ((SelvaFenActivity.TokenValidationCallback) listener).activity.setProgressBarVisibile(false);
            SelvaFenActivity.showErrorFor(((SelvaFenActivity.TokenValidationCallback) listener).activity, errorResult);
        }
    }

    public interface ValidateTransmitPrimaryTokenListener {
    }
}
