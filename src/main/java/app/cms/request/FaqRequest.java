package app.cms.request;

import api.request.TitleLinkListener;
import app.intent.ViewUtils;
import app.network.GsonResponseParser;
import app.network.request.BaseNetworkRequest;
import app.http.client.params.RequestParams;
import app.network.response.ResponseParser;
import app.network.response.TypedResponseParser;
import app.network2.AppSession;
import app.network2.JsonRequest;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.ralvilix.data.faq.FAQData;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

/**
 * The questions and answers, read from the CMS as the clubs, commlines, services and tracks are.
 * The code names no address for them: faq_url_q / faq_url_prod beside the other CMS addresses are a
 * guess.
 */
public class FaqRequest extends BaseNetworkRequest<FAQData> {

    public TitleLinkListener listener;

    public FaqRequest(final TitleLinkListener listener) {
        super("", FAQData.class);
        this.listener = listener;
    }

    /**
     * HTTP Method
     */
    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public TypedResponseParser<FAQData> createGsonParser() {
        return new GsonResponseParser<>(responseType);
    }

    @Override
    public ResponseParser createParser() {
        return new GsonResponseParser<>(responseType);
    }

    /**
     * API URL of this Operation
     */
    @Override
    public String getUrl() {
        String baseUrl = "";
        // server ordinals 0 and 1 share the QA address, 2 is production
        switch (AppSession.DEFAULT_SERVER.ordinal()) {
            case 0:
            case 1:
                baseUrl = FibiApplication.instance.getString(R.string.faq_url_q);
                break;
            case 2:
                baseUrl = FibiApplication.instance.getString(R.string.faq_url_prod);
                break;
        }

        return ViewUtils.concatStrings(baseUrl, "");
    }

    /**
     * Request Params
     */
    @Override
    public RequestParams getParams() {
        if (params == null)
            params = new JsonRequest();

        return params;
    }

    /**
     * Network Failure Handler
     */
    @Override
    public void onFailure(Exception e) {
        listener.onOpenAccountResponse(new BaseOpenAccountResponseData(500));
    }

    @Override
    public void handleResponse() {
        FAQData data = getData();
        if (data != null) {
            listener.onFaqLoaded(data);
        } else {
            listener.onOpenAccountResponse(new BaseOpenAccountResponseData(500));
        }
    }
}
