/*
 * Shows the result screen after a transfer draft is signed or denied, built from the
 * SignaturesTransferData and deny flag in the fragment arguments. onAttach binds the host as
 * Step2Listener, onCreate reads the arguments and creates the SignatureDetailsBuilder, and
 * onCreateView fills the header, rows, links and footer and hands the host a click listener for
 * screenshots. A screenshot click sets pendingSave and starts a capture, and onScreenshotReady
 * saves the file only while that flag is set. Confirm in the footer calls onStep2Finished on the
 * host; cancel finishes the activity with RESULT_OK.
 */
package app.signatures.transfer.signdeny;

import android.app.Activity;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.dialog.SimpleDialogFragment;
import app.dialog.base.FibiBaseFragment;
import app.navigation.SpannableTextBuilder;
import app.intent.ViewUtils;

import app.databinding2.SignaturesFooterBinding;

import androidx.databinding.DataBindingUtil;

import app.signatures.ui.details.SignatureDetailsBuilder;

import com.evnenix.R;
import com.evnenix.data.signatures.SignatoryStatuses;
import com.evnenix.data.signatures.SignaturesDetailsRowData;
import com.evnenix.data.signatures.SignaturesOperationType;
import com.evnenix.data.signatures.SignaturesTransferData;
import com.evnenix.ui.signatures.views.SignaturesFooterLayoutView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.webview.FibiWebViewActivity;

import java.io.File;
import java.util.ArrayList;
import app.navigation.ScreenshotHelper;

public class SignDenyStep2Fragment extends FibiBaseFragment implements SignaturesFooterLayoutView.FooterListener {

    // Members
    public Step2Listener listener;
    public SignaturesFooterBinding binding;
    public SignaturesTransferData transferData;
    public SignatureDetailsBuilder helper;
    /**
     * Read from IS_DENY_DATA_KEY; it is false when the argument is absent.
     */
    public boolean denyMode;
    /**
     * Set by ScreenshotClickListener and cleared after the next ready screenshot is saved.
     */
    public boolean pendingSave = false;

    public SignDenyStep2Fragment() {
    }

    public interface Step2Listener {

        void onStep2Finished();

        void setScreenshotClickListener(View.OnClickListener listener);
    }

