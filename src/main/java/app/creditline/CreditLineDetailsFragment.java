/*
 * Shows credit line details with cancellation terms and starts the cancellation once the user
 * accepts them. onCreateView reads the already loaded CreditResponse from the view model and fills
 * the table, the terms checkbox text with a clickable phrase, and the optional balance, start date
 * and disclosure texts. The done button stays disabled until the checkbox is checked; a click
 * shows loading and observes loadSummary(), and the result hides the progress bar, sets the
 * activity to CANCEL mode and opens the confirmation screen. The clickable phrase opens
 * LegalNotesActivity with a terms URL.
 */
package app.creditline;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.BaseFibiActivity;
import app.databinding.ErrorListener;
import app.databinding2.ApproveRequestBindingBase;
import app.intent.ViewUtils;
import app.credit.response.CreditResponse;
import app.ui.base.PermissionFragment;
import app.dialog.DividerItemDecoration;
import app.navigation.SpannableTextBuilder;

import com.evnenix.R;
import com.evnenix.ui.credit_line.CreditLineActivity;
import com.evnenix.ui.loans.LegalNotesActivity;

public class CreditLineDetailsFragment extends PermissionFragment {

    public ApproveRequestBindingBase binding;

    public CreditLineViewModel viewModel;

    /**
     * Taken from the initial LiveData's current value in onCreateView; it is dereferenced at once,
     * so that value must already be loaded.
     */
    public CreditResponse creditResponse;

    public Host host;

    /**
     * Uses the first terms URL when isCustTypeAllowed() is true and the second otherwise, and
     * starts LegalNotesActivity with request code 0.
     */
    public final void openLegalNotes() {
        Intent intent = new Intent(getActivity(), LegalNotesActivity.class);
        intent.putExtra("EXTRA_URL", getString(creditResponse
                .isCustTypeAllowed() ? R.string.credit_line_cancel_terms_first_url
                : R.string.credit_line_cancel_terms_second_url));
        intent.putExtra("EXTRA_TITLE",
                getString(R.string.credit_line_cancel_url_title));
        startActivityForResult(intent, 0, null);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (ApproveRequestBindingBase) DataBindingUtil.inflate(inflater,
                R.layout.credit_line_details_fragment, container, false);

        creditResponse = (CreditResponse) viewModel.getInitialLiveData().getValue();

        binding.agreementInclude.titleText.setText(R.string.credit_line_confirm_cancel_table_title);

        // Exactly one credit line hides the total row and separator; a null list, no lines or
        // several lines show the total amount in color t14.
        if((creditResponse.getCreditLines() != null) && creditResponse.getCreditLines().size() == 1){
            binding.agreementInclude.listItemBinding.container.setVisibility(View.GONE);
            binding.agreementInclude.separatorView.setVisibility(View.GONE);
        }else {

            ViewUtils.setTextColorFromResource(this, R.color.t14,
                    binding.agreementInclude.listItemBinding.label);
            binding.agreementInclude.listItemBinding.label
                    .setText(getString(R.string.credit_line__done_table_title));

            ViewUtils.setTextColorFromResource(this, R.color.t14,
                    binding.agreementInclude.listItemBinding.value);
            binding.agreementInclude.listItemBinding.value.setText(creditResponse.getCreditLineTotalAmount());
        }

        binding.agreementInclude.listView
                .setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(
                getActivity(), LinearLayoutManager.VERTICAL);
        itemDecoration.setDrawable(getResources().getDrawable(
                R.drawable.gray_divider_item_decoration));
        // The divider is drawn after every item, the last one included.
        itemDecoration.showLastDivider = true;
        binding.agreementInclude.listView.addItemDecoration(itemDecoration);
        binding.agreementInclude.listView.setHasFixedSize(true);

        // With a null list no adapter is set and the table stays empty.
        if (creditResponse.getCreditLines() != null) {
            CreditLineDetailsAdapter creditLineDetailsAdapter = new CreditLineDetailsAdapter(
                    creditResponse.getCreditLines());
            binding.agreementInclude.listView.setAdapter(creditLineDetailsAdapter);
        }
        // The button starts disabled; only CancelCheckedListener enables it.
        binding.doneButton.setEnabled(false);
        binding.doneButton.setVisibility(View.VISIBLE);
        binding.doneButton.setText(R.string.general_ok);
        binding.doneButton.setOnClickListener(new CancelClickListener());

        binding.termsCheckBox.setVisibility(View.VISIBLE);
        binding.termsCheckBox
                .setOnCheckedChangeListener(new CancelCheckedListener());

        binding.termsCheckBox.setVisibility(View.VISIBLE);
        SpannableTextBuilder.SpanRange range;
        // The bold phrase is looked up inside the full checkbox text and styled as a colored,
        // underlined, medium-font span whose click goes to TermsClickListener.
        SpannableTextBuilder builder = new SpannableTextBuilder(getString(
                R.string.credit_line_cancel_checkbox_text),
                new TermsClickListener());

        range = builder.findRange(getString(R.string.credit_line_cancel_checkbox_bold_text));
        range.addColorRes(getActivity(), R.color.t1);
        range.addUnderline();
        range.addStringRes(getActivity(), R.string.reforma_medium);
        range.addClickSpan(0);

        binding.termsCheckBox.setText(builder.text);

        // Without LinkMovementMethod the click span inside the checkbox text would not receive
        // touches.
        binding.termsCheckBox.setMovementMethod(LinkMovementMethod.getInstance());

        String approveRequestSuccessText = creditResponse.getSpecBalance();
        // The balance text is shown only when non-empty; an empty start date hides its view,
        // otherwise that view keeps its visibility.
        if (!TextUtils.isEmpty(approveRequestSuccessText)) {
            binding.approveRequestSuccessText.setVisibility(View.VISIBLE);
            binding.approveRequestSuccessText.setText(approveRequestSuccessText);
        } else {
            binding.approveRequestSuccessText.setVisibility(View.GONE);
        }

        String startDate = creditResponse.getStrTokef();
        if (!TextUtils.isEmpty(startDate)) {
            binding.startDate.setText(startDate);
        } else {
            binding.startDate.setVisibility(View.GONE);
        }

        binding.doneTitleLayout.setVisibility(View.GONE);

        binding.cancelComments.setVisibility(View.VISIBLE);
        binding.cancelComments.setDirectionalText(creditResponse.getDisclosure(), 2);

        return binding.getRoot();
    }

