/*
 * Shows one transfer list in the multi-signature flow, using a SignaturesTransferListResponseData
 * read from the fragment arguments in onCreate. onCreateView inflates a layout shared by both
 * steps, and bindViews caches its views. onViewCreated then builds the status rows and the signer
 * rows, calls bindData, fills the comments text, and calls setupListeners and then
 * setupOrdersList. Subclasses supply the bottom button and decide whether the validity-date row
 * appears; they override the bind and setup methods and call these versions where they want the
 * shared behaviour. The isApprove and hasErrorMessages flags set here are read by those overrides.
 */
package app.signatures.transferlist;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.navigation.AmountFormatter;
import app.navigation.DatePattern;
import app.navigation.NativeAction;
import app.dialog.base.BaseScreenshotFragment;
import app.signatures.ui.adapters.TransferListAdapter;
import app.intent.ViewUtils;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.evnenix.R;
import com.evnenix.data.BaseMessageEntity;
import com.evnenix.data.signatures.SignatoryData;
import com.evnenix.data.signatures.SignaturesOperationType;
import com.evnenix.data.signatures.SignaturesTransferListResponseData;
import com.evnenix.ui.signatures.views.SignaturesInfoRowLayoutView;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.CommentsAndClarificationsView;
import com.evnenix.ui.views.LinkView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontCheckBox;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.webview.FibiWebViewActivity;

import java.util.ArrayList;
import app.navigation.ScreenshotHelper;

public abstract class BaseTransferListFragment extends BaseScreenshotFragment {

    /**
     * isApprove comes from the APPROVE_KEY argument. hasErrorMessages is set in onViewCreated
     * before bindData and setupListeners run, so subclass overrides of those methods can read it.
     */
    public boolean isApprove, hasErrorMessages;

    public FibiFontTextView dateCreatedTextView;
    public FibiFontTextView nameTextView;
    public FibiFontTextView summaryTextView;
    public AmountTextView salaryAmountView;
    public FibiFontTextView numberOfTransfersView;
    public FibiFontTextView executeDayTextView;
    public FibiFontTextView commissionTextView;
    /**
     * Comes from the optional EXEC_DATE_KEY argument. Only whether it is empty is used, to choose
     * the wording of the execution-day line.
     */
    public String executionDate;
    public FibiFontTextView agreementTextView;
    public FibiFontCheckBox termsCheckBox;
    public FibiFontButton bottomButton;
    public FibiFontTextView backTextView;
    public FibiFontTextView balanceLeftTextView;
    public AmountTextView balanceLeftAmountView;
    public RadioButton noRadioButton, yesRadioButton;

    public RecyclerView ordersRecyclerView;
    public CommentsAndClarificationsView commentsView;
    public LinkView shekelTermsLinkView, specialOrderTermsLinkView;
    public LinearLayout signatoriesLayout;
    public SignaturesInfoRowLayoutView statusesLayout;

    /**
     * Parcelable read from DATA_KEY; the binding methods dereference it, so the arguments must
     * carry it.
     */
    public SignaturesTransferListResponseData transferListData;

    /**
     * Called from setupListeners, after bindData has run, to configure or hide the shared bottom
     * button.
     */
    public abstract void setupBottomButton(FibiFontButton bottomButton);

    /**
     * When true, onViewCreated adds a validity-date row built from getTrTokef, placed after the
     * warning rows and before the error rows.
     */
    public abstract boolean shouldShowDraftValidDate();

