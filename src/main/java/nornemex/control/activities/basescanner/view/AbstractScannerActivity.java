/*
 * Base full-screen activity for a camera OCR scan screen. It inflates one fixed layout, styles its
 * views from an options parcel passed in the launching intent, and drives a session manager
 * through init, prepare, cancel and release. Start-up runs as a chain: FetchCookieTask fetches a
 * cookie off the main thread and stores it in the default CookieManager, then starts
 * InitManagerTask, which initializes the manager under a static lock and then calls startScanning
 * on the main thread. A scan leaves through finishWithResult (map copied into intent extras) or
 * through abort (abort-reason extra plus an optional notifier callback), and the aborted flag
 * makes only the first abort count. Because onStop calls endSession, leaving the screen always
 * tears the session down.
 */
package nornemex.control.activities.basescanner.view;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.IOException;
import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONObject;

import ocrcore.common.callbacks.AbortNotifier;
import app.common.abort.AbortRunnable;
import app.annotation.Annotation;
import app.connection.CookieFetcher;
import ocrcore.common.logging.AppLogger;
import app.scan.hybrid.basescanner.AbstractScanListener;
import app.scan.hybrid.basescanner.CancelClickListener;
import app.scan.hybrid.basescanner.FadeOutClickListener;
import app.scan.hybrid.basescanner.MoveAnimatorListener;
import app.scan.hybrid.basescanner.ScanCallback;
import app.scan.hybrid.basescanner.ScreenOffReceiver;
import app.scan.hybrid.basescanner.ShowResultTask;
import app.scan.hybrid.basescanner.WidthLayoutListener;
import app.control.views.LoaderContent;
import app.control.views.fill.ColorFillView;
import ocrcore.ui.views.scanframe.ScanFrameView;
import app.control.views.image.DrawableImageView;
import core.ui.views.contract.ScanFrameOverlay;

import app.intent.ViewUtils;

import nornemex.control.models.SNHybridOCRAbortReason;
import nornemex.control.views.scanframe.SNOCRCardDetectionView;
import nornemex.control.views.snbackbutton.SNBackButton;
import nornemex.control.views.snloader.SNLoaderFragment;
import nornemex.hybridocr.R;
import nornemex.ocr.common.SNAbstractSessionManager;
import nornemex.ocr.common.SNSessionManager;
import nornemex.ocr.common.SNUtils;

public abstract class AbstractScannerActivity extends FragmentActivity implements ScanCallback {

    public static final String TAG = AbstractScannerActivity.class.getName();
    /**
     * Read by setupLogging; when false, writing the log to a file is switched off.
     */
    public boolean loggingEnabled;
    public SNSessionManager sessionManager;
    /**
     * Set only after freeNativeComponents returns normally, so releaseNativeComponents frees at
     * most once, and a release that threw can run again.
     */
    public boolean nativeComponentsReleased;
    public URL serverUrl;
    public Button backImageButton;
    public Button leftBackImageButton;
    public Button rightBackImageButton;
    public FrameLayout scanFrameLayout;
    /**
     * Set at the end of abort so later abort calls return at once and the first reason is the one
     * reported.
     */
    public boolean aborted;
    public boolean scanFinished;
    public ConstraintLayout rootLayout;
    public ScanFrameView scanFrameView;
    /**
     * Points at either the left or the right back button; applyScanFrameOptions styles whichever
     * one is current, so the side must be chosen before onStart.
     */
    public ScanFrameOverlay backButtonView;
    public SNBackButton rightBackButton;
    public SNBackButton leftBackButton;
    public ImageView movingScannerLine;
    public SNLoaderFragment loaderFragment;
    /**
     * Set by initManager when init throws; endSession then frees the web components instead of
     * reporting the app going to background.
     */
    public boolean managerInitFailed;
    /**
     * Width of the moving scanner line, written through setMovingWidth; animateMovingLine keeps
     * waiting while it is zero or negative.
     */
    public int movingWidth;
    public boolean movingAnimationStarted;
    /**
     * Dereferenced without null checks by applyScanFrameOptions (called in onStart) and
     * animateMovingLine, so it must be set before those run.
     */
    public Annotation uiOptions;
    /**
     * Read and written only through the static accessors, which InitManagerTask uses for its
     * check-lock-check sequence.
     */
    public boolean managerInitialized;
    public TextView fadingHintTextView;
    /**
     * Cleared in onStart; while true, further back presses are only logged.
     */
    public boolean backPressed;
    public ConstraintLayout moveToLandscapeView;
    public ConstraintLayout moveToLandscapeAlertView;
    public TextView moveToLandscapeAlertLabel;
    public ImageView moveToLandscapeAlertImageView;
    public AnimationDrawable rotateAnimation;
    public Button moveToLandscapeAlertButton;
    /**
     * Registered in onCreate and unregistered in onDestroy, so the two calls stay paired over the
     * activity's life.
     */
    public BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(this);
    public View.OnClickListener fadeOutClickListener = new FadeOutClickListener(this);
    public View.OnClickListener cancelClickListener = new CancelClickListener(this);


