/*
 * Shows the details of a chosen savings deposit offer and lets the user change its amount, first
 * deposit date or nickname, or accept the terms and submit it. onCreate takes the selected deposit
 * from the host activity's intent and restores depositData, stepOneData and showNickname from
 * saved state. onViewCreated then binds the views and wires the listeners, fills the interest
 * table through populateInterests and the detail rows through bindDetails. Each edit opens another
 * screen or a date picker, and its result enqueues a DepositRequest whose MakeDepositCallback
 * replaces depositData. The requestSent flag is set whenever a request is enqueued and blocks the
 * interest, amount and submit taps; SubmitCallback.onError clears it.
 */
package app.deposits.savings;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.intent.ViewUtils;

import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentActivity;

import api.request.DepositRequest;
import app.network.result.NetworkResult;
import app.ui.base.PermissionFragment;
import app.deposit.ui.DepositsInfoAdapter;
import app.deposit.amount.DepositChangeTypeDialog;
import app.deposit.amount.DepositRules;
import app.dialog.InfoDialog;
import app.navigation.AmountFormatter;
import app.navigation.SpanUtils;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.DepositTypesData;
import com.evnenix.data.InterestsInfoData;
import com.evnenix.data.MakeDepositData;
import com.evnenix.data.SellBuyForexData;
import com.evnenix.ui.deposits.DepositRenameActivity;
import com.evnenix.ui.deposits.deposit_depositing.DepositDepositingAmountAcitivity;
import com.evnenix.ui.loans.LegalNotesActivity;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.DetailView;
import com.evnenix.ui.views.FibiButtonTwoLines;
import com.evnenix.ui.views.MessagesLinearLayout;
import com.evnenix.ui.views.fibi_header.FibiHeader;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * A fragment whose fields are public; the request callbacks and the adapter handler also expose
 * the enclosing fragment through a public fragment field, and the static showError, clearError and
 * getHeader take the fragment as an argument.
 */
public  class DepositSavingsDetailsFragment extends PermissionFragment {

    public DetailView detailView;
    public MessagesLinearLayout messagesLayout;
    public MessagesLinearLayout bottomMessageLayout;
    public FibiFontTextView nameText, interestsTitle, ribitRemarkMessage, ribitRemarkLink;
    public FibiFontTextView clickableText;
    public FibiFontTextView termsLink;
    public FibiButtonTwoLines okButton;
    public FibiHeader header;
    /**
     * Set to true whenever a DepositRequest is enqueued. While it is true, InterestClickListener,
     * AmountClickListener and SubmitClickListener do nothing, so a second request cannot start
     * from those taps.
     */
    public boolean requestSent;
    public FibiFontCheckBox checkbox;
    /**
     * Read from the activity intent in onCreate rather than from saved state. The DepositRules
     * checks use it, and its sch value is sent as the deposit code in the edit requests.
     */
    public DepositTypesData.MessageEntity.DepositsEntity.SugMutzarListEntity selectedDeposit;
    public InterestsInfoData interestsInfo;
    /**
     * depositData is the current server view of the deposit that every bound row reads, and
     * MakeDepositCallback.onSuccess replaces it. stepOneData is only saved and forwarded to the
     * amount screen.
     */
    public MakeDepositData depositData, stepOneData;
    public LinearLayout interestsContainer;
    public DepositsInfoAdapter adapter;
    public View errorCover;
    /**
     * Restored only from saved state in onCreate; onViewCreated uses it to show or hide the
     * nickname button.
     */
    public boolean showNickname;
    public FibiFontTextView adjustedNote;
    public CommentsAndClarificationsView commentsView;
    public LinearLayout nameButton;
    public ImageView nameHelp;

    /**
     * Disables the OK button, shows the message as an error and makes the error cover visible.
     * clearError undoes each of these three steps.
     */
    public static void showError(DepositSavingsDetailsFragment fragment, String message) {
        fragment.okButton.setEnabled(false);
        fragment.messagesLayout.showLtrMessage(message, MessagesLinearLayout.MessageType.ERROR);
        fragment.errorCover.setVisibility(View.VISIBLE);
    }

