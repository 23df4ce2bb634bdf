package fibi.pay.faq;

import api.request.TitleLinkListener;

import com.evnenix.R;
import com.evnenix.ui.fibi_pay.FibiPayMainActivity;
import com.ralvilix.data.faq.FAQData;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ixvevio.core.utility.StringUtil;

import java.util.List;
import java.util.Objects;

/**
 * A callback that hands the FAQ request results to the FAQ fragment.
 */
public class FaqCallback implements TitleLinkListener.Callback {

    /**
     * The FAQ fragment
     */
    public final FaqFragment fragment;

    public FaqCallback(FaqFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFaqLoaded(FAQData faqData) {
        List<FAQData.Question> questions;
        boolean hasIntro;
        String url;
        String title;
        if (faqData != null) {
            questions = faqData.getQuestions();
            if (questions != null && questions.size() > 0) {
                hasIntro = false;
                title = null;
                url = null;
                for (int i = 0; i < questions.size(); i++) {
                    FAQData.Question.Answer ans = questions.get(i).getAnswer();
                    title = questions.get(i).getText();
                    url = ans.getLink();
                    if (!StringUtil.isNullOrEmpty(title) && !StringUtil.isNullOrEmpty(url)) {
                        hasIntro = true;
                        break;
                    }
                }

                FaqFragment.showFaqList(fragment, questions, hasIntro, url, title);
            }
        }
    }

    @Override
    public void onOpenAccountResponse(BaseOpenAccountResponseData responseData) {
        if (responseData.getError() != null) {
            ((FibiPayMainActivity) Objects.requireNonNull(fragment.getContext())).showError(responseData.getError().getText());
        } else {
            ((FibiPayMainActivity) Objects.requireNonNull(fragment.getContext())).showError(fragment.getString(R.string.transmit_new_general_error));
        }
    }
}
