package app.data.faq;

import com.ralvilix.data.faq.FAQData;
import com.ralvilix.data.open_account.OpenAccountStateData;

/**
 * Holder for FAQ data; faq is null until setFaq is called.
 */
public class AccountFaqHolder {

    public FAQData faq;

    public FAQData getFaq() {
        return this.faq;
    }

    public void setFaq(FAQData faq) {
        this.faq = faq;
    }

    public void handleAccountState(OpenAccountStateData stateData) {
    }
}
