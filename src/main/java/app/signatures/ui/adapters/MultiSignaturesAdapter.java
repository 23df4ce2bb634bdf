/*
 * Renders one card per action in the response, for approving several drafts at once. Every bind
 * rewrites the whole card, because holders are recycled between positions. It clears and refills
 * the message container and the signatory rows, and shows or hides each optional section from the
 * action's data. The showStatus flag is read at bind time, so it must be set before items are
 * bound or rebound. A card's details button reports its current adapter position to the
 * DraftSelectionListener, and the remark link opens LegalNotesActivity.
 */
package app.signatures.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;


import app.intent.ViewUtils;
import app.navigation.AmountFormatter;
import app.navigation.DatePattern;
import app.navigation.SpannableTextBuilder;
import app.core.ui.signatures.views.SignatureRowView;

import com.evnenix.R;
import com.evnenix.data.GeneralItemEntity;
import com.evnenix.data.signatures.MultiSignaturesActionData;
import com.evnenix.data.signatures.SignatoryData;
import com.evnenix.data.signatures.SignatoryStatuses;
import com.evnenix.data.signatures.SignaturesApproveMultiDraftsResponseData;
import com.evnenix.data.signatures.SignaturesOperationType;
import com.evnenix.ui.loans.LegalNotesActivity;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.TextWithImageView;
import com.evnenix.ui.views.fonts.FibiFontButton;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;

public class MultiSignaturesAdapter extends RecyclerView.Adapter {
    public Context context;
    public DraftSelectionListener listener;
    public SignaturesApproveMultiDraftsResponseData response;
    /**
     * Public and false by default; while it is false no status text is shown, whatever the data
     * holds.
     */
    public boolean showStatus = false;

    public MultiSignaturesAdapter(Context context, SignaturesApproveMultiDraftsResponseData response, DraftSelectionListener listener) {
        this.context = context;
        this.listener = listener;
        this.response = response;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent,R.layout.signatures_approve_multi_card_pattern, parent, false);
        return new DraftViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DraftViewHolder currentHolder = (DraftViewHolder) holder;
        // The position indexes straight into response.getActions(), the same list getItemCount
        // sizes.
        MultiSignaturesActionData data = response.getActions().get(position);
        DraftViewHolder.getDraftNameText(currentHolder).setText(data.getMutavName());
        DraftViewHolder.getSubtitleText(currentHolder).setText(data.getActionDescription());
        // The account number row appears only for APPROVAL_FOR_ADDING_BENEFICIARIES requests, and
        // its text is written only then. For other kinds it may still hold a recycled value, but
        // it stays hidden.
        DraftViewHolder.getAccountNumberText(currentHolder).setVisibility(data.getRequestKind().equals(SignaturesOperationType.APPROVAL_FOR_ADDING_BENEFICIARIES.getValue()) ? View.VISIBLE : View.GONE);
        if (data.getRequestKind().equals(SignaturesOperationType.APPROVAL_FOR_ADDING_BENEFICIARIES.getValue())) {
            DraftViewHolder.getAccountNumberText(currentHolder).setText(data.getBeneficiaryNumber());
        }
        // An empty amount hides the amount view; its text and currency are set either way.
        DraftViewHolder.getAmountView(currentHolder).setVisibility((TextUtils.isEmpty(data.getAmount())) ? View.GONE : View.VISIBLE);
        DraftViewHolder.getAmountView(currentHolder).setText(data.getAmount());
        DraftViewHolder.getAmountView(currentHolder).setCurrency(AmountFormatter.getCurrencyType(data.getCurrency(), context.getResources()));
        // The separate currency label goes through setCurrencyAwareText, which shows it only for
        // one currency type.
        setCurrencyAwareText(DraftViewHolder.getAmountCurrencyText(currentHolder), data.getCurrency());

        /* set status */
        DraftViewHolder.getStatusText(currentHolder).setVisibility((showStatus && !TextUtils.isEmpty(data.getStatus())) ? View.VISIBLE : View.GONE);
        DraftViewHolder.getStatusText(currentHolder).setText(data.getStatus());

