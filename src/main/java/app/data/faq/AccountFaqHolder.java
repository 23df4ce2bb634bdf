package app.data.faq;

import api.request.TitleLinkListener;

import com.evnenix.FibiApplication;
import com.ralvilix.data.faq.FAQData;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.OpenAccountStateData;

/**
 * Holder for FAQ data; faq is null until the questions, requested once the account state is loaded,
 * arrive.
 */
public class AccountFaqHolder implements TitleLinkListener.Callback {

    public FAQData faq;

    public FAQData getFaq() {
        return this.faq;
    }

    public void setFaq(FAQData faq) {
        this.faq = faq;
    }

    public void handleAccountState(OpenAccountStateData stateData) {
        FibiApplication.instance.getRequestManager().requestFaq(new TitleLinkListener(this));
    }

    @Override
    public void onFaqLoaded(FAQData faqData) {
        setFaq(faqData);
    }

    /** Without the questions the FAQ screen stays empty. */
    @Override
    public void onOpenAccountResponse(BaseOpenAccountResponseData responseData) {
    }
}
