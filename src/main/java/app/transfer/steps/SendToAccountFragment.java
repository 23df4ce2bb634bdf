/*
 * Drives a transfer confirmation screen hosted in TransferWizardActivity. onCreate unpacks the
 * transfer parameters, wire data and transfer data from the arguments, and onCreateView uses them
 * to fill an editable amount, a talking-text sentence, a summary detail list, comments and
 * warnings. Editing the amount sends a SendToAccountRequest through ConfirmCallback, which
 * replaces transferMoneyData and refreshes the summary. Pressing done after accepting the terms
 * checkbox sends a second request through ReceiptCallback, whose TransferSuccessTask hands the
 * result to the host. The host activity must implement SendToAccountCallbacks, and transferParams,
 * wireTransferData and transferMoneyData are shared by every builder method, so they must be set
 * before the view is created.
 */
package app.transfer.steps;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import transfers.SendToAccountRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import app.transfer.period.TransferPeriodData;
import app.ui.listeners2.DecimalInputWatcher;
import app.ui.font.FontSpanMarker;
import app.navigation.AmountFormatter;
import app.navigation.DatePattern;
import app.navigation.SpannableTextBuilder;

import androidx.fragment.app.FragmentActivity;

import app.intent.ViewUtils;

import app.network2.RequestQueue;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.transfer_money.TransferDateType;
import com.evnenix.data.transfer_money.TransferMoneyData;
import com.evnenix.data.transfer_money.TransferParams;
import com.evnenix.data.transfer_money.TransferToType;
import com.evnenix.data.transfer_money.WireTransferData;
import com.evnenix.ui.loans.LegalNotesActivity;
import com.evnenix.ui.transfer_money.TransferWizardActivity;
import com.evnenix.ui.transfer_money.transfer_date_selection.TransferDateSelectionActivity;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.fonts.FibiFontAmountEditText;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.talking_text_view.FibiTalkingTextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class SendToAccountFragment extends PermissionFragment {

    /**
     * Set in onAttach by casting the host activity. It stays null if the activity does not
     * implement the interface, which is why submitTransfer, sendTransferRequest and
     * TransferSuccessTask check it before use.
     */
    public SendToAccountCallbacks callbacks;

    /**
     * Request parameters shown and edited here. saveAmount and submitTransfer write into this same
     * object before each request, and TransferSuccessTask passes it to the host.
     */
    public TransferParams transferParams;
    public WireTransferData wireTransferData;
    /**
     * Latest response data. ConfirmCallback.onSuccess replaces it, and submitTransfer copies its
     * token and isStopSnif value into transferParams.
     */
    public TransferMoneyData transferMoneyData;
    /**
     * Indices read from the arguments: beneficiaryIndex and accountPosition select the talker name
     * in updateTalkingText, and essenceIndex selects the reason row in buildSummaryDetails.
     */
    public int beneficiaryIndex;
    public int accountPosition;
    public int bankIndex;
    public int essenceIndex;
    /**
     * True when getAtidiInd is not "0". It is recomputed by updateFutureTermsVisibility and
     * decides whether futureTermsView is shown.
     */
    public boolean isObvaRo;
    /**
     * Date picker arguments built once in onCreate. openDateSelection builds a fresh bundle
     * instead, so the picker reflects later changes to transferParams.
     */
    public Bundle dateSelectionArgs;

    public Button doneButton;
    public DetailView transactionDetailView;
    public FibiFontAmountEditText amountEdit;
    public CommentsAndClarificationsView commentsView;
    public FibiFontTextView shuratAmalaView;

    public FibiFontTextView nisSignView;

    public FibiFontTextView transferPromptView;

    /**
     * When true, the amount cannot be edited and the talking-text segments are static, with no
     * link. The flag survives recreation through onSaveInstanceState.
     */
    public boolean isReadOnly = false;

    public FibiFontCheckBox futureTermsCheckBox;
    public FibiFontTextView futureTermsView;

    public FibiTalkingTextView talkingTextView;

    // Error message
    public FibiFontTextView errorTextView;
    /**
     * errorCover is shown together with errorMessageLayout by showErrorMessage and hidden with it
     * by hideError.
     */
    public View errorMessageLayout;
    public View errorCover;

    public LinearLayout stopSnifLayout;
    public FibiFontTextView stopSnifReasonView;
    public FibiFontTextView stopSnifContentView;
    public FibiFontTextView stopSnifMoreContentView;

    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null arguments bundle leaves all data fields null and the indices at zero.
        // dateSelectionArgs is built only after transferParams and wireTransferData are read,
        // because buildDateSelectionArgs dereferences both.
        final Bundle args = getArguments();
        if (args != null) {
            transferParams = args.getParcelable("sendToAccountParamsKey");
            wireTransferData = args.getParcelable("wireTransferKey");
            transferMoneyData = args.getParcelable("sendToAccountDataKey");
            beneficiaryIndex = args.getInt("beneficiaryIndexKey");
            accountPosition = args.getInt("accountPositionKey");
            bankIndex = args.getInt("bankIndex");
            essenceIndex = args.getInt("essenceIndex");
            isReadOnly = args.getBoolean("sendToAccountReadOnlyKey");

            dateSelectionArgs = buildDateSelectionArgs();
        }

        // A saved state overrides the read-only flag from the arguments, so the mode in force
        // before recreation is kept.
        if (savedInstanceState != null) {
            isReadOnly = savedInstanceState.getBoolean("sendToAccountReadOnlyKey");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without a parent, so the returned view is attached by the fragment manager
        // rather than here.
        rootView = inflater.inflate(R.layout.transfer_between_accounts_fragment_step3, null);

        transferPromptView = rootView.findViewById(R.id.transferBetweenAccountsFirstTalkingTextView);
        amountEdit = rootView.findViewById(R.id.transferBetweenAccountsFirstTalkingEditView);

        // The underline is OR-ed in for edit mode; the read-only branch below toggles it off again
        // with XOR.
        amountEdit.setPaintFlags(amountEdit.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // Starts from the amount stored in transferParams. saveAmount compares against the same
        // value to detect a change.
        amountEdit.setText(AmountFormatter.formatAmount(transferParams.getSchumMtv()));
        amountEdit.setEditTextListener(new AmountEditListener());

        nisSignView = rootView.findViewById(R.id.transferBetweenAccountsNisSign);
        // Appends a space after the currency sign's existing text.
        nisSignView.setText(nisSignView.getText() + " ");

        talkingTextView = rootView.findViewById(R.id.transferBetweenAccountsTalkingTextView);

        errorMessageLayout = rootView.findViewById(R.id.errorMessageText);
        errorTextView = errorMessageLayout.findViewById(R.id.errorTextView);
        errorCover = rootView.findViewById(R.id.transferBetweenAccountsErrorCover);

        doneButton = rootView.findViewById(R.id.doneButton);
        doneButton.setOnClickListener(new SubmitClickListener());

        // Must run after transferPromptView and amountEdit are found, because it ends with
        // updateContentDescription, which reads both.
        updateTalkingText(transferParams.getTransferToType());

        transactionDetailView = rootView.findViewById(R.id.transferBetweenAccountsTransactionDetailView);
        final ArrayList<DetailView.DetailItem> details = buildSummaryDetails();
        transactionDetailView.setData(details);

        final String shuratAmala = AmountFormatter.join(transferMoneyData.getShuratAmala(), " ");
        shuratAmalaView = rootView.findViewById(R.id.shurat_amala);
        shuratAmalaView.setText(shuratAmala);

        String outThriBank = AmountFormatter.join(transferMoneyData.getOuthribank(), " ");
        commentsView = rootView.findViewById(R.id.commentsAndClarifications);
        // For period transfers, the transfer_period_comment text is appended to the joined
        // outhribank lines; otherwise an empty string is appended.
        final boolean isPeriod = transferParams.getTransferDateType().equals(TransferDateType.Period);
        final String extraComment = isPeriod ? getString(R.string.transfer_period_comment) : "";
        commentsView.setDirectionalText(outThriBank.concat(extraComment), 2);

        // Turns the amount field into static text: the underline is removed, editing is disabled,
        // and both the amount and the currency sign are recolored with t1. The talking text is
        // then rebuilt with isReadOnly true, which gives static segments.
        if (isReadOnly) {
            isReadOnly = true;
            amountEdit.setPaintFlags(amountEdit.getPaintFlags() ^ Paint.UNDERLINE_TEXT_FLAG);
            amountEdit.setEnabled(false);
            final int color = getResources().getColor(R.color.t1);
            amountEdit.setTextColor(color);
            nisSignView.setTextColor(color);

            updateTalkingText(transferParams.getTransferToType());
        }

        futureTermsCheckBox = rootView.findViewById(R.id.transferBetweenAccountsObvaRoTermsCheckBox);
        futureTermsView = rootView.findViewById(R.id.transferBetweenAccountsObvaRoTerms);

        // The terms checkbox text gets a colored, underlined, clickable range around the terms
        // phrase. Click index 0 goes to LegalNotesLinkListener, and LinkMovementMethod is what
        // makes the span respond to taps.
        final SpannableTextBuilder utilsSpannableText = new SpannableTextBuilder(
                getString(R.string.transfer_between_accounts_transfer_in_shkalim_checkbox_text),
                new LegalNotesLinkListener());
        final SpannableTextBuilder.SpanRange range = utilsSpannableText.findRange(
                getString(R.string.transfer_between_accounts_transfer_in_shkalim_terms));
        range.addColorRes(getActivity(), R.color.t13);
        range.addUnderline();
        range.addClickSpan(0);
        futureTermsCheckBox.setText(utilsSpannableText.text);
        futureTermsCheckBox.setMovementMethod(LinkMovementMethod.getInstance());

        // The future-transfer explanation marks its highlighted phrase with color t4 and the
        // reforma_medium font string, without a click span.
        final SpannableTextBuilder spannableTextBuilder = new SpannableTextBuilder(getString(
                R.string.transfer_between_accounts_future_transfer_future_transfers_text));
        final SpannableTextBuilder.SpanRange spanRange = spannableTextBuilder.findRange(getString(
                R.string.transfer_between_accounts_future_transfer_checkbox_text_future_transfers_bold_text));
        spanRange.addColorRes(getActivity(), R.color.t4);
        spanRange.addStringRes(getActivity(), R.string.reforma_medium);
        futureTermsView.setText(spannableTextBuilder.text);

        // Only futureTermsView is toggled here; the checkbox keeps its laid-out visibility.
        updateFutureTermsVisibility();

        ((TransferWizardActivity) getActivity()).updateHeaderDescription(3);

        stopSnifLayout = rootView.findViewById(R.id.stopSnifLayout);
        stopSnifReasonView = rootView.findViewById(R.id.stopSnifReasonTV);
        stopSnifContentView = rootView.findViewById(R.id.stopSnifContentTV);
        stopSnifMoreContentView = rootView.findViewById(R.id.stopSnifMoreContentTV);

        // Needs the stopSnif views found just above and errorMessageLayout found earlier.
        updateWarnings();

        return rootView;
    }

    /**
     * Builds the extras for TransferDateSelectionActivity from the account matching the
     * transfer-to type: its minimum and maximum future dates and its value date, plus the date
     * type derived from getAtidiInd. Only the future and period cases add a preselected value.
     */
    public final Bundle buildDateSelectionArgs() {
        final TransferToType transferToType = transferParams.getTransferToType();
        final WireTransferData.AccountObject accountByType = wireTransferData.getAccountsByType(transferToType);
        final Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_TRANSFER_TO_TYPE", transferToType);
        bundle.putSerializable("EXTRA_MIN_FUTURE_DATE", accountByType.getMinFutureDate());
        bundle.putSerializable("EXTRA_MAX_FUTURE_DATE", accountByType.getMaxFutureDate());
        bundle.putSerializable("EXTRA_NEXT_DATE", accountByType.getValueDate());

        final TransferDateType transferDateType = TransferDateType.getTransferDateType(transferParams.getAtidiInd());
        bundle.putSerializable("EXTRA_TRANSFER_DATE_TYPE", transferDateType);
        switch (transferDateType.ordinal()) {
            case 2:
                // Future transfer
                final String transferFutureDate = transferParams.getTrHaavara();
                // getTrHaavara is parsed with DDMMYYYY and passed as the preselected future date.
                final Date futureDate = ViewUtils.parseDate(transferFutureDate, DatePattern.DDMMYYYY);
                bundle.putSerializable("EXTRA_SELECTED_FUTURE_DATE", futureDate);
                break;
            case 3:
                // Period transfer
                final String day = transferParams.getPeriodTransferDay();
                final String monthAndYear = transferParams.getPeriodTransferMonthAndYear();
                // The period day is prefixed to the month-and-year string, and the joined text is
                // parsed as one DDMMYYYY date. getPeriodTransferCounter must be an integer string,
                // or Integer.parseInt throws NumberFormatException.
                final Date selectedDate = ViewUtils.parseDate(day.concat(monthAndYear), DatePattern.DDMMYYYY);
                final int paymentCounter = Integer.parseInt(transferParams.getPeriodTransferCounter());
                bundle.putParcelable("EXTRA_SELECTED_PERIOD_DATA", new TransferPeriodData(selectedDate,
                        paymentCounter));
                break;
            default:
                // No additional params are needed
                break;
        }
        return bundle;
    }

    /**
     * Shows the stopSnif block with its reason, message and info text when isStopSnif is true, and
     * hides it otherwise. Then each message whose id is "WARNING" shows errorMessageLayout and
     * sets its text, so when there are several warnings the last one wins. If there is no warning,
     * the layout's visibility is left untouched.
     */
    public final void updateWarnings() {
        if (transferMoneyData.isStopSnif()) {
            stopSnifLayout.setVisibility(View.VISIBLE);

            stopSnifReasonView.setText(transferMoneyData.getStopSnifReason());
            stopSnifContentView.setText(transferMoneyData.getStopSnifMessageText());
            stopSnifMoreContentView.setText(transferMoneyData.getStopSnifInfoMessage());
        } else {
            stopSnifLayout.setVisibility(View.GONE);
        }

        final ArrayList<BaseMessageEntity.MessagesEntity> messagesList = transferMoneyData.getMessagesList();
        for (BaseMessageEntity.MessagesEntity messagesEntity : messagesList) {
            if ("WARNING".equals(messagesEntity.getId())) {
                errorMessageLayout.setVisibility(View.VISIBLE);
                errorTextView.setText(messagesEntity.getValue());
            }
        }
    }

    public final void updateFutureTermsVisibility() {
        // Any value other than "0" counts; for example, both "1" and "2" show the view.
        isObvaRo = !transferParams.getAtidiInd().equals("0");
        futureTermsView.setVisibility(isObvaRo ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Re-enabled on every resume, since AmountEditListener disables it while the amount field
        // has focus.
        talkingTextView.setEnabled(true);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Every request code is forwarded to the host together with the current activity.
        callbacks.handleActivityResult(resultCode, data, getActivity());
    }

    @Override
    public void onAttach(final Activity activity) {
        // A host that does not implement SendToAccountCallbacks only causes the stack trace to be
        // printed, and callbacks stays null.
        try {
            callbacks = (SendToAccountCallbacks) activity;
        } catch (final ClassCastException e) {
            e.printStackTrace();
        }

        super.onAttach(activity);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Read back in onCreate, where it overrides the argument value.
        outState.putBoolean("sendToAccountReadOnlyKey", isReadOnly);
    }

    /**
     * Inserts the custom-essence label at index 0 of the caller's list, in place, which shifts
     * every given essence up by one. It then packs the list with the branch, essence index,
     * free-text essence, wire data and current amount into an Intent that has no target component.
     */
    public final Intent buildEssencesIntent(final ArrayList<String> essences) {
        essences.add(0, getString(R.string.beneficiary_custom_essence));
        final String amount = transferParams.getSchumMtv();
        final Intent intent = new Intent();
        intent.putStringArrayListExtra("essences", essences);
        intent.putExtra("branchNumber", transferParams.getSnifMtv());
        intent.putExtra("essenceIndex", essenceIndex);
        intent.putExtra("essencesPosition", transferParams.getMahutChofshi());
        intent.putExtra("wireTransferData", wireTransferData);
        intent.putExtra("amountKey", amount);
        return intent;
    }

    /**
     * Rebuilds the date arguments from the current transferParams and lets the host start
     * TransferDateSelectionActivity, so the result comes back through the host.
     */
    public final void openDateSelection() {
        final Intent datePickerIntent = new Intent(getActivity(), TransferDateSelectionActivity.class);
        datePickerIntent.putExtra("EXTRA_DATE_SELECTION_DATA", buildDateSelectionArgs());
        callbacks.openDatePicker(datePickerIntent);
    }

    /**
     * Sets both the prompt line and the talking sentence. The talker name and type depend on the
     * transfer-to type's ordinal: 1 uses getShemMtv, 2 uses the specific account name at
     * beneficiaryIndex, and 3 uses the user's account name at accountPosition; any other ordinal
     * leaves both null. In read-only mode every segment is STATIC with no link object; otherwise
     * each segment is a LINK carrying a TransferToLink for this type.
     */
    public final void updateTalkingText(final TransferToType transferToType) {
        // Build data
        final String talkerName;
        String talkerType = null;

        final boolean isPeriod = transferParams.getTransferDateType().equals(TransferDateType.Period);

        switch (transferToType.ordinal()) {
            case 1:
                talkerName = transferParams.getShemMtv();
                talkerType = getResources().getString(R.string.talking_text_beneficiary);
                break;
            case 2:
                talkerName = wireTransferData.getSpecificAccountNames().get(beneficiaryIndex);
                talkerType = getResources().getString(R.string.talking_text_beneficiary);
                break;
            case 3:
                talkerName = wireTransferData.getUserAccountNames().get(accountPosition);
                talkerType = getResources().getString(R.string.talking_text_account);
                break;
            default:
                talkerName = null;
        }

        // Build talking text
        final FibiTalkingTextView.SegmentType talkerSegmentType = isReadOnly
                ? FibiTalkingTextView.SegmentType.STATIC : FibiTalkingTextView.SegmentType.LINK;
        final TransferToLink transferToLink = isReadOnly ? null : new TransferToLink(transferToType);

        // Prompt
        switch (transferParams.getTransferDateType().ordinal()) {
            case 3:
                // The counter is formatted into the prompt and the span is placed on its digits;
                // for example, a counter of 12 marks the text "12". Only in edit mode is the span
                // underlined and given click index 1, which PeriodLinkListener turns into
                // openDateSelection.
                final int paymentCounter = Integer.parseInt(transferParams.getPeriodTransferCounter());
                final String prompt = getString(R.string.i_would_like_to_transfer_in_period_counter, paymentCounter);
                final SpannableTextBuilder periodSpannableText = new SpannableTextBuilder(prompt,
                        new PeriodLinkListener());
                final SpannableTextBuilder.SpanRange periodSpanRange = periodSpannableText.findRange(
                        "" + paymentCounter, 0);
                periodSpanRange.addColorRes(getActivity(), R.color.t2);
                if (!isReadOnly) {
                    periodSpanRange.addStringRes(getActivity(), R.string.reforma_medium);
                    periodSpanRange.addUnderline();
                    periodSpanRange.addClickSpan(1);
                    transferPromptView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                transferPromptView.setText(periodSpannableText.text);
                break;
            case 2:
                transferPromptView.setText(R.string.i_would_like_to_transfer_in_future);
                break;
            case 1:
                transferPromptView.setText(R.string.i_would_like_to_transfer);
        }

        // Runs after the prompt is set, because the description starts with the prompt text.
        updateContentDescription();

        // The talker segment uses index 0; the date-related segments below use index 1.
        final FibiTalkingTextView.TalkingSegment talker = talkingTextView.new TalkingSegment(talkerName,
                talkerSegmentType,
                0,
                getResources().getColor(R.color.t1),
                R.string.reforma_medium,
                transferToLink);

        // Period transfers show the period prompt with the talker, a segment naming the period day
        // and the formatted start date. They return before the single-date sentence is built.
        if (isPeriod) {
            String talkingPrompt = getResources().getString(R.string.talking_text_period);

            String link = getString(R.string.talking_text_beneficiary_period_link_date,
                    (transferParams.getPeriodTransferDay()));

            // The start date comes from the same day plus month-and-year concatenation used in
            // buildDateSelectionArgs.
            final Calendar periodStart = ViewUtils.parseCalendar(
                    transferParams.getPeriodTransferDay() + transferParams.getPeriodTransferMonthAndYear());
            String date = ViewUtils.formatCalendar(getActivity(), periodStart);

            final FibiTalkingTextView.TalkingSegment linkSegment = talkingTextView.new TalkingSegment(link,
                    talkerSegmentType,
                    1,
                    getResources().getColor(R.color.t2),
                    R.string.reforma_medium,
                    transferToLink);

            final FibiTalkingTextView.TalkingSegment dateSegment = talkingTextView.new TalkingSegment(date,
                    talkerSegmentType,
                    1,
                    getResources().getColor(R.color.t2),
                    R.string.reforma_medium,
                    transferToLink);

            talkingTextView.setTalkingText(talkingPrompt, talker, linkSegment, dateSegment);
            return;
        }

        // The fallback date is the value date of the account matching the transfer-to type.
        final Date nextDate;
        nextDate = wireTransferData.getAccountsByType(transferToType)
                .getValueDate();

        final String talkerDate;
        // When getAtidiInd is "1", the sentence shows the chosen future date from getTrHaavara,
        // reparsed and formatted with dots; any other value shows the account value date.
        if ("1".equals(transferParams.getAtidiInd())) {
            String futureDate = transferParams.getTrHaavara();
            Date date = ViewUtils.parseDate(futureDate, DatePattern.DDMMYYYY);
            talkerDate = ViewUtils.formatDate(date, DatePattern.DDMMYYYY_WithDots);
        } else {
            talkerDate = ViewUtils.formatDate(nextDate, DatePattern.DDMMYYYY_WithDots);
        }

        final FibiTalkingTextView.TalkingSegment dateSegment = talkingTextView.new TalkingSegment(talkerDate,
                talkerSegmentType,
                1,
                getResources().getColor(R.color.t2),
                R.string.reforma_medium,
                transferToLink);

        // Here talkerType, which is null for unmatched ordinals, serves as the leading text.
        talkingTextView.setTalkingText(talkerType, talker, dateSegment);
    }

    /**
     * Builds one accessibility label for the amount container from the prompt text, the amount_of
     * string, the raw amount text and a shekel sign; for example, an amount of "250" ends the
     * label with "250₪". AmountEditListener calls it again after each edit, so the label follows
     * the new amount.
     */
    public final void updateContentDescription() {
        final String transferPrompt = transferPromptView.getText()
                .toString();
        final String description = transferPrompt + getString(R.string.amount_of) + amountEdit.getText() + "₪";
        View amountView = rootView.findViewById(R.id.transferFragStep3_amountContainer);
        amountView.setContentDescription(description);
    }

    /**
     * Marker attached to talking-text link segments. It records which transfer-to type the link
     * refers to and holds the enclosing fragment. It is created only outside read-only mode.
     */
    public class TransferToLink implements FontSpanMarker {

        public TransferToType transferToType;
        public final SendToAccountFragment fragment = SendToAccountFragment.this;

        public TransferToLink(TransferToType transferToType) {
            this.transferToType = transferToType;
        }
    }

    /**
     * Builds the summary rows in this order: a bold title, a bold name row, a bank/branch/account
     * row with an empty value, an optional essence row, and a balance row unless the transfer is a
     * future deal.
     */
    public final ArrayList<DetailView.DetailItem> buildSummaryDetails() {
        ArrayList<DetailView.DetailItem> data = new ArrayList<>();
        DetailView.DetailItem item;

        String title;
        // For period transfers, the title is formatted from the counter, amount, day and the first
        // and last dates. The last date is the start plus counter minus one months; for example, a
        // counter of 6 gives the start plus 5 months. Otherwise the title is getSumTrMsg.
        if (transferParams.getTransferDateType() == TransferDateType.Period) {
            final int paymentCounter = Integer.parseInt(transferParams.getPeriodTransferCounter());
            final Calendar lastPeriodDate = ViewUtils.parseCalendar(
                    transferParams.getPeriodTransferDay() + transferParams.getPeriodTransferMonthAndYear());
            final Calendar nextPeriodDate = ViewUtils.addMonths(lastPeriodDate, paymentCounter - 1);
            title = getString(R.string.transfer_in_period_finish_title, String.valueOf(paymentCounter),
                    transferParams.getSchumMtv(), transferParams.getPeriodTransferDay(),
                    ViewUtils.formatCalendar(getActivity(), lastPeriodDate),
                    ViewUtils.formatCalendar(getActivity(), nextPeriodDate));
        } else {
            title = transferMoneyData.getSumTrMsg();
        }
        item = new DetailView.DetailItem();
        item.type = DetailView.RowType.BOLD;
        item.label = "";
        item.setValue(title);
        data.add(item);

        item = new DetailView.DetailItem();
        item.type = DetailView.RowType.BOLD;
        item.label = getActivity().getResources().getString(R.string.step_3_name);
        item.setValue(transferParams.getShemMtv());
        data.add(item);

        item = new DetailView.DetailItem();
        item.type = DetailView.RowType.REGULAR;
        item.label = transferMoneyData.getBank()
                + " "
                + getActivity().getResources().getString(R.string.step_3_branch)
                + " "
                + transferMoneyData.getBranch()
                + " "
                + getActivity().getResources().getString(R.string.step_3_account)
                + " "
                + transferMoneyData.getAccount();
        item.value = "";
        data.add(item);

        // Looked up by the transfer-to type. It supplies the reason names and the deposit shown as
        // the balance.
        WireTransferData.AccountObject fromAccount = wireTransferData.getAccountsByType(transferParams.getTransferToType());
        // A getSugMahut value of "0" selects a free-text row, which is added only when
        // getMahutChofshi is non-null and non-empty. Any other value adds the reason name at
        // essenceIndex, which must be a valid index into getReasonNames.
        if ("0".equals(transferParams.getSugMahut())) {
            if (transferParams.getMahutChofshi() != null && !transferParams.getMahutChofshi()
                    .isEmpty()) {
                item = new DetailView.DetailItem();
                item.type = DetailView.RowType.REGULAR;
                item.label = getActivity().getResources().getString(R.string.step_3_comment);
                item.setValue(transferParams.getMahutChofshi());
                data.add(item);
            }
        } else {
            item = new DetailView.DetailItem();
            item.type = DetailView.RowType.REGULAR;
            item.label = getActivity().getResources()
                    .getString(R.string.step_3_transfer_reason);
            item.setValue(fromAccount.getReasonNames().get(essenceIndex));
            data.add(item);
        }

        if (!transferMoneyData.isFuturedDeal()) {
            item = new DetailView.DetailItem();
            item.type = DetailView.RowType.REGULAR;
            item.label = getActivity().getResources().getString(R.string.step_3_balance);
            String balance = getActivity().getString(R.string.nis_amount_support_ltr, fromAccount.getDeposit());
            item.setValue(balance);
            data.add(item);
        }

        return data;
    }

    /**
     * Undoes showErrorMessage: re-enables the done button and hides both the message and the
     * cover.
     */
    public final void hideError() {
        doneButton.setEnabled(true);
        errorMessageLayout.setVisibility(View.GONE);
        errorCover.setVisibility(View.GONE);
    }

    /**
     * Blocks submission while the error is shown by disabling doneButton and showing errorCover.
     */
    public final void showErrorMessage(final String error) {
        doneButton.setEnabled(false);
        errorMessageLayout.setVisibility(View.VISIBLE);
        errorTextView.setText(error);
        errorCover.setVisibility(View.VISIBLE);
    }

    /**
     * Runs when amount editing finishes, and does nothing if the amount is unchanged. A changed
     * amount is prefixed with "0" before parsing, so an empty string reads as 0 and ".5" as 0.5.
     * Zero shows the no-amount error and keeps the old amount; any other value clears the error,
     * stores the amount and sends the request through ConfirmCallback.
     */
    public final void saveAmount() {
        final String amount = amountEdit.getAmount();
        if (!transferParams.getSchumMtv().equals(amount)) {
            if (Double.parseDouble("0" + amount) == 0.0) {
                showErrorMessage(getString(R.string.no_amount_to_transfer_error_message));
            } else {
                hideError();
                transferParams.setSchumMtv(amount);
                sendTransferRequest();
            }
        }
    }

    /**
     * Final submission. It tells the host to advance, then marks the params with ShlvIbud "U", the
     * token from the latest transferMoneyData, and TipulHasnif "1" or "0" from isStopSnif. It
     * enqueues the request with ReceiptCallback, so after an amount change the token comes from
     * the last ConfirmCallback result.
     */
    public final void submitTransfer() {

        if (callbacks != null) {
            callbacks.onNextStep();
        }

        transferParams.setShlvIbud("U");
        transferParams.setToken(transferMoneyData.getToken());
        transferParams.setTipulHasnif(transferMoneyData.isStopSnif() ? "1" : "0");

        // The request queue comes from the application object's getSession.
        final RequestQueue requestQueue = ((FibiApplication) getActivity().getApplication()).getSession();
        final SendToAccountRequest sendToAccountRequest = new SendToAccountRequest(new ReceiptCallback());
        sendToAccountRequest.setParams(transferParams);
        requestQueue.enqueue(sendToAccountRequest);
    }

    /**
     * Sends the current transferParams and routes the reply to ConfirmCallback, which refreshes
     * the summary instead of completing the transfer.
     */
    public final void sendTransferRequest() {
        if (callbacks != null) {
            callbacks.onNextStep();
        }

        final RequestQueue requestQueue = ((FibiApplication) getActivity().getApplication()).getSession();
        final SendToAccountRequest sendToAccountRequest = new SendToAccountRequest(new ConfirmCallback());
        sendToAccountRequest.setParams(transferParams);
        requestQueue.enqueue(sendToAccountRequest);
    }

    /**
     * Host contract: the fragment delegates navigation, picker launches, activity results and the
     * final hand-off of transfer data to the activity it is attached to.
     */
    public interface SendToAccountCallbacks {

        void openBeneficiaryPicker(Intent launchIntent);

        void onNextStep();

        void openDatePicker(Intent intent);

        void openFollowUp(Intent intent);

        void openLegalNotes(Intent intent);

        void handleActivityResult(int resultCode, Intent data, FragmentActivity activity);

        void showError(String error);

        void onTransferDataReady(TransferMoneyData transferData, TransferParams transferParams);

        void onReset();

    }

    /**
     * Handles the reply to sendTransferRequest. On success, transferMoneyData is replaced even if
     * the fragment has been detached, so a later submission uses the new token. View work is
     * posted to the UI thread only while the fragment is attached.
     */
    class ConfirmCallback implements SendToAccountRequest.SendToAccountListener {

        public final SendToAccountFragment fragment = SendToAccountFragment.this;


        @Override
        public void onSuccess(final TransferMoneyData transferData) {
            transferMoneyData = transferData;

            if (getActivity() == null || !isAdded()) {
                return;
            }
            // The summary is built on the callback's thread from the new data and applied on the
            // UI thread by ShowSummaryTask.
            final ArrayList<DetailView.DetailItem> details = buildSummaryDetails();
            getActivity().runOnUiThread(new ShowSummaryTask(this, details, transferData));
        }

        @Override
        public void onError(final NetworkResult result) {
            if (getActivity() == null || !isAdded()) {
                return;
            }
            // Errors are handed to ShowResultTask on the UI thread.
            getActivity().runOnUiThread(new ShowResultTask(this, result));
        }
    }

    /**
     * Like ConfirmCallback, this checks that the fragment is still attached before using
     * getActivity().
     */
    class ReceiptCallback implements SendToAccountRequest.SendToAccountListener {

        // Enclosing fragment, used by the tasks posted to the UI thread
        final SendToAccountFragment fragment = SendToAccountFragment.this;

        /**
         * On success, TransferSuccessTask runs on the UI thread and passes the data to the host;
         * if the fragment is detached, the data is dropped.
         */
        @Override
        public void onSuccess(final TransferMoneyData transferData) {
            if (getActivity() == null || !isAdded()) {
                return;
            }
            getActivity().runOnUiThread(new TransferSuccessTask(this, transferData));
        }

        @Override
        public void onError(final NetworkResult result) {
            if (getActivity() == null || !isAdded()) {
                return;
            }
            // Errors go to RefreshTask on the UI thread.
            getActivity().runOnUiThread(new RefreshTask(this, result));
        }
    }

    /**
     * Plain holder with the same fields that the arguments bundle supplies to onCreate.
     */
    public static class TransferFormData {

        public TransferParams params;
        public WireTransferData wireData;
        public TransferMoneyData moneyData;
        public int beneficiaryIndex;
        public int accountPosition;
        public int bankIndex;
        public int essenceIndex;
        public boolean readOnly;

    }

    /**
     * Watches the amount field. When an edit finishes, it saves the amount, which may send a
     * request, and then refreshes the accessibility label so it shows the new amount.
     */
    private class AmountEditListener extends DecimalInputWatcher {

        public AmountEditListener() {
            super(amountEdit);
        }

        @Override
        public void finishEditing() {
            super.finishEditing();

            saveAmount();

            updateContentDescription();
        }

        @Override
        public void onFocusChange(final View view, final boolean b) {
            // While the amount field has focus, the talking text is disabled; losing focus enables
            // it again.
            super.onFocusChange(view, b);
            if (b) {
                talkingTextView.setEnabled(false);
            } else {
                talkingTextView.setEnabled(true);
            }
        }
    }

    private class SubmitClickListener implements View.OnClickListener {

        @Override
        public void onClick(final View view) {
            // The terms checkbox must be checked before submitting, whether or not futureTermsView
            // is visible. Otherwise the terms error is shown, its text is copied into the content
            // description, and accessibility focus moves to it.
            if (!futureTermsCheckBox.isChecked()) {
                errorMessageLayout.setVisibility(View.VISIBLE);
                errorTextView.setText(getString(R.string.signatures_accept_terms_error));
                errorTextView.setContentDescription(errorTextView.getText()
                        .toString());
                ViewUtils.setAccessibilityFocus(errorTextView, SendToAccountFragment.this);
                return;
            }

            // Clears any earlier message before submitting.
            errorMessageLayout.setVisibility(View.GONE);

            submitTransfer();
        }
    }

    private class PeriodLinkListener implements SpannableTextBuilder.OnSpanClickListener {

        /**
         * Only click index 1, the period counter span from updateTalkingText, is handled.
         */
        @Override
        public void onSpanClick(final View view, final int index) {
            switch (index) {
                case 1:
                    openDateSelection();
                    break;
            }
        }
    }

    private class LegalNotesLinkListener implements SpannableTextBuilder.OnSpanClickListener {

        /**
         * Every span index opens LegalNotesActivity with the terms URL and title strings.
         */
        @Override
        public void onSpanClick(final View view, final int index) {
            final Intent intent = new Intent(getActivity(), LegalNotesActivity.class);
            intent.putExtra("EXTRA_URL", getString(R.string.signatures_transfer_in_shkalim_terms_url));
            intent.putExtra("EXTRA_TITLE",
                    getString(R.string.transfer_between_accounts_transfer_in_shkalim_terms_title));
            startActivity(intent);
        }
    }

}
