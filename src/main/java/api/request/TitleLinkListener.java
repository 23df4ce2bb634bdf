package api.request;

import com.ralvilix.data.faq.FAQData;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

/**
 * Hears the questions-and-answers request and hands its outcome to the screen's callback.
 */
public class TitleLinkListener {

    /**
     * The screen's side: the questions, or the response that carried an error instead.
     */
    public interface Callback {
        void onFaqLoaded(FAQData faqData);

        void onOpenAccountResponse(BaseOpenAccountResponseData responseData);
    }

    public final Callback callback;

    public TitleLinkListener(Callback callback) {
        this.callback = callback;
    }

    public void onFaqLoaded(FAQData faqData) {
        callback.onFaqLoaded(faqData);
    }

    public void onOpenAccountResponse(BaseOpenAccountResponseData responseData) {
        callback.onOpenAccountResponse(responseData);
    }
}
