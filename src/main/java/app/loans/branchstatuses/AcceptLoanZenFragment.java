package app.loans.branchstatuses;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.intent.ViewUtils;
import app.navigation.AmountFormatter;
import app.ui.base.PermissionFragment;
import zen.ZenItemCollection;

import com.evnenix.R;
import com.evnenix.data.loans.CalbeTixStatusesItemData;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.evnenix.ui.views.two_buttons_view.FibTwoButtonsView;

public class AcceptLoanZenFragment extends PermissionFragment implements ZenItemCollection.ZenCollectionCallback {

    public CalbeTixStatusesItemData itemData;
    public int position;

    public FibiFontTextView dateRequestedText;
    public FibiFontTextView requestedAmountText;
    public FibiFontTextView paymentsRequestedText;
    public FibiFontTextView loanPurposeText;
    public FibiFontTextView requestStatusText;
    public FibiFontTextView dateBankReplyText;
    public FibiFontTextView approvedAmountText;
    public FibiFontTextView approvedPaymentsText;
    public FibiFontTextView annualInterestText;
    public FibiFontTextView enclosingParagraphText;
    public FibiFontTextView annualInterestLabel;
    public FibiFontTextView approvedAmountLabel;
    public FibiFontTextView approvedPaymentsLabel;
    public FibiFontTextView dateBankReplyLabel;
    public View gradientView;
    public FibTwoButtonsView actionButtons;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.itemData = getArguments().getParcelable("ZEN_DATA_KEY");
        this.position = getArguments().getInt("ZEN_POSITION_KEY");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.accept_loan_zen_frag, container, false);

        this.dateRequestedText = (FibiFontTextView)root.findViewById(R.id.calbeTixStatuses_DateRequestedTV);
        this.requestedAmountText = (FibiFontTextView)root.findViewById(R.id.calbeTixStatuses_RequestedAmountTV);
        this.paymentsRequestedText = (FibiFontTextView)root.findViewById(R.id.calbeTixStatuses_PaymentsRequestedTV);
        this.loanPurposeText = (FibiFontTextView)root.findViewById(R.id.calbeTixStatuses_LoanPurposeTV);
        this.requestStatusText = (FibiFontTextView)root.findViewById(R.id.calbeTixStatuses_RequestStatusTV);
        FibiFontTextView requestStatusLabel = (FibiFontTextView)root.findViewById(R.id.calbeTixStatuses_RequestStatusTVLabel);
        this.dateBankReplyText = (FibiFontTextView)root.findViewById(R.id.calbeTixStatuses_DateBankReplyExecutedTV);
        this.approvedAmountText = (FibiFontTextView)root.findViewById(R.id.calbeTixStatuses_ApprovedAmountTV);
        this.approvedPaymentsText = (FibiFontTextView)root.findViewById(R.id.calbeTixStatuses_ApprovedPaymentsTV);
        this.annualInterestText = (FibiFontTextView)root.findViewById(R.id.calbeTixStatuses_AnnualInterestTV);
        this.enclosingParagraphText = (FibiFontTextView)root.findViewById(R.id.calbeTixStatus_EnclosingParagraph);
        this.actionButtons = (FibTwoButtonsView)root.findViewById(R.id.calbeTixStatuses_fibTwoButtonsView);
        this.annualInterestLabel = (FibiFontTextView)root.findViewById(R.id.calbeTixStatuses_AnnualInterestTVLabel);
        this.approvedAmountLabel = (FibiFontTextView)root.findViewById(R.id.calbeTixStatuses_ApprovedAmountTVLabel);
        this.approvedPaymentsLabel = (FibiFontTextView)root.findViewById(R.id.calbeTixStatuses_ApprovedPaymentsTVLabel);
        this.dateBankReplyLabel = (FibiFontTextView)root.findViewById(R.id.calbeTixStatuses_DateBankReplyExecutedTVLabel);
        this.gradientView = root.findViewById(R.id.calbeTixStatuses_gradientView);

        dateRequestedText.setText(itemData.getRequestDate());
        requestedAmountText.setText(formatAmount(itemData.getRequestedAmount()));
        paymentsRequestedText.setText(itemData.getRequestedPeriodLength());
        loanPurposeText.setText(itemData.getLoanGoal());
        requestStatusText.setText(itemData.getStatus());

        requestStatusText.setTextColor(getResources().getColor(itemData.getStatusColor()));

        // reply details are shown for every status except 72801 and 72808
        boolean showReplyDetails = !(itemData.getStatusCode().contentEquals("72801")
                || itemData.getStatusCode().contentEquals("72808"));

        if(showReplyDetails) {
            dateBankReplyLabel.setText(getString(getDateTitle(itemData.getStatusCode())));
            dateBankReplyLabel.setVisibility(View.VISIBLE);
            dateBankReplyText.setVisibility(View.VISIBLE);
            dateBankReplyText.setText(getApprovedDate(itemData));

            boolean notRejected= !itemData.getStatusCode().contentEquals("72806");
            if (notRejected) {
                approvedAmountLabel.setText(getString(itemData.isCancelled() ? R.string.branch_loans_statuses_cancellation_initiator
                                                                             : R.string.branch_loans_statuses_amount_approved));
                approvedAmountText.setText(itemData.isCancelled() ? itemData.getCancelSource() : formatAmount(itemData.getApprovedAmount()));
                approvedAmountLabel.setVisibility(View.VISIBLE);
                approvedAmountText.setVisibility(View.VISIBLE);
            }

            boolean rejectedOrCanceled = itemData.isCancelled() || itemData.getStatusCode().contentEquals("72806");
            if (!rejectedOrCanceled) {
                approvedPaymentsLabel.setVisibility(View.VISIBLE);
                approvedPaymentsText.setVisibility(View.VISIBLE);
                approvedPaymentsText.setText(itemData.getApprovedPeriodLength());
            }
            boolean showAnnualInterest= false;
            switch (itemData.getStatusCode()){
                case "72802":
                case "72803":
                case "72809":
                case "72808":
                    showAnnualInterest= true;
            }
            if (showAnnualInterest){
                annualInterestLabel.setVisibility(View.VISIBLE);
                annualInterestText.setVisibility(View.VISIBLE);
                annualInterestText.setText(getString(R.string.loan_request_step2_prime_commission_table_format,
                                                     itemData.getInterestInPercent()));
            }
        }
        if (itemData.isCanProceed())
            actionButtons.setButtonsVisibility(true,true);
        else
        {/* isCanProceed = false and isCanCancel = true*/
            if (itemData.isCanCancel())
                actionButtons.setButtonsVisibility(true, false);
            else {
                /* isCanProceed = false and isCanCancel = false*/
                actionButtons.setVisibility(View.GONE);
                gradientView.setVisibility(View.GONE);
            }
        }
        if (!TextUtils.isEmpty(itemData.getTextAreaText())){
            enclosingParagraphText.setText(itemData.getTextAreaText());
            enclosingParagraphText.setVisibility(View.VISIBLE);
        }
        actionButtons.setOnClickListener(new ButtonsCallback());
        return root;
    }


    @Override
    public void onCollection(ZenItemCollection items) {

    }

    private int getDateTitle(String statusCode){
        int dateTitle;
        switch (statusCode){
            case "72806":
                dateTitle = R.string.branch_loans_statuses_date_rejected;
                break;
            case "72807":
                dateTitle = R.string.branch_loans_statuses_date_cancelled;
                break;
            case "72802":
            case "72803":
            case "72804":
            case "72805":
            case "72808":
            case "72809":
                dateTitle = R.string.branch_loans_statuses_date_approved;
                break;
            default:
                dateTitle = -1;

        }
        return dateTitle;
    }
    private String getApprovedDate(CalbeTixStatusesItemData itemData){
        String approvedDate;
        switch (itemData.getStatusCode()){
            case "72806":
                approvedDate= itemData.getRejectDate();
                break;
            case "72807":
                approvedDate= itemData.getCancelDate();
                break;
            default:
                approvedDate = itemData.getApproveDate();
        }
        return approvedDate;
    }
    public final String formatAmount(String value){
        StringBuilder format  = AmountFormatter.buildAmount(value);
        return ViewUtils.concatFourStrings(format.toString(),"","","");
    }
    private class ButtonsCallback implements FibTwoButtonsView.TwoButtonsListener {

        @Override
        public void onLeftClick() {
            finishWithResult(true);
        }

        @Override
        public void onRightClick() {
            finishWithResult(false);
        }

        public final void finishWithResult(boolean isAgree) {
            Intent intent = new Intent();
            intent.putExtra("1", isAgree);
            intent.putExtra("2", position);
            AcceptLoanZenFragment.this.getActivity().setResult(getActivity().RESULT_OK, intent);
            AcceptLoanZenFragment.this.getActivity().finish();

        }
    }
}