    public static Host getHost(CreditLineDetailsFragment fragment) {
        return fragment.host;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = (CreditLineViewModel) ViewUtils.getViewModel(this, CreditLineViewModel.class);
    }

    public static CreditLineViewModel getViewModel(CreditLineDetailsFragment fragment) {
        return fragment.viewModel;
    }

    public static void openLegalNotesFrom(CreditLineDetailsFragment fragment) {
        fragment.openLegalNotes();
    }

    public static ApproveRequestBindingBase getBinding(CreditLineDetailsFragment fragment) {
        return fragment.binding;
    }

    public interface Host extends ErrorListener {
    }

    /**
     * Removes itself from loadSummary() first, then casts the host to
     * CreditLineActivity.CancelCallback, so the host used here has to be one.
     */
    private class CancelDataObserver implements Observer {

        @Override
        public void onChanged(Object o) {
            CreditResponse cancelResponse = (CreditResponse) o;

            getViewModel(CreditLineDetailsFragment.this).loadSummary().removeObserver(this);

            CreditLineActivity.CancelCallback host = ((CreditLineActivity.CancelCallback) getHost(CreditLineDetailsFragment.this));
            ((BaseFibiActivity) host.activity).fibiHeader.setProgressBarVisibility(false);
            // The progress bar is hidden first, then the activity switches to CANCEL mode and
            // the confirmation screen opens.
            host.activity.mode = CreditLineActivity.Mode.CANCEL;
            CreditLineActivity.showConfirmFragment(host.activity);
        }
    }

    private class TermsClickListener implements SpannableTextBuilder.OnSpanClickListener {

        @Override
        public void onSpanClick(View view, int position) {
            // Any click on the span opens the legal notes, whatever its position.
            openLegalNotesFrom(CreditLineDetailsFragment.this);
        }
    }

    private class CancelCheckedListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            // Enabling mirrors the checkbox, so unchecking disables the button again.
            getBinding(CreditLineDetailsFragment.this).doneButton
                    .setEnabled(isChecked);
        }
    }

    private class CancelClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Each click shows loading and adds a new CancelDataObserver with the fragment as
            // owner.
            getHost(CreditLineDetailsFragment.this).indicateLoading(true);
            getViewModel(CreditLineDetailsFragment.this).loadSummary()
                    .observe(CreditLineDetailsFragment.this, new CancelDataObserver());
        }
    }
}
