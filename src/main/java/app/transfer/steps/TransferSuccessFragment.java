/*
 * Shows the final success screen of the transfer wizard from the transfer result and request
 * params passed in its arguments. onCreate reads those arguments, and onCreateView builds the
 * amount line, beneficiary line, details, comments with clickable links and the two bottom
 * buttons, and takes over the host header's right button for sharing. Sharing sets shareRequested
 * before capturing a screenshot, so onScreenshotTaken shares that one file and clears the flag.
 * Link and button listeners open other screens by action intent, and the buttons finish the wizard
 * first.
 */
package app.transfer.steps;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.databinding.BaseFibiActivity;
import app.navigation.AmountFormatter;
import app.navigation.NativeAction;
import app.navigation.ScreenshotHelper.ScreenshotTarget;
import app.navigation.SpannableTextBuilder;
import app.dialog.base.FibiBaseFragment;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.transfer_money.TransferDateType;
import com.evnenix.data.transfer_money.TransferMoneyData;
import com.evnenix.data.transfer_money.TransferParams;
import com.evnenix.ui.loans.LegalNotesActivity;
import com.evnenix.ui.transfer_money.TransferWizardActivity;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.two_buttons_view.FibTwoButtonsView;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import app.navigation.ScreenshotHelper;

public class TransferSuccessFragment extends FibiBaseFragment {

    public View rootView;
    public TransferMoneyData transferData;
    public FibTwoButtonsView buttonsView;
    public FibiFontTextView obvaRoTerms;
    public FibiFontTextView successHeader;

    public WizardHost host;

    public TransferParams transferParams;
    public boolean futureDeal;

    /**
     * Static accessor for futureDeal, which onCreate reads from the arguments.
     */
    public static boolean isFutureDeal(TransferSuccessFragment fragment)
    {
        return fragment.futureDeal;
    }

    /**
     * Set only through the share button and cleared after one shared screenshot; screenshots taken
     * while it is false are not shared.
     */
    public boolean shareRequested = false;
    /**
     * Stores the flag and returns the same value.
     */
    public static boolean setShareRequested(TransferSuccessFragment fragment, boolean b)
    {
        fragment.shareRequested = b;
        return b;
    }

    @Override
    public int getFilePrefixResId() {
        return R.string.transfer_file_prefix;
    }

    @Override
    public void onScreenshotTaken(File file) {
        super.onScreenshotTaken(file);
        // Consumed once: a later screenshot is not shared unless share is pressed again.
        if (shareRequested) {
            shareScreenshot(file);
            shareRequested = false;
        }
    }

    @Override
    public ArrayList<ScreenshotTarget> getScreenshotTargets() {
        ArrayList<ScreenshotTarget> targets = new ArrayList<>();
        View v1 = getActivity().findViewById(R.id.transferBetweenAccountsWizardHeader);
        targets.add(new ScreenshotTarget(v1));
        View v2 = getView().findViewById(R.id.transfer_screenshot_layout);
        targets.add(new ScreenshotTarget(v2));
        return targets;
    }

    /**
     * Has no methods; onCreateView casts the host to TransferWizardActivity.SendToAccountCallback
     * to reach its activity.
     */
    public interface WizardHost {

    }

