/*
 * Shows a Base64 PDF agreement with a title, a subtitle and an approve button, and reports
 * approval through the callback. newInstance stores the PDF data in the arguments bundle under
 * "EXTRA_PDF_DATA" and assigns callback directly on the instance. onCreate reads the data back,
 * and onCreateView inflates the binding, fills the texts and loads the PDF into the reader.
 * ApproveClickListener sends an analytics event and, when callback is set, casts it to
 * LoansRequestMainActivity.TermsListener to submit the agreement for that listener's activity.
 */
package app.loan.request;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding2.PdfViewerBinding;
import app.ui.base.PermissionFragment;
import app.session.AnalyticsTracker;
import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.BridgePDFData;
import com.evnenix.ui.loans.loans_request.LoansRequestMainActivity;

/**
 * Fragment that presents the screen with the loan initial agreement - source PDF
 */
public class PdfAgreementFragment extends PermissionFragment
{
    public interface PdfAgreementCallback
    {

    }

    public PdfAgreementCallback callback;
    public PdfViewerBinding binding;
    public BridgePDFData pdfData;

    public static PdfAgreementFragment newInstance(PdfAgreementCallback callback, BridgePDFData pdf)
    {
        Bundle args = ViewUtils.bundleParcelable("EXTRA_PDF_DATA", pdf);
        PdfAgreementFragment fragment = new PdfAgreementFragment();
        fragment.setArguments(args);
        // The callback lives only in this field and not in the arguments, so it is set only on
        // instances built here.
        fragment.callback = callback;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // A fragment created without newInstance has no arguments, and this line then throws a
        // NullPointerException.
        pdfData = arguments.getParcelable("EXTRA_PDF_DATA");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Passing false leaves attaching the returned root to the fragment manager; Android then
        // inserts it into the container.
        binding = DataBindingUtil.inflate(inflater, R.layout.online_mail_registration_confirm_fragment, container, false);


        binding.subtitleText.setText(getString(R.string.loan_from_branch_pdf_fragment_topText));
        binding.titleText.setText(getString(R.string.loan_from_branch_pdf_fragment_headline));
        binding.titleText.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        binding.actionButton.setLine2(getString(R.string.loan_from_branch_pdf_fragment_btn_line2_text));
        binding.actionButton.setOnClickListener(new ApproveClickListener());

        // With a null PDF the reader stays empty, but the approve button is still wired and still
        // works.
        if (pdfData.getPdf() != null)
        {
            binding.pdfReader.setSaveFile(false);
            binding.pdfReader.showBase64(pdfData.getPdf());
        }

        return binding.getRoot();
    }

    private class ApproveClickListener implements View.OnClickListener
    {

        @Override
        public void onClick(View view)
        {
            // Send analytics data for the click of the button
            String piwikLabel = getString(R.string.piwik_loan_screen3_approve_agreement);
            AnalyticsTracker.getInstance().sendEvent("LoanRequest", "Button", piwikLabel, 0f);

            if (callback != null)
            {
                // This cast throws ClassCastException unless callback also implements
                // TermsListener.
                LoansRequestMainActivity.submitAgreement(((LoansRequestMainActivity.TermsListener) callback).activity);
            }
        }
    }
}
