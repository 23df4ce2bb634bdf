package app.openaccount.network.requests.account;

import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.template.OpenAccountTemplateData;
import com.ralvilix.network.requests.open_account.OpenAccountTemplateDataParams;

/**
 * Loads the template parts (activities, commlines, securities, documents...) flagged in the params.
 */
public class OpenAccountTemplateRequest extends OpenAccountRequest<OpenAccountTemplateData> {

    public final OpenAccountTemplateCallback callback;

    public OpenAccountTemplateRequest(OpenAccountTemplateCallback callback, OpenAccountTemplateDataParams params) {
        super(OpenAccountTemplateData.class, "getTemplate", params);
        this.callback = callback;
    }

    @Override
    public void deliverData(OpenAccountTemplateData data) {
        callback.onTemplateLoaded(data);
    }

    @Override
    public void deliverError(BaseOpenAccountResponseData error) {
        callback.onTemplateResponse(error);
    }

    public interface OpenAccountTemplateCallback {
        void onTemplateLoaded(OpenAccountTemplateData openAccountTemplateData);

        void onTemplateResponse(BaseOpenAccountResponseData baseOpenAccountResponseData);
    }
}
