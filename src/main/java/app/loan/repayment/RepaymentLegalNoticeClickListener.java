/*
 * Opens LegalNotesActivity from the repayment summary, passing a URL and a title as extras.
 */
package app.loan.repayment;

import android.content.Intent;
import android.view.View;

import com.evnenix.R;
import com.evnenix.ui.loans.LegalNotesActivity;

public class RepaymentLegalNoticeClickListener implements View.OnClickListener {
    public final RepaymentSummaryFragment fragment;

    @Override
    public void onClick(View v) {
        // The URL resource depends on the loan item's isShpizer flag, so the summary fragment must
        // have received a non-null loan item.
        fragment.startActivity(new Intent(fragment.getActivity(), LegalNotesActivity.class)
                .putExtra("EXTRA_URL", fragment.getString(fragment.getLoanItem().isShpizer() ? R.string.url_loan_repayment_shpitzer : R.string.url_loan_repayment))
                .putExtra("EXTRA_TITLE", fragment.getString(R.string.legal_notes_loan_repayment_title)), null);
    }

    public RepaymentLegalNoticeClickListener(RepaymentSummaryFragment repaymentSummaryFragment) {
        fragment = repaymentSummaryFragment;
    }
}
