package app.loan.repayment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.navigation.AmountFormatter;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.loans.LoansData;
import com.evnenix.ui.loans.loans_repayment.LoanModifyActivity;
import com.evnenix.ui.loans.loans_repayment.LoanRepaymentActivity;

/**
 * The details page of one loan in the details pager (TYPE_LOAN): its name and number, balance,
 * original amount, final date and interest. A loan the bank lets change (exchangeable) offers early
 * repayment, full or partial, and a change of terms; the chosen screen goes back to the loans
 * screen as the pager's result, which starts it.
 */
public class ZenLoanFragment extends PermissionFragment {

    public LoansData.LoanItem loanItem;
    public View repayButton;
    public View partialRepayButton;
    public View modifyButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loanItem = getArguments().getParcelable("ZEN_DATA_KEY");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.zen_loan_fragment, container, false);
        ((TextView) root.findViewById(R.id.loanZenTitle)).setText(loanItem.getName());
        ((TextView) root.findViewById(R.id.loanZenNumber)).setText(loanItem.getSch() + "-" + loanItem.getNumber());
        ((TextView) root.findViewById(R.id.loanZenBalance)).setText(AmountFormatter.formatAmount(loanItem.getRestAmount()));
        ((TextView) root.findViewById(R.id.loanZenOriginalAmount)).setText(getString(R.string.loans_original_amount, AmountFormatter.formatAmount(loanItem.getAmountKeren())));
        ((TextView) root.findViewById(R.id.loanZenFinalDate)).setText(loanItem.getFinalDate());
        ((TextView) root.findViewById(R.id.loanZenInterest)).setText(loanItem.getInterest1());

        repayButton = root.findViewById(R.id.loanZenRepayButton);
        partialRepayButton = root.findViewById(R.id.loanZenPartialRepayButton);
        modifyButton = root.findViewById(R.id.loanZenModifyButton);
        repayButton.setOnClickListener(view -> finishWithScreen(LoanRepaymentActivity.class, false));
        partialRepayButton.setOnClickListener(view -> finishWithScreen(LoanRepaymentActivity.class, true));
        modifyButton.setOnClickListener(view -> finishWithScreen(LoanModifyActivity.class, false));
        root.findViewById(R.id.loanZenActions).setVisibility(loanItem.isExchangeable() ? View.VISIBLE : View.GONE);
        return root;
    }

    /**
     * Closes the pager with the screen for this loan as its result (request 2 of the loans screens).
     */
    public void finishWithScreen(Class<?> screen, boolean partial) {
        Intent intent = new Intent(getActivity(), screen);
        intent.putExtra("EXTRA_LOAN_ITEM", loanItem);
        if (partial) {
            intent.putExtra("EXTRA_IS_PARTIAL", true);
        }
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }
}
