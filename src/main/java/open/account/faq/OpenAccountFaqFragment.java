/*
 * Builds a list of FAQ entries from FaqViewModel, adding one FaqItemView for each non-null
 * question to a container, and opens any link an entry reports through an ACTION_VIEW intent. The
 * view model is fetched in onCreate, which the fragment lifecycle runs before onCreateView reads
 * it. The step is marked optional and returns null as its tracking screen name.
 */
package open.account.faq;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.intent.ViewUtils;
import app.openaccount.base.OpenAccountStepFragment;
import openaccount.faq.FaqItemView;
import app.account2.FaqViewModel;

import com.evnenix.R;
import com.ralvilix.data.faq.FAQData;

public class OpenAccountFaqFragment extends OpenAccountStepFragment {

    public FaqViewModel viewModel;
    public LinearLayout questionsContainer;
    public View rootView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_open_account_faq, container, false);
        questionsContainer = rootView.findViewById(R.id.questionsContainer);

        // With no view model, no FAQ data, or a null or empty question list, the container stays
        // empty and only the static layout shows.
        if (viewModel != null && viewModel.getFaq() != null) {
            FAQData faqData = viewModel.getFaq();
            if (faqData.getQuestions() != null && !faqData.getQuestions().isEmpty()) {

                for (FAQData.Question question : faqData.getQuestions()) {
                    if (question != null) {
                        FaqItemView item = new FaqItemView(getContext(), question);
                        // Every entry reports its links back through this one method reference, so
                        // all of them share the same handler.
                        item.setListener(this::openLink);
                        questionsContainer.addView(item);
                    }
                }
            }
        }

        return rootView;
    }

    private void openLink(String url) {
        Uri uri = Uri.parse(url);
        Intent appLinkIntent = new Intent(Intent.ACTION_VIEW, uri);
        // startActivity throws ActivityNotFoundException when no installed app can view the parsed
        // URI.
        startActivity(appLinkIntent);
    }

    @Override
    public String getTrackScreenName() {
        return null;
    }

    @Override
    public boolean isOptional() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        viewModel = (FaqViewModel) ViewUtils.getViewModel(this, FaqViewModel.class);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
