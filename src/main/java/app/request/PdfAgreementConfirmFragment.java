/*
 * Shows a PDF agreement with a confirm button. newInstance only builds the argument Bundle, which
 * the caller attaches to the fragment. onCreateView inflates the layout and fills the title and
 * the button lines from those arguments. It then shows or hides the comments view and renders the
 * base64 PDF, or disables the button when no PDF came in. A click is passed to the ConfirmListener
 * given through setListener, if one is set.
 */
package app.request;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.databinding2.GeneralConfirmPdfAgreementBinding;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.BridgePDFData;

public class PdfAgreementConfirmFragment extends PermissionFragment {

    public GeneralConfirmPdfAgreementBinding binding;
    public ConfirmListener listener;

    /**
     * Returns a Bundle, not a fragment. When showComments is true, callers must also put
     * EXTRA_COMMENTS_TITLE and EXTRA_COMMENTS_CONTENT into it themselves, because this method does
     * not set them.
     */
    public static Bundle newInstance(BridgePDFData pdf, String title, String buttonHeaderText, String buttonContentText, boolean showComments) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("EXTRA_PDF_DATA", pdf);
        bundle.putString("TITLE", title);
        bundle.putBoolean("EXTRA_SHOW_COMMENTS", showComments);
        bundle.putString("CONFIRM_BUTTON_HEADER", buttonHeaderText);
        bundle.putString("CONFIRM_BUTTON_CONTENT", buttonContentText);
        return bundle;
    }

    /**
     * Android needs a public no-argument constructor so it can re-create the fragment; the
     * arguments are kept across re-creation.
     */
    public PdfAgreementConfirmFragment(){

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.general_confirm_pdf_agreement, container, false);

        Bundle args = getArguments();
        // Without arguments the view keeps its layout defaults and the button gets no click
        // listener.
        if (args != null) {
            binding.titleText.setText(args.getString("TITLE"));
            binding.actionButton.setLine1(args.getString("CONFIRM_BUTTON_HEADER"));
            binding.actionButton.setLine2(args.getString("CONFIRM_BUTTON_CONTENT"));
            binding.actionButton.setOnClickListener(new ConfirmClickListener());

            // A missing key reads as false, so the comments view is hidden by default.
            if(getArguments().getBoolean("EXTRA_SHOW_COMMENTS")) {
                String title = getArguments().getString("EXTRA_COMMENTS_TITLE");
                String content = getArguments().getString("EXTRA_COMMENTS_CONTENT");
                binding.commentsView.setVisibility(View.VISIBLE);
                binding.commentsView.setTitle(title);
                binding.commentsView.setDirectionalText(content, 1);
                binding.commentsView.requestLayout();
            }else{
                binding.commentsView.setVisibility(View.GONE);
            }
            BridgePDFData pdfData = args.getParcelable("EXTRA_PDF_DATA");
            // A null, missing or empty PDF string, for example "", disables the button, so the
            // user cannot confirm without a document shown.
            if (pdfData != null && pdfData.getPdf() != null && !pdfData.getPdf().isEmpty()) { // PDF was passed in
                binding.pdfReader.setSaveFile(false);
                binding.pdfReader.showBase64(pdfData.getPdf());
            } else {
                binding.actionButton.setEnabled(false);
            }
        }

        return binding.getRoot();
    }

    private class ConfirmClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Clicks before setListener is called are ignored.
            if (listener != null) {
                listener.onConfirm();
            }
        }
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    /**
     * The listener is read at click time, so it can be set before or after the view is created.
     */
    public void setListener(ConfirmListener _listener) {
        listener = _listener;
    }
}