        /* set messages */
        LinearLayout detailsContainer = DraftViewHolder.getStatusLayout(currentHolder);
        // Clearing first matters because a recycled holder still carries the message views of its
        // last item.
        detailsContainer.removeAllViews();
        // isSuccess starts true only when the status code maps to LAST_SIGNATORY. It is switched
        // off after the first warning, so at most one warning gets the medium font. notFirst turns
        // true after any message, even an ignored one, and gives every later warning a top margin.
        // Warnings are WARNING or NO_DATA entries and errors are ERROR or FATAL_ERROR entries,
        // each only with a non-empty value; such an entry needs a non-null id for the error check.
        boolean isSuccess = SignatoryStatuses.getSignatoryTypeByCode(data.getStatusSignatureCode()) == SignatoryStatuses.LAST_SIGNATORY;
        boolean notFirst = false;
        ArrayList<String> messagesList = new ArrayList<>();
        // The container stays hidden unless at least one warning or error passes the checks below.
        detailsContainer.setVisibility(View.GONE);
        for (GeneralItemEntity details : data.getMessages()) {
            boolean isWarning = !(TextUtils.isEmpty(details.getValue())) && (TextUtils.equals(details.getId(), "WARNING") || TextUtils.equals(details.getId(), "NO_DATA"));
            boolean isError = !(TextUtils.isEmpty(details.getValue())) && (details.getId().contentEquals("ERROR") || details.getId().contentEquals("FATAL_ERROR"));
            if (isWarning) {
                detailsContainer.addView(createMessageView(details.getValue(), notFirst, isSuccess, true));
                detailsContainer.setVisibility(View.VISIBLE);
                isSuccess = false;
            } else if (isError) {
                messagesList.add(details.getValue());
                detailsContainer.setVisibility(View.VISIBLE);
            }
            notFirst = true;

        }
        // Errors were only collected above, so they land after all warnings, each with no margin,
        // the medium font and the red error icon. Example with LAST_SIGNATORY and messages WARNING
        // a, ERROR b, WARNING c: a (no margin, medium), then c (margin, regular), then b.
        for (String detailsMessage : messagesList) {
            detailsContainer.addView(createMessageView(detailsMessage, false, true, false));
        }

        LinearLayout remarkLinkLayout = DraftViewHolder.getRemarkLinkLayout(currentHolder);
        FibiFontTextView remarkLinkText = DraftViewHolder.getRemarkLinkText(currentHolder);
        String showRemarkLink = data.getShowRemarkLink();
        // The link appears only when the flag is exactly "S"; null or any other value hides it.
        if ((showRemarkLink != null) && (showRemarkLink.equals("S"))) {
            remarkLinkLayout.setVisibility(View.VISIBLE);
            // The phrase matched by the underline string inside the full remark text gets an
            // underline and a click span with tag 0, which routes taps to LegalNotesLinkListener.
            SpannableTextBuilder textBuilder = new SpannableTextBuilder(context.getString(R.string.signatures_multi_remark_link),
                    new LegalNotesLinkListener());
            SpannableTextBuilder.SpanRange spanRange = textBuilder.findRange(context.getString(R.string.signatures_multi_remark_link_underline));
            spanRange.addUnderline();
            spanRange.addClickSpan(0);

            // Without LinkMovementMethod the TextView would not pass taps on to the click span.
            remarkLinkText.setMovementMethod(LinkMovementMethod.getInstance());
            remarkLinkText.setText(textBuilder.text);
        } else {
            remarkLinkLayout.setVisibility(View.GONE);
        }

        SignaturesOperationType type = SignaturesOperationType.getOperationTypeByCode(data.getRequestKind());
        // An unknown request kind gives a null type, which is treated as a shekel operation.
        boolean isShekelOperation = (type != null) ? type.isShekelOperation() : true;