    /**
     * Pushes frame styling from uiOptions onto scanFrameView and the current back-button overlay,
     * then picks the loader content: an image when shadowColor is nonzero, otherwise a color fill.
     */
    public void applyScanFrameOptions() {
        scanFrameView.setScanFrameType(uiOptions.shape);
        scanFrameView.setScanFrameColorRes(uiOptions.errorColor);
        scanFrameView.setLineLength(uiOptions.radius);
        scanFrameView.setStrokeWidth(uiOptions.strokeWidth);
        // Only the corner radius goes through dp-to-px conversion; the line length and stroke
        // width are passed on as given.
        scanFrameView.setCornerRadius(SNUtils.dpToPx(this, uiOptions.cornerRadius));
        scanFrameView.setFrameStrokeJoin(uiOptions.joinStyle);
        scanFrameView.setFrameStrokeCap(uiOptions.capStyle);
        scanFrameView.invalidate();

        ScanFrameOverlay overlay = backButtonView;
        overlay.setColor(uiOptions.color);
        overlay.setSide(uiOptions.side);
        overlay.setShape(uiOptions.arrowStyle);

        overlay.invalidate();

        // A nonzero value is used as a drawable resource id for the loader image.
        if (uiOptions.shadowColor != 0) {
            DrawableImageView imageView = new DrawableImageView(this);
            imageView.setDrawableRes(uiOptions.shadowColor);
            int firstImageWidth = imageView.getFirstImageWidth();
            int firstImageHeight = imageView.getFirstImageHeight();

            ViewGroup.LayoutParams layoutParams = loaderFragment.getView().getLayoutParams();

            // The loader height comes from padding in dp, and the width is then derived from it.
            layoutParams.height = (int) SNUtils.dpToPx(this, uiOptions.padding);

            // Guards the division; e.g. a 200x100 image with a 60 px height gives a width of 200 /
            // 100 * 60 = 120 px. A zero height leaves the width as laid out.
            if (firstImageHeight != 0) {
                // keep the image's aspect ratio at the loader's height
                layoutParams.width = (int) ((float) firstImageWidth / firstImageHeight * layoutParams.height);
            }

            loaderFragment.getView().setLayoutParams(layoutParams);
            loaderFragment.setLoaderContent((LoaderContent) imageView);

        } else {
            ColorFillView colorFillView = new ColorFillView(this);
            colorFillView.setColorRes(SNUtils.getColorSafe(getResources(), uiOptions.haloColor));
            loaderFragment.setLoaderContent((LoaderContent) colorFillView);

            // In the color-fill case the loader view is scaled by opacity on both axes; e.g. 0.5
            // draws it at half size.
            loaderFragment.getView().setScaleX(uiOptions.opacity);
            loaderFragment.getView().setScaleY(uiOptions.opacity);
        }
    }

    /**
     * Does nothing when no manager is set. If cancelling throws, the error is logged and the
     * activity aborts with UserCanceled.
     */
    public void cancelScan() {
        try {
            if (sessionManager != null) {
                sessionManager.cancelScan();
            }
        }

        catch (Exception ex) {
            AppLogger.instance.logException(TAG, SNUtils.getCallerMethodName(), ex);
            abortWithReason(SNHybridOCRAbortReason.UserCanceled);
        }
    }

