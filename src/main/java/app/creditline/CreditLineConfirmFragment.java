/*
 * Builds the confirmation screen of a credit line change from responses already held by the view
 * model. It shows a table of credit lines with an optional total row, a start date and disclosure
 * comments. In cancel mode it adds a balance remark and an attention text whose bold part opens
 * legal notes; otherwise it shows a done button that relaunches the host activity. The fields mode
 * and isCancelMode are never assigned here and must be set before onCreateView runs. The summary
 * live data must already hold a value at that point.
 */
package app.creditline;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding2.ApproveRequestBindingBase;
import app.credit.response.CreditResponse;
import app.dialog.DividerItemDecoration;
import app.dialog.base.FibiBaseFragment;
import app.navigation.SpannableTextBuilder;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.ui.credit_line.CreditLineActivity;
import com.evnenix.ui.loans.LegalNotesActivity;
import com.evnenix.ui.views.CommentsAndClarificationsView;

import java.util.ArrayList;
import app.navigation.ScreenshotHelper;

/**
 * Reads all its data synchronously with getValue in onCreateView, so it never observes live data
 * and draws whatever is cached when the view is created.
 */
public class CreditLineConfirmFragment extends FibiBaseFragment {

    /**
     * Inflated in onCreateView and used only there.
     */
    public ApproveRequestBindingBase binding;
    public CreditLineViewModel viewModel;
    /**
     * Compared with CREATE in onCreateView; a null mode there throws, because equals is called on
     * it.
     */
    public CreditLineActivity.Mode mode;
    /**
     * Taken from the summary live data; openLegalNotes reads it too, so legal links work only
     * after onCreateView has run.
     */
    public CreditResponse creditLine;
    /**
     * Chooses the table title, which comments view is shown, and whether the cancel remark or the
     * done button appears.
     */
    public boolean isCancelMode;

    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotTargets() {

        ArrayList<ScreenshotHelper.ScreenshotTarget> targets = new ArrayList<>();
        // Captures the activity's main layout rather than this fragment's root, so the screenshot
        // covers the whole screen.
        View screenshotTarget = getActivity().findViewById(R.id.activityMainLayout);
        targets.add(new ScreenshotHelper.ScreenshotTarget(screenshotTarget));

        return targets;
    }

