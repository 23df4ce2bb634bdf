/*
 * Click handler for the step 3 done button: opens the loans main screen, finishes the current
 * activity and plays a left-to-right slide transition.
 */
package app.loan.repayment;

import android.content.Intent;
import android.view.View;

import com.evnenix.R;
import com.evnenix.ui.loans.LoansMainActivity;

public class BackToLoansClickListener implements View.OnClickListener {
    public final LoanModifyStep3Fragment fragment;

    public BackToLoansClickListener(LoanModifyStep3Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        this.fragment.startActivity(new Intent(this.fragment.getActivity(), LoansMainActivity.class));
        this.fragment.getActivity().finish();
        // The transition override comes after finish so that the slide applies to the activity
        // that is closing.
        this.fragment.getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