    /**
     * Detaches the scan listener before freeing, so callbacks stop reaching the activity. A
     * missing manager throws inside the try and ends in a SystemError abort, like any other
     * failure.
     */
    public void releaseNativeComponents() {

        try {
            if (!nativeComponentsReleased) {
                sessionManager.setScanListener(null);
                sessionManager.freeNativeComponents();
                nativeComponentsReleased = true;
            }
        }

        catch (Exception exception) {
            AppLogger.instance.logException(TAG, SNUtils.getCallerMethodName(), exception);
            abortWithReason(SNHybridOCRAbortReason.SystemError);
        }
    }

    /**
     * Moves the view to currentX over durationMillis; MoveAnimatorListener is given the view and
     * both end positions for what follows the animation.
     */
    public void animateViewX(View view, float currentX, float moveTo) {
        view.animate()
                .x(currentX).setDuration(uiOptions.durationMillis)
                .setListener(new MoveAnimatorListener(this, view, moveTo, currentX));
    }

    /**
     * Called from InitManagerTask.onPostExecute once init has been tried; a failure aborts with
     * SystemError.
     */
    public void startScanning() {
        try {
            sessionManager.prepareScan();
        }

        catch (Exception ex) {
            AppLogger.instance.logException(TAG, SNUtils.getCallerMethodName(), ex);
            abortWithReason(SNHybridOCRAbortReason.SystemError);
        }
    }

