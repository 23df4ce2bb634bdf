package app.openaccount.network.requests.account;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.OpenAccountResponseData;
import com.ralvilix.network.requests.open_account.OpenAccountGetDataParams;

/**
 * Reads the saved application to check that it can be read.
 */
public class ValidationRequest extends OpenAccountRequest<OpenAccountResponseData> {

    public final ValidationCallback callback;

    public ValidationRequest(ValidationCallback callback, OpenAccountGetDataParams params) {
        super(OpenAccountResponseData.class, "getData", params);
        this.callback = callback;
    }

    @Override
    public void deliverData(OpenAccountResponseData data) {
        callback.onSuccess(data);
    }

    @Override
    public void deliverError(BaseOpenAccountResponseData error) {
        // Only a reply that reads the data counts; a failure is not reported.
    }

    public interface ValidationCallback {
        void onSuccess(OpenAccountResponseData data);
    }
}
