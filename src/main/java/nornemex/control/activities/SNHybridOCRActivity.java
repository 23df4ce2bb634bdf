package nornemex.control.activities;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.GradientDrawable;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import java.net.URL;

import app.annotation.HybridOcrSessionManager;
import app.connection.OcrService;
import app.scan.hybrid.FadeOutTask;
import app.scan.hybrid.IntentReceiver;
import app.scan.hybrid.RotationListener;
import app.scan.hybrid.ScanListener;
import nornemex.control.activities.basescanner.view.AbstractScannerActivity;
import nornemex.control.models.NorneMex;
import nornemex.control.models.SNHybridOCRAbortReason;
import nornemex.ocr.common.SNUtils;
import ocrcore.common.logging.AppLogger;

/**
 * The hybrid OCR scan screen that NorneMex.start launches: it reads the connection settings from
 * the launch extras into a HybridOcrSessionManager, which sends the camera frames to the OCR
 * server, and shows the server's card detection as hints over the scan frame.
 */
public class SNHybridOCRActivity extends AbstractScannerActivity {
    public HybridOcrSessionManager manager;
    public RotationListener rotationListener;
    public IntentReceiver systemDialogsReceiver;
    /**
     * True while a detection hint is on screen; FadeOutTask fades it only then.
     */
    public boolean hintShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        loadUiOptions(intent);

        manager = new HybridOcrSessionManager();
        manager.serverUrl = (URL) intent.getSerializableExtra(NorneMex.SN_KEY_WEB_SERVICE_URL);
        manager.token = intent.getStringExtra(NorneMex.SN_KEY_WEB_TOKEN);
        manager.caseId = intent.getStringExtra(NorneMex.SN_KEY_WEB_CASE_ID);
        manager.ocrService = (OcrService) intent.getSerializableExtra(NorneMex.SN_KEY_WEB_SN_SERVICE);
        manager.debugMode = Boolean.TRUE.equals(intent.getSerializableExtra(NorneMex.SN_KEY_WEB_DEV_MODE));
        manager.ocrEnabled = Boolean.TRUE.equals(intent.getSerializableExtra(NorneMex.SN_KEY_FORCE_POLLING));
        loggingEnabled = Boolean.TRUE.equals(intent.getSerializableExtra(NorneMex.SN_KEY_SAVE_LOGS_TO_FILE));
        sessionManager = manager;

        if (manager.serverUrl == null) {
            AppLogger.instance.logError(TAG, SNUtils.getCallerMethodName(), "no web service url");
            abortWithReason(SNHybridOCRAbortReason.SystemError);
            return;
        }
        setupLogging(manager.serverUrl.toString(), manager.token, manager.caseId);
        sessionManager.setScanListener(new ScanListener(this));

        rotationListener = new RotationListener(this, this, SensorManager.SENSOR_DELAY_NORMAL);
        if (rotationListener.canDetectOrientation()) {
            rotationListener.enable();
        }
        systemDialogsReceiver = new IntentReceiver(this);
        registerReceiver(systemDialogsReceiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));

        addLayoutListener(rootLayout);
        animateMovingLine(scanFrameView);
        new FetchCookieTask(this, manager.serverUrl.toString()).execute();
    }

    @Override
    public void onDestroy() {
        if (rotationListener != null) {
            rotationListener.disable();
        }
        if (systemDialogsReceiver != null) {
            unregisterReceiver(systemDialogsReceiver);
        }
        super.onDestroy();
    }

    /**
     * The card is found inside the frame: the scanning hint in the success colour.
     */
    public void showCardInFrame() {
        showHint(uiOptions.getScanningMessage(), uiOptions.getOkColor());
    }

    /**
     * The card is found but not inside the frame: the out-of-frame hint in the error colour.
     */
    public void showCardOutOfFrame() {
        showHint(uiOptions.getOutOfFrameMessage(), uiOptions.getErrorBorderColor());
    }

    /**
     * No card is found: the placement hint again.
     */
    public void showPlacementHint() {
        showHint(uiOptions.placementMessage, uiOptions.getStrokeColor());
    }

    public void showHint(String text, int backgroundColor) {
        fadingHintTextView.setText(text != null ? text : "");
        fadingHintTextView.setTextColor(SNUtils.getColorSafe(getResources(), uiOptions.getTextColor()));
        SNUtils.applyTextStyle(this, uiOptions.getTitleIcon(), fadingHintTextView);
        GradientDrawable background = new GradientDrawable();
        background.setColor(SNUtils.getColorSafe(getResources(), backgroundColor));
        background.setCornerRadius(SNUtils.dpToPx(this, uiOptions.cornerRadius));
        fadingHintTextView.setBackground(background);
        fadingHintTextView.animate().cancel();
        fadingHintTextView.setAlpha(1.0f);
        fadingHintTextView.setVisibility(View.VISIBLE);
        hintShown = true;
        new Handler().postDelayed(new FadeOutTask(this), uiOptions.getTimeoutMillis());
    }

    /**
     * Called when the system dialogs close (home or recent apps pressed): once the app has left
     * the foreground, the scan ends as when the activity stops.
     */
    public void checkForeground(String caller) {
        if (!isFinishing() && !SNUtils.isAppInForeground(this, caller)) {
            endSessionFor(this);
        }
    }
}