    /**
     * removeAllViews drops every message in messagesLayout, not only the one that showError added.
     */
    public static void clearError(DepositSavingsDetailsFragment fragment) {
        fragment.okButton.setEnabled(true);
        fragment.messagesLayout.removeAllViews();
        fragment.errorCover.setVisibility(View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent survives recreation, so selectedDeposit is read again on each onCreate. The
        // extra must be present, because onViewCreated dereferences selectedDeposit directly.
        selectedDeposit = getActivity().getIntent().getParcelableExtra("EXTRA_DATA");
        // Without saved state, depositData keeps whatever value it already has. It must be
        // non-null before onViewCreated, because bindDetails reads depositData.getMessage()
        // throughout.
        if (savedInstanceState != null) {
            depositData = savedInstanceState.getParcelable("KEY_DATA");
            stepOneData = savedInstanceState.getParcelable("KEY_DATA_STEP_ONE");
            showNickname = savedInstanceState.getBoolean("KEY_DATA_SHOW_NICKNAME");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without attaching the view; the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.deposit_savings_details_fragment, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        header = (FibiHeader) view.findViewById(R.id.depositSavingsDetailsFibiHeader);
        clickableText = (FibiFontTextView) view.findViewById(R.id.depositSavingsDetailsClickableText);
        messagesLayout = (MessagesLinearLayout) view.findViewById(R.id.depositSavingsDetailsMessagesLayout);
        bottomMessageLayout = (MessagesLinearLayout) view.findViewById(R.id.depositSavingsBottomMessage);
        detailView = (DetailView) view.findViewById(R.id.depositSavingsDetailsDetailView);
        okButton = (FibiButtonTwoLines) view.findViewById(R.id.depositSavingsDetailsOkButton);
        checkbox = (FibiFontCheckBox) view.findViewById(R.id.depositSavingsCheckbox);
        termsLink = (FibiFontTextView) view.findViewById(R.id.depositSavingsTermsLink);
        ribitRemarkMessage = (FibiFontTextView) view.findViewById(R.id.depositSavingsRibitRemarkMessage);
        ribitRemarkLink = (FibiFontTextView) view.findViewById(R.id.depositSavingsRibitRemarkLink);
        nameText = (FibiFontTextView) view.findViewById(R.id.depositSavingsName);
        interestsTitle = (FibiFontTextView) view.findViewById(R.id.depositSavingsInterestsTitle);
        adjustedNote = (FibiFontTextView) view.findViewById(R.id.depositSavingsDetailsAdjustedInterestNote);
        commentsView = (CommentsAndClarificationsView) view.findViewById(R.id.depositSavingsDetailsCommentsAndClarifications);
        nameButton = (LinearLayout) view.findViewById(R.id.depositSavingsNameButton);
        nameHelp = (ImageView) view.findViewById(R.id.depositSavingsNameHelp);
        interestsContainer = (LinearLayout) view.findViewById(R.id.depositSavingsDetailsInterestsLayout);
        errorCover = view.findViewById(R.id.depositSavingsErrorCover);
        nameButton.setOnClickListener(new RenameClickListener());
        nameHelp.setOnClickListener(new NameInfoClickListener());
        okButton.setOnClickListener(new SubmitClickListener());
        clickableText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // LinkMovementMethod lets the ClickableSpans that setClickableText places on the amount,
        // offer name and date receive taps.
        clickableText.setMovementMethod(LinkMovementMethod.getInstance());
        DepositRules.getInstance();
        // The adjusted-interest note is visible only when DepositRules.isCode335 accepts the
        // selected deposit, and is otherwise removed from the layout.
        if (DepositRules.isCode335(selectedDeposit)) {
            adjustedNote.setVisibility(View.VISIBLE);
        } else {
            adjustedNote.setVisibility(View.GONE);
        }
        // Together with onActivityResult, this makes the terms screen the only way to check the
        // box; see CheckboxResetListener.
        checkbox.setOnClickListener(new CheckboxResetListener());
        termsLink.setOnClickListener(new TermsClickListener());
        ribitRemarkLink.setOnClickListener(new RibitGapClickListener());
        interestsTitle.setText(selectedDeposit.shemmutzarmale);
        // populateInterests reads entries, context, the page state and filledCount from this
        // adapter, so the adapter must be built first. interestsInfo must be non-null here.
        adapter = new DepositsInfoAdapter(getActivity(), interestsInfo.getInterestInfo(), selectedDeposit);
        // The handler holds only a reference to the enclosing fragment.
        adapter.listener = new AdapterCallbackHandler();
        populateInterests();
        // showNickname is false unless it was restored from saved state, so the nickname button is
        // otherwise hidden.
        nameButton.setVisibility(showNickname ? View.VISIBLE : View.GONE);
        // Runs last, after every view it writes to has been looked up.
        bindDetails();
    }

    /**
     * Rebuilds the clickable sentence, the nickname label, the detail rows, the interest remark
     * and the comments box from depositData. The rows are added in a fixed order and handed to
     * detailView once, at the end.
     */
    public void bindDetails() {
        // Passes the raw amount and the first deposit date; setClickableText formats both.
        setClickableText(depositData.getMessage().schtext, depositData.getMessage().trHafkada.id);
        // An empty nickname shows the add-name string instead. RenameClickListener compares
        // against that same string to tell that there is no name. kinuy must be non-null here.
        nameText.setText(depositData.getMessage().kinuy.isEmpty()? getString(R.string.deposit_savings_add_name): depositData.getMessage().kinuy);
        ArrayList<DetailView.DetailItem> items = new ArrayList<>();
        // The name row appears only when hdKinuy is non-null and non-empty, and its value goes
        // through AmountFormatter.formatAmount.
        if (depositData.getMessage().hdKinuy != null && !depositData.getMessage().hdKinuy.isEmpty())
            items.add(new DetailView.DetailItem(
                getString(R.string.deposit_savings_details_name),
                AmountFormatter.formatAmount(depositData.getMessage().hdKinuy),
                DetailView.RowType.HALF_BOLD));
        // Appending "" turns the formatted amount into a String for the row.
        items.add(new DetailView.DetailItem(
                getString(R.string.deposit_saving_details_amount),
                AmountFormatter.formatAmount(depositData.getMessage().schpeula) + "",
                DetailView.RowType.HALF_BOLD));
        // Deposits in DepositRules group D get a day-of-month row and a first-deposit-date row;
        // all others get one deposit-date row from trErch. For example, dayInMm "10" becomes "10 "
        // followed by the each-month string.
        if (DepositRules.isCodeGroupD(selectedDeposit)) {
            items.add(new DetailView.DetailItem(
                    getString(R.string.deposit_savings_recurring_date),
                    depositData.getMessage().dayInMm + " " + getString(R.string.deposit_savings_each_month),
                    DetailView.RowType.HALF_BOLD));
            items.add(new DetailView.DetailItem(
                    getString(R.string.deposit_savings_first_deposit_date_details),
                    AmountFormatter.formatDate(depositData.getMessage().trHafkada.id),
                    DetailView.RowType.HALF_BOLD));
        }
        else {
            items.add(new DetailView.DetailItem(
                    getString(R.string.deposit_depositing_details_deposit_date),
                    AmountFormatter.formatDate(depositData.getMessage().trErch.getValue()),
                    DetailView.RowType.HALF_BOLD));
        }
        // The period row is chodChis, a space and the years string; for example, "3" gives "3 "
        // followed by that string.
        items.add(new DetailView.DetailItem(
                getString(R.string.deposit_savings_period),
                depositData.getMessage().chodChis + " " + getString(R.string.deposit_savings_years),
                DetailView.RowType.HALF_BOLD));
        String sugpik = depositData.getMessage().sugpik;
        // A null sugpik is turned into "" so that the length check and the set lookups below
        // cannot throw.
        if(sugpik == null)
            sugpik = "";
        // Integer.parseInt runs only on a non-empty sugpik; a non-numeric value would throw
        // NumberFormatException here. The grant row is added only when
        // DepositRules.isSavingsExitCode accepts the parsed number.
        if (sugpik.length() > 0 && DepositRules.isSavingsExitCode(Integer.parseInt(sugpik))) {
            items.add(new DetailView.DetailItem(
                    getString(R.string.deposit_savings_currency),
                    getString(R.string.deposit_savings_grant_content),
                    DetailView.RowType.HALF_BOLD));
        }
        // DepositRules builds the exit text from the whole response, and an empty result adds no
        // row.
        String exitMessage = DepositRules.getExitMessage(getActivity(), depositData);
        if (!exitMessage.isEmpty())
            items.add(new DetailView.DetailItem(
                    getString(R.string.deposit_savings_exits),
                    exitMessage,
                    DetailView.RowType.HALF_BOLD));
        // The repayment date row is always added, formatted by AmountFormatter.formatDate.
        items.add(new DetailView.DetailItem(
                getString(R.string.deposit_depositing_details_repayment_date),
                AmountFormatter.formatDate(depositData.getMessage().getRepaymentDate()),
                DetailView.RowType.HALF_BOLD));
        // The interest rate string is chosen by precedence. A non-empty selected change type id
        // wins and uses format d. Next, a sugpik in SUGGESTION_CODES_ONE uses format b with
        // ahmshoar. Next, a sugpik outside SUGGESTION_CODES_TWO with both ahmshoar and rbPrime
        // present uses format a. In any other case the string stays null and no row is added.
        SellBuyForexData.IdValueEntity selectedChangeTypeId = depositData.getMessage().getSelectedChangeType();
        // getSelectedChangeType is called a second time only once the first call has returned
        // non-null.
        String changedType = selectedChangeTypeId != null ? depositData.getMessage().getSelectedChangeType().getId() : null;
        String interestRate = null;
        if (changedType != null && changedType.length() > 0) {
            interestRate = getString(R.string.deposits_savings_interest_rate_format_d, changedType);
        } else if (DepositRules.SUGGESTION_CODES_ONE.contains(sugpik)) {
            interestRate = getString(R.string.deposits_savings_interest_rate_format_b, depositData.getMessage().ahmshoar.getValue());
        } else if (!DepositRules.SUGGESTION_CODES_TWO.contains(sugpik) &&
                depositData.getMessage().ahmshoar != null && depositData.getMessage().rbPrime != null) {
            // Format a gets ahmshoar's value with "%" appended and rbPrime's id. For example, with
            // a value "1.2" and an id "P", it is called with "1.2%" and "P".
            interestRate = new StringBuilder("")
                    .append(getString(R.string.deposits_savings_interest_rate_format_a,
                            new StringBuilder("")
                                    .append(depositData.getMessage().ahmshoar.getValue())
                                    .append("%")
                                    .append("")
                                    .toString(),
                            new StringBuilder("")
                                    .append(depositData.getMessage().rbPrime.getId())
                                    .append("")
                                    .toString()))
                    .toString();
        }
        // The interest row is added only when one of the three branches produced a non-empty
        // string.
        if (interestRate != null && !interestRate.isEmpty())
            items.add(new DetailView.DetailItem(getString(R.string.deposit_depositing_details_interest_rate),
                    interestRate,
                    DetailView.RowType.HALF_BOLD));
        // A row with a single space in both fields acts as a blank separator before the balance
        // rows.
        items.add(new DetailView.DetailItem(" ", " ", DetailView.RowType.REGULAR));
        // The two balance rows show the values of itraMeshihaLifnaeEdkun and itraMeshihaLifnae,
        // each passed through appendThreeStrings with two empty strings.
        items.add(new DetailView.DetailItem(
                getString(R.string.deposit_slider_checking_balance),
                ViewUtils.appendThreeStrings(
                        new StringBuilder(),
                        depositData.getMessage().itraMeshihaLifnaeEdkun.value,
                        "",
                        ""),
                DetailView.RowType.REGULAR));
        items.add(new DetailView.DetailItem(
                getString(R.string.deposit_slider_withdrawal_balance),
                ViewUtils.appendThreeStrings(
                        new StringBuilder(),
                        depositData.getMessage().itraMeshihaLifnae.value,
                        "",
                        ""),
                DetailView.RowType.REGULAR));

        // A second blank separator row closes the balance section.
        items.add(new DetailView.DetailItem(" ", " ", DetailView.RowType.REGULAR));
        String ribitMessagePre = depositData.getMessage().paarribittitle;
        // Because "%" is always appended, ribitMessage is never empty. For example, a title "Gap "
        // and a value "0.5" give "Gap 0.5%".
        String ribitMessage = ribitMessagePre + depositData.getMessage().achuzpaarribit + "%";
        ribitRemarkMessage.setText(ribitMessage);
        // Since ribitMessage cannot be empty, visibility here depends only on paarribittitle being
        // non-null; the remark and its link are shown or hidden together.
        ribitRemarkMessage.setVisibility(depositData.getMessage().paarribittitle != null && !ribitMessage.isEmpty()? View.VISIBLE: View.GONE);
        ribitRemarkLink.setVisibility(depositData.getMessage().paarribittitle != null && !ribitMessage.isEmpty()? View.VISIBLE: View.GONE);
        // The list is handed to detailView only once all rows are added.
        detailView.setData(items);
        String messageList = "";
        // The hearaot entries are joined in order through concatThreeStrings with "" as the third
        // part. A null or empty list leaves messageList empty.
        if (depositData.getMessage().hearaot != null && !depositData.getMessage().hearaot.isEmpty()) {
            for (String message : depositData.getMessage().hearaot) {
                messageList = ViewUtils.concatThreeStrings(messageList, message, "");
            }
        }
        // The comments box is shown only when the joined text is not blank after trimming. Its
        // text is set either way.
        commentsView.setVisibility(!messageList.trim().isEmpty()? View.VISIBLE: View.GONE);
        commentsView.setDirectionalText(messageList, 2);
    }

    /**
     * Saves exactly the three values that onCreate restores. selectedDeposit is not saved because
     * onCreate reads it from the intent again.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("KEY_DATA", depositData);
        outState.putParcelable("KEY_DATA_STEP_ONE", stepOneData);
        outState.putBoolean("KEY_DATA_SHOW_NICKNAME", showNickname);
    }

    // Builds the interest tables directly into the container: one group row, then a title row and the line rows
    public final void populateInterests() {
        // Clearing first makes a rebuild replace the rows instead of appending a second copy.
        interestsContainer.removeAllViews();
        // For each entry, one group view is added, followed by getChildrenCount(index) child rows,
        // in order.
        for (int index = 0; index < adapter.entries.size(); index++) {
            View groupView = ((LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.deposits_type_info_group_item, null);
            InterestsInfoData.MessageEntity.InterestInfoEntity group = adapter.entries.get(index);
            // The group title falls back from tkfTeur to tkfOrech. When both are empty, the title
            // view keeps its layout visibility.
            String groupTitle = group.tavlaTitle.tkfTeur;
            if (groupTitle == null || groupTitle.isEmpty()) {
                groupTitle = group.tavlaTitle.tkfOrech;
            }
            if (groupTitle != null && !groupTitle.isEmpty()) {
                groupView.setVisibility(View.VISIBLE);
                TextView groupTitleView = (TextView) groupView.findViewById(R.id.depositsInfoGroupTitle);
                groupTitleView.setVisibility(View.VISIBLE);
                groupTitleView.setText(groupTitle);
            }
            // When intPikadon is non-empty, the same discount line appears on every group; for
            // example, "0.25" is passed to the bonus string as "0.25%".
            if (interestsInfo.getIntPikadon() != null && !interestsInfo.getIntPikadon().isEmpty()) {
                TextView discountView = (TextView) groupView.findViewById(R.id.depositsInfoInternetDiscount);
                discountView.setVisibility(View.VISIBLE);
                discountView.setText(getString(R.string.deposit_info_internet_bonus,
                        interestsInfo.getIntPikadon() + "%"));
            }
            interestsContainer.addView(groupView);
            // Data rows read adapter.getChild(index, j - 1), so child position 0 is the title row
            // and data line k is shown at position k + 1.
            for (int j = 0; j < adapter.getChildrenCount(index); j++) {
                adapter.getChildrenCount(index);
                // entity is always the group's own entry; only j changes between iterations.
                InterestsInfoData.MessageEntity.InterestInfoEntity entity = adapter.entries.get(index);
                InterestsInfoData.MessageEntity.InterestInfoEntity.TavlaEntity.TavlaAmudotEntity columns =
                        entity.tavla.tavlaAmudot;
                String subText = entity.tavlaTitle.tkfSubTxt;
                LinearLayout child;
                // A title row is built at position 0 only when the entry has column titles or a
                // sub text.
                if (j == 0 && (columns != null || subText != null)) {
                    child = (LinearLayout) ((LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                            .inflate(R.layout.deposits_type_info_child_title_item, null);
                    // filledCount counts the filled title columns of this title row. The value of
                    // 5 or more checked below, and again on the data rows, widens column 1. Data
                    // rows read whatever value the most recent title row left.
                    adapter.filledCount = 0;
                    // In the paged layout, page 0 shows titles 1 to 5 and page 1 shows title 1,
                    // titles 6 and 7 and two blank columns. Forcing filledCount to 7 makes the
                    // data rows use the wide first column as well.
                    if (adapter.amudotLayout) {
                        adapter.filledCount = 7;
                        adapter.setColumnText(child, R.id.depositsInfoTitleChildCol1, R.id.depositsInfoTitleChild,
                                R.id.depositsInfoSubTitleChild, columns.ttlC1, null);
                        if (adapter.amudotPage == 0) {
                            adapter.setColumnText(child, R.id.depositsInfoTitleChildCol2, R.id.depositsInfoTitleChild,
                                    R.id.depositsInfoSubTitleChild, columns.ttlC2, null);
                            adapter.setColumnText(child, R.id.depositsInfoTitleChildCol3, R.id.depositsInfoTitleChild,
                                    R.id.depositsInfoSubTitleChild, columns.ttlC3, null);
                            adapter.setColumnText(child, R.id.depositsInfoTitleChildCol4, R.id.depositsInfoTitleChild,
                                    R.id.depositsInfoSubTitleChild, columns.ttlC4, null);
                            adapter.setColumnText(child, R.id.depositsInfoTitleChildCol5, R.id.depositsInfoTitleChild,
                                    R.id.depositsInfoSubTitleChild, columns.ttlC5, null);
                        } else if (adapter.amudotPage == 1) {
                            adapter.setColumnText(child, R.id.depositsInfoTitleChildCol2, R.id.depositsInfoTitleChild,
                                    R.id.depositsInfoSubTitleChild, columns.ttlC6, null);
                            adapter.setColumnText(child, R.id.depositsInfoTitleChildCol3, R.id.depositsInfoTitleChild,
                                    R.id.depositsInfoSubTitleChild, columns.ttlC7, null);
                            adapter.setColumnText(child, R.id.depositsInfoTitleChildCol4, R.id.depositsInfoTitleChild,
                                    R.id.depositsInfoSubTitleChild, " ", null);
                            adapter.setColumnText(child, R.id.depositsInfoTitleChildCol5, R.id.depositsInfoTitleChild,
                                    R.id.depositsInfoSubTitleChild, " ", null);
                        }
                        // A width of 0 with weight 2.0 makes LinearLayout size column 1 by its
                        // share of the weights.
                        LinearLayout.LayoutParams params =
                                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0F);
                        child.findViewById(R.id.depositsInfoTitleChildCol1).setLayoutParams(params);
                    } else if (columns != null) {
                        // The first two titles share one column when the first line has no second value
                        boolean firstColumnsJoined = false;
                        // The pair is joined only if ttlC2 is non-empty and the group's first line
                        // has both lnc2Txt and lnr2Ribit empty. The joined pair counts as one
                        // filled column. Any exception, for example when the group has no first
                        // line, leaves the titles unjoined.
                        try {
                            String ttlC2 = columns.ttlC2;
                            if (ttlC2 != null && !ttlC2.isEmpty()
                                    && (adapter.getChild(index, 0).lnc2Txt == null || adapter.getChild(index, 0).lnc2Txt.isEmpty())
                                    && (adapter.getChild(index, 0).lnr2Ribit == null || adapter.getChild(index, 0).lnr2Ribit.isEmpty())) {
                                adapter.filledCount++;
                                firstColumnsJoined = true;
                            }
                        } catch (Throwable e) {
                        }
                        if (firstColumnsJoined) {
                            try {
                                // Joined titles are written as one text; for example, "Rate" and
                                // "Term" show as "Rate Term" in column 1.
                                adapter.setColumnText(child, R.id.depositsInfoTitleChildCol1, R.id.depositsInfoTitleChild,
                                        R.id.depositsInfoSubTitleChild, columns.ttlC1 + " " + columns.ttlC2, null);
                            } catch (Throwable e) {
                            }
                        } else {
                            // Unjoined, each non-empty title counts as one filled column, and both
                            // columns are written even when empty.
                            if (columns.ttlC1 != null && !columns.ttlC1.isEmpty()) {
                                adapter.filledCount++;
                            }
                            if (columns.ttlC2 != null && !columns.ttlC2.isEmpty()) {
                                adapter.filledCount++;
                            }
                            adapter.setColumnText(child, R.id.depositsInfoTitleChildCol1, R.id.depositsInfoTitleChild,
                                    R.id.depositsInfoSubTitleChild, columns.ttlC1, null);
                            adapter.setColumnText(child, R.id.depositsInfoTitleChildCol2, R.id.depositsInfoTitleChild,
                                    R.id.depositsInfoSubTitleChild, columns.ttlC2, null);
                        }
                        // The third and fourth titles share one column when the first line has no fourth value
                        boolean middleColumnsJoined = false;
                        try {
                            String ttlC4 = columns.ttlC4;
                            // The third and fourth titles are joined only when ttlC4 is non-empty
                            // and the first line's lnr4Ribit is empty. An exception leaves them
                            // unjoined.
                            if (ttlC4 != null && !ttlC4.isEmpty()) {
                                String lnr4Ribit = adapter.getChild(index, 0).lnr4Ribit;
                                if (lnr4Ribit == null || lnr4Ribit.isEmpty()) {
                                    adapter.filledCount++;
                                    middleColumnsJoined = true;
                                }
                            }
                        } catch (Throwable e) {
                        }
                        if (middleColumnsJoined) {
                            try {
                                // Unlike the first pair, a joined pair is not concatenated: ttlC3
                                // is passed as the title and ttlC4 as the sub title of column 3.
                                adapter.setColumnText(child, R.id.depositsInfoTitleChildCol3, R.id.depositsInfoTitleChild,
                                        R.id.depositsInfoSubTitleChild, columns.ttlC3, columns.ttlC4);
                            } catch (Throwable e) {
                            }
                        } else {
                            if (columns.ttlC3 != null && !columns.ttlC3.isEmpty()) {
                                adapter.filledCount++;
                            }
                            if (columns.ttlC4 != null && !columns.ttlC4.isEmpty()) {
                                adapter.filledCount++;
                            }
                            adapter.setColumnText(child, R.id.depositsInfoTitleChildCol3, R.id.depositsInfoTitleChild,
                                    R.id.depositsInfoSubTitleChild, columns.ttlC3, null);
                            adapter.setColumnText(child, R.id.depositsInfoTitleChildCol4, R.id.depositsInfoTitleChild,
                                    R.id.depositsInfoSubTitleChild, columns.ttlC4, null);
                        }
                        // The fifth title is counted when non-empty and is always written to
                        // column 5. For example, five non-empty titles with no join give 5, so
                        // column 1 is widened. Joining only the first pair gives 1 + 2 + 1 = 4, so
                        // it is not.
                        if (columns.ttlC5 != null && !columns.ttlC5.isEmpty()) {
                            adapter.filledCount++;
                        }
                        adapter.setColumnText(child, R.id.depositsInfoTitleChildCol5, R.id.depositsInfoTitleChild,
                                R.id.depositsInfoSubTitleChild, columns.ttlC5, null);
                    } else {
                        // With sub text but no columns, the whole column strip of the title row is
                        // removed from the layout.
                        child.findViewById(R.id.depositsInfoTitleChildColumns).setVisibility(View.GONE);
                    }
                    if (adapter.filledCount >= 5) {
                        LinearLayout.LayoutParams params =
                                new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0F);
                        child.findViewById(R.id.depositsInfoTitleChildCol1).setLayoutParams(params);
                    }
                    child.setVisibility(View.VISIBLE);
                    // The child title uses the same tkfTeur-then-tkfOrech fallback as the group
                    // title. The second title line appears only when there is a title and the
                    // deposit is in DepositRules group H.
                    String childTitle = entity.tavlaTitle.tkfTeur;
                    if (childTitle == null || childTitle.isEmpty()) {
                        childTitle = entity.tavlaTitle.tkfOrech;
                    }
                    boolean hasChildTitle = childTitle != null && !childTitle.isEmpty();
                    child.findViewById(R.id.depositsInfoChildTitle).setVisibility(hasChildTitle ? View.VISIBLE : View.GONE);
                    View secondTitle = child.findViewById(R.id.depositsInfoChildTitle2);
                    secondTitle.setVisibility(hasChildTitle && DepositRules.isCodeGroupH(adapter.depositsEntity)
                            ? View.VISIBLE : View.GONE);
                    ImageView nextPageButton = (ImageView) child.findViewById(R.id.gilboaNextPageBtn);
                    ImageView prevPageButton = (ImageView) child.findViewById(R.id.gilboaPrevPageBtn);
                    TextView periodsTitle = (TextView) child.findViewById(R.id.changePeriodsPagesTitle);
                    // Page 0 shows only the next arrow and page 1 only the previous one. INVISIBLE
                    // keeps the hidden arrow's space so the title does not shift. Each rebuild
                    // attaches new adapter listener instances.
                    if (adapter.amudotLayout) {
                        if (adapter.amudotPage == 0) {
                            nextPageButton.setVisibility(View.VISIBLE);
                            prevPageButton.setVisibility(View.INVISIBLE);
                        } else if (adapter.amudotPage == 1) {
                            nextPageButton.setVisibility(View.INVISIBLE);
                            prevPageButton.setVisibility(View.VISIBLE);
                        }
                        periodsTitle.setVisibility(View.VISIBLE);
                        nextPageButton.setOnClickListener(adapter.new NextPageClickListener());
                        prevPageButton.setOnClickListener(adapter.new PrevPageClickListener());
                    }
                    // The sub title falls back from tkfSubTtl to tkfSubTxt and is shown only when
                    // one of them is non-empty.
                    String subTitle = entity.tavlaTitle.tkfSubTtl;
                    if (subTitle == null || subTitle.isEmpty()) {
                        subTitle = entity.tavlaTitle.tkfSubTxt;
                    }
                    if (subTitle != null && !subTitle.isEmpty()) {
                        TextView subTitleView = (TextView) child.findViewById(R.id.depositsInfoChildSubTitle);
                        subTitleView.setVisibility(View.VISIBLE);
                        subTitleView.setText(subTitle);
                    }
                } else {
                    String subTitle = entity.tavlaTitle.tkfSubTtl;
                    // This test does not depend on j. In a group with a non-null tkfSubTxt and a
                    // non-empty tkfSubTtl, every row after the title shows that sub text in column
                    // 1 instead of a data line.
                    if (subText != null && subTitle != null && !subTitle.isEmpty()) {
                        child = (LinearLayout) ((LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                .inflate(R.layout.deposits_type_info_child_item, null);
                        adapter.setColumnText(child, R.id.depositsInfoChildCol1, R.id.depositsInfoChildCol1, 0, subText, null);
                    } else {
                        // Data line j - 1, because position 0 belongs to the title row.
                        InterestsInfoData.MessageEntity.InterestInfoEntity.TavlaEntity.TavlaLinesEntity line =
                                adapter.getChild(index, j - 1);
                        child = (LinearLayout) ((LayoutInflater) adapter.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                                .inflate(R.layout.deposits_type_info_child_item, null);
                        // Widens column 1 of data rows to match a title row that counted 5 or more
                        // filled columns.
                        if (adapter.filledCount >= 5) {
                            LinearLayout.LayoutParams params =
                                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 2.0F);
                            child.findViewById(R.id.depositsInfoChildCol1).setLayoutParams(params);
                        }
                        // Column 1 text comes from the line itself, built with the adapter's
                        // context.
                        String col1 = line.buildFirstLineText(adapter.context);
                        String col2;
                        String col3;
                        String col4;
                        String col5;
                        // On page 1, columns 4 and 5 get "" so they show as blank. null, as on any
                        // other page value, leaves a column's layout default untouched below.
                        if (adapter.amudotLayout) {
                            if (adapter.amudotPage == 0) {
                                col2 = line.lnr2Ribit != null && !line.lnr2Ribit.isEmpty()
                                        ? ViewUtils.appendTwoStrings(new StringBuilder(), line.lnr2Ribit, "") : null;
                                col3 = line.lnr3Ribit != null && !line.lnr3Ribit.isEmpty()
                                        ? ViewUtils.appendTwoStrings(new StringBuilder(), line.lnr3Ribit, "") : null;
                                col4 = line.lnr4Ribit != null && !line.lnr4Ribit.isEmpty()
                                        ? ViewUtils.appendTwoStrings(new StringBuilder(), line.lnr4Ribit, "") : null;
                                col5 = line.lnr5Ribit != null && !line.lnr5Ribit.isEmpty()
                                        ? ViewUtils.appendTwoStrings(new StringBuilder(), line.lnr5Ribit, "") : null;
                            } else if (adapter.amudotPage == 1) {
                                col2 = line.lnr6Ribit != null && !line.lnr6Ribit.isEmpty()
                                        ? ViewUtils.appendTwoStrings(new StringBuilder(), line.lnr6Ribit, "") : null;
                                col3 = line.lnr7Ribit != null && !line.lnr7Ribit.isEmpty()
                                        ? ViewUtils.appendTwoStrings(new StringBuilder(), line.lnr7Ribit, "") : null;
                                col4 = "";
                                col5 = "";
                            } else {
                                col2 = null;
                                col3 = null;
                                col4 = null;
                                col5 = null;
                            }
                        } else {
                            // In the unpaged layout, column 3 comes from buildThirdLineText.
                            // Column 5 falls back to lnr5RibitSofTkuf when lnr5Ribit is empty.
                            col2 = line.lnr2Ribit != null && !line.lnr2Ribit.isEmpty()
                                    ? ViewUtils.appendTwoStrings(new StringBuilder(), line.lnr2Ribit, "") : null;
                            col3 = line.buildThirdLineText();
                            col4 = line.lnr4Ribit != null && !line.lnr4Ribit.isEmpty()
                                    ? ViewUtils.appendTwoStrings(new StringBuilder(), line.lnr4Ribit, "") : null;
                            if (line.lnr5Ribit == null || line.lnr5Ribit.isEmpty()) {
                                col5 = line.lnr5RibitSofTkuf != null && !line.lnr5RibitSofTkuf.isEmpty()
                                        ? ViewUtils.appendTwoStrings(new StringBuilder(), line.lnr5RibitSofTkuf, "") : null;
                            } else {
                                col5 = ViewUtils.appendTwoStrings(new StringBuilder(), line.lnr5Ribit, "");
                            }
                        }
                        // Only non-null column values are written; each data column uses the same
                        // view id for its title and sub title and passes 0 as the third id.
                        if (col1 != null) {
                            adapter.setColumnText(child, R.id.depositsInfoChildCol1, R.id.depositsInfoChildCol1, 0, col1, null);
                        }
                        if (col2 != null) {
                            adapter.setColumnText(child, R.id.depositsInfoChildCol2, R.id.depositsInfoChildCol2, 0, col2, null);
                        }
                        if (col3 != null) {
                            adapter.setColumnText(child, R.id.depositsInfoChildCol3, R.id.depositsInfoChildCol3, 0, col3, null);
                        }
                        if (col4 != null) {
                            adapter.setColumnText(child, R.id.depositsInfoChildCol4, R.id.depositsInfoChildCol4, 0, col4, null);
                        }
                        if (col5 != null) {
                            adapter.setColumnText(child, R.id.depositsInfoChildCol5, R.id.depositsInfoChildCol5, 0, col5, null);
                        }
                        // Rows alternate background by position: even j gets the row background
                        // colour and odd j gets t1, so the first data row under a title, at j = 1,
                        // gets t1.
                        child.setBackgroundResource(j % 2 == 0 ? R.color.stocks_row_background : R.color.t1);
                    }
                }
                // Adds whichever row this position produced: a title, a sub text or a data line.
                interestsContainer.addView(child);
            }
        }
    }

    /**
     * Builds the sentence intro + offer name + separator + formatted amount, with the first
     * deposit date appended for group D. The offer name opens the interest dialog, the amount
     * opens the amount screen and the date opens a date picker.
     */
    public void setClickableText(String schtext, String tarErec) {
        boolean hasRecurringSum = DepositRules.isCodeGroupD(selectedDeposit);
        // Group D deposits use the standing-order intro and the recurring-amount separator; others
        // use the one-time wording.
        String intro = getString(hasRecurringSum ?
                R.string.deposit_savings_i_deposit :
                R.string.deposit_savings_i_deposit_not_standing_order) + " ";
        String schtextClickable = depositData.getMessage().shempik;
        String separator = (DepositRules.isCodeGroupD(selectedDeposit) ?
            getString(R.string.deposit_savings_recurring_amount) :
            getString(R.string.deposit_slider_sum_of)) + " ";
        String amount = AmountFormatter.formatAmount(schtext) + "";
        String text = ViewUtils.concatFourStrings(intro, schtextClickable, separator, amount);
        SpannableStringBuilder sp = new SpannableStringBuilder(text);
        // Span bounds are computed from the summed lengths of the parts, so they line up only
        // while concatFourStrings joins the parts in order with nothing added. For example, a
        // 10-character intro and a 4-character offer name give an interest span from 10 to 14.
        SpanUtils.setClickableSpan(sp, intro.length(), (intro + schtextClickable).length(),
                new InterestClickListener(), false);
        // sp.length() is read before the date is appended, so the amount span ends at the end of
        // the amount.
        SpanUtils.setClickableSpan(sp, (intro + schtextClickable + separator).length(),
                sp.length(), new AmountClickListener(), true);
        if (DepositRules.isCodeGroupD(selectedDeposit)) {
            String firstDepositDate = new StringBuilder("")
                    .append(getString(R.string.deposit_savings_first_deposit_date))
                    .append(" ")
                    .toString();
            // The date is appended as formatDate(tarErec). onActivityResult passes "" here after
            // an amount change.
            sp.append(firstDepositDate + AmountFormatter.formatDate(tarErec));
            // The date span starts after all earlier parts plus the date label and runs to the new
            // end of the text.
            SpanUtils.setClickableSpan(sp, (intro + schtextClickable + separator + amount + firstDepositDate).length(),
                    sp.length(), new FirstDepositDateClickListener(), false);
        }
        clickableText.setText(sp);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 5 comes from TermsClickListener. An OK result checks the box and clears the
        // bottom error, and this is the only path here that checks it.
        if (requestCode == 5 && resultCode == Activity.RESULT_OK) {
            checkbox.setChecked(true);
            bottomMessageLayout.removeAllViews();
        }
        else if(resultCode == Activity.RESULT_OK && data != null) {
            if(data.hasExtra("KEY_RESULT_WITHDRAW")) {
                // A request is sent only when the new amount differs from the parsed current one.
                // If the current amount parses to 5000 and the screen returns 5000, nothing
                // happens.
                int amount = AmountFormatter.parseAmountInt(depositData.getMessage().schtext);
                int newAmount = data.getIntExtra("KEY_RESULT_WITHDRAW", 0);
                if (amount != newAmount) {
                    header.setProgressBarVisibility(true);
                    DepositRequest request = new DepositRequest(new MakeDepositCallback());
                    // Resends the current deposit details with only the amount replaced;
                    // MakeDepositCallback then takes the server's updated data.
                    request.setDepositDetails(
                            ViewUtils.appendTwoStrings(new StringBuilder(), selectedDeposit.sch + "", ""),
                            "" + newAmount,
                            depositData.getMessage().hdTSLogp,
                            depositData.getMessage().trHafkada.id,
                            depositData.getMessage().kinuy);
                    FibiApplication.instance.getSession().enqueue(request);
                    requestSent = true;
                    // Redraws the sentence right away with the new amount and an empty date,
                    // before the response arrives.
                    setClickableText("" + newAmount, "");
                }
            } else if (data.hasExtra("NEW_NICKNAME_EXTRA")) {
                String nicknameData = data.getStringExtra("NEW_NICKNAME_EXTRA");
                // An empty new nickname shows the add-name string again, which keeps
                // RenameClickListener's placeholder test working.
                nameText.setText(nicknameData.isEmpty() ? getString(R.string.deposit_savings_add_name) : nicknameData);
                header.setProgressBarVisibility(true);
                DepositRequest request = new DepositRequest(new MakeDepositCallback());
                // Sends the current amount, value and date together with the new nickname.
                request.setDepositDetails(
                        ViewUtils.appendTwoStrings(new StringBuilder(), selectedDeposit.sch + "", ""),
                        depositData.getMessage().schtext,
                        depositData.getMessage().hdTSLogp,
                        depositData.getMessage().trHafkada.id,
                        nicknameData);
                FibiApplication.instance.getSession().enqueue(request);
                requestSent = true;
            }
        }
    }


    /***  Listeners **********************************************************************************/

    class CheckboxResetListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // By the time onClick runs, the tap has already toggled the box. If it is now checked,
            // the tap is undone and the terms screen opens, so the user can uncheck freely but can
            // only check through that screen.
            if (getCheckbox().isChecked()) {
                getCheckbox().setChecked(false);
                getTermsLink().performClick();
            }
        }
    }

