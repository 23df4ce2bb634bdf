/*
 * Builds the first screen for signing or denying a transfer draft from the SignaturesTransferData
 * and the deny flag passed in the fragment arguments. onAttach binds the host activity as
 * Step1Listener, onCreate reads the arguments, and onCreateView fills rows, links, checkboxes and
 * the footer through SignatureDetailsBuilder. What it shows depends on the operation type, deny
 * mode and whether the current user already signed. The footer reports confirm and cancel back
 * here: confirm checks the agreement checkboxes and then calls onStep1Confirmed on the host, while
 * cancel finishes the host activity.
 */
package app.signatures.transfer.signdeny;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import app.dialog.SimpleDialogFragment;
import app.navigation.AmountFormatter;
import app.navigation.SpannableTextBuilder;
import app.ui.base.PermissionFragment;

import app.databinding2.SignaturesFooterBaseBinding;

import androidx.databinding.DataBindingUtil;

import app.signatures.ui.details.SignatureDetailsBuilder;

import com.evnenix.R;
import com.evnenix.data.signatures.SignaturesDetailsRowData;
import com.evnenix.data.signatures.SignaturesOperationType;
import com.evnenix.data.signatures.SignaturesTransferData;
import com.evnenix.ui.signatures.views.SignaturesFooterLayoutView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.webview.FibiWebViewActivity;

import java.util.ArrayList;

public class SignDenyStep1Fragment extends PermissionFragment implements SignaturesFooterLayoutView.FooterListener {

    // Members
    public Step1Listener listener;
    public SignaturesFooterBaseBinding binding;
    public SignaturesTransferData transferData;
    public SignatureDetailsBuilder detailsHelper;
    /**
     * Read from the IS_DENY_DATA_KEY argument. It is false when the argument is absent, which puts
     * the screen in signing mode.
     */
    public boolean denyMode;
    /**
     * Latest state of the tax-declaration checkbox. TermsCheckedListener writes it and
     * onConfirmClicked reads it.
     */
    public boolean termsChecked;
    /**
     * True when the shown tax declaration row has checkbox text. In that case confirming also
     * requires termsChecked.
     */
    public boolean incomeTaxChecked = false;
    /**
     * Set in onCreateView when the current user already signed and this is not deny mode. Most
     * rows, links and checkboxes then stay hidden.
     */
    public boolean readOnly;

    public SignDenyStep1Fragment() {
    }

    public interface Step1Listener {
        void onStep1Confirmed();
    }