    @Override
    public int getFilePrefixRes() {
        return R.string.credit_line_file_prefix;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // Obtained in onCreate so that it already exists when onCreateView reads from it.
        viewModel = (CreditLineViewModel) ViewUtils.getViewModel(this, CreditLineViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
            Bundle savedInstanceState) {

        // Passes false for attachToRoot because the fragment framework attaches the returned root
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.credit_line_details_fragment, container, false);

        // Holds null if no summary reply has arrived, and the later creditLine calls would then
        // throw.
        creditLine = viewModel.getSummaryLiveData().getValue();

        final View root = binding.getRoot();
        setupScreenshotButton(root, R.id.screenshotButton);

        binding.agreementInclude.titleText.setText(isCancelMode ? R.string.credit_line_confirm_cancel_table_title
                                                           : R.string.credit_line_confirm_update_table_title);

        // hide value associated with table total
        if(creditLine.getCreditLines().size() == 1) {

            // This branch runs only when there is exactly one credit line; with zero or with two
            // or more lines the else branch shows the total row.
            binding.agreementInclude.listItemBinding.container.setVisibility(View.GONE);
            binding.agreementInclude.separatorView.setVisibility(View.GONE);
        }
        // the table total means the summary amount
        else {

            // The label and the value both get color t14, set through the resource helper.
            ViewUtils.setTextColorFromResource(this, R.color.t14, binding.agreementInclude.listItemBinding.label);
            binding.agreementInclude.listItemBinding.label.setText(getString(R.string.credit_line__done_table_title));
            ViewUtils.setTextColorFromResource(this, R.color.t14, binding.agreementInclude.listItemBinding.value);
            binding.agreementInclude.listItemBinding.value.setText(creditLine.getCreditLineTotalAmount());
        }

        binding.agreementInclude.listView.setLayoutManager(new LinearLayoutManager(getActivity()));

        final DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        final Drawable divider = getResources().getDrawable(
                R.drawable.gray_divider_item_decoration);
        dividerItemDecoration.setDrawable(divider);
        // Draws a divider after the last row as well, so the table is closed at the bottom.
        dividerItemDecoration.showLastDivider = true;
        binding.agreementInclude.listView.addItemDecoration(dividerItemDecoration);
        binding.agreementInclude.listView.setHasFixedSize(true);

        final boolean isCreateMode = mode.equals(CreditLineActivity.Mode.CREATE);
        // Because getSummaryLiveData already returned a non-null object above, loadQuote finds
        // summaryLiveData set and returns that same live data without sending a request.
        final CreditResponse quote = viewModel.loadQuote(isCreateMode).getValue();
        // The rows come from the quote's lines, while the total row above uses creditLine; both
        // are read from the same live data here.
        final CreditLineDetailsAdapter adapter = new CreditLineDetailsAdapter(quote.getCreditLines());
        binding.agreementInclude.listView.setAdapter(adapter);

        binding.screenshotButton.setVisibility(View.VISIBLE);

        // A null or empty value hides the start date instead of showing a blank line.
        final String strTokef = creditLine.getStrTokef();

        // assign text

        if (!TextUtils.isEmpty(strTokef)) {
            binding.startDate.setText(strTokef);
        }
        else {
            binding.startDate.setVisibility(View.GONE);
        }

        // Only the chosen view is made visible here; the other keeps the visibility it was given
        // in the layout.
        CommentsAndClarificationsView commentsView;

        if (isCancelMode) {
            binding.cancelComments.setVisibility(View.VISIBLE);
            commentsView = binding.cancelComments;
        } else {
            binding.approveComments.setVisibility(View.VISIBLE);
            commentsView = binding.approveComments;
        }

        // Both modes show the same disclosure from the summary, just in a different comments view.
        commentsView.setDirectionalText(creditLine.getDisclosure(), 2);

        // after cancelling line, a remark is shown
        if (isCancelMode) {

            // The balance remark is shown only when it has text; otherwise it is hidden.
            final String specBalance = creditLine.getSpecBalance();

            if (!TextUtils.isEmpty(specBalance)) {

                binding.approveRequestSuccessText.setVisibility(View.VISIBLE);
                binding.approveRequestSuccessText.setText(specBalance);
            }
            else {

                binding.approveRequestSuccessText.setVisibility(View.GONE);
            }

            // show the text and attention
            binding.attentionText.setVisibility(View.VISIBLE);

            // show the text and attention
            binding.attentionText.setVisibility(View.VISIBLE);

            // create the base target text view
            final TextView targetTextView = binding.attentionText;

            // prepare text clickable result
            final SpannableTextBuilder spannableResult = new SpannableTextBuilder(getString(
                    R.string.credit_line_cancel_text), new LegalLinkListener());

            // Finds where the bold phrase sits inside the full cancel text, so that only that span
            // is styled and made clickable.
            final SpannableTextBuilder.SpanRange boldTextRange = spannableResult.findRange(getString(
                    R.string.credit_line_cancel_checkbox_bold_text));

            // style bold text
            boldTextRange.addColorRes(getActivity(), R.color.t1);
            boldTextRange.addUnderline();
            boldTextRange.addStringRes(getActivity(), R.string.reforma_medium);
            // Registers the span with id 0; LegalLinkListener ignores the id, so any registered
            // span opens the legal notes.
            boldTextRange.addClickSpan(0);

            // set static text to show
            targetTextView.setText(spannableResult.text);
            // LinkMovementMethod is what routes taps to the clickable span; without it the styled
            // text would not respond.
            binding.attentionText.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // show ending button
        else {

            // set the done button listener
            binding.doneButton.setVisibility(View.VISIBLE);
            // Only the update and create flows get the restart button; cancel mode ends on the
            // attention text.
            binding.doneButton.setOnClickListener(new RestartActivityClickListener());

            final String specialCreditLineText = creditLine.getSpecialCreditLineText();

            if (!TextUtils.isEmpty(specialCreditLineText)) {

                binding.specialCreditLineText.setVisibility(View.VISIBLE);
                binding.specialCreditLineText.setText(specialCreditLineText);
            }
            else {

                // An empty special text hides its view so no blank gap is left.
                binding.specialCreditLineText.setVisibility(View.GONE);
            }
        }

        return root;
    }

    /**
     * Opens the legal notes URL.
     */
    public final void openLegalNotes() {

        // open the legal notes screen for the URL
        final Intent intent = new Intent(getActivity(), LegalNotesActivity.class);

        // extract the URL accordingly

        final String legalNotesTextUrl =
                creditLine.isCustTypeAllowed()
                        ? getString(R.string.credit_line_cancel_terms_first_url)
                        : getString(R.string.credit_line_cancel_terms_second_url);

        // The URL depends on whether the customer type is allowed, so the same link can lead to
        // either of two pages.
        intent.putExtra("EXTRA_URL", legalNotesTextUrl);
        intent.putExtra("EXTRA_TITLE",
                        getString(R.string.credit_line_cancel_url_title));

        // Started with request code 0 and no options bundle.
        startActivityForResult(intent, 0, null);
    }

    /**
     * Restarts the hosting activity.
     */
    private class RestartActivityClickListener implements View.OnClickListener {

        /**
         * Relaunches the activity with its own current intent and then finishes the old one, so
         * the flow starts from the beginning.
         */
        @Override
        public void onClick(View v) {

            // start the all over again
            getActivity().startActivity(getActivity().getIntent());
            // overridePendingTransition is called after finish with 0 and 0, which turns off both
            // the enter and exit animations for this switch.
            getActivity().finish();

            // inhibit any finishing animation
            getActivity().overridePendingTransition(0, 0);
        }
    }


    /**
     * Passed to SpannableTextBuilder; it ignores the clicked view and the span id.
     */
    private class LegalLinkListener implements SpannableTextBuilder.OnSpanClickListener {

        @Override
        public void onSpanClick(View view, int id) {

            // open the legal notes URL
            openLegalNotes();
        }
    }
}
