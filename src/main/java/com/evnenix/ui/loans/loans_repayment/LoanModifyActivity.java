/*
 * Hosts a LoanModifyFragment and forwards the LoanItem parcelable from the EXTRA_LOAN_ITEM intent
 * extra into the fragment's arguments under LoanModifyFragment.loanItemKey.
 */
package com.evnenix.ui.loans.loans_repayment;

import android.os.Bundle;
import android.util.Pair;

import app.core.BaseAppActivity;
import app.loan.repayment.LoanModifyFragment;
import app.intent.ViewUtils;
import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;
import com.evnenix.data.loans.LoansData;

public class LoanModifyActivity extends BaseAppActivity {
      /**
       * The loan being modified. It is read from the intent in onCreate and is null if the extra
       * is absent.
       */
      public LoansData.LoanItem loanItem;

      @Override
      public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.fibi_main_activity);

            loanItem = getIntent().getParcelableExtra("EXTRA_LOAN_ITEM");

            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            LoanModifyFragment loanModifyFragment = new LoanModifyFragment();
            // An arguments Bundle must exist before requireArguments is used on the next line.
            ViewUtils.setEmptyArguments(loanModifyFragment);
            loanModifyFragment.requireArguments().putParcelable(LoanModifyFragment.loanItemKey, loanItem);
            transaction.add(R.id.mainLayout, loanModifyFragment, "fragment");
            transaction.commit();
      }

    @Override
    public boolean isSessionValid() {
        return false;
    }

      @Override
      public Pair<String, String> getScreenTagPair() {
            // Uses the same /LoanChange tag path as LoanRepaymentActivity; only the title differs.
            return new Pair<String, String>("/LoanChange", getString(R.string.loan_modify_title));
      }
}
