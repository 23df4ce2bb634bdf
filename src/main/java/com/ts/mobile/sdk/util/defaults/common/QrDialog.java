/*
 * Shows a non-cancelable AlertDialog that wraps a QrScannerView, registers itself as that view's
 * listener and reports the result to a QrDialogListener. A successful acquisition has its
 * "raw_result" field Base64-decoded and passed to onComplete, and then the dialog is dismissed.
 * The Cancel button stops the scan and calls onCancel. Acquisition errors keep the dialog open and
 * show the error text in its message area.
 */
package com.ts.mobile.sdk.util.defaults.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Base64;
import android.view.ViewGroup;

import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.CameraInputResponse;
import com.ts.mobile.sdk.util.defaults.authsessions.QrScannerView;
import com.ts.sdk.R;

public class QrDialog implements QrScannerView.Listener {

    public interface QrDialogListener {
        void onComplete(byte[] qrPayload);

        void onCancel();
    }

    public QrDialogListener listener;
    public AlertDialog dialog;

    /**
     * Convenience constructor: it uses a fixed title resource, formats _errorMessage into the
     * scan-format message resource and then delegates to the main constructor.
     */
    public QrDialog(final ViewGroup _rootView, final String _errorMessage, final QrDialogListener listener) {
        this(_rootView,
                _rootView.getResources().getString(R.string.ts_scan_qr_dialog_authenticate_with_qr),
                _rootView.getResources().getString(R.string.ts_scan_qr_format, _errorMessage),
                listener);
    }

    public QrDialog(final ViewGroup _rootView, final String _title, final String _message, final QrDialogListener listener) {

        this.listener = listener;

        Context ctx = _rootView.getContext();

        AlertDialog.Builder builder = new AlertDialog.Builder(ctx).setTitle(_title);
        builder.setMessage(_message);
        // Back presses and outside taps cannot close the dialog, so it ends only through the
        // Cancel button or a decoded scan.
        builder.setCancelable(false);

        //set content view
        final QrScannerView viewQr = new QrScannerView(ctx);
        viewQr.setListener(this);
        // Caps the scanner at 70% of the root view's current height, so 1000 px gives 700. A root
        // view that has not been laid out yet reports 0.
        viewQr.setMaxHeight(((int) (_rootView.getHeight() * 0.7)));
        viewQr.setInitialScanHint(_rootView.getResources().getString(R.string.ts_scan_qr_hint));

        builder.setView(viewQr);

        //set negative button
        builder.setNegativeButton(_rootView.getResources().getString(R.string._TS_cancel_button_title),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        viewQr.cancelScan();
                        // Uses the field rather than the constructor parameter, so if listener is
                        // reassigned later, cancels go to the new listener.
                        QrDialog.this.listener.onCancel();
                    }
                });

        //show
        dialog = builder.show();
    }

    //region QrScannerView.Listener

    @Override
    public void onAcquisitionComplete(CameraInputResponse response) {
        try {
            dialog.setMessage(null);

            // The acquisition response has the qr raw data encoded as base64
            final byte[] rawResult = Base64.decode(
                    response.getAcquisitionResponse().getString("raw_result"),
                    Base64.DEFAULT);

            // Notify caller as listener.
            this.listener.onComplete(rawResult);

            // Dismiss the dialog
            dialog.dismiss();

        } catch(Exception e) {
            // If the key is missing or the Base64 is bad, the error is only logged, no listener
            // method runs and the dialog stays open. If onComplete itself throws, the dismiss is
            // skipped.
            Log.e("", "Failed qr: " + e.getMessage());
        }
    }

    @Override
    public void onAcquisitionError(Throwable error) {
        Log.e("", "error: " + error.getMessage());
        // The error does not dismiss the dialog; the message is replaced, and the user can still
        // press Cancel.
        dialog.setMessage("Error: " + error.getMessage());
    }

    //endregion
}
