/*
 * Sends both SetDataV2Request callbacks into the owner's shared setDataV2Result, which
 * saveAccountDataV2Forward replaces on each call. Neither callback checks for null, so a null
 * argument reaches observers as a null value. setValue must run on the main thread.
 */
package app.account2;

import app.openaccount.network.requests.account.SetDataV2Request;
import app.data.open_account.OpenAccountResponse;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

public class SetDataV2ForwardListener implements SetDataV2Request.SetDataV2Callback {
    public final OpenAccountViewModel owner;

    public SetDataV2ForwardListener(OpenAccountViewModel openAccountViewModel) {
        this.owner = openAccountViewModel;
    }

    @Override
    public void onDataSaved(OpenAccountResponse openAccountResponse) {
        this.owner.setDataV2Result.setValue(openAccountResponse);
    }

    @Override
    public void onResponse(BaseOpenAccountResponseData baseOpenAccountResponseData) {
        this.owner.setDataV2Result.setValue(baseOpenAccountResponseData);
    }
}
