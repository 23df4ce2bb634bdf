/*
 * Hosts either the full or the partial repayment flow for one loan, chosen by the EXTRA_IS_PARTIAL
 * intent flag. Both branches read the LoanItem from EXTRA_LOAN_ITEM and pass it as a parcelable
 * argument, each under that fragment's own key. Full repayment uses
 * LoanRepaymentStep2Fragment.dataKey, and partial repayment uses
 * PartialRepaymentStepOneFragment.LOAN_ITEM_KEY.
 */
package com.evnenix.ui.loans.loans_repayment;

import android.os.Bundle;
import android.util.Pair;

import app.core.BaseAppActivity;
import app.loan.repayment.LoanRepaymentStep2Fragment;
import app.loan.repayment.PartialRepaymentStepOneFragment;
import app.intent.ViewUtils;
import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;
import com.evnenix.data.loans.LoansData;

public class LoanRepaymentActivity extends BaseAppActivity {

      public LoansData.LoanItem loanItem;
      /**
       * Set in onCreate and read again by getScreenTagPair to choose the title. If the tag is read
       * before onCreate, the default false gives the full-repayment title.
       */
      public boolean partial = false;

      @Override
      public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.fibi_main_activity);
            loanItem = getIntent().getParcelableExtra("EXTRA_LOAN_ITEM");
            partial = getIntent().getBooleanExtra("EXTRA_IS_PARTIAL", false);
            // With the flag false or missing, full repayment opens directly at the step-two
            // fragment. With it true, the partial flow starts at its step-one fragment.
            if (!partial) {
                  FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                  LoanRepaymentStep2Fragment loanRepaymentFragment = new LoanRepaymentStep2Fragment();
                  ViewUtils.setEmptyArguments(loanRepaymentFragment);
                  loanRepaymentFragment.requireArguments().putParcelable(LoanRepaymentStep2Fragment.dataKey, loanItem);
                  transaction.add(R.id.mainLayout, loanRepaymentFragment, "fragment");
                  transaction.commit();
            } else {
                  FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                  PartialRepaymentStepOneFragment loanPartialRepaymentFragment = new PartialRepaymentStepOneFragment();
                  ViewUtils.setEmptyArguments(loanPartialRepaymentFragment);
                  loanPartialRepaymentFragment.requireArguments().putParcelable(PartialRepaymentStepOneFragment.LOAN_ITEM_KEY, loanItem);
                  transaction.add(R.id.mainLayout, loanPartialRepaymentFragment, "fragment");
                  transaction.commit();
            }
      }

    @Override
    public boolean isSessionValid() {
        return false;
    }

      @Override
      public Pair<String, String> getScreenTagPair() {
            // Example: EXTRA_IS_PARTIAL true gives loan_partial_repayment_title, while false or
            // absent gives loan_zen_loan_repayment. The tag path is /LoanChange in both cases.
            return new Pair<String, String>("/LoanChange", getString(partial ? R.string.loan_partial_repayment_title : R.string.loan_zen_loan_repayment));
      }
}