    /**
     * Copies the list's amounts, texts and dates into the views cached by bindViews. It is called
     * from onViewCreated after the status rows exist and hasErrorMessages is known.
     */
    public void bindData() {
        salaryAmountView.setText(transferListData.getTotalAmount());
        salaryAmountView.setCurrency(0);

        // The description view is shown only when the description text is non-empty.
        boolean isListDescriptionFilled = !TextUtils.isEmpty(transferListData.getListDes());
        summaryTextView.setVisibility(isListDescriptionFilled ? View.VISIBLE : View.GONE);
        summaryTextView.setText(transferListData.getListDes());

        numberOfTransfersView.setText(getString(R.string.signatures_transfer_list_number_of_transfer, transferListData.getNumberOfTransfers()));

        // The two radio buttons mirror isSalaries and are made unclickable, so they only display
        // the value.
        noRadioButton.setChecked(!transferListData.isSalaries());
        yesRadioButton.setChecked(transferListData.isSalaries());

        noRadioButton.setClickable(false);
        yesRadioButton.setClickable(false);

        // The first flag is true when a transfer date exists and the second when executionDate
        // exists. The line is shown only in the first case, and it uses the future-execution
        // wording when the second also holds.
        boolean isTransferDateEmpty = !TextUtils.isEmpty(transferListData.getTransferDate()),
                isExecutionDateEmpty = !TextUtils.isEmpty(executionDate);
        if(isTransferDateEmpty){
            executeDayTextView.setVisibility(View.VISIBLE);
            executeDayTextView.setText(formatDateMessage(transferListData.getTransferDate(), isExecutionDateEmpty ? R.string.signatures_transfer_list_future_executed_day : R.string.signatures_transfer_list_executed_day));
        }
        else {
            executeDayTextView.setVisibility(View.GONE);
        }

        // The creation-day line appears only when getTrTyota is non-empty.
        if(!TextUtils.isEmpty(transferListData.getTrTyota())) {
            dateCreatedTextView.setVisibility(View.VISIBLE);
            dateCreatedTextView.setText(formatDateMessage(transferListData.getTrTyota(), R.string.signatures_transfer_list_create_day));
        }
        else {
            dateCreatedTextView.setVisibility(View.GONE);
        }


        commissionTextView.setText(AmountFormatter.format(transferListData.getShuratAmla(), true));
        agreementTextView.setText(transferListData.getListImproveMsg());

        nameTextView.setText(transferListData.getListName());

        // Outside approval, both link views get left, right and bottom margins of zero while
        // keeping the first link's top margin. Both views share the same LayoutParams instance
        // afterwards.
        if(!isApprove) {
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) shekelTermsLinkView.getLayoutParams();
            layoutParams.setMargins(0, layoutParams.topMargin, 0, 0);
            shekelTermsLinkView.setLayoutParams(layoutParams);
            specialOrderTermsLinkView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Formats the date as day, month and year with dots and substitutes it into the string
     * resource. It then enlarges the text from the date's first occurrence to the end. Example: in
     * a 25-character message whose date starts at index 15, the size span covers 15 to 25. If the
     * text lacks the date, indexOf gives -1 and setSpan throws.
     */
    public final SpannableString formatDateMessage(String date, @StringRes int stringRes){
        String formattedDate = ViewUtils.formatDate(ViewUtils.parseDate(date), DatePattern.DDMMYYYY_WithDots);
        SpannableString content = new SpannableString(getResources().getString(stringRes, formattedDate));
        content.setSpan(new AbsoluteSizeSpan((int) getResources().getDimension(R.dimen.font_size_5)), content.toString().indexOf(formattedDate), content.toString().length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return content;
    }

    /**
     * Reads the flags and the list data. With no arguments, transferListData stays null and
     * onViewCreated throws when it reads the messages list.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments() != null) {
            isApprove = getArguments().getBoolean("APPROVE_KEY");
            transferListData = getArguments().getParcelable("DATA_KEY");
            executionDate = getArguments().getString("EXEC_DATE_KEY");

            SignaturesOperationType operationType = SignaturesOperationType.getOperationTypeByCode(transferListData.getSugbaka());
        }
    }

    /**
     * Relies on bindViews having run in onCreateView. Rows go into statusesLayout in a fixed
     * order: warnings in list order, then the optional validity date, then all collected errors.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        ArrayList<String> signaturesErrorMessages = new ArrayList<String>();
        boolean firstIteration = true, needsPadding = false;
        statusesLayout.setPaddingBetweenItems(14.5f);
        // A message with an empty value adds no row but still uses up the first iteration, so the
        // bold white style goes only to a warning that is the very first message. Top padding is
        // off for the first non-empty message and on for later ones. Messages with any id other
        // than WARNING are held back as errors.
        for (BaseMessageEntity.MessagesEntity message : transferListData.getMessagesList()) {
            if (!TextUtils.isEmpty(message.getValue())) {
                statusesLayout.setShouldAddTopPadding(needsPadding);
                if ("WARNING".equals(message.getId())) {
                    statusesLayout.addInfoRow(message.getValue(), firstIteration ? SignaturesInfoRowLayoutView.InfoRowStyle.InfoBox_White_Bold : SignaturesInfoRowLayoutView.InfoRowStyle.InfoBoxWhiteYellowIcon);
                } else {
                    signaturesErrorMessages.add(message.getValue());
                }
                needsPadding = true;
            }
            // The info text size is switched after each message: font_size_5 after the first one
            // and font_size_4 after later ones.
            statusesLayout.setInfoTextSize(firstIteration ? R.dimen.font_size_5 : R.dimen.font_size_4);
            firstIteration = false;
        }

        if(shouldShowDraftValidDate()) {
            String formattedCreatedDate = ViewUtils.formatDate(ViewUtils.parseDate(transferListData.getTrTokef()), DatePattern.DDMMYYYY_WithDots);
            // Top padding is requested only when earlier rows already exist.
            if(statusesLayout.getChildCount() > 0) {
                statusesLayout.setShouldAddTopPadding(true);
            }
            statusesLayout.addInfoRow(getString(R.string.signatures_draft_valid_date, formattedCreatedDate), SignaturesInfoRowLayoutView.InfoRowStyle.InfoBoxWhiteYellowIcon);
        }

        // Setting hasErrorMessages here, before bindData and setupListeners, lets subclass
        // overrides hide the terms controls and the bottom button.
        if (!signaturesErrorMessages.isEmpty()) {
            hasErrorMessages = true;
            for (String errorMessage : signaturesErrorMessages) {
                statusesLayout.addInfoRow(errorMessage, SignaturesInfoRowLayoutView.InfoRowStyle.InfoBoxBoldRedIconWhiteText);
            }
        }

        // Each signatory becomes a TextView that shows a styled signer part followed by the
        // formatted signature date and time.
        boolean shouldShowSignatoriesList = transferListData.getSignatories().size() > 0;
        signatoriesLayout.setVisibility(shouldShowSignatoriesList ? View.VISIBLE : View.GONE);

        if (shouldShowSignatoriesList) {
            for (SignatoryData signatoryData : transferListData.getSignatories()) {
                TextView row = new TextView(getActivity());
                String date = ViewUtils.formatDate(ViewUtils.parseDate(signatoryData.getSignatureDate()), DatePattern.DDMMYYYY_WithDots);
                String signerText = getString(R.string.signatures_draft_signer_in_format, signatoryData.getName());
                String dateTime = signerText + date + "" + signatoryData.getSignatureTime();
                SpannableString spannableString = new SpannableString(dateTime);

                // Signer part in bold, date and time in a smaller size
                int spanLength = signerText.length() - 1;
                // The bold span ends one character before the end of signerText, and the 14 dp
                // size span starts at that index. For a 12-character signerText, bold covers 0 to
                // 11 and the size span covers 11 to the end.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, spanLength, 0);
                spannableString.setSpan(new AbsoluteSizeSpan(14, true), spanLength, dateTime.length(), 0);

                row.setTextColor(getResources().getColor(R.color.t1));
                row.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                row.setText(spannableString);

                signatoriesLayout.addView(row);
            }
        }

        // bindData runs after the status loop, so hasErrorMessages is settled when subclasses read
        // it. setupListeners calls setupBottomButton, and setupOrdersList comes last so a subclass
        // can still hide views configured before it.
        bindData();

        commentsView.setSpannableText(buildCommentsText(), 0);
        setupListeners();
        setupOrdersList();
    }

    /**
     * Returns 0 here; SuccessTransferListFragment overrides this and getScreenshotTargets with its
     * own values.
     */
    @Override
    public int getFilePrefixResId() {
        return 0;
    }

    @Override
    public ArrayList<ScreenshotHelper.ScreenshotTarget> getScreenshotTargets() {
        return null;
    }

    /**
     * Bolds the orders-details caption and makes it a CancelOrdersLinkSpan, then bolds a fixed
     * literal phrase. Both must appear in the comment text, because indexOf gives -1 otherwise and
     * setSpan throws. The result is used by the comments view here and by the success fragment.
     */
    public SpannableString buildCommentsText() {
        String textToShow =  getString(R.string.signatures_transfer_list_comment_and_clarification_text);
        SpannableString spannableString = new SpannableString(textToShow);

        String linkText = getString(R.string.signatures_transfer_list_orders_details_caption);

        int linkTextIndex = textToShow.indexOf(linkText);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), linkTextIndex, linkTextIndex + linkText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new CancelOrdersLinkSpan(), linkTextIndex, linkTextIndex + linkText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        String warningText = "פירוט רשימות לביצוע העברות בשקלים";
        int warningTextIndex = textToShow.indexOf(warningText);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), warningTextIndex, warningTextIndex + warningText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Lists getTransfersList through TransferListAdapter. Nested scrolling is turned off so the
     * list scrolls together with its parent.
     */
    public void setupOrdersList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        ordersRecyclerView.setLayoutManager(layoutManager);
        ordersRecyclerView.setHasFixedSize(true);
        ordersRecyclerView.setNestedScrollingEnabled(false);
        DividerItemDecoration recyclerViewDividerItemDecoration = new DividerItemDecoration(getActivity(), DividerItemDecoration.HORIZONTAL);
        ordersRecyclerView.addItemDecoration(recyclerViewDividerItemDecoration);
        TransferListAdapter adapter = new TransferListAdapter(getActivity(), transferListData.getTransfersList());
        ordersRecyclerView.setAdapter(adapter);
    }

