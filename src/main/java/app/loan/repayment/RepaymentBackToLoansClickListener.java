/*
 * Returns from the repayment summary to the loans screen: starts LoansMainActivity, finishes the
 * host activity and slides it out to the right.
 */
package app.loan.repayment;

import android.content.Intent;
import android.view.View;

import com.evnenix.R;
import com.evnenix.ui.loans.LoansMainActivity;

public class RepaymentBackToLoansClickListener implements View.OnClickListener {
    public final RepaymentSummaryFragment fragment;

    public RepaymentBackToLoansClickListener(RepaymentSummaryFragment repaymentSummaryFragment) {
        fragment = repaymentSummaryFragment;
    }

    @Override
    public void onClick(View v){
        fragment.startActivity(new Intent(fragment.getActivity(), LoansMainActivity.class));
        // The host activity is finished, so the summary screen does not stay behind the loans
        // screen.
        fragment.getActivity().finish();
        fragment.getActivity().overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }
}
