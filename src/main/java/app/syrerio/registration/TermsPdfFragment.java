/*
 * Displays the terms PDF carried in its arguments and lets the user confirm them. onCreate reads
 * the PDF data from the "TermsBridgePdfData" argument. onCreateView shows its base64 content when
 * the write-storage permission check passes. Otherwise onPermissionResult, for request code 4,
 * shows it once granted or reports a denial. The host activity is the listener from attach to
 * detach.
 */
package app.syrerio.registration;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.intent.ViewUtils;
import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.data.BridgePDFData;
import com.evnenix.ui.views.PdfReaderView;

public class TermsPdfFragment extends PermissionFragment {

    public LinearLayout confirmLayout;
    public TermsPdfFragment.TermsPdfListener listener;
    public PdfReaderView pdfReaderView;
    public BridgePDFData pdfData;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = this.getArguments();
        if(arguments != null) {
            // Read here so that onCreateView, which runs later, can use it.
            this.pdfData = (BridgePDFData)arguments.getParcelable("TermsBridgePdfData");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    public static TermsPdfFragment.TermsPdfListener getListener(TermsPdfFragment fragment) {
        return fragment.listener;
    }

    @Override
    public void onPermissionResult(int requestCode, String[] permissions, boolean granted) {
        super.onPermissionResult(requestCode, permissions, granted);
        // Code 4 matches the request code passed with the storage permission check in
        // onCreateView. Results for other codes are ignored here.
        if(requestCode == 4) {
            if(granted) {
                this.pdfReaderView.showBase64(this.pdfData.getPdf());
            } else if(this.listener != null) {
                this.listener.onStoragePermissionDenied();
            }
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Any host that does not implement TermsPdfListener makes attaching throw a
        // RuntimeException built from the activity's string form.
        if(activity instanceof TermsPdfFragment.TermsPdfListener) {
            this.listener = (TermsPdfFragment.TermsPdfListener)activity;
        } else {
            throw new RuntimeException(ViewUtils.appendValueWithSuffix(activity, new StringBuilder(), " must implement OnFragmentInteractionListener"));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.online_mail_registration_confirm_fragment, container, false);
        this.confirmLayout = (LinearLayout)view.findViewById(R.id.online_mail_confirm_register_layout);
        this.confirmLayout.setOnClickListener(new TermsConfirmClickListener(this));
        this.pdfReaderView = (PdfReaderView)view.findViewById(R.id.pdfReaderView);
        this.pdfReaderView.setSaveFile(false);
        // The PDF is shown immediately only when content exists and the permission check for code
        // 4 passes. In every other case display is left to onPermissionResult.
        if(this.pdfData.getPdf() != null && this.safeCheckForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 4)) {
            this.pdfReaderView.showBase64(this.pdfData.getPdf());
        }

        return view;
    }

    /**
     * Implemented by the host activity. onTermsConfirmed fires on a tap of the confirm layout, and
     * onStoragePermissionDenied fires when the code 4 request is refused.
     */
    public interface TermsPdfListener {

        void onTermsConfirmed();

        void onStoragePermissionDenied();
    }
}