    public void setupListeners() {
        // One WebViewLinkListener instance serves both terms links.
        WebViewLinkListener webViewLinkListener = new WebViewLinkListener();
        shekelTermsLinkView.setListener(webViewLinkListener);
        specialOrderTermsLinkView.setListener(webViewLinkListener);

        backTextView.setOnClickListener(new BackClickListener());
        setupBottomButton(bottomButton);
    }

    /**
     * Closes the host activity; the success fragment also uses it for its bottom button.
     */
    protected class BackClickListener implements View.OnClickListener {
        public BackClickListener() {}

        @Override
        public void onClick(View v) {
            getActivity().finish();
        }
    }

    /**
     * Works both as a clickable span inside text and as a listener for a LinkView.
     */
    protected class CancelOrdersLinkSpan extends ClickableSpan implements LinkView.LinkActionListener {
        public CancelOrdersLinkSpan() {}

        @Override
        public void onClick(View widget) {
            // Starts an activity using the string form of ACTION_CANCEL_ORDERS as the intent
            // action.
            startActivity(new Intent(NativeAction.ACTION_CANCEL_ORDERS.toString()), null);
        }

        @Override
        public void onLinkAction(String action, String actionName) {
            // Here the link's own action string becomes the intent action.
            startActivity(new Intent(action));
        }

