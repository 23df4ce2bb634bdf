package app.openaccount.network.requests.account;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.OpenAccountStateData;

/**
 * Reads the state (the step reached) of the saved application.
 */
public class StateRequest extends OpenAccountRequest<OpenAccountStateData> {

    public final StateCallback callback;

    public StateRequest(StateCallback callback) {
        super(OpenAccountStateData.class, "getState", null);
        this.callback = callback;
    }

    @Override
    public void deliverData(OpenAccountStateData data) {
        callback.onStateLoaded(data);
    }

    @Override
    public void deliverError(BaseOpenAccountResponseData error) {
        callback.onStateFailed(error);
    }

    public interface StateCallback {
        void onStateLoaded(OpenAccountStateData data);

        void onStateFailed(BaseOpenAccountResponseData error);
    }
}