        // Each commission line is shown with its title only when its value is non-empty. The
        // line's currency label follows the same rule as the main amount's label.
        if (TextUtils.isEmpty(data.getCommision())) {
            DraftViewHolder.getTransferCommissionAmount(currentHolder).setVisibility(View.GONE);
            DraftViewHolder.getCommissionTitle(currentHolder).setVisibility(View.GONE);
        } else {
             // Shekel operations pass currency type 0 to the amount view; others map the
             // commission's own currency through AmountFormatter.
             DraftViewHolder.getTransferCommissionAmount(currentHolder).setCurrency(isShekelOperation ? 0 :
                     AmountFormatter.getCurrencyType(data.getCommisionCurrency(), context.getResources()));
            setCurrencyAwareText(DraftViewHolder.getTransferCommissionText(currentHolder), data.getCommisionCurrency());
            DraftViewHolder.getTransferCommissionAmount(currentHolder).setText(data.getCommision());
            DraftViewHolder.getTransferCommissionAmount(currentHolder).setVisibility(View.VISIBLE);
            DraftViewHolder.getCommissionTitle(currentHolder).setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(data.getEstimatedCommision())) {
            DraftViewHolder.getAmlatMailSwiftTitle(currentHolder).setVisibility(View.GONE);
            DraftViewHolder.getCommissionPostAmount(currentHolder).setVisibility(View.GONE);
        } else {
            DraftViewHolder.getAmlatMailSwiftTitle(currentHolder).setVisibility(View.VISIBLE);
            DraftViewHolder.getCommissionPostAmount(currentHolder).setCurrency(isShekelOperation ? 0 :
                    AmountFormatter.getCurrencyType(data.getEstimatedCommisionCurrency(), context.getResources()));
            setCurrencyAwareText(DraftViewHolder.getCommissionPostText(currentHolder), data.getEstimatedCommisionCurrency());
            DraftViewHolder.getCommissionPostAmount(currentHolder).setText(data.getEstimatedCommision());
            DraftViewHolder.getCommissionPostAmount(currentHolder).setVisibility(View.VISIBLE);
        }
        // The third line is plain text from getClientNameForCommisionMessage rather than an
        // amount.
        if (TextUtils.isEmpty(data.getClientNameForCommisionMessage())) {
            DraftViewHolder.getCommissionTypeText(currentHolder).setVisibility(View.GONE);
            DraftViewHolder.getAmlatMekutavimTitle(currentHolder).setVisibility(View.GONE);
        } else {
            DraftViewHolder.getCommissionTypeText(currentHolder).setText(data.getClientNameForCommisionMessage());
            DraftViewHolder.getCommissionTypeText(currentHolder).setVisibility(View.VISIBLE);
            DraftViewHolder.getAmlatMekutavimTitle(currentHolder).setVisibility(View.VISIBLE);
        }

        // The whole commission block hides only when all three titles set just above are GONE.
        // This check must come after them, because it reads the visibility they left, not the
        // data.
        if (DraftViewHolder.getCommissionTitle(currentHolder).getVisibility() == View.GONE &&
                DraftViewHolder.getAmlatMailSwiftTitle(currentHolder).getVisibility() == View.GONE &&
                DraftViewHolder.getAmlatMekutavimTitle(currentHolder).getVisibility() == View.GONE)
        {
            DraftViewHolder.getCommissionLayout(currentHolder).setVisibility(View.GONE);
        } else {
            DraftViewHolder.getCommissionLayout(currentHolder).setVisibility(View.VISIBLE);
        }

        // The count covers getSignatories only, while the first signatory is added as an extra row
        // below. So two signatories give the text 2 and three rows.
        DraftViewHolder.getSignatureCountText(currentHolder).setText(context.getString(R.string.signatures_number_of_confirm_signatures, "" + data.getSignatories().size()));
        // Cleared for the same recycling reason as the message container.
        DraftViewHolder.getConfirmationContainer(currentHolder).removeAllViews();
        for (SignatoryData signatory : data.getSignatories()) {
            addSignatoryRow(currentHolder, signatory, false);
        }
        // The initiator row is appended last and gets the initiator label through
        // addSignatoryRow's first flag.
        addSignatoryRow(currentHolder, data.getFirstSignatory(), true);