        @Override
        public void updateDrawState(@NonNull final TextPaint textPaint) {
            super.updateDrawState(textPaint);
            textPaint.setUnderlineText(true);
            textPaint.setColor(getResources().getColor(R.color.t1));
        }
    }

    /**
     * Passes the link's action and actionName to the web-view activity's start method.
     */
    protected class WebViewLinkListener implements LinkView.LinkActionListener {
        public WebViewLinkListener() {}

        @Override
        public void onLinkAction(String action, String actionName) {
            FibiWebViewActivity.start(getActivity(), action, actionName);
        }
    }

    /**
     * Caches the views of the shared layout. Subclasses call this first and then look up their own
     * views.
     */
    public void bindViews(View view) {
        statusesLayout = (SignaturesInfoRowLayoutView) view.findViewById(R.id.transferListStatusesLayout);
        signatoriesLayout = (LinearLayout) view.findViewById(R.id.transferListSignatoriesLayout);
        balanceLeftTextView = (FibiFontTextView) view.findViewById(R.id.transferListBalanceLeftTextView);
        balanceLeftAmountView = (AmountTextView) view.findViewById(R.id.transferListBalanceLeftAmountView);
        summaryTextView = (FibiFontTextView) view.findViewById(R.id.transferListSummarySentenceTextView);
        salaryAmountView = (AmountTextView) view.findViewById(R.id.transferListSalaryAmountTextView);
        numberOfTransfersView = (FibiFontTextView) view.findViewById(R.id.transferListNumberOfTransfersTextView);
        yesRadioButton = (RadioButton) view.findViewById(R.id.transferListRadioButtonYes);
        noRadioButton = (RadioButton) view.findViewById(R.id.transferListRadioButtonNo);
        executeDayTextView = (FibiFontTextView) view.findViewById(R.id.transferListExecuteDayTextView);
        dateCreatedTextView = (FibiFontTextView) view.findViewById(R.id.transferListDateCreatedTextView);
        commissionTextView = (FibiFontTextView) view.findViewById(R.id.transferListShuratAmlaTextView);
        ordersRecyclerView = (RecyclerView) view.findViewById(R.id.transferListRecyclerView);
        commentsView = (CommentsAndClarificationsView) view.findViewById(R.id.transferListCommentsAndClarificationsView);

        shekelTermsLinkView = (LinkView) view.findViewById(R.id.transferListShekelInListTermsLinkView);
        specialOrderTermsLinkView = (LinkView) view.findViewById(R.id.transferListSpecialOrderTermsLinkView);

        termsCheckBox = (FibiFontCheckBox) view.findViewById(R.id.transferListTermsCheckBox);
        bottomButton = (FibiFontButton) view.findViewById(R.id.transferListBottomButton);
        backTextView = (FibiFontTextView) view.findViewById(R.id.transferListBackTextView);
        agreementTextView = (FibiFontTextView) view.findViewById(R.id.transferListAgreementTextView);
        nameTextView = (FibiFontTextView) view.findViewById(R.id.transferListName);
    }

    /**
     * A single layout serves both steps; its views are bound here, before onViewCreated uses them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.signatures_transfer_list_both_steps_fragment, container, false);
        bindViews(view);
        return view;
    }
}
