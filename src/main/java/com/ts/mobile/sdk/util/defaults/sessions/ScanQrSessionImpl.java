/*
 * Supplies the QR-scan step of an authentication session. startSession resolves the root view from
 * the profile. Each getScanQrResponse call then opens a QrDialog over that view and returns a
 * promise that the dialog settles later. Scanned bytes come back Base64-encoded with the requested
 * format, and a cancel is passed on as a CancelAuthenticator control request. startSession must
 * run before getScanQrResponse, since both the dialog and its title string read mRootView.
 */
package com.ts.mobile.sdk.util.defaults.sessions;

import android.util.Base64;
import android.view.ViewGroup;

import app.intent.ViewUtils;

import com.ts.mobile.sdk.ControlRequestType;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.PolicyAction;
import com.ts.mobile.sdk.QrCodeFormat;
import com.ts.mobile.sdk.QrCodeResult;
import com.ts.mobile.sdk.ScanQrCodeInput;
import com.ts.mobile.sdk.ScanQrSession;
import com.ts.mobile.sdk.util.PromiseFuture;
import com.ts.mobile.sdk.util.defaults.DefaultUIHandler;
import com.ts.mobile.sdk.util.defaults.common.QrDialog;
import com.ts.sdk.R;

import java.util.Map;

public class ScanQrSessionImpl implements ScanQrSession {

    public ViewGroup mRootView;

    @Override
    public void startSession(Map<String, Object> profile, PolicyAction policyToExecute) {
        mRootView = DefaultUIHandler.hostingContextFromClientContext().getRootView(profile);
    }

    @Override
    public PromiseFuture<InputOrControlResponse<ScanQrCodeInput>, Void> getScanQrResponse(final String qrMessage, final QrCodeFormat qrCodeFormat) {
       // Returned at once and left pending until the user scans or cancels in the dialog.
       final PromiseFuture<InputOrControlResponse<ScanQrCodeInput>, Void>
               result = new PromiseFuture<>();

       new QrDialog(mRootView, mRootView.getResources().getString(R.string.ts_scan_qr_title), qrMessage, new QrDialog.QrDialogListener() {
           @Override
           public void onComplete(byte[] message) {
               result.complete(InputOrControlResponse.createInputResponse(createInputResponse(message, qrCodeFormat)));
           }
           @Override
           public void onCancel() {
               ViewUtils.completeControlRequest(ControlRequestType.CancelAuthenticator, result);
           }
       });
       return result;
    }

    @Override
    public void endSession() {
    }

    private ScanQrCodeInput createInputResponse(byte[] message, QrCodeFormat qrCodeFormat){
        // NO_WRAP keeps the Base64 text on one line with no trailing newline, so bytes of any
        // value come out as a single unbroken string.
        return ScanQrCodeInput.createScanQrCodeInput(QrCodeResult.createQrCodeResult(Base64.encodeToString(message, Base64.NO_WRAP), qrCodeFormat));
    }
}