        DraftViewHolder.getValidDateText(currentHolder).setText(ViewUtils.formatDate(data.getTransferScope(), DatePattern.DDMMYYYY_WithDots));
        DraftViewHolder.getCreateDateText(currentHolder).setText(ViewUtils.formatDate(data.getTransferType(), DatePattern.DDMMYYYY_WithDots));

        if (!TextUtils.isEmpty(data.getTransferDate())) {
            DraftViewHolder.getExecuteDateText(currentHolder).setText(ViewUtils.formatDate(data.getTransferDate(), DatePattern.DDMMYYYY_WithDots));
            DraftViewHolder.getExecuteDateLayout(currentHolder).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the execution date's space in the card, so the
            // layout does not shift when the date is missing.
            DraftViewHolder.getExecuteDateLayout(currentHolder).setVisibility(View.INVISIBLE);
        }

        String disclaimer = data.getTaxRate();
        // Spaces are stripped only for the emptiness test, so "   " hides the row while a shown
        // text keeps its spaces. getTaxRate must not return null.
        if (!TextUtils.isEmpty(disclaimer.replace(" ", ""))){
            DraftViewHolder.getTaxRateLayout(currentHolder).setVisibility(View.VISIBLE);
            DraftViewHolder.getTaxRateText(currentHolder).setText(disclaimer);
        } else {
            DraftViewHolder.getTaxRateLayout(currentHolder).setVisibility(View.GONE);
        }
    }

    /**
     * Maps the currency code to a type with AmountFormatter and shows the code itself only when
     * that type is 3. For any other type the label is hidden and emptied, so a recycled view keeps
     * no old code.
     */
    public static void  setCurrencyAwareText(FibiFontTextView textView, String currency) {
        int transferCommisionCurrency = AmountFormatter.getCurrencyType(currency, textView.getResources());
        if (transferCommisionCurrency == 3) {
            textView.setText(currency);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
            textView.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return response.getActions().size();
    }

    /**
     * Adds one SignatureRowView for a signatory to the holder's confirmation container. Date and
     * time are joined with two tabs and shown without parsing. With first true the row's role text
     * is set to the initiator label; otherwise the role text is left untouched.
     */
    public final void addSignatoryRow(DraftViewHolder currentHolder, SignatoryData signatory, boolean first) {
        SignatureRowView row = new SignatureRowView(this.context);
        String name = signatory.getName();
        String date = signatory.getSignatureDate() + "\t\t" + signatory.getSignatureTime();
        row.nameText.setText(name);
        row.dateText.setText(date);
        if (first) {
            row.roleText.setText(R.string.signatures_draft_initiator);
        }
        DraftViewHolder.getConfirmationContainer(currentHolder).addView(row);
    }

    /**
     * Builds one message line. padding adds a 15 dp top margin, converted to pixels with the
     * screen density, for example 30 px at density 2. idMessage picks the box_copy_16 icon used
     * for warnings or the red error icon otherwise. green picks the medium font over the regular
     * one, while size and colour are fixed resources.
     */
    public final TextWithImageView createMessageView(String message, boolean padding, boolean green, boolean idMessage) {
        TextWithImageView messageView = new TextWithImageView(context);
        messageView.setText(message);
        messageView.setImage(idMessage ? R.drawable.box_copy_16 : R.drawable.signatures_statuses_red_error);
        messageView.setTextSize(R.dimen.font_size_5);
        messageView.setTextColor(R.color.t3);
        messageView.setTextFont(green ? R.string.reforma_medium : R.string.reforma_regular);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (padding) {
            params.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics()), 0, 0);
        }
        messageView.setLayoutParams(params);
        return messageView;
    }

    /**
     * Keeps the holder rather than a position and asks it for getAdapterPosition at click time, so
     * the reported index follows whatever item the holder is bound to. A null listener makes the
     * click do nothing.
     */
    private class DraftDetailsClickListener implements View.OnClickListener {

        public DraftViewHolder holder;

        public DraftDetailsClickListener(DraftViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (listener != null) listener.onDraftSelected(holder.getAdapterPosition());
        }
    }

    /**
     * Opens LegalNotesActivity with EXTRA_URL taken from a string resource and started through the
     * adapter's context; the span tag is ignored.
     */
    private class LegalNotesLinkListener implements SpannableTextBuilder.OnSpanClickListener {
        @Override
        public void onSpanClick(View view, int tag) {
            Intent intent = new Intent(context, LegalNotesActivity.class);
            intent.putExtra("EXTRA_URL", context.getString(R.string.signatures_multi_remark_link_url));
            context.startActivity(intent);
        }
    }

    /**
     * Caches every view of a card once; onBindViewHolder reaches them through the static accessors
     * below.
     */
    public class DraftViewHolder extends RecyclerView.ViewHolder {

        public FibiFontTextView draftNameText;
        public FibiFontTextView subtitleText;
        public LinearLayout confirmationContainer;
        public LinearLayout executeDateLayout;
        public LinearLayout statusLayout;
        public FibiFontTextView accountNumberText;
        public FibiFontTextView validDateText;
        public FibiFontTextView createDateText;
        public FibiFontTextView executeDateText;
        public AmountTextView amountView;
        public FibiFontTextView statusText;
        public FibiFontTextView signatureCountText;
        public FibiFontButton openDetailsButton;
        public LinearLayout remarkLinkLayout;
        public FibiFontTextView remarkLinkText;
        public AmountTextView transferCommissionAmount;
        public AmountTextView commissionPostAmount;
        public FibiFontTextView commissionTitle;
        public FibiFontTextView transferCommissionText;
        public FibiFontTextView amountCurrencyText;
        public FibiFontTextView commissionPostText;
        public FibiFontTextView commissionTypeText;
        public LinearLayout taxRateLayout;
        public FibiFontTextView taxRateText;
        public LinearLayout commissionLayout;
        public FibiFontTextView amlatMailSwiftTitle;
        public FibiFontTextView amlatMekutavimTitle;

        public static LinearLayout getCommissionLayout(DraftViewHolder holder) {
            return holder.commissionLayout;
        }

        public static FibiFontTextView getCommissionPostText(DraftViewHolder holder) {
            return holder.commissionPostText;
        }

        public static FibiFontTextView getCommissionTypeText(DraftViewHolder holder) {
            return holder.commissionTypeText;
        }

        public static FibiFontTextView getTransferCommissionText(DraftViewHolder holder) {
            return holder.transferCommissionText;
        }

        public static FibiFontTextView getAmountCurrencyText(DraftViewHolder holder) {
            return holder.amountCurrencyText;
        }

        public static FibiFontTextView getCommissionTitle(DraftViewHolder holder) {
            return holder.commissionTitle;
        }

        public static LinearLayout getRemarkLinkLayout(DraftViewHolder holder) {
            return holder.remarkLinkLayout;
        }

        public static FibiFontTextView getRemarkLinkText(DraftViewHolder holder) {
            return holder.remarkLinkText;
        }

        public static AmountTextView getCommissionPostAmount(DraftViewHolder holder) {
            return holder.commissionPostAmount;
        }

        public static AmountTextView getTransferCommissionAmount(DraftViewHolder holder) {
            return holder.transferCommissionAmount;
        }

        public static FibiFontTextView getSignatureCountText(DraftViewHolder holder) {
            return holder.signatureCountText;
        }

        public static FibiFontTextView getAmlatMailSwiftTitle(DraftViewHolder holder) {
            return holder.amlatMailSwiftTitle;
        }

        public static FibiFontTextView getAmlatMekutavimTitle(DraftViewHolder holder) {
            return holder.amlatMekutavimTitle;
        }

        public static LinearLayout getStatusLayout(DraftViewHolder holder) {
            return holder.statusLayout;
        }

        public static FibiFontTextView getStatusText(DraftViewHolder holder) {
            return holder.statusText;
        }

        public static AmountTextView getAmountView(DraftViewHolder holder) {
            return holder.amountView;
        }

        public static FibiFontTextView getExecuteDateText(DraftViewHolder holder) {
            return holder.executeDateText;
        }

        public static LinearLayout getExecuteDateLayout(DraftViewHolder holder) {
            return holder.executeDateLayout;
        }

        public static FibiFontTextView getCreateDateText(DraftViewHolder holder) {
            return holder.createDateText;
        }

        public static FibiFontTextView getValidDateText(DraftViewHolder holder) {
            return holder.validDateText;
        }

        public static FibiFontTextView getAccountNumberText(DraftViewHolder holder) {
            return holder.accountNumberText;
        }

        public static LinearLayout getConfirmationContainer(DraftViewHolder holder) {
            return holder.confirmationContainer;
        }

        public static FibiFontTextView getDraftNameText(DraftViewHolder holder) {
            return holder.draftNameText;
        }

        public static FibiFontTextView getSubtitleText(DraftViewHolder holder) {
            return holder.subtitleText;
        }

        public static LinearLayout getTaxRateLayout(DraftViewHolder holder) {
            return holder.taxRateLayout;
        }

        public static FibiFontTextView getTaxRateText(DraftViewHolder holder) {
            return holder.taxRateText;
        }

        /**
         * The details button's listener is attached here, once per holder rather than on each
         * bind, which is why it reads the position only when clicked.
         */
        public DraftViewHolder(View view) {
            super(view);
            CardView card = view.findViewById(R.id.cardView);
            draftNameText = view.findViewById(R.id.signatoriesFragmentDraftNameTextView);
            subtitleText = view.findViewById(R.id.subtitleTextView);
            confirmationContainer = view.findViewById(R.id.signaturesConfirmationContainerLinearLayout);
            executeDateLayout = view.findViewById(R.id.draftExecuteDateLayout);
            accountNumberText = view.findViewById(R.id.signaturesAccountNumber);
            validDateText = view.findViewById(R.id.draftValidDateTextView);
            createDateText = view.findViewById(R.id.draftCreateDateTextView);
            executeDateText = view.findViewById(R.id.draftExecuteDateTextView);
            amountView = view.findViewById(R.id.ApprovemMultiItemAmountTextView);
            amountCurrencyText = view.findViewById(R.id.amountToTransferCurrencyInText);
            openDetailsButton = view.findViewById(R.id.openDraftDetailsButton);
            openDetailsButton.setOnClickListener(new DraftDetailsClickListener(this));
            statusLayout = view.findViewById(R.id.draftStatusLayout);
            statusText = view.findViewById(R.id.approveMultiStep2_signatureStatuTextView);
            signatureCountText = view.findViewById(R.id.numberOfSignaturesConfirmTextView);
            remarkLinkLayout = view.findViewById(R.id.remarkLinkLayout);
            remarkLinkText = view.findViewById(R.id.remarkLink);

            transferCommissionAmount  = view.findViewById(R.id.transferCommissionAmountView);
            transferCommissionText  = view.findViewById(R.id.transferCommissionTextView);
            commissionPostAmount  = view.findViewById(R.id.commissionPostAmountView);
            commissionPostText = view.findViewById(R.id.commissionPostTextView);
            commissionTitle  = view.findViewById(R.id.commisionTitle);
            commissionLayout  = view.findViewById(R.id.commissionLayout);
            amlatMailSwiftTitle  = view.findViewById(R.id.amlatMailSwiftTitle);
            amlatMekutavimTitle = view.findViewById(R.id.amlatMekutavimTitle);
            commissionTypeText = view.findViewById(R.id.commissionTypeTextView);

            taxRateLayout = view.findViewById(R.id.taxRateLayout);
            taxRateText = view.findViewById(R.id.taxRateTV);
        }
    }

    /**
     * Receives the adapter position of the card whose details button was tapped. It can be
     * RecyclerView.NO_POSITION if the holder is not bound at that moment.
     */
    public interface DraftSelectionListener {
        void onDraftSelected(int position);
    }

}