    @Override
    public void onCreate(Bundle b) {
        super.onCreate(b);
        Bundle args = getArguments();
        // onCreateView dereferences transferData and transferParams, so the fragment must be
        // created with these arguments.
        if (args != null) {
            transferData = args.getParcelable("sendToAccountDataKey");
            transferParams = args.getParcelable("sendToAccountParamsKey");
            futureDeal = args.getBoolean("EXTRA_IS_FUTURE_DEAL");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root element's layout attributes are not applied from
        // a container.
        rootView = inflater.inflate(R.layout.transfer_between_accounts_final_success_layout, null);

        // For a Period transfer the amount line is built from the params: a counter of "06" gives
        // count 6, and the end date is the start plus 5 months, so the first and last of six
        // monthly payments appear.
        if (transferParams.getTransferDateType() == TransferDateType.Period) {
            int count = Integer.parseInt(transferParams.getPeriodTransferCounter());
            // The start date is parsed from the day string followed by the month-year string, the
            // two pieces applyDateExtras writes.
            Calendar startDate = ViewUtils.parseCalendar(transferParams.getPeriodTransferDay() + transferParams.getPeriodTransferMonthAndYear());
            Calendar endDate = Calendar.getInstance();
            // endDate is a separate Calendar copied from the start, so adding months leaves
            // startDate unchanged.
            endDate.setTime(startDate.getTime());
            endDate.add(Calendar.MONTH, count - 1);
            String msg = getString(
                    R.string.transfer_in_period_finish_title,
                    String.valueOf(count),
                    transferParams.getSchumMtv(),
                    transferParams.getPeriodTransferDay(),
                    ViewUtils.formatCalendar(getActivity(), startDate),
                    ViewUtils.formatCalendar(getActivity(), endDate)
            );
            FibiFontTextView amount = rootView.findViewById(R.id.transferAmountTextView);
            amount.setText(msg);
        } else {
            FibiFontTextView amount = rootView.findViewById(R.id.transferAmountTextView);
            // Other date types show the result's getSumTrMsg text as is.
            amount.setText(transferData.getSumTrMsg());
        }

        // The beneficiary name wins over the account number; only a null name falls back, an empty
        // one is shown empty.
        String desc = transferParams.getShemMtv() != null
                ? transferParams.getShemMtv()
                : transferParams.getMchMtv();

        FibiFontTextView to = rootView.findViewById(R.id.transferToTextView);
        to.setText(getResources().getString(R.string.transfer_to, desc));

        // detailed view
        int resString = R.string.step_3_transfer_reason;
        // The title switches to the comment string only when no listed reason was chosen (sugMahut
        // "0") and free text was entered; in every other case it stays the reason title.
        if ("0".equals(transferParams.getSugMahut())) {
            String mahutChofshi = transferParams.getMahutChofshi();
            if (mahutChofshi != null && !mahutChofshi.isEmpty()) {
                resString = R.string.step_3_comment;
            }
        }
        String mainTitle = getString(resString);
        String reason = transferData.getNature();
        boolean showReason = !TextUtils.isEmpty(reason);

        // The format without nature is picked when getNature is null or empty; either way mainDesc
        // is passed as the fourth argument after bank, branch and account.
        resString = showReason
                ? R.string.transfer_succeed_light_details
                : R.string.transfer_succeed_light_details_no_nature;
        String mainDesc = mainTitle + reason;
        String bigString = String.format(getActivity().getString(resString),
                transferData.getBank(),
                transferData.getBranch(),
                transferData.getAccount(),
                mainDesc);
        FibiFontTextView fbtv = rootView.findViewById(R.id.transfer_succeed_light_details);
        fbtv.setText(bigString);

        FibiFontTextView shuratAmala = rootView.findViewById(R.id.transfer_succeed_shurat_amala);
        shuratAmala.setText(AmountFormatter.join(transferData.getShuratAmala(), " "));

        // Outhribank lines joined by spaces, a blank line, then the fixed comment text, whose link
        // substring opens future transfers through EvnoTraLinkListener.
        String comment = AmountFormatter.join(transferData.getOuthribank(), " ")
                + "\n\n"
                + getString(R.string.transfer_fragment_step4_comment_text);
        SpannableTextBuilder tb = new SpannableTextBuilder(
                comment, new EvnoTraLinkListener());
        SpannableTextBuilder.SpanRange range = tb.findRange(getString(R.string.transfer_fragment_step4_comment_link_text));
        range.addColorRes(getActivity(), R.color.t13);
        range.addUnderline();
        range.addClickSpan(0);
        CommentsAndClarificationsView cacv = rootView.findViewById(R.id.commentsAndClarifications);
        // setLinkedText receives the builder itself, not its text, unlike the other link views
        // below.
        cacv.setLinkedText(tb, 2);

        setupScreenshotButton(rootView, R.id.transfer_screenshotButton);
        // The share button goes on the host activity's header; a host that is not a
        // TransferWizardActivity.SendToAccountCallback makes this cast throw.
        WizardHost host = this.host;
        ShareClickListener shareClickListener = new ShareClickListener();
        TransferWizardActivity.SendToAccountCallback successHost = (TransferWizardActivity.SendToAccountCallback) host;
        ((BaseFibiActivity) successHost.activity).fibiHeader.setRightButtonImage(R.drawable.share_icon);
        ((BaseFibiActivity) successHost.activity).fibiHeader.showRightContainer();
        ((BaseFibiActivity) successHost.activity).fibiHeader.setRightButtonClickListener(shareClickListener);

        // The terms text gets a link tagged TERMS, which LegalLinkListener turns into a legal
        // notes screen with the terms URL and title.
        obvaRoTerms = (FibiFontTextView) rootView.findViewById(R.id.transferBetweenAccountsSuccessObvaRoTerms);
        successHeader = (FibiFontTextView) rootView.findViewById(R.id.transferBetweenAccountsSuccessHeader);
        // setup links
        SpannableTextBuilder tb2 = new SpannableTextBuilder(
                getString(R.string.transfer_between_accounts_transfer_in_shkalim_success_terms_text),
                new LegalLinkListener());
        SpannableTextBuilder.SpanRange tbRange = tb2.findRange(getString(R.string.transfer_between_accounts_transfer_in_shkalim_success_terms_link_text));
        tbRange.addColorRes(getActivity(), R.color.t13);
        tbRange.addUnderline();
        tbRange.addClickSpan(LegalLinkListener.TERMS);
        obvaRoTerms.setText(tb2.text);
        // LinkMovementMethod is what lets the click spans respond to taps.
        obvaRoTerms.setMovementMethod(LinkMovementMethod.getInstance());

        // tb2 is reused for the future-transfers header; its link takes a font string resource
        // instead of a colour and opens future transfers.
        tb2 = new SpannableTextBuilder(
                getString(R.string.transfer_between_accounts_future_transfer_success_future_transfers_text),
                new EvnoTraLinkListener());
        tbRange = tb2.findRange(getString(R.string.transfer_between_accounts_future_transfer_success_future_transfers_link_text));
        tbRange.addStringRes(getActivity(), R.string.reforma_medium);
        tbRange.addUnderline();
        tbRange.addClickSpan(0);
        successHeader.setText(tb2.text);
        successHeader.setMovementMethod(LinkMovementMethod.getInstance());

        // Shown only for future deals, though the isStopSnif block below can show it again with
        // other text.
        successHeader.setVisibility(futureDeal ? View.VISIBLE : View.GONE);

        buttonsView = (FibTwoButtonsView) rootView.findViewById(R.id.ransferBetweenAccountsSuccessTwoButtonsView);
        buttonsView.setOnClickListener(new TransferButtonsListener());
        // Non-future deals relabel the left button to cancel orders, matching onLeftClick's choice
        // of ACTION_CANCEL_ORDERS.
        if (!futureDeal) {
            buttonsView.setLeftButtonText(getString(R.string.action_cancel_orders));
        }

        ((TransferWizardActivity) getActivity()).updateHeaderDescription(4);

        // For an isStopSnif result the header icon is hidden, the header text takes the status
        // message, successHeader is overwritten with the stop content whose link carries click
        // data 1 (CANCEL_ORDER), and the info message is made visible.
        if (transferData.isStopSnif()) {
            rootView.findViewById(R.id.headerIcon).setVisibility(View.GONE);
            ((FibiFontTextView) rootView.findViewById(R.id.headerTV))
                    .setText(getResources().getString(R.string.transfer_stop_snif_finish_header,
                            transferData.getStopSnifStatusMessage()));
            String terms = getResources().getString(R.string.transfer_stop_snif_finish_content);
            String link = getResources().getString(R.string.transfer_stop_snif_finish_content_link);
            TextView tv = successHeader;
            // setup links
            SpannableTextBuilder tb3 = new SpannableTextBuilder(
                    terms,
                    new LegalLinkListener());
            SpannableTextBuilder.SpanRange linkRange = tb3.findRange(link, 0);

            linkRange.addClickSpan(1);
            linkRange.addIcon(getActivity(), getString(R.string.reforma_medium));
            linkRange.addUnderline();
            linkRange.addAbsoluteSize(getResources(), R.dimen.font_size_4);

            tv.setText(tb3.text);
            tv.setMovementMethod(LinkMovementMethod.getInstance());

            successHeader.setVisibility(View.VISIBLE);


            TextView messageTV = (FibiFontTextView) rootView.findViewById(R.id.transferBetweenAccountsSuccessMessageText);
            messageTV.setText(transferData.getStopSnifInfoMessage());
            messageTV.setVisibility(View.VISIBLE);
        }
        return rootView;
    }

    private class TransferButtonsListener implements FibTwoButtonsView.TwoButtonsListener {

        @Override
        public void onLeftClick() {
            // The wizard is finished first, then future transfers open for a future deal and
            // cancel orders otherwise, by an intent whose action is the enum's string form.
            NativeAction action = futureDeal
                    ? NativeAction.ACTION_FUTURE_TRANSFERS
                    : NativeAction.ACTION_CANCEL_ORDERS;
            getActivity().finish();
            Intent i = new Intent(action.toString());
            startActivity(i, null);
        }

        @Override
        public void onRightClick() {
            // The right button returns to the current account screen whatever the deal type.
            getActivity().finish();
            Intent i = new Intent(NativeAction.ACTION_CURRENT_ACCOUNT.toString());
            startActivity(i, null);
        }
    }

    private class LegalLinkListener implements SpannableTextBuilder.OnSpanClickListener {
        /**
         * Click data values given to addClickSpan: TERMS from the terms link, CANCEL_ORDER from
         * the stop link; any other value does nothing.
         */
        public static final int TERMS = 0;
        public static final int CANCEL_ORDER = 1;

        @Override
        public void onSpanClick(View view, int clickSpanData) {
            switch (clickSpanData) {
                case TERMS:
                    Intent intent = new Intent(getActivity(), LegalNotesActivity.class);
                    intent.putExtra("EXTRA_URL", getString(R.string.signatures_transfer_in_shkalim_terms_url));
                    intent.putExtra("EXTRA_TITLE", getString(R.string.transfer_between_accounts_transfer_in_shkalim_terms));
                    startActivity(intent, null);
                    break;
                case CANCEL_ORDER:
                    // Unlike the buttons, this opens cancel orders without finishing the wizard.
                    NativeAction action = NativeAction.ACTION_CANCEL_ORDERS;
                    Intent i = new Intent(action.toString());
                    startActivity(i, null);
                    break;
            }
        }
    }

    private class EvnoTraLinkListener implements SpannableTextBuilder.OnSpanClickListener {

        @Override
        public void onSpanClick(View view, int clickSpanData) {
            // The click data is ignored, so every span wired to this listener opens future
            // transfers.
            NativeAction action = NativeAction.ACTION_FUTURE_TRANSFERS;
            Intent i = new Intent(action.toString());
            startActivity(i, null);
        }
    }

    private class ShareClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Sets the flag that onScreenshotTaken checks, then requests the capture.
            setShareRequested(TransferSuccessFragment.this, true);
            captureScreenshot();
        }
    }
}
