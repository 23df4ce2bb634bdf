/*
 * Popup fragment that opens the PDF at the path given in the "PDF_ARG" argument. It forwards its
 * two buttons to the host activity, which must implement ErrorPopupListener.
 */
package app.openaccount.steps;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding2.PdfPopupBinding;

import androidx.fragment.app.Fragment;

public class ErrorPopupFragment extends Fragment {

    public PdfPopupBinding binding;

    public ErrorPopupListener listener;

    /**
     * Read from the arguments in onCreate. If it is absent, onViewCreated opens no PDF.
     */
    public String pdfPath;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = this.requireArguments();
        if (arguments != null) {
            pdfPath = arguments.getString("PDF_ARG");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PdfPopupBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof ErrorPopupListener) {
            listener = (ErrorPopupListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement ErrorPopupListener");
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The close button reports onRetry and the confirm button reports onCancel.
        binding.closeButton.setOnClickListener(new ErrorPopupRetryListener(this));
        binding.confirmButton.setOnClickListener(new ErrorPopupCancelListener(this));

        if (pdfPath != null) {
            binding.pdfReader.setSaveFile(false);
            binding.pdfReader.openPdf(pdfPath);
        }
    }

    /**
     * Implemented by the host activity. Button taps report nothing after onDetach, because the
     * listener is cleared there.
     */
    public interface ErrorPopupListener {
        void onCancel();
        void onRetry();
    }
}
