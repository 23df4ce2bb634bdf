/*
 * Publishes template replies on templateResult of OpenAccountDetailsViewModel, which loadTemplate
 * creates before enqueueing. A loaded template is posted as is, and an error reply becomes a
 * template that holds only its error.
 */
package app.account2;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.template.OpenAccountTemplateData;

import app.openaccount.network.requests.account.OpenAccountTemplateRequest;

public class TemplateCallback implements OpenAccountTemplateRequest.OpenAccountTemplateCallback {

    public final OpenAccountDetailsViewModel viewModel;

    public TemplateCallback(OpenAccountDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onTemplateResponse(BaseOpenAccountResponseData entity) {
        // A non-null error reply posts a template with just the error; a null one posts null, so
        // observers must check for null before getError.
        OpenAccountTemplateData data = null;
        if (entity != null) {
            data = new OpenAccountTemplateData();
            data.setError(entity.getError());
            viewModel.templateResult.postValue(data);
        } else {
            viewModel.templateResult.postValue(data);
        }
    }

    @Override
    public void onTemplateLoaded(OpenAccountTemplateData templateData) {
        // A null template posts nothing, unlike a null error reply, which posts null.
        if (templateData != null) {
            viewModel.templateResult.postValue(templateData);
        }

    }
}
