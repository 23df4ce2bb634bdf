package app.cms.request;

import api.request.TitleLinkListener;
import app.network.request.BaseNetworkRequest;
import app.network2.AppSession;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.ralvilix.data.faq.FAQData;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

/**
 * The questions and answers, read (GET) from the CMS as the clubs, commlines, services and tracks
 * are. The code names no address for them: faq_url_q / faq_url_prod beside the other CMS addresses
 * are a guess.
 */
public class FaqRequest extends BaseNetworkRequest<FAQData> {

    public TitleLinkListener listener;

    public FaqRequest(final TitleLinkListener listener) {
        super("", FAQData.class);
        this.listener = listener;
    }

    /**
     * The production address for Prod, the QA one for the T and Q servers.
     */
    @Override
    public String getUrl() {
        boolean prod = AppSession.DEFAULT_SERVER == AppSession.Environment.Prod;
        return FibiApplication.instance.getString(prod ? R.string.faq_url_prod : R.string.faq_url_q);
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