    /**
     * Joins the detail's ext value and value as "ext: value" and applies the font named by the
     * reforma_medium string to the range found for the ext value. It returns the builder's text so
     * callers can append to it.
     */
    public final SpannableStringBuilder buildDetailText(SignaturesTransferData.Details details) {
        SpannableTextBuilder nameStringTitle = new SpannableTextBuilder(details.getExtValue() + ": " + details.getValue(), null);
        nameStringTitle.findRange(details.getExtValue()).applyFont(getContext(), getString(R.string.reforma_medium));
        return nameStringTitle.text;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // onCreateView reads transferData, so the arguments must carry TRANSFER_DATA_KEY. Without
        // arguments, denyMode stays false.
        if (args != null) {
            denyMode = args.getBoolean("IS_DENY_DATA_KEY", false);
            transferData = args.getParcelable("TRANSFER_DATA_KEY");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.signatures_transfer_sign_deny_step1_fragment, container, false);

        detailsHelper = new SignatureDetailsBuilder(transferData, getActivity());

        // Example: a draft the user already signed, opened to sign, gives readOnly true. The same
        // draft opened to deny gives false.
        readOnly = transferData.isSignedAlreadyByCurrentUser() && !denyMode;

        SignaturesOperationType operationType = SignaturesOperationType.getOperationTypeByCode(transferData.getSugbaka());
        binding.titleText.setText(SignaturesOperationType.getOperationTextDescription(operationType, getResources()));
        binding.iconImage.setImageResource(SignaturesOperationType.getOperationIcon(operationType));
        detailsHelper.addWarningViews(binding.includedLayout.fourthRow, false, true);

        binding.includedLayout.fourthDivider.setVisibility(readOnly ? View.GONE : View.VISIBLE);

        // Show operation balance with title view
        if ((transferData.isShekelOperation() || transferData.isPaymentToGovernmentOffices()) && !readOnly) {
            // Runs only for shekel or government-office payments on an editable screen. Shekel
            // operations show getYitra as is; government-office payments wrap the amount,
            // formatted by AmountFormatter, in the balance-before string.
            String title = transferData.isShekelOperation() ? transferData.getYitra() : getString(R.string.signatures_draft_balance_before, AmountFormatter.format(transferData.getYitra()));
            binding.includedLayout.firstLabel.setText(title);
            binding.includedLayout.firstRow.setVisibility(View.VISIBLE);
        }

        // For beneficiary-approval drafts the details are condensed into a list under a payee
        // header row whose value is empty.
        if (transferData.getSugbaka().equals(SignaturesOperationType.APPROVAL_FOR_ADDING_BENEFICIARIES.getValue())) {
            // Adding summary detail
            ArrayList<DetailView.DetailItem> items = new ArrayList<>();
            items.add(new DetailView.DetailItem(getString(R.string.payee_details), "", DetailView.RowType.HALF_BOLD));
            SignaturesTransferData.Details lastDetail = null;
            for (int i = 0; i < transferData.getDetailsArr().size(); i++) {
                SignaturesTransferData.Details currentDetail = transferData.getDetailsArr().get(i);
                // Consecutive details with the same id share one row: the previous single row is
                // removed and replaced by a spannable row joining both. Example: ids A, A, B give
                // the header, one joined A row and one B row.
                if (lastDetail != null && (currentDetail.getId().equals(lastDetail.getId()))) {
                    items.remove(items.size() - 1);
                    DetailView.DetailItem item = new DetailView.DetailItem();
                    item.type = DetailView.RowType.CUSTOM_SPANNABLE_TEXT;
                    item.setSpannedText(buildDetailText(lastDetail).append(" ").append(buildDetailText(currentDetail)));
                    items.add(item);
                } else {
                    items.add(new DetailView.DetailItem(currentDetail.getExtValue() + ":", currentDetail.getValue(), DetailView.RowType.HALF_BOLD));
                }
                lastDetail = currentDetail;
            }
            binding.includedLayout.summaryDetail.setData(items);

        }

        // Government-office payments get the approval row. Other drafts get the optional
        // signatories row, built with !denyMode as its signing flag.
        binding.includedLayout.eighthDetailsRow.setDetailsRow(transferData.isPaymentToGovernmentOffices() ? detailsHelper.createApprovalRow() : detailsHelper.createOptionalSignatoriesRow(!denyMode));

        // Display income tax declaration if needed
        if (!readOnly && transferData.isForeignOperation()) {
            // Reached only for foreign operations on an editable screen. The row is built only
            // when the data asks for the tax declaration panel.
            TermsCheckedListener checkedListener = new TermsCheckedListener();
            SignaturesDetailsRowData taxDeclarationRow = null;
            if (detailsHelper.transferData.isShowTaxDeclarationPanel()) {
                // Only the special-company variant receives TermsCheckedListener, so only its
                // checkbox updates termsChecked.
                if (detailsHelper.transferData.isSpecialCompany()) {
                    taxDeclarationRow = new SignaturesDetailsRowData(detailsHelper.context.getString(R.string.signatures_declaration_for_income_tax_purposes),
                            detailsHelper.transferData.getDeclarationTaxMore(), checkedListener, detailsHelper.createTaxDeclarationDetails());
                } else {
                    taxDeclarationRow = new SignaturesDetailsRowData(detailsHelper.context.getString(R.string.signatures_declaration_for_income_tax_purposes),
                            detailsHelper.transferData.getDeclarationTaxMore(), detailsHelper.createTaxDeclarationDetails());
                }
            }
            if (taxDeclarationRow != null) {
                binding.includedLayout.sixthDetailsRow.setDetailsRow(taxDeclarationRow);
                binding.includedLayout.sixthDetailsRow.setVisibility(View.VISIBLE);
                binding.includedLayout.infoDivider.setVisibility(View.VISIBLE);
                // From here on, onConfirmClicked also requires termsChecked whenever the row
                // carries checkbox text.
                incomeTaxChecked = taxDeclarationRow.hasCheckBoxText();
            }
        }

        if (!readOnly) {
            String hribank = transferData.getHribank();
            // A null or empty getHribank leaves the third row and its divider as inflated.
            if (!TextUtils.isEmpty(hribank)) {
                SignaturesDetailsRowData herbankRow = detailsHelper.createTextRow(hribank);
                binding.includedLayout.thirdDetailsRow.setDetailsRow(herbankRow);
                binding.includedLayout.thirdDetailsRow.setVisibility(View.VISIBLE);
                binding.includedLayout.thirdDivider.setVisibility(View.VISIBLE);
            }
        }

        if (!readOnly) {
            // Beneficiary approvals show the summary list instead of the second row. The second
            // row's data is set in both cases.
            if (transferData.getSugbaka().equals(SignaturesOperationType.APPROVAL_FOR_ADDING_BENEFICIARIES.getValue())) {
                binding.includedLayout.secondDetailsRow.setVisibility(View.GONE);
                binding.includedLayout.summaryDetail.setVisibility(View.VISIBLE);
            } else {
                binding.includedLayout.secondDivider.setVisibility(View.VISIBLE);
                binding.includedLayout.secondDetailsRow.setVisibility(View.VISIBLE);
                binding.includedLayout.summaryDetail.setVisibility(View.GONE);
            }
            binding.includedLayout.secondDetailsRow.setDetailsRow(detailsHelper.createDetailsRow());
        }

        final LinkView detailsLink = binding.includedLayout.firstLink;
        final LinkView taxesLink = binding.includedLayout.thirdLink;
        final LinkView declarationLink = binding.includedLayout.fourthLink;
        final LinkView locLink = binding.includedLayout.secondLink;
        final LinkView shibutVhonLink = binding.includedLayout.fifthLink;

        // One listener opens the link's url and title in FibiWebViewActivity and is shared by four
        // links. locLink instead shows the declaration text in a dialog.
        LinkView.LinkActionListener listener = (url, title) -> {
            FibiWebViewActivity.start(getActivity(), url, title);
        };
        taxesLink.setListener(listener);
        declarationLink.setListener(listener);
        shibutVhonLink.setListener(listener);
        detailsLink.setListener(listener);

        locLink.setListener((url, title) -> {
            SimpleDialogFragment dialog = SimpleDialogFragment.newInstance(null, title, transferData.getAmlotDeclarationTextAsString(), getString(R.string.general_ok), SimpleDialogFragment.ButtonAction.BACK, SimpleDialogFragment.DialogFormat.SCROLLABLE_CONTENT);
            // The dialog is added over android.R.id.content and put on the back stack, so Back
            // removes it and returns to this screen.
            getFragmentManager().beginTransaction().add(android.R.id.content, dialog).addToBackStack(null).commit();
        });

        // The agreement checkbox and the legal links appear only when signing an editable draft;
        // otherwise they keep their layout visibility.
        if (!readOnly && !denyMode) {
            binding.includedLayout.agreeCheckBox.setVisibility(View.VISIBLE);
            binding.includedLayout.agreeText.setVisibility(View.VISIBLE);
            declarationLink.setVisibility(transferData.isForeignOperation() ? View.VISIBLE : View.GONE);
            shibutVhonLink.setVisibility(View.VISIBLE);
            // The loc link appears only when there is declaration text to show.
            locLink.setVisibility(transferData.getAmlotDeclarationTextAsString().isEmpty() ? View.GONE : View.VISIBLE);
            taxesLink.setVisibility(transferData.isShekelOperation() ? View.VISIBLE : View.GONE);
            detailsLink.setVisibility(transferData.getSugbaka().equals(SignaturesOperationType.APPROVAL_FOR_ADDING_BENEFICIARIES.getValue()) ? View.VISIBLE : View.GONE);
        }

        binding.footerView.setTopVisible(false);
        binding.footerView.setListener(this);
        binding.footerView.setCloseVisible(false);

        String title = getString(denyMode ? R.string.signatures_deny_draft_title : R.string.signatures_confirm_draft_button_title);
        binding.footerView.setup(title, !denyMode, true, !readOnly, false);

        // The getStopSnifText and getStopSnifDetails labels are shown only in signing mode,
        // including on read-only screens.
        if (transferData.isStopSnif() && !denyMode) {
            binding.includedLayout.infoLabel.setVisibility(View.VISIBLE);
            binding.includedLayout.infoLabel.setText(transferData.getStopSnifText());
            binding.includedLayout.fifthLabel.setVisibility(View.VISIBLE);
            binding.includedLayout.fifthLabel.setText(transferData.getStopSnifDetails());
        }

        // The transfer and commission rows are filled only for foreign operations that are not
        // read-only.
        if (transferData.isForeignOperation()) {
            if (!readOnly) {
                binding.includedLayout.noteDivider.setVisibility(View.VISIBLE);
                binding.includedLayout.seventhDetailsRow.setVisibility(View.VISIBLE);
                SignaturesDetailsRowData transferRow = detailsHelper.createTransferDetailsRow();
                binding.includedLayout.seventhDetailsRow.setDetailsRow(transferRow);
            }
            if (!readOnly) {
                binding.includedLayout.firstDivider.setVisibility(View.VISIBLE);
                binding.includedLayout.firstDetailsRow.setVisibility(View.VISIBLE);
                SignaturesDetailsRowData communicationRow = detailsHelper.createCommissionDetailsRow();
                binding.includedLayout.firstDetailsRow.setDetailsRow(communicationRow);
            }
        }

        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a confirm arriving after detach does not call into the old host.
        listener = null;
    }

