/*
 * Creates the agreement fragment from the PDF data with a new TermsListener and stores it as the
 * activity's terms view. One back-stacked transaction hides step two and adds the agreement over
 * it, and then the progress bar is hidden.
 */
package app.loan.request;

import androidx.fragment.app.FragmentTransaction;

import com.evnenix.R;
import com.evnenix.data.BridgePDFData;
import com.evnenix.ui.loans.loans_request.LoansRequestMainActivity;

/**
 * Shows the fragment built from the PDF data in place of the step-two view.
 */
public class ShowLoanFormTask implements Runnable {
	public final LoansRequestMainActivity activity;
	public final BridgePDFData pdfData;

	public ShowLoanFormTask(LoansRequestMainActivity activity, BridgePDFData pdfData) {
		this.activity = activity;
		this.pdfData = pdfData;
	}

	@Override
	public void run() {
		PdfAgreementFragment fragment = PdfAgreementFragment.newInstance(activity.new TermsListener(), pdfData);
		LoansRequestMainActivity.setTermsView(activity, fragment);
		FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
		// Hiding rather than removing keeps step two alive, so the back press that pops this
		// transaction brings it back as it was.
		transaction.hide(LoansRequestMainActivity.getMessageView(activity));
		transaction.add(R.id.fragmentLayout, LoansRequestMainActivity.getTermsView(activity));
		transaction.addToBackStack(null);
		transaction.commit();
		LoansRequestMainActivity.setProgressVisible(activity, false);
	}
}
