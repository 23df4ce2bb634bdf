package com.ralvilix.ui.main.scan.ocr;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import app.openaccount.ui.TimeoutBaseActivity;
import app.scan.result.IdCardData;
import ocr.flow.OcrErrorAction;
import ocr.flow.OcrSession;
import ocr.ui.ScanSuccessFragment;
import ocr.ui.ScanTimeoutFragment;

import com.evnenix.FibiApplication;
import com.evnenix.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import trust.sdk.process.ProcessRunner;
import trust.sdk.process.ProcessType;

/**
 * Runs the ID card scan step of the identity process and finishes with a code for the caller
 * (OcrStepFragment): RESULT_OK once the read card is confirmed, 0 (RESULT_CANCELED) when the user
 * left the scan, 20 when the scan failed, and 10 for any other error.
 */
public class RalviLixScanOCRActivity extends TimeoutBaseActivity implements
        ScanSuccessFragment.ScanSuccessListener, ScanTimeoutFragment.ScanTimeoutListener {
    public static final int RESULT_ERROR = 10;
    public static final int RESULT_SCAN_FAILED = 20;

    public FrameLayout containerLayout;
    public View loadingView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_opening_scan_id_activity);
        loadingView = findViewById(R.id.loadingView);
        containerLayout = findViewById(R.id.container);
        runScan(null);
    }

    /**
     * Runs the scan step; processCode is the step to redo, or null for the process's next step.
     */
    public final void runScan(ProcessType processCode) {
        containerLayout.setVisibility(View.INVISIBLE);
        loadingView.setVisibility(View.VISIBLE);
        Map<ProcessRunner.RequestKey, Object> redoProcessMap = new HashMap<>();
        if (processCode != null) {
            redoProcessMap.put(ProcessRunner.RequestKey.REDO_PROCESS, processCode);
        }
        ProcessRunner.instance.runProcess(this, redoProcessMap, this::onScanResponse);
    }

    public void onScanResponse(ProcessRunner.ProcessResponse response) {
        loadingView.setVisibility(View.INVISIBLE);
        if (response == null) {
            setResult(RESULT_ERROR);
            finish();
            return;
        }
        OcrSession.sessionId = response.sessionId;
        if (response.success) {
            OcrSession.frontImage = response.frontImage;
            OcrSession.backImage = response.backImage;
            FibiApplication.instance.getNotificationManager().scanResult = toIdCardData(response.data);
            showStep(new ScanSuccessFragment());
            return;
        }
        OcrErrorAction errorAction = OcrSession.toErrorAction(OcrSession.fromCode(response.statusCode));
        switch (errorAction) {
            case TIMEOUT:
                showStep(new ScanTimeoutFragment());
                break;
            case SCAN_FAILED:
                setResult(RESULT_SCAN_FAILED);
                finish();
                break;
            case GO_TO_INTRO:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            default:
                setResult(RESULT_ERROR);
                finish();
                break;
        }
    }

    /**
     * The card's fields as the scan step read them.
     */
    public static IdCardData toIdCardData(JSONObject data) {
        IdCardData card = new IdCardData();
        if (data != null) {
            card.firstName = data.optString("first_name", null);
            card.lastName = data.optString("last_name", null);
            card.idNumber = data.optString("id_number", null);
            card.birthDate = data.optString("birth_date", null);
            card.issueDate = data.optString("issue_date", null);
        }
        card.image = OcrSession.frontImage;
        return card;
    }

    public void showStep(Fragment step) {
        containerLayout.setVisibility(View.VISIBLE);
        getSupportFragmentManager().beginTransaction().replace(R.id.container, step).commitAllowingStateLoss();
    }

    @Override
    public void onSuccess() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void onRetryScan() {
        runScan(ProcessType.OCR);
    }
}