    @Override
    public void onConfirmClicked() {

        boolean agreeChecked = binding.includedLayout.agreeCheckBox.isChecked();
        if (incomeTaxChecked) {
            // Example: agree checked, a tax row with checkbox text and the tax box unchecked give
            // false, so a foreign signing draft cannot proceed. Deny mode and government-office
            // payments proceed whatever the boxes show.
            agreeChecked = agreeChecked & termsChecked;
        }

        if (denyMode || transferData.isPaymentToGovernmentOffices() || agreeChecked) {
            if (listener != null) {
                listener.onStep1Confirmed();
            }

        } else {
            // When confirmation is refused, the footer's error-message visibility is updated from
            // the agree checkbox state through the base class helper.
            runOnCurrentThreadInSafeWay(() -> {
                binding.footerView.setErrorMessageVisibility(binding.includedLayout.agreeCheckBox.isChecked());
            });
        }
    }

    @Override
    public void onCancelClicked() {
        // Cancel closes the whole host activity without setting a result.
        getActivity().finish();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement Step1Listener; any other activity makes attaching fail with a
        // RuntimeException.
        if (activity instanceof Step1Listener) {
            listener = (Step1Listener) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    private class TermsCheckedListener implements CompoundButton.OnCheckedChangeListener {

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Keeps termsChecked in step with the special-company tax declaration checkbox.
            termsChecked = isChecked;
        }
    }
}
