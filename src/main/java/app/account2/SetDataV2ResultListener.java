/*
 * Writes both SetDataV2Request callbacks into the one LiveData given at construction, which
 * saveAccountDataV2 makes for each call. Because the target is fixed for each listener, results of
 * calls that overlap stay apart, and nulls pass through unchanged.
 */
package app.account2;

import androidx.lifecycle.MutableLiveData;

import app.openaccount.network.requests.account.SetDataV2Request;
import app.data.open_account.OpenAccountResponse;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

public class SetDataV2ResultListener implements SetDataV2Request.SetDataV2Callback {
    public final MutableLiveData result;

    public SetDataV2ResultListener(OpenAccountViewModel openAccountViewModel, MutableLiveData mutableLiveData) {
        this.result = mutableLiveData;
    }

    @Override
    public void onDataSaved(OpenAccountResponse openAccountResponse) {
        this.result.setValue(openAccountResponse);
    }

    @Override
    public void onResponse(BaseOpenAccountResponseData baseOpenAccountResponseData) {
        this.result.setValue(baseOpenAccountResponseData);
    }
}
