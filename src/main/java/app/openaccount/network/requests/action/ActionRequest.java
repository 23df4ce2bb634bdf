package app.openaccount.network.requests.action;

import app.openaccount.network.requests.account.OpenAccountRequest;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

/**
 * Opens a session with the account-opening service; the reply is not used.
 */
public class ActionRequest extends OpenAccountRequest<BaseOpenAccountResponseData> {

    public final ActionCallback callback;

    public ActionRequest(ActionCallback callback) {
        super(BaseOpenAccountResponseData.class, "init", null);
        this.callback = callback;
    }

    @Override
    public void deliverData(BaseOpenAccountResponseData data) {
        // The reply is not used.
    }

    @Override
    public void deliverError(BaseOpenAccountResponseData error) {
        // The reply is not used.
    }

    public interface ActionCallback {
    }
}
