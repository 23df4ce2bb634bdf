/*
 * Maps AccountDataRequest outcomes onto the owner's accountResponseResult, which
 * fetchAccountDetails replaces before each request. On success the response is passed through as
 * it is. On failure only the error is copied into a new OpenAccountResponseData, so observers
 * always get one type and read the error from it. A null payload in either callback sets nothing.
 */
package app.account2;

import androidx.lifecycle.MutableLiveData;

import app.openaccount.network.requests.account.AccountDataRequest;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.OpenAccountResponseData;

public class OpenAccountResponseListener implements AccountDataRequest.OpenAccountResponseCallback {
    public final OpenAccountViewModel owner;

    public OpenAccountResponseListener(OpenAccountViewModel openAccountViewModel) {
        this.owner = openAccountViewModel;
    }

    @Override
    public void onSuccess(OpenAccountResponseData openAccountResponseData) {
        if (openAccountResponseData != null) {
            this.owner.accountResponseResult.setValue(openAccountResponseData);
        }
    }

    @Override
    public void onFailure(BaseOpenAccountResponseData baseOpenAccountResponseData) {
        if (baseOpenAccountResponseData != null) {
            OpenAccountResponseData openAccountResponseData = new OpenAccountResponseData();
            // The cast to raw MutableLiveData lets the value be set without a typed reference.
            openAccountResponseData.setError(baseOpenAccountResponseData.getError());
            ((MutableLiveData) this.owner.accountResponseResult).setValue(openAccountResponseData);
        }
    }
}
