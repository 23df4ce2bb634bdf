/*
 * Opens the legal notes screen from step 3 with the loan change URL and title; unlike step 2's
 * link, it passes no checkbox extras and expects no result back.
 */
package app.loan.repayment;

import android.content.Intent;
import android.view.View;

import com.evnenix.R;
import com.evnenix.ui.loans.LegalNotesActivity;

public class LegalNoticeClickListener implements View.OnClickListener {
    public final LoanModifyStep3Fragment fragment;

    public LegalNoticeClickListener(LoanModifyStep3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), LegalNotesActivity.class).putExtra("EXTRA_URL", this.fragment.getString(R.string.url_loan_modify)).putExtra("EXTRA_TITLE", this.fragment.getString(R.string.legal_notes_loan_change_title)));
    }
}