    class InterestClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Ignored while a request is pending. The dialog is added over mainLayout on the back
            // stack, so Back closes it.
            if(!requestSent) {
                String tag = ViewUtils.captureToString(getActivity());
                FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.add(R.id.mainLayout, DepositChangeTypeDialog.newInstance(tag, getActivity()));
                transaction.commit();
            }
        }
    }

    class RenameClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The add-name string means there is no name yet, so the rename screen opens in create
            // mode with an empty old name.
            String oldName = getNameText().getText().toString();
            if (oldName.equals(getString(R.string.deposit_savings_add_name)))
                oldName = "";
            // Uses request code 0, the same code as the amount screen; onActivityResult tells the
            // two apart by the NEW_NICKNAME_EXTRA extra.
            startActivityForResult(
                    new Intent(getActivity(), DepositRenameActivity.class)
                            .putExtra("EXTRA_IS_EDIT_MODE_KEY", !oldName.isEmpty())
                            .putExtra("EXTRA_IS_NEW_DEPOSIT_KEY", true)
                            .putExtra("EXTRA_OLD_NAME_KEY", oldName),
                    0,
                    null);
        }
    }
    class NameInfoClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The info dialog is added over mainLayout on the back stack, so Back dismisses it.
            InfoDialog dialog = InfoDialog.newInstance(
                    ViewUtils.captureToString(getActivity()),
                    getString(R.string.deposit_savings_kinuy_message_title),
                    getString(R.string.deposit_savings_kinuy_message));
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            transaction.add(R.id.mainLayout, dialog, "");
            transaction.commit();
        }
    }
    class AmountClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            // Ignored while a request is pending. The amount screen gets the step-one data, the
            // selected deposit, the interest data and the current amount, and returns its result
            // as KEY_RESULT_WITHDRAW.
            if (!requestSent) {
                startActivityForResult(
                        new Intent(getActivity(), DepositDepositingAmountAcitivity.class)
                                .putExtra("EXTRA_DATA", stepOneData)
                                .putExtra("EXTRA_ENTITY_DATA", selectedDeposit)
                                .putExtra("EXTRA_INFO_DATA", interestsInfo)
                                .putExtra("EXTRA_AMOUNT", depositData.getMessage().schtext),
                             0,
                             null);
            }
        }
    }
    class TermsClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Passes the current checked state and a terms URL formatted with sugpik. The
            // agree-checkbox text is sent only when this screen's checkbox is visible.
            ViewUtils.hideKeyboard(getActivity(), v);
            Intent intent = new Intent(getActivity(), LegalNotesActivity.class);
            intent.putExtra("EXTRA_CHECKED", getCheckbox().isChecked());
            intent.putExtra("EXTRA_URL", getString(R.string.url_deposit_savings, depositData.getMessage().sugpik));
            intent.putExtra("EXTRA_TITLE", getString(R.string.legal_notes_deposit_title));
            intent.putExtra("EXTRA_CHECKBOX_TEXT", getCheckbox().getVisibility() == View.VISIBLE ?
                    getString(R.string.deposit_savings_legal_agree) : "");
            // Request code 5 ties this screen to the checkbox branch of onActivityResult.
            startActivityForResult(intent, 5, null);
        }
    }
    class RibitGapClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Opens the interest-gap notes with no result expected, so nothing returns to
            // onActivityResult.
            ViewUtils.hideKeyboard(getActivity(), v);
            Intent intent = new Intent(getActivity(), LegalNotesActivity.class);
            intent.putExtra("EXTRA_URL", getString(R.string.url_deposit_interest_gap));
            intent.putExtra("EXTRA_TITLE", getString(R.string.legal_notes_ribit_gaps_title));
            startActivity(intent, null);
        }
    }
    class SubmitClickListener implements View.OnClickListener {
        @Override
        public void onClick(View view) {
            if (!requestSent) {
                // The terms must be accepted only when the checkbox is visible; a hidden checkbox
                // skips the check.
                if (getCheckbox().getVisibility() == View.VISIBLE && !getCheckbox().isChecked()) {
                    getBottomMessage().showLtrMessage(
                            getString(R.string.deposit_savings_legal_error),
                            MessagesLinearLayout.MessageType.ERROR);
                } else {
                    getHeader().setProgressBarVisibility(false);
                    DepositRequest request = new DepositRequest(new SubmitCallback());
                    String sugpik = depositData.getMessage().sugpik;
                    String schtext = depositData.getMessage().schtext;
                    String hdSchtext = depositData.getMessage().hdTSLogp;
                    String tarErec = depositData.getMessage().trHafkada.id;
                    String kinuy = depositData.getMessage().kinuy;
                    // Builds a step-3 request for the current sugpik. The values below come
                    // straight from depositData, apart from fixed flags.
                    request.setStep(sugpik, "536", DepositRequest.RequestStep.STEP3);
                    request.params.values.put("", hdSchtext);
                    request.params.values.put("I-SCHTEXT", schtext);
                    request.params.values.put("I-TR-HAFKADA", tarErec);
                    request.params.values.put("I-CHECK", "1");
                    request.params.values.put("I-DAY-IN-MM", "");
                    request.params.values.put("I-CHIDUSH1", "0");
                    // A null nickname is sent as an empty string.
                    request.params.values.put("I-KINUY", kinuy != null ? kinuy : "");
                    request.params.values.put("I-KINUY-AGREE", "1");
                    // Set before the request is enqueued, so a second tap on OK cannot send it
                    // twice.
                    requestSent = true;
                    FibiApplication.instance.getSession().enqueue(request);
                }
            }
        }
    }
    class SubmitCallback implements DepositRequest.DepositRequestCallback {
        public final DepositSavingsDetailsFragment fragment = DepositSavingsDetailsFragment.this;

        SubmitCallback() {}

        @Override
        public void onError(NetworkResult result) {
            // Clearing the flag lets the user submit again after a failure. The header shows the
            // error only while the fragment is still added.
            requestSent = false;
            if (isAdded())
                getHeader().setErrorMessage(result);
        }

        @Override
        public void onSuccess(MakeDepositData data) {
            // Navigation runs on the UI thread through DepositingNavigationTask. If the fragment
            // has no activity, the result is dropped.
            FragmentActivity activity = getActivity();
            if (activity != null)
                activity.runOnUiThread(new DepositingNavigationTask(this, data, activity));
        }
    }

    class FirstDepositDateClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            Calendar myCalendar = Calendar.getInstance();
            try {
                // Parses the current first deposit date as day.month.year without leading zeros.
                // If parsing fails, the calendar stays at the current time, so the picker opens on
                // today.
                myCalendar.setTime(new SimpleDateFormat("d.M.yyyy").parse(depositData.getMessage().trHafkada.id));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int year = myCalendar.get(Calendar.YEAR);
            // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so no
            // adjustment is needed.
            int month = myCalendar.get(Calendar.MONTH);
            int day = myCalendar.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog picker = new DatePickerDialog(getActivity(), new DatePickerListener(), year, month, day);
            picker.show();
        }
    }

    private class DatePickerListener implements DatePickerDialog.OnDateSetListener {
        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            // The picker's zero-based month goes straight into GregorianCalendar, which uses the
            // same convention.
            Date date = new GregorianCalendar(year, month, dayOfMonth).getTime();
            String date1 = new SimpleDateFormat("").format(date);
            // Redraws the sentence with the current amount before the request is sent.
            setClickableText(depositData.getMessage().schtext, date1);
            getHeader().setProgressBarVisibility(true);
            DepositRequest request = new DepositRequest(new MakeDepositCallback());
            String sugpik = selectedDeposit.sch + "";
            String schtext = depositData.getMessage().schtext;
            String hdSchtext = depositData.getMessage().hdTSLogp;
            // The date sent to the server is zero-padded: day 5 in the picker's third month
            // becomes 05.03 followed by the four-digit year.
            String tarErec = date == null ? "" : new SimpleDateFormat("dd.MM.yyyy").format(date);
            String name = depositData.getMessage().kinuy;
            // Resends the current deposit with only the first deposit date replaced.
            request.setDepositDetails(
                    ViewUtils.appendTwoStrings(new StringBuilder(), sugpik, ""),
                    ViewUtils.appendTwoStrings(new StringBuilder(), schtext, ""),
                    hdSchtext,
                    tarErec,
                    name);
            FibiApplication.instance.getSession().enqueue(request);
            requestSent = true;
        }
    }

    class MakeDepositCallback implements DepositRequest.DepositRequestCallback {
        public final DepositSavingsDetailsFragment fragment = DepositSavingsDetailsFragment.this;

        MakeDepositCallback() {}

        @Override
        public void onError(NetworkResult result) {
            // With an activity, the error is shown by DepositingResultTask on the UI thread;
            // without one, the header is set directly on the calling thread.
            Activity activity = getActivity();
            if (activity != null)
                activity.runOnUiThread(new DepositingResultTask(this, result));
            else
                getHeader().setErrorMessage(result);
        }

        @Override
        public void onSuccess(MakeDepositData data) {
            // depositData is replaced even when the fragment has no activity, so a later rebind
            // sees the new data. Only the UI update is skipped.
            depositData = data;
            Activity activity = getActivity();
            if (activity != null)
                activity.runOnUiThread(new DepositingFinishTask(this));
        }
    }

    /***  Callbacks **********************************************************************************/

    public class AdapterCallbackHandler implements DepositsInfoAdapter.PagingListener {
        /**
         * Holds only a reference to the enclosing fragment.
         */
        public final DepositSavingsDetailsFragment fragment = DepositSavingsDetailsFragment.this;
    }

    /***  Getters ************************************************************************************/

    private FibiFontCheckBox getCheckbox() {
        return checkbox;
    }

    private MessagesLinearLayout getBottomMessage() {
        return bottomMessageLayout;
    }

    private FibiFontTextView getTermsLink() {
        return termsLink;
    }

    private FibiFontTextView getNameText() {
        return nameText;
    }

    // Accessor for the runnables that the request callbacks post.
    public static FibiHeader getHeader(DepositSavingsDetailsFragment fragment) {
        // Delegates to the private instance getter so that code outside the fragment can reach the
        // header.
        return fragment.getHeader();
    }

    private FibiHeader getHeader() {
        return header;
    }

}
