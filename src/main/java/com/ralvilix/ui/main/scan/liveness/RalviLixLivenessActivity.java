/*
 * Runs a liveness check through ProcessRunner and turns its response into a result code for the
 * caller. onCreate starts the check only when OcrSession has a session id, otherwise finishing
 * with 10. The callback sends an analytics event and stores the session id; a successful response
 * launches face matching, whose result ends this step, while a failure maps the status code to an
 * error action and that action to a numeric result. finishWithNextProcess gives 10 when the next
 * process is LIVENESS and 70 otherwise, and onRetryScan runs the check again with LIVENESS as the
 * redo process.
 */
package com.ralvilix.ui.main.scan.liveness;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.session.AnalyticsTracker;
import app.network2.AppSession;
import app.openaccount.ui.TimeoutBaseActivity;
import ocr.flow.OcrErrorAction;
import ocr.flow.OcrErrorCode;
import ocr.flow.OcrSession;
import ocr.ui.ScanFailedFragment;
import ocr.ui.ScanNextFragment;
import ocr.ui.ScanSuccessFragment;

import com.evnenix.R;
import com.ralvilix.ui.main.scan.face_matching.RalviLixFaceMacthingActivity;

import java.util.HashMap;
import java.util.Map;

import trust.sdk.process.ProcessRunner;
import trust.sdk.process.ProcessType;

public class RalviLixLivenessActivity extends TimeoutBaseActivity implements
        ScanSuccessFragment.ScanSuccessListener, ScanNextFragment.ScanNextListener, ScanFailedFragment.ScanFailedListener {

    public FrameLayout containerLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_opening_scan_id_activity);

        LinearLayout loadingView = findViewById(R.id.loadingView);
        containerLayout = findViewById(R.id.container);

        if (OcrSession.hasSessionId()) {
            // A first run passes null, so no redo key is put in the request map.
            runLivenessCheck(null);
        } else {
            // Same code finishWithNextProcess gives when the next process is LIVENESS.
            setResult(10);
            finish();
        }
    }

    /** Run a new trustID process to check liveness
     * **/
    public final void runLivenessCheck(ProcessType processCode) {
        // The container is hidden at the start of each check, first run and retries alike.
        containerLayout.setVisibility(View.INVISIBLE);
        // Empty on a first run; a retry gives one entry, REDO_PROCESS to LIVENESS.
        Map<ProcessRunner.RequestKey, Object> redoProcessMap = new HashMap<>();

        if (processCode != null)
            redoProcessMap.put(ProcessRunner.RequestKey.REDO_PROCESS, processCode);

        ProcessRunner.instance.runProcess(this, redoProcessMap, snbTBaseResponse -> {

            // Track
            AnalyticsTracker.getOpenAccountTracker().sendEvent(
                    getString(R.string.open_account_track_category_btrust_server_liveness),
                    getString(R.string.open_account_track_category_btrust_server_action),
                    snbTBaseResponse != null ? snbTBaseResponse.getTrustResult() : "snbTrustResult null",
                    0F
            );

            // A null response has no next process, so finishWithNextProcess gives 70.
            if (snbTBaseResponse == null) {
                finishWithNextProcess(null);
                return;
            }

            String processCodeText = "Execute SNBTProcessCode:" + processCode;
            String mapSizeText = "Execute redoProcessMap.Size:" + redoProcessMap.size();
            String sessionIdText = "Execute sessionId:" + snbTBaseResponse.sessionId;
            String successText = "Execute sucsees:" + snbTBaseResponse.success;
            OcrErrorCode statusError = OcrSession.fromCode(snbTBaseResponse.statusCode);
            String statusCodeText = "Execute StatusCode:" + snbTBaseResponse.statusCode + " " + statusError;
            String nextProcessText = "Execute NextProcess:" + snbTBaseResponse.nextProcess;
            String dataText = "Execute data:" + snbTBaseResponse.data;

            // Set session id
            OcrSession.sessionId = snbTBaseResponse.sessionId;

            if (snbTBaseResponse.success) {
                // The live face is then matched with the ID card's; onActivityResult ends the step
                startActivityForResult(new Intent(this, RalviLixFaceMacthingActivity.class), 12);
            } else {
                int scanovateProcessCode = snbTBaseResponse.statusCode;
                ProcessType nextProcess = snbTBaseResponse.nextProcess;

                OcrErrorCode errorCode = OcrSession.fromCode(scanovateProcessCode);
                // Example: a status code that maps to an error whose action is BLOCK finishes with
                // 20; one whose action is POPUPERROR with nextProcess LIVENESS finishes with 10,
                // or with 70 for any other next process.
                OcrErrorAction errorAction = OcrSession.toErrorAction(errorCode);

                // Toast the process
                if (!AppSession.DEFAULT_SERVER.equals(AppSession.Environment.Prod)) {
                    Toast.makeText(this,
                            "scanovateProcessCode: " + (errorCode != null ? errorCode.toString() : "return null"),
                            Toast.LENGTH_LONG).show();
                }

                // A status code with no known action ends here in the else branch and is handled
                // like a retry decision.
                if (errorAction != null) {
                    switch (errorAction) {
                        case TIMEOUT:
                            setResult(40);
                            finish();
                            break;
                        case POPUPERROR:
                            // POPUPERROR, NETWORK, unlisted actions
                            // and a null action all defer to the response's next process.
                            finishWithNextProcess(nextProcess);
                            break;
                        case BLOCK:
                            setResult(20);
                            finish();
                            break;
                        case SCAN_FAILED:
                            setResult(50);
                            finish();
                            break;
                        case MEETING:
                            setResult(30);
                            finish();
                            break;
                        case GO_TO_INTRO:
                            setResult(Activity.RESULT_CANCELED);
                            finish();
                            break;
                        case NETWORK:
                            finishWithNextProcess(nextProcess);
                            break;
                        default:
                            // Show retry
                            finishWithNextProcess(nextProcess);
                            break;
                    }
                } else {
                    // Show retry
                    finishWithNextProcess(nextProcess);
                }

            }
        });
    }

    /**
     * Show retry popup or exit OpenAccount
     */
    public final void finishWithNextProcess(ProcessType next) {
        // Enum identity comparison, so a null next process falls to the else branch and gives 70.
        if (next == ProcessType.LIVENESS) {
            // Show retry
            setResult(10);
            finish();
        } else {
            setResult(70);
            finish();
        }
    }

    /**
     * The face match's result ends the liveness step: RESULT_OK when the faces match, else 50.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 12) {
            // Any other face-match result, RESULT_CANCELED included, reaches the caller as 50, the
            // same code a SCAN_FAILED action gives; other request codes only reach the base class.
            setResult(resultCode == Activity.RESULT_OK ? Activity.RESULT_OK : 50);
            finish();
        }
    }

    @Override
    public void onNextStep() {

    }

    @Override
    public void onSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onRetryScan() {
        // Run liveness again
        if (OcrSession.hasSessionId()) {
            // Without a session id the retry is not run and the step ends with 70, the same code
            // as a next process other than LIVENESS.
            runLivenessCheck(ProcessType.LIVENESS);
        } else {
            setResult(70);
            finish();
        }
    }

}
