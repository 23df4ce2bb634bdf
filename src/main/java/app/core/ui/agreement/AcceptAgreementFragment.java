package app.core.ui.agreement;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding2.GeneralConfirmPdfAgreementBinding;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.BridgePDFData;
import com.evnenix.ui.sms_agreement.AcceptSMSAgreementActivity;

/**
 * Shows the agreement's PDF (EXTRA_TERMS_BRIDGE_PDF_DATA) with an accept button; accepting sends
 * the agreement back through the hosting activity. Without a PDF the button stays disabled.
 */
public class AcceptAgreementFragment extends PermissionFragment {

    public GeneralConfirmPdfAgreementBinding binding;
    public AgreementListener listener;

    /**
     * Marker; the listener must be the activity's AcceptAgreementListener.
     */
    public interface AgreementListener {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.general_confirm_pdf_agreement, container, false);
        binding.commentsView.setVisibility(View.GONE);
        binding.actionButton.setOnClickListener(v -> {
            if (listener != null) {
                AcceptSMSAgreementActivity.invokeSubmitAgreementRequest(((AcceptSMSAgreementActivity.AcceptAgreementListener) listener).activity);
            }
        });
        BridgePDFData pdfData = getArguments() != null ? getArguments().getParcelable("EXTRA_TERMS_BRIDGE_PDF_DATA") : null;
        if (pdfData != null && pdfData.getPdf() != null && !pdfData.getPdf().isEmpty()) {
            binding.pdfReader.setSaveFile(false);
            binding.pdfReader.showBase64(pdfData.getPdf());
        } else {
            binding.actionButton.setEnabled(false);
        }
        return binding.getRoot();
    }
}