    /**
     * With no extras at all it returns early and leaves uiOptions and the views untouched. If the
     * key is missing or holds null, a default Annotation is used instead.
     */
    public void loadUiOptions(Intent intent) {

        if (intent.getExtras() == null)
            return;

        if (intent.getExtras().containsKey("SN_KEY_OCR_UI_OPTIONS"))
            uiOptions = intent.getExtras().getParcelable("SN_KEY_OCR_UI_OPTIONS");

        if (uiOptions == null) {
            AppLogger.instance.logInfo(TAG, SNUtils.getCallerMethodName(), "UI configuration object was not received from client and will be created in its default mode");
            uiOptions = new Annotation();
        }

        // Runs before any view is styled, so the right-side back controls are the ones that get
        // set up.
        if (uiOptions.side == Annotation.Side.RIGHT)
            switchToRightSideLayout();

        // A supplied bitmap takes precedence over a background color for the moving line.
        if (movingScannerLine != null) {
            if (uiOptions.bitmap != null) {
                movingScannerLine.setImageBitmap(uiOptions.bitmap);
            } else {
                movingScannerLine.setBackgroundColor(SNUtils.getColorSafe(getResources(), uiOptions.backgroundColor));
            }
        }

        if (uiOptions.placementMessage != null) {
            fadingHintTextView.setText(uiOptions.placementMessage);
        } else fadingHintTextView.setText("");

        // A style that fails to apply is only printed, so the hint still shows with the default
        // style.
        if (uiOptions.titleIcon != null) {
            try {
                SNUtils.applyTextStyle(this, uiOptions.titleIcon, fadingHintTextView);
            } catch (RuntimeException exception) {
                exception.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }


        // textColor is first treated as a color resource id; if that lookup throws, the same int
        // is used as a raw color value.
        try {
            fadingHintTextView.setTextColor(getResources().getColor(uiOptions.textColor));
        } catch (Exception e) {
            try {
                fadingHintTextView.setTextColor(uiOptions.textColor);
            } catch (Exception e1) {
                e.printStackTrace();
                e1.printStackTrace();
            }
        }

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(SNUtils.getColorSafe(getResources(), uiOptions.highlightColor));
        // Rounded corners only for the RECTANGLE frame shape; other shapes get a square-cornered
        // hint background.
        gradientDrawable.setCornerRadius(uiOptions.shape == Annotation.BoxStyle.RECTANGLE ? SNUtils.dpToPx(this, uiOptions.cornerRadius) : 0);
        fadingHintTextView.setBackground(gradientDrawable);

        GradientDrawable warnViewGradientDrawable = new GradientDrawable();
        warnViewGradientDrawable.setColor(SNUtils.getColorSafe(getResources(), uiOptions.iconColor));
        warnViewGradientDrawable.setCornerRadius(SNUtils.dpToPx(this, uiOptions.cornerRadius));

        moveToLandscapeAlertView.setBackground(warnViewGradientDrawable);

        if (uiOptions.instructionText != null) {
            moveToLandscapeAlertLabel.setText(uiOptions.instructionText);
        }

        else
            moveToLandscapeAlertLabel.setText("");

        moveToLandscapeAlertLabel.setTextColor(SNUtils.getColorSafe(getResources(), uiOptions.labelColor));

        if (uiOptions.buttonIcon != null) {
            try {
                SNUtils.applyTextStyle(this, uiOptions.buttonIcon, moveToLandscapeAlertLabel);
            } catch (RuntimeException exception) {
                exception.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }

        moveToLandscapeAlertButton.setText(uiOptions.buttonText != null ? uiOptions.buttonText : "");

        GradientDrawable gradientDrawable2 = new GradientDrawable();
        gradientDrawable2.setColor(SNUtils.getColorSafe(getResources(), uiOptions.buttonColor));
        // The button's corner radius is taken from iconSize in dp, not from cornerRadius.
        gradientDrawable2.setCornerRadius(SNUtils.dpToPx(this, uiOptions.iconSize));

        moveToLandscapeAlertButton.setBackground(gradientDrawable2);

        moveToLandscapeAlertButton.setTextColor(SNUtils.getColorSafe(getResources(), uiOptions.buttonTextColor));

        if (uiOptions.footerIcon != null) {
            try {
                SNUtils.applyTextStyle(this, uiOptions.footerIcon, moveToLandscapeAlertButton);
            } catch (RuntimeException exception) {
                exception.printStackTrace();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Inflates the given layout and looks up every view by id, so the layout must contain all of
     * these ids or later calls fail on null views.
     */
    public void initViews(int layoutResID) {
        setContentView(layoutResID);
        scanFrameLayout = findViewById(R.id.snScanFrameLayout);
        fadingHintTextView = findViewById(R.id.snScanFadingHintTV);
        leftBackImageButton = findViewById(R.id.snBackImageContainerInFrameLayoutLeftBtn);
        rightBackImageButton = findViewById(R.id.snBackImageContainerInFrameLayoutRightBtn);
        TextView upperScanInstructionsTV = findViewById(R.id.snUpperScanInstructionsTV);
        ConstraintLayout cameraContainerLayout = findViewById(R.id.snCameraContainerConstraintLayout);
        rootLayout = findViewById(R.id.scanRootConstraintLayout);
        scanFrameView = findViewById(R.id.snScanFrameView);
        SNOCRCardDetectionView cardDetectionView = findViewById(R.id.snCardDetectorView);
        leftBackButton = findViewById(R.id.snBackButtonLeftSide);
        rightBackButton = findViewById(R.id.snBackButtonRightSide);
        ConstraintLayout glareInstructionsLayout = findViewById(R.id.snGlareInstructionsConstraintLayout);
        movingScannerLine = findViewById(R.id.snMovingScannerLineIV);
        loaderFragment = (SNLoaderFragment) getSupportFragmentManager().findFragmentById(R.id.snLoaderFragment);

        moveToLandscapeView = findViewById(R.id.snMoveToLandscapeView);
        moveToLandscapeAlertView = findViewById(R.id.snMoveToLandscapeAlertView);
        moveToLandscapeAlertLabel = findViewById(R.id.snMoveToLandscapeAlertLabel);
        moveToLandscapeAlertImageView = findViewById(R.id.snMoveToLandscapeAlertImageView);

        moveToLandscapeAlertButton = findViewById(R.id.snMoveToLandscapeAlertButton);

        // The cast below needs sn_rotate to be an animation-list drawable; rotateAnimation then
        // drives the rotate-device hint.
        moveToLandscapeAlertImageView.setBackgroundResource(R.drawable.sn_rotate);
        rotateAnimation = (AnimationDrawable) moveToLandscapeAlertImageView.getBackground();

        // Forces left-to-right so the left and right back buttons keep their places in
        // right-to-left locales.
        ViewCompat.setLayoutDirection(rootLayout, View.LAYOUT_DIRECTION_LTR);

        // The left side is the default; switchToRightSideLayout swaps these references when the
        // options ask for the right side.
        backButtonView = leftBackButton;
        backImageButton = leftBackImageButton;

        backImageButton.setOnClickListener(cancelClickListener);
        moveToLandscapeAlertButton.setOnClickListener(fadeOutClickListener);
    }

    /**
     * The first press cancels the scan and finishes. Later presses are ignored until onStart
     * clears the flag, so a double tap cannot cancel twice.
     */
    @Override
    public void onBackPressed() {
        if (!backPressed) {
            backPressed = true;
            AppLogger.instance.logInfo(TAG, SNUtils.getCallerMethodName(), "exiting after back pressed");
            cancelScan();
            super.onBackPressed();
        }
        else AppLogger.instance.logInfo(TAG, SNUtils.getCallerMethodName(), "inbuilt back button pressed more than once");
    }

    /**
     * Detaches the scan listener so the manager no longer calls into a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if (sessionManager != null) {
            sessionManager.setScanListener(null);
        }

        unregisterReceiver(screenOffReceiver);
        AppLogger.instance.logInfo(TAG, SNUtils.getCallerMethodName(), "");
    }

    /**
     * Sets the aborted result code with the reason as an extra, tells the AbortNotifier callback
     * on the UI thread if one is active and set, then finishes. On the second and later calls it
     * does nothing.
     */
    public void abort(SNHybridOCRAbortReason reason, JSONObject abortData, String hybridClient) {

        if (aborted) {
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("SCAN_RESULT_ABORT_REASON", reason);
        AppLogger.instance.logInfo(TAG, SNUtils.getCallerMethodName(), reason.toString());
        setResult(SNAbstractSessionManager.SN_RESULT_SCAN_ABORTED, intent);

        if (AbortNotifier.getInstance().isActive()) {
            AbortNotifier notifier = AbortNotifier.getInstance();

            if (notifier.resultCallback != null) {
                runOnUiThread(new AbortRunnable(notifier, reason, abortData, hybridClient));
            }
        }

        finish();
        aborted = true;
    }

    /**
     * Hands the scan frame layout and this activity (as the callback) to the manager. A failure is
     * recorded in managerInitFailed and aborts with SystemError.
     */
    public void initManager(SNSessionManager sessionManager) {
        AppLogger.instance.logInfo(TAG, SNUtils.getCallerMethodName(), "initializing HybridOCRManager");

        try {
            sessionManager.init(scanFrameLayout, this);
        }

        catch (Exception exception) {
            AppLogger.instance.logException(TAG, SNUtils.getCallerMethodName(), exception);
            managerInitFailed = true;
            abortWithReason(SNHybridOCRAbortReason.SystemError);
        }
    }

    /**
     * Starts the line sweep once the frame exists and movingWidth is known; otherwise it posts
     * ShowResultTask for another try after 300 ms.
     */
    public void animateMovingLine(ScanFrameView frameView) {
        if (frameView == null || movingAnimationStarted || movingWidth <= 0) {
            // retry until the frame is laid out and the moving width is known
            new Handler().postDelayed(new ShowResultTask(this, frameView), (long) 300);
        }

        else {
            ViewUtils.newStringBuilder("call moving view animation. moving width: ").append(movingWidth).toString();
            // E.g. a frame from 100 to 500 with a moving width of 20 gives start 100 and end 480,
            // so the line's right edge stops at the frame edge.
            float startX = frameView.getScanFrameLeft();
            float endX = frameView.getScanFrameRight() - movingWidth;

            // For rectangles both ends are moved in by corner radius / 1.5; a radius of 30 moves
            // them 20 px each, giving 120 to 460 in the example above.
            if (uiOptions.shape == Annotation.BoxStyle.RECTANGLE) {
                startX = (float) (startX + ((double) scanFrameView.getCornerRadius() / 1.5d));
                endX = (float) (endX - ((double) scanFrameView.getCornerRadius() / 1.5d));
            }

            animateViewX(movingScannerLine, startX, endX);
            movingAnimationStarted = true;
        }
    }

    /**
     * Probes by opening the default camera and releasing it at once, so the probe does not keep
     * the camera. Any RuntimeException from open counts as unavailable.
     */
    public boolean isCameraAvailable() {
        Camera camera;

        try {
            camera = Camera.open();
        }

        catch (RuntimeException e) {
            return false;
        }

        if (camera != null) {
            camera.release();
        }

        return true;
    }

    /**
     * When logging is on, creates a per-session log file under the app's files directory, named
     * from sessionID. A file that cannot be created is only printed. url and token are only
     * checked for emptiness and logged as warnings.
     */
    public void setupLogging(String url, String token, String sessionID) {

        if (!loggingEnabled) {
            AppLogger.instance.writeToFile = false;
            return;
        }

        AppLogger instance = AppLogger.instance;
        instance.writeToFile = true;
        String logFileName = ViewUtils.concatThreeStrings("Scanovate_logcat_", sessionID, ".txt");
        File file = new File(getFilesDir(), "Scanovate_Logs");

        if (!file.exists()) {
            file.mkdirs();
        }

        instance.logFile = new File(file, logFileName);

        try {
            instance.logFile.createNewFile();
            instance.logDebug("SNLogger ", SNUtils.getCallerMethodName(), "Log File Created");
        }

        catch (IOException e) {
            e.printStackTrace();
        }

        AppLogger.instance.logDebug(TAG, SNUtils.getCallerMethodName(), "");

        if (url == null || url.isEmpty()) {
            AppLogger.instance.logWarning(TAG, SNUtils.getCallerMethodName(), "Empty url");
        }

        if (token == null || token.isEmpty()) {
            AppLogger.instance.logWarning(TAG, SNUtils.getCallerMethodName(), "Empty token");
        }
    }

    /**
     * Holds the activity through a weak reference so the background task does not keep a finished
     * activity alive.
     */
    public static class FetchCookieTask extends AsyncTask<Void, Void, Void> {
        public final WeakReference<AbstractScannerActivity> activityRef;
        public final String url;

        public FetchCookieTask(AbstractScannerActivity scannerActivity, String url) {
            activityRef = new WeakReference<>(scannerActivity);
            this.url = url;
        }

        /**
         * A malformed URL or an I/O error leaves cookie null; nothing is stored then, but
         * onPostExecute still starts manager init.
         */
        @Override
        public Void doInBackground(Void... params) {
            AppLogger.instance.logInfo(TAG, SNUtils.getCallerMethodName(), "fetching server sticky cookie ");
            CookieFetcher cookieFetcher = new CookieFetcher();
            boolean urlValid;

            try {
                cookieFetcher.url = new URL(url);
                urlValid = true;
            } catch (MalformedURLException e) {
                AppLogger.instance.logException(CookieFetcher.TAG, SNUtils.getCallerMethodName(), e);
                urlValid = false;
            }

            String cookie;

            if (urlValid) {
                try {
                    cookie = cookieFetcher.fetchCookie();
                } catch (IOException e) {
                    AppLogger.instance.logException(CookieFetcher.TAG, SNUtils.getCallerMethodName(), e);
                    cookie = null;
                }
            } else {
                cookie = null;
            }

            // Logs only whether a non-empty cookie arrived, not its value.
            AppLogger.instance.logInfo(FetchCookieTask.class.getName(), "doInBackground", "cookie received: " + (cookie != null && !cookie.isEmpty()));


            if (cookie != null && !cookie.isEmpty()) {
                List<HttpCookie> httpCookieList = HttpCookie.parse(cookie);

                // Installs an accept-all CookieManager as the process-wide default when none is
                // set; the cast below expects the default handler to be a CookieManager.
                if (CookieManager.getDefault() == null) {
                    CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
                    CookieHandler.setDefault(cookieManager);
                }

                // Each parsed cookie is stored under the URI of url; a failure on one cookie is
                // logged and the rest are still added.
                for (HttpCookie httpCookie : httpCookieList) {
                    try {
                        ((CookieManager) CookieManager.getDefault()).getCookieStore().add(new URL(url).toURI(), httpCookie);

                    } catch (Exception e) {
                        AppLogger.instance.logError(TAG, SNUtils.getCallerMethodName(), ViewUtils.newStringBuilder("FetchCookieAsync: Exception").append(e.toString()).toString());
                    }
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            AppLogger.instance.logDebug(FetchCookieTask.class.getName(), "onPostExecute", "initializing manager ");
            // Runs on the main thread and chains manager init whatever the cookie outcome was.
            new InitManagerTask(activityRef.get()).execute();
        }
    }

    /**
     * Initializes the activity's manager at most once and then starts scanning.
     */
    static class InitManagerTask extends AsyncTask<Void, Void, Void> {
        /**
         * Static, so every task instance in the process shares it and only one thread runs
         * initManager at a time.
         */
        public static final ReentrantLock lock = new ReentrantLock();
        public final WeakReference<AbstractScannerActivity> activityRef;

        public InitManagerTask(AbstractScannerActivity scannerActivity) {
            activityRef = new WeakReference<>(scannerActivity);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public Void doInBackground(Void... params) {

            // Cheap check first. The flag is checked again after the lock is taken, because
            // another task may have finished init while this one waited.
            if (isManagerInitialized(activityRef.get())) {
                return null;
            }

            try {
                // Waits at most 20 ms; if the lock is busy this task skips init but its
                // onPostExecute still calls startScanning.
                if (lock.tryLock(20, TimeUnit.MILLISECONDS)) {
                    if (!isManagerInitialized(activityRef.get())) {
                        activityRef.get().initManager(activityRef.get().sessionManager);
                        // Set even when initManager failed, since initManager catches its own
                        // exceptions; that failure is kept in managerInitFailed, and init is not
                        // retried.
                        setManagerInitialized(activityRef.get(), true);
                    }
                }
            } catch (InterruptedException exception) {
                AppLogger.instance.logException(TAG, SNUtils.getCallerMethodName(), exception);
            } catch (Exception exception) {
                AppLogger.instance.logException(TAG, SNUtils.getCallerMethodName(), exception);
            } finally {
                // the lock is not held when tryLock timed out or was interrupted
                if (lock.isHeldByCurrentThread()) {
                    lock.unlock();
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Runs on the main thread after the background step, whether or not this task did the
            // init.
            activityRef.get().startScanning();
        }

    }

    /**
     * Makes the right-side controls current and visible and hides the left ones. Each view is
     * null-checked, so a layout without one side still works.
     */
    public void switchToRightSideLayout() {
        backImageButton = rightBackImageButton;

        if (backImageButton != null) {
            backImageButton.setOnClickListener(cancelClickListener);
            backImageButton.setVisibility(View.VISIBLE);
        }

        if (rightBackButton != null) {
            backButtonView = rightBackButton;
            rightBackButton.setVisibility(View.VISIBLE);
        }

        if (leftBackButton != null) {
            leftBackButton.setVisibility(View.INVISIBLE);
        }

        if (leftBackImageButton != null) {
            leftBackImageButton.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * The listener wraps this activity; releaseNativeComponents and onDestroy set it back to null.
     */
    public void registerScanListener() {
        sessionManager.setScanListener(new AbstractScanListener(this));
    }

    /**
     * Copies the map into extras, sets the result and finishes. Entries of unsupported types are
     * removed from the caller's map on the way.
     */
    public void finishWithResult(int resultCode, Map<String, Object> resultMap) {
        Intent intent = new Intent();
        putMapIntoIntent(resultMap, intent);
        setResult(resultCode, intent);
        finish();
    }

    /**
     * Registers a global layout listener on rootView that holds this activity and that view.
     */
    public void addLayoutListener(View rootView) {
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new WidthLayoutListener(this, rootView));
    }

    /**
     * The order of the checks matters: Bitmap is tested before Parcelable, so bitmaps are sent as
     * JPEG bytes at quality 90 instead of as parcels, and HashMap before Serializable. Null values
     * and other types match no branch and are removed from resultMap through the iterator.
     */
    public void putMapIntoIntent(Map<String, Object> resultMap, Intent intent) {
        Iterator<Map.Entry<String, Object>> iterator = resultMap.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, Object> next = iterator.next();

            if (next.getValue() instanceof Integer) {
                intent.putExtra(String.valueOf(next.getKey()), (int) next.getValue());
                System.out.println(next.getValue() + " was inserted to intent as int");
            }

            else if (next.getValue() instanceof String) {
                intent.putExtra(String.valueOf(next.getKey()), (String) next.getValue());
                System.out.println(next.getValue() + " was inserted to intent as String");
            }

            else if (next.getValue() instanceof HashMap) {
                intent.putExtra(String.valueOf(next.getKey()), (HashMap<String, Object>) next.getValue());
                System.out.println(next.getValue() + " was inserted to intent as Map");
            }

            else if (next.getValue() instanceof Bitmap) {
                intent.putExtra(String.valueOf(next.getKey()), SNUtils.bitmapToJpeg((Bitmap) next.getValue(), 90));
                System.out.println(next.getValue() + " was inserted to intent as JPEG byte array");
            }

            else if (next.getValue() instanceof Parcelable) {
                intent.putExtra(String.valueOf(next.getKey()), (Parcelable) next.getValue());
                System.out.println(next.getValue() + " was inserted to intent as Parcelable");
            }

            else if (next.getValue() instanceof Serializable) {
                intent.putExtra(String.valueOf(next.getKey()), (Serializable) next.getValue());
                System.out.println(next.getValue() + " was inserted to intent as Serializable");
            }
            else {
                iterator.remove();
            }
        }
    }

    /**
     * Aborts without extra data; abort's guard means only the first reason reaches the caller.
     */
    public void abortWithReason(SNHybridOCRAbortReason reason) {
        abort(reason, null, null);
    }

    /**
     * Called from onStop. The loader is hidden first. After a failed init the session is cancelled
     * and freed without a new abort, since initManager already aborted. Otherwise the web session
     * is told of the background reason before cancelling, freeing and aborting.
     */
    public final void endSession() {
        loaderFragment.getView().setVisibility(View.INVISIBLE);

        try {
            if (managerInitFailed) {
                cancelScan();
                releaseNativeComponents();
                sessionManager.freeWebComponents();
            }
            else {
                SNHybridOCRAbortReason abortReason = SNHybridOCRAbortReason.AppGoesToBackground;
                sessionManager.onWebSessionFailure(abortReason.getDescription());
                cancelScan();
                releaseNativeComponents();
                abortWithReason(abortReason);
            }

        }

        catch (Exception exception) {
            exception.printStackTrace();
            abortWithReason(SNHybridOCRAbortReason.SystemError);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen is set before initViews inflates the layout.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initViews(R.layout.sn_activity_base_scanner);
        IntentFilter intentFilter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenOffReceiver, intentFilter);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Frame styling is reapplied on every start, and the back-press guard is reset so back
        // works again after returning.
        applyScanFrameOptions();
        backPressed = false;
    }

    @Override
    public void onStop() {
        // Every stop ends the session, so the scan is not resumed when the screen comes back.
        super.onStop();
        endSession();
    }

    /**
     * Static accessors for these fields; the nested tasks use setManagerInitialized and
     * isManagerInitialized. Each setter returns the value it stored.
     */
    public static int setMovingWidth(AbstractScannerActivity abstractScannerActivity, int width) {
        abstractScannerActivity.movingWidth = width;
        return width;
    }

    public static void endSessionFor(AbstractScannerActivity abstractScannerActivity) {
        abstractScannerActivity.endSession();
    }

    public static boolean setBackPressed(AbstractScannerActivity abstractScannerActivity, boolean value) {
        abstractScannerActivity.backPressed = value;
        return value;
    }

    public static boolean isBackPressed(AbstractScannerActivity abstractScannerActivity) {
        return abstractScannerActivity.backPressed;
    }

    public static boolean setManagerInitialized(AbstractScannerActivity abstractScannerActivity, boolean value) {
        abstractScannerActivity.managerInitialized = value;
        return value;
    }

    public static int getMovingWidth(AbstractScannerActivity abstractScannerActivity) {
        return abstractScannerActivity.movingWidth;
    }


    public static boolean isManagerInitialized(AbstractScannerActivity abstractScannerActivity) {
        return abstractScannerActivity.managerInitialized;
    }

}
