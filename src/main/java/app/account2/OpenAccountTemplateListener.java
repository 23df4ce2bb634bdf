/*
 * Feeds OpenAccountTemplateRequest outcomes into the owner's templateResult, the LiveData that
 * fetchTemplate creates before it queues the request. onTemplateLoaded passes loaded data through.
 * onTemplateResponse puts a base response's error into a new OpenAccountTemplateData, so the
 * LiveData keeps one type. If either callback gets null, nothing is set and observers wait with no
 * value.
 */
package app.account2;

import androidx.lifecycle.MutableLiveData;

import app.openaccount.network.requests.account.OpenAccountTemplateRequest;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.template.OpenAccountTemplateData;

public class OpenAccountTemplateListener implements OpenAccountTemplateRequest.OpenAccountTemplateCallback {
    public final OpenAccountViewModel owner;

    public OpenAccountTemplateListener(OpenAccountViewModel openAccountViewModel) {
        this.owner = openAccountViewModel;
    }

    @Override
    public void onTemplateLoaded(OpenAccountTemplateData openAccountTemplateData) {
        if (openAccountTemplateData != null) {
            this.owner.templateResult.setValue(openAccountTemplateData);
        }
    }

    @Override
    public void onTemplateResponse(BaseOpenAccountResponseData baseOpenAccountResponseData) {
        if (baseOpenAccountResponseData != null) {
            OpenAccountTemplateData openAccountTemplateData = new OpenAccountTemplateData();
            openAccountTemplateData.setError(baseOpenAccountResponseData.getError());
            ((MutableLiveData) this.owner.templateResult).setValue(openAccountTemplateData);
        }
    }
}