    /**
     * Builds "ext: value" with the font named by reforma_medium applied to the ext value range. It
     * returns the builder's text so callers can append to it.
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
        // helper is created only when arguments are given. onCreateView needs both helper and
        // transferData, so the arguments are required.
        if (args != null) {
            denyMode = args.getBoolean("IS_DENY_DATA_KEY", false);
            transferData = args.getParcelable("TRANSFER_DATA_KEY");

            helper = new SignatureDetailsBuilder(transferData, getActivity());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.signatures_transfer_sign_deny_step2_fragment, container, false);

        SignatoryStatuses signatoryType = SignatoryStatuses.getSignatoryTypeByCode(transferData.getStatusChotem());
        // lastSign is true only for SignatoryStatuses.LAST_SIGNATORY. It selects the transfer-done
        // texts over the sign-done ones.
        boolean lastSign = signatoryType == SignatoryStatuses.LAST_SIGNATORY;
        final boolean EnglishSign = transferData.getShlvibud().equals("E");

        // Set logo image, title and subtitle
        if (EnglishSign && !transferData.isStopSnif()) {
            // The first branch wins when getShlvibud() is "E" and there is no stop-snif, even in
            // deny mode. Otherwise deny mode shows its own subtitle and the approve icon, and a
            // signing draft hides rootLayout. Example: last signatory, "E" and no stop-snif give
            // the transfer-done subtitle and the approve icon.
            binding.subtitleText.setText(lastSign ? R.string.signatures_final_title_transfer_done : R.string.signatures_final_title_sign_done);
            binding.logoImage.setImageResource(lastSign ? R.drawable.approve_v_icon : R.drawable.signatures_final_sign_done);

        } else if (denyMode) {
            binding.subtitleText.setText(R.string.signatures_final_title_deny_done);
            binding.logoImage.setImageResource(R.drawable.approve_v_icon);
        } else {
            binding.rootLayout.setVisibility(View.GONE);
        }

        SignaturesOperationType operationType = SignaturesOperationType.getOperationTypeByCode(transferData.getSugbaka());
        binding.titleText.setText(SignaturesOperationType.getOperationTextDescription(operationType, getResources()));
        binding.iconImage.setImageResource(SignaturesOperationType.getOperationIcon(operationType));
        helper.addWarningViews(binding.contentBinding.fourthRow, false, !denyMode);

        if (transferData.getSugbaka().equals(SignaturesOperationType.APPROVAL_FOR_ADDING_BENEFICIARIES.getValue())) {
            // Adding summary detail
            ArrayList<DetailView.DetailItem> items = new ArrayList<>();
            items.add(new DetailView.DetailItem(getString(R.string.payee_details), "", DetailView.RowType.HALF_BOLD));
            SignaturesTransferData.Details lastDetail = null;
            for (int i = 0; i < transferData.getDetailsArr().size(); i++) {
                SignaturesTransferData.Details currentDetail = transferData.getDetailsArr().get(i);
                // Beneficiary approvals get the payee list, where consecutive details sharing an
                // id are merged into one spannable row. Example: ids A, A, B give a header, one
                // joined A row and one B row.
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
            binding.contentBinding.summaryDetail.setData(items);

        }

        // The approval row needs both a government-office payment and the last signatory. Any
        // other case, such as a government-office payment by a non-last signatory, gets the
        // optional signatories row.
        boolean showPayment = transferData.isPaymentToGovernmentOffices()
                && SignatoryStatuses.getSignatoryTypeByCode(transferData.getStatusChotem()) == SignatoryStatuses.LAST_SIGNATORY;

        binding.contentBinding.eighthDetailsRow.setDetailsRow(showPayment ? helper.createApprovalRow() : helper.createOptionalSignatoriesRow(!denyMode));

        // The stop-snif text and details go into the info row only in signing mode.
        if (transferData.isStopSnif() && !denyMode) {
            binding.contentBinding.fifthDivider.setVisibility(View.VISIBLE);
            binding.contentBinding.infoRow.setVisibility(View.VISIBLE);
            helper.setupInfoRowView(binding.contentBinding.infoRow, transferData.getStopSnifText(), transferData.getStopSnifDetails());
        }

        if (transferData.getSugbaka().equals(SignaturesOperationType.APPROVAL_FOR_ADDING_BENEFICIARIES.getValue())) {
            binding.contentBinding.secondDetailsRow.setVisibility(View.GONE);
            binding.contentBinding.summaryDetail.setVisibility(View.VISIBLE);

        } else {
            binding.contentBinding.secondDetailsRow.setVisibility(View.VISIBLE);
            binding.contentBinding.summaryDetail.setVisibility(View.GONE);
        }

        // The second divider and the second row's data are set for every draft; only the row's
        // visibility depends on the beneficiary case.
        binding.contentBinding.secondDivider.setVisibility(View.VISIBLE);
        binding.contentBinding.secondDetailsRow.setDetailsRow(helper.createDetailsRow());

        final LinkView detailsLink = binding.contentBinding.firstLink;
        final LinkView taxesLink = binding.contentBinding.thirdLink;
        final LinkView declarationLink = binding.contentBinding.fourthLink;
        final LinkView locLink = binding.contentBinding.secondLink;
        final LinkView shibutVhonLink = binding.contentBinding.fifthLink;

        // Four links open in FibiWebViewActivity. locLink shows the declaration text in a
        // back-stacked dialog over android.R.id.content.
        LinkView.LinkActionListener listener = (url, title) -> {
            FibiWebViewActivity.start(getActivity(), url, title);
        };
        taxesLink.setListener(listener);
        declarationLink.setListener(listener);
        shibutVhonLink.setListener(listener);
        detailsLink.setListener(listener);

        locLink.setListener((url, title) -> {
            SimpleDialogFragment dialog = SimpleDialogFragment.newInstance(null, title, transferData.getAmlotDeclarationTextAsString(), getString(R.string.general_ok), SimpleDialogFragment.ButtonAction.BACK, SimpleDialogFragment.DialogFormat.SCROLLABLE_CONTENT);
            getFragmentManager().beginTransaction().add(android.R.id.content, dialog).addToBackStack(null).commit();
        });

        // shibutVhonLink starts visible and the branches below may hide it. The agreement checkbox
        // stays hidden in every mode.
        shibutVhonLink.setVisibility(View.VISIBLE);
        binding.contentBinding.agreeCheckBox.setVisibility(View.GONE);

        if (denyMode || transferData.isPaymentToGovernmentOffices()) {
            // In deny mode or for government-office payments, only shibutVhonLink is handled, and
            // it is hidden for foreign operations.
            shibutVhonLink.setVisibility(transferData.isForeignOperation() ? View.GONE : View.VISIBLE);

        } else {
            // In the signing branch, the note and accepted-terms text are shown. The taxes link
            // follows shekel operations, the details link follows beneficiary approvals, and the
            // declaration and loc links follow foreign operations.
            binding.contentBinding.noteText.setVisibility(View.VISIBLE);
            binding.contentBinding.agreeText.setVisibility(View.VISIBLE);
            binding.contentBinding.agreeText.setText(getString(R.string.signatures_confirmed_accept_terms_subtitle));
            shibutVhonLink.setVisibility(View.VISIBLE);
            binding.contentBinding.noteText.setVisibility(View.VISIBLE);
            taxesLink.setVisibility(transferData.isShekelOperation() ? View.VISIBLE : View.GONE);
            detailsLink.setVisibility(transferData.getSugbaka().equals(SignaturesOperationType.APPROVAL_FOR_ADDING_BENEFICIARIES.getValue()) ? View.VISIBLE : View.GONE);
            final int foreignOpVisibility = transferData.isForeignOperation() ? View.VISIBLE : View.GONE;
            declarationLink.setVisibility(foreignOpVisibility);
            locLink.setVisibility(foreignOpVisibility);
        }

        binding.footerView.setListener(this);
        binding.footerView.setTopVisible(true);
        // Adds 15dp of top padding to the footer's top layout, converted to pixels for the current
        // screen density.
        binding.footerView.findViewById(R.id.footerTopLayout).setPadding(0, ViewUtils.dpToPx(getResources(), 15.0F), 0, 0);
        // The footer confirm is labelled as going back to the drafts list; onConfirmClicked
        // forwards it to the host.
        binding.footerView.setup(getString(R.string.signatures_details_back_to_drafts_list_str), false, false, true, true);
        binding.footerView.setCloseVisible(false);
        // The footer's own screenshot button uses this fragment as its click listener.
        binding.footerView.getScreenshotButton().setOnClickListener(this);

        if (transferData.isForeignOperation()) {
            // When the builder returns null, the sixth row and the info divider stay as inflated.
            SignaturesDetailsRowData taxDeclarationRow = helper.createIncomeTaxDeclarationRow(true);
            if (taxDeclarationRow != null) {
                binding.contentBinding.sixthDetailsRow.setDetailsRow(taxDeclarationRow);
                binding.contentBinding.sixthDetailsRow.setVisibility(View.VISIBLE);
                binding.contentBinding.infoDivider.setVisibility(View.VISIBLE);
            }
        }

        String hribank = transferData.getHribank();
        // A null or empty getHribank leaves the third row and its divider as inflated.
        if (!TextUtils.isEmpty(hribank)) {
            SignaturesDetailsRowData herbankRow = helper.createTextRow(hribank);
            binding.contentBinding.thirdDetailsRow.setDetailsRow(herbankRow);
            binding.contentBinding.thirdDetailsRow.setVisibility(View.VISIBLE);
            binding.contentBinding.thirdDivider.setVisibility(View.VISIBLE);
        }

        // Every foreign operation gets the transfer row and the commission row on this screen.
        if (transferData.isForeignOperation()) {
            binding.contentBinding.noteDivider.setVisibility(View.VISIBLE);
            binding.contentBinding.seventhDetailsRow.setVisibility(View.VISIBLE);
            SignaturesDetailsRowData transferRow = helper.createTransferDetailsRow();
            binding.contentBinding.seventhDetailsRow.setDetailsRow(transferRow);

            binding.contentBinding.firstDivider.setVisibility(View.VISIBLE);
            binding.contentBinding.firstDetailsRow.setVisibility(View.VISIBLE);
            SignaturesDetailsRowData communicationRow = helper.createCommissionDetailsRow();
            binding.contentBinding.firstDetailsRow.setDetailsRow(communicationRow);
        }

        // listener was set in onAttach, which runs before onCreateView. The host receives a
        // ScreenshotClickListener so it can start a saved capture.
        this.listener.setScreenshotClickListener(new ScreenshotClickListener());

        return binding.getRoot();
    }

    private class ScreenshotClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Marks the capture as a save request before starting it, so onScreenshotReady keeps
            // the file.
            pendingSave = true;
            takeScreenshot();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that confirm clicks after detach skip the host.
        listener = null;
    }

    @Override
    public int getFilePrefixResId() {
        return R.string.signatures_file_prefix;
    }

    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getScrollViews() {
        // Screenshot targets in order: the activity's fibiHeader view, then this screen's actions
        // layout.
        ArrayList<ScreenshotHelper.ScreenshotTarget> list = new ArrayList<>();

        View headerLayout = getActivity().findViewById(R.id.fibiHeader);
        list.add(new ScreenshotHelper.ScreenshotTarget(headerLayout));

        LinearLayout buttonLayout = binding.actionsLayout;
        list.add(new ScreenshotHelper.ScreenshotTarget(buttonLayout));

        return list;
    }

    @Override
    public void showScreenshotButton() {
        binding.footerView.getScreenshotButton().setVisibility(View.VISIBLE);
    }

    @Override
    public void hideScreenshotButton() {
        binding.footerView.getScreenshotButton().setVisibility(View.GONE);
    }

    @Override
    public void onConfirmClicked() {
        if (listener != null) {
            listener.onStep2Finished();
        }
    }

    @Override
    public void onScreenshotReady(File imagePath) {
        // Only captures requested through ScreenshotClickListener are saved. The flag is reset so
        // that one request saves one file.
        if (pendingSave) {
            saveScreenshot(imagePath);
            pendingSave = false;
        }
    }

    @Override
    public void onCancelClicked() {
        // RESULT_OK is set before finish so that the caller receives it.
        getActivity().setResult(Activity.RESULT_OK);
        getActivity().finish();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The host must implement Step2Listener or attaching fails with a RuntimeException.
        // onCreateView relies on the host to receive the screenshot listener.
        if (activity instanceof Step2Listener) {
            listener = (Step2Listener) activity;
        } else {
            throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

}
