package app.openaccount.network.requests.account;

import androidx.lifecycle.MutableLiveData;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

/**
 * Ends the session with the account-opening service; the result holder gets true once the
 * service answers without an error, false otherwise.
 */
public class LogoutRequest extends OpenAccountRequest<BaseOpenAccountResponseData> {

    public final MutableLiveData<Boolean> result;

    public LogoutRequest(MutableLiveData<Boolean> result) {
        super(BaseOpenAccountResponseData.class, "logout", null);
        this.result = result;
    }

    @Override
    public void deliverData(BaseOpenAccountResponseData data) {
        result.postValue(true);
    }

    @Override
    public void deliverError(BaseOpenAccountResponseData error) {
        result.postValue(false);
    }
}
