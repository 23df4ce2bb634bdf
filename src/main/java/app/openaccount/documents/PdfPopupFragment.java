/*
 * Shows a PDF preview popup. onCreate reads the PDF argument, onViewCreated passes it to the
 * PdfReaderView as base64 content with saving turned off, and the cancel button calls the host's
 * onRetry. The host context must implement ErrorPopupListener, or onAttach throws. That reference
 * is cleared on detach.
 */
package app.openaccount.documents;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.evnenix.R;
import com.evnenix.ui.views.PdfReaderView;

import app.intent.ViewUtils;

/**
 * Pop up that shows the pdf preview
 */

public class PdfPopupFragment extends Fragment {
  /**
   * Taken from the "PDF_ARG" argument and passed to showBase64. It is null when no arguments were
   * supplied, which leaves the reader empty.
   */
  public String pdfPath;
  public PdfReaderView pdfReaderView;
  public ErrorPopupListener listener;

  public PdfPopupFragment() {

  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (this.getArguments() != null) {
      this.pdfPath = this.getArguments().getString("PDF_ARG");
    }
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
      // Throws during attach rather than failing later at the first cancel tap.
      throw new RuntimeException(ViewUtils.appendValueWithSuffix(context, new StringBuilder(), " must implement ErrorPopupListener"));
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    return inflater.inflate(R.layout.open_account_preview_pdf_popup, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    view.findViewById(R.id.popupCancelButton).setOnClickListener(new CancelClickListener());
    pdfReaderView = (PdfReaderView) view.findViewById(R.id.pdfReaderView);
    if (pdfPath != null) {
      pdfReaderView.setSaveFile(false);
      pdfReaderView.showBase64(pdfPath);
    }
  }

  public interface ErrorPopupListener {
    void onRetry();
  }

  /**
   * Cancel reports onRetry to the host; after onDetach clears the listener, a tap does nothing.
   */
  private class CancelClickListener implements View.OnClickListener {
    @Override
    public void onClick(View view) {
      if (listener != null) {
        listener.onRetry();
      }
    }
  }
}
