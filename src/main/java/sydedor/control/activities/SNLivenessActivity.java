/*
 * Hosts a face-liveness capture screen that talks to a web service. onCreate reads the service
 * settings and overlay styling from the intent extras, probes the camera, builds and styles the
 * overlay views, and maps each head target to a progress listener. onResume starts a two-step
 * background chain: CookieFetchTask loads a server cookie into the default cookie store, then
 * ManagerStartTask builds the web processor and liveness manager under a lock and starts the scan.
 * Paired started/done flags make sure each animation phase is queued on the UI thread at most
 * once. Helper actions reach the activity's views and state through the static accessors.
 */
package sydedor.control.activities;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.hardware.Camera;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.constraintlayout.widget.ConstraintLayout;

import livenesssdk.core.common.Logger;
import app.net.session.AckTimer;
import app.net.session.CookieFetcher;
import app.net.session.UrlDescriptor;
import app.liveness.result.AbortDispatcher;
import app.liveness.web.LivenessListener;
import app.liveness.web.LivenessWebProcessor;
import app.liveness.web.OverlayConfig;
import app.liveness.activity.AnimationState;
import app.liveness.activity.BackButtonListener;
import app.liveness.activity.BackgroundCancelAction;
import app.liveness.activity.CancellationTask;
import app.liveness.activity.CenterCallback;
import app.liveness.activity.FadeAllViewsAction;
import app.liveness.activity.FailConfirmListener;
import app.liveness.activity.FifthFeedbackAction;
import app.liveness.activity.FirstFeedbackAction;
import app.liveness.activity.ForegroundCheckAction;
import app.liveness.activity.FourthFeedbackAction;
import app.liveness.activity.LeftCallback;
import app.liveness.activity.LivenessActivityBridge;
import app.liveness.activity.LivenessScreenHolder;
import app.liveness.activity.PhaseFourAction;
import app.liveness.activity.PhaseOneAction;
import app.liveness.activity.PhaseOneDoneAction;
import app.liveness.activity.PhaseThreeAction;
import app.liveness.activity.PhaseThreeDoneAction;
import app.liveness.activity.PhaseTwoAction;
import app.liveness.activity.RetryAction;
import app.liveness.activity.RetryDoneAction;
import app.liveness.activity.ReverseCallback;
import app.liveness.activity.RightCallback;
import app.liveness.activity.ScreenOffReceiver;
import app.liveness.activity.SecondFeedbackAction;
import app.liveness.activity.ShowMessageAction;
import app.liveness.activity.SixthFeedbackAction;
import app.liveness.activity.SuccessDoneAction;
import app.liveness.activity.SuccessFeedbackAction;
import app.liveness.activity.ThirdFeedbackAction;
import app.liveness.handler.LivenessResultHandler;
import app.liveness.handler.LivenessResultSink;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import core.ui.style.TextStyle;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.HttpCookie;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

import scanovate.hybridliveness.R;

import sydedor.control.views.SNPercentageCircle;
import sydedor.control.views.snarrow.SNLivenessBackArrowView;
import sydedor.control.views.snarrow.SNLivenessDirectionSignView;
import sydedor.control.views.snvsign.SNVSignView;
import sydedor.core.common.SNUtils;
import sydedor.core.liveness.SNLivenessManager;

public class SNLivenessActivity extends FragmentActivity {

    /**
     * Tag passed to every Logger call made by this activity and by its two nested tasks.
     */
    public static final String TAG = SNLivenessActivity.class.getName();
    /**
     * Intent keys for the result data. They are kept so that minification does not rename them.
     */
    @Keep
    public static final String kSNLIVENESS_BACKUP_IMAGE_BYTE_ARRAY = "kSNLIVENESS_BACKUP_IMAGE_BYTE_ARRAY";
    @Keep
    public static final String kSNLIVENESS_CANCELLATION_RATIONALE = "kSNLIVENESS_CANCELLATION_RATIONALE";
    @Keep
    public static final String kSNLIVENESS_EXCEPTION_STRING = "kSNLIVENESS_EXCEPTION_STRING";
    @Keep
    public static final String kSNLIVENESS_FACE_IMAGE_BYTE_ARRAY = "kSNLIVENESS_FACE_IMAGE_BYTE_ARRAY";
    @Keep
    public static String kSNLIVENESS_OPTIONAL_ERROR_DESCRIPTION = "kSNLIVENESS_OPTIONAL_ERROR_DESCRIPTION";
    /**
     * Request code exposed for starting this activity for a result.
     */
    @Keep
    public static final int kSNLIVENESS_REQUEST_CODE = 4948;
    /**
     * View fields stay null until onCreate calls setContentView and looks them up, so nothing may
     * touch them before that point.
     */
    public SNPercentageCircle leftCircle;
    public SNLivenessBackArrowView activeBackArrow;
    public SNLivenessBackArrowView rightBackArrow;
    public SNLivenessBackArrowView leftBackArrow;
    public TextView toastView;
    public Button failConfirmButton;
    public Button leftSideBackButton;
    public Button rightSideBackButton;
    public Button activeBackButton;
    public Bitmap backupBitmap;
    /**
     * Set in onCreate to a LivenessResultHandler that wraps resultCallback, and handed out through
     * getSessionCallback.
     */
    public LivenessResultSink controller;
    public ProgressBar loaderBar;
    /**
     * Each phase has a started flag and a done flag. A start method runs only while both are
     * false. A finish method runs only when started is true and done is false. Together they let
     * every phase's start action and done action each run at most once.
     */
    public boolean phaseOneStarted;
    public boolean phaseOneDone;
    public boolean phaseTwoStarted;
    public boolean phaseTwoDone;
    public boolean phaseThreeStarted;
    public boolean phaseThreeDone;
    public boolean phaseFourStarted;
    public boolean phaseFourDone;
    public boolean retryStarted;
    public boolean retryDone;
    public boolean successStarted;
    public boolean successDone;
    public boolean finishStarted;
    /**
     * Set by ManagerStartTask once startLivenessSession has returned. onResume checks it so that a
     * session is not fetched and started a second time.
     */
    public boolean sessionStarted;
    public boolean finishDone;
    public boolean warningShown;
    public boolean warningDone;
    public boolean cameraStopped;
    public OverlayConfig uiCustomization;
    public boolean saveLogsToFile;
    public LivenessListener managerCallback;
    public boolean forcePolling;
    /**
     * Holds the camera, mask and arrow views in a set, so a view that appears twice is stored only
     * once.
     */
    public Set<View> maskViews;
    public boolean secureService;
    /**
     * Maps each liveness target to the listener that draws its progress. onCreate swaps the left
     * and right entries when the back camera is used.
     */
    public Map<SNLivenessManager.SNLivenessTarget, ProgressListener> listeners;
    public boolean devMode;
    public MediaPlayer successSound;
    public Vibrator vibrator;
    public List<View> overlayViews;
    public ConstraintLayout innerLayout;
    public ConstraintLayout blackBackgroundLayout;
    public ConstraintLayout instructionsLayout;
    public ConstraintLayout centerProgressLayout;
    public FrameLayout cameraLayout;
    public SNLivenessManager livenessManager;
    public ImageView maskView;
    public SNLivenessDirectionSignView rightToCenterArrow;
    public SNLivenessDirectionSignView leftToCenterArrow;
    public SNLivenessDirectionSignView leftArrow;
    public SNLivenessDirectionSignView rightArrow;
    public SNVSignView centerSignView;
    public SNVSignView rightSignView;
    public SNVSignView leftSignView;
    public ImageView maskStartImage;
    public ImageView maskStartingProgressImage;
    public View underlineView;
    public SNPercentageCircle centerCircle;
    public SNPercentageCircle rightCircle;
    /**
     * Empty defaults stay in place when the intent has no extras. A missing extra key gives null
     * instead, because getString overwrites the field.
     */
    public String serviceUrl = "";
    public String serviceToken = "";
    public String caseId = "";
    /**
     * Plain flag, read and written through isFlagAllowed and setFlagAllowed.
     */
    public boolean flagAllowed = true;
    /**
     * Helper objects built once for each activity instance, each holding this activity.
     * resultCallback gathers the cancel path that CancellationTask and onCancel use.
     */
    public BroadcastReceiver screenOffReceiver = new ScreenOffReceiver(this);
    public View.OnClickListener backClickListener = new BackButtonListener(this);
    public ProgressListener centerCallback = new CenterCallback(this);
    public ProgressListener reverseCallback = new ReverseCallback(this);
    public ProgressListener leftCallback = new LeftCallback(this);
    public ProgressListener rightCallback = new RightCallback(this);
    public LivenessScreenHolder resultCallback = new LivenessScreenHolder(this);

    /**
     * The guard only limits the queued SuccessFeedbackAction. The sound and a 350 ms vibration run
     * on every call, including repeated ones.
     */
    public static void startSuccessAnimation(SNLivenessActivity activity) {
        if (!activity.successStarted && !activity.successDone) {
            activity.successStarted = true;
            activity.runOnUiThread(new SuccessFeedbackAction(activity));
        }
        activity.successSound.start();
        activity.vibrate(350);
    }

    /**
     * The started flag is set at once, so a second call does nothing.
     */
    public static void startPhaseOne(SNLivenessActivity activity) {
        if (!activity.phaseOneStarted && !activity.phaseOneDone) {
            activity.phaseOneStarted = true;
            activity.runOnUiThread(new PhaseOneAction(activity));
        }
    }

    public static void startPhaseThree(SNLivenessActivity activity) {
        if (!activity.phaseThreeStarted && !activity.phaseThreeDone) {
            activity.phaseThreeStarted = true;
            activity.runOnUiThread(new PhaseThreeAction(activity));
        }
    }

    public static void startPhaseTwo(SNLivenessActivity activity) {
        if (!activity.phaseTwoStarted && !activity.phaseTwoDone) {
            activity.phaseTwoStarted = true;
            activity.runOnUiThread(new PhaseTwoAction(activity));
        }
    }

    /**
     * Sets both retryStarted and retryDone at once. A later startRetry does nothing, and so does
     * finishRetry, because it needs retryDone to be false.
     */
    public static void startRetry(SNLivenessActivity activity) {
        if (!activity.retryStarted && !activity.retryDone) {
            activity.retryStarted = true;
            activity.retryDone = true;
            activity.runOnUiThread(new RetryAction(activity));
        }
    }

    public static void startPhaseFour(SNLivenessActivity activity) {
        if (!activity.phaseFourStarted && !activity.phaseFourDone) {
            activity.phaseFourStarted = true;
            activity.runOnUiThread(new PhaseFourAction(activity));
        }
    }

    /**
     * Runs only after startSuccessAnimation has set successStarted. It sets successDone before
     * queuing, so a second call does nothing.
     */
    public static void finishSuccessAnimation(SNLivenessActivity activity) {
        if (activity.successStarted && !activity.successDone) {
            activity.successDone = true;
            activity.runOnUiThread(new SuccessDoneAction(activity));
        }
    }

    public static void finishRetry(SNLivenessActivity activity) {
        if (activity.retryStarted && !activity.retryDone) {
            activity.retryDone = true;
            activity.runOnUiThread(new RetryDoneAction(activity));
        }
    }

    /**
     * Back-press path. With a manager, the scan is cancelled through it. Before a session exists,
     * the user-cancel result goes straight to resultCallback. If either call throws, the exception
     * rationale and the exception text go to the abort dispatcher, but only when a callback is
     * registered. The activity then finishes.
     */
    public void cancelLiveness() {

        try {
            if (livenessManager != null) {
                livenessManager.cancelScan();
            } else {
                resultCallback.onCancel(SNCancellationRationale.SNCancellationRationaleUserCanceled, null);
            }
        } catch (Exception e) {
            Logger.INSTANCE.logError(TAG, SNUtils.getCallerMethodName(), e);

            if (AbortDispatcher.getInstance().hasCallback()) {
                AbortDispatcher.getInstance().notifyAbort(SNCancellationRationale.SNCancellationRationaleException, null, e.toString());
            }
            finish();
        }
    }

    /**
     * Runs on ManagerStartTask's worker thread. It wires the pieces in a cycle: the bridge listens
     * to the manager, and the processor sends to the bridge as its target and holds the manager as
     * its emitter. This wiring has to be done before init, which receives the camera container and
     * the negation of useBackCamera.
     */
    public void startLivenessSession() {
        try {
            Logger.INSTANCE.logInfo(TAG, SNUtils.getCallerMethodName(), "liveness on web, url: " + serviceUrl);
            LivenessWebProcessor livenessController = new LivenessWebProcessor(serviceUrl, forcePolling, serviceToken, caseId, secureService);
            livenessController.devMode = devMode;
            livenessManager = new SNLivenessManager(livenessController);
            managerCallback = new LivenessActivityBridge(this);
            livenessManager.setListener(managerCallback);
            livenessController.target = managerCallback;
            livenessController.emitter = livenessManager;
            livenessManager.init(cameraLayout, this, !uiCustomization.useBackCamera);
        } catch (Exception e) {
            Logger.INSTANCE.logError(TAG, SNUtils.getCallerMethodName(), e);
            LivenessScreenHolder callback = resultCallback;
            // The cancel task is posted only if resultCallback is not already cancelled, so a
            // failure never sends a second cancellation.
            if (!callback.isCancelled()) {
                callback.activity.runOnUiThread(new CancellationTask(callback, SNCancellationRationale.SNCancellationRationaleException, null));
            }
        }
    }

    /**
     * Called from ManagerStartTask.onPostExecute on the UI thread. If restartScan throws, for
     * example because the manager is still null after a failed session start, the scan is
     * cancelled with the exception rationale.
     */
    public void enableAndStartScan() {
        try {
            leftSideBackButton.setEnabled(true);
            livenessManager.restartScan();
        } catch (Exception e) {
            Logger.INSTANCE.logError(TAG, SNUtils.getCallerMethodName(), e);
            resultCallback.onCancel(SNCancellationRationale.SNCancellationRationaleException, null);
        }
    }

    /**
     * Each circle starts full at 100 percent in the accent color. invalidate makes it redraw with
     * these values.
     */
    public final SNPercentageCircle findCircle(int viewId) {
        SNPercentageCircle circle = (SNPercentageCircle) findViewById(viewId);
        circle.setColor(uiCustomization.accentColor);
        circle.setPercentage(100.0f);
        circle.invalidate();
        return circle;
    }

    /**
     * Colors a check-mark view with the border color and forces a redraw.
     */
    public final SNVSignView findSignView(int viewId) {
        SNVSignView signView = (SNVSignView) findViewById(viewId);
        signView.setColor(uiCustomization.borderColor);
        signView.invalidate();
        return signView;
    }

    /**
     * From API 26 on, the vibrator gets a one-shot VibrationEffect at the default amplitude. Older
     * versions use the plain duration overload. A null vibrator does nothing. A SecurityException
     * is logged and not rethrown, so a missing vibrate permission does not break the flow.
     */
    @SuppressLint("MissingPermission")
    public final void vibrate(int durationMillis) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (vibrator != null) {
                try {
                    vibrator.vibrate(
                            VibrationEffect.createOneShot(durationMillis, VibrationEffect.DEFAULT_AMPLITUDE));
                } catch (SecurityException e) {
                    Logger.INSTANCE.logError(TAG, SNUtils.getCallerMethodName(), e);
                }
            }
        } else {
            if (vibrator != null) {
                try {
                    vibrator.vibrate(durationMillis);
                } catch (SecurityException e) {
                    Logger.INSTANCE.logError(TAG, SNUtils.getCallerMethodName(), e);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Extras are read only when present. uiCustomization falls back to a default OverlayConfig
        // when the extra is absent or null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            serviceUrl = extras.getString("SN_KEY_WEB_SERVICE_URL");
            serviceToken = extras.getString("SN_KEY_WEB_TOKEN");
            caseId = extras.getString("SN_KEY_WEB_CASE_ID");
            // The secure flag defaults to true. The dev, file-logging and polling flags default to
            // false.
            secureService = extras.getBoolean("SN_KEY_WEB_SERVICE_IS_SECURE", true);
            devMode = extras.getBoolean("SN_KEY_DEV_MODE", false);
            saveLogsToFile = extras.getBoolean("SN_KEY_SAVE_LOGS_TO_FILE", false);
            forcePolling = extras.getBoolean("SN_KEY_FORCE_POLLING", false);

            if (getIntent().hasExtra("SN_KEY_LIVENESS_UI_CUSTOMIZATION")) {
                uiCustomization = (OverlayConfig) extras.getParcelable("SN_KEY_LIVENESS_UI_CUSTOMIZATION");
            }

            if (uiCustomization == null) {
                uiCustomization = new OverlayConfig();
            }
        }

        // An untrusted URL queues a connection-error cancellation, with the descriptor's text as
        // the detail. Because the task is posted, not run in place, the rest of onCreate still
        // runs.
        UrlDescriptor urlCheck = SNUtils.checkUrl(serviceUrl);
        if (!urlCheck.trusted) {
            String invalidUrlMessage = "invalid url. " + urlCheck.describe();
            LivenessScreenHolder callback = resultCallback;
            if (!callback.isCancelled()) {
                callback.activity.runOnUiThread(new CancellationTask(callback, SNCancellationRationale.SNCancellationRationaleConnectionError, urlCheck.describe()));
            }
        }

        listeners = new HashMap<>();
        listeners.put(SNLivenessManager.SNLivenessTarget.LIVENESS_TARGET_CENTER, centerCallback);
        listeners.put(SNLivenessManager.SNLivenessTarget.LIVENESS_TARGET_LEFT, leftCallback);
        listeners.put(SNLivenessManager.SNLivenessTarget.LIVENESS_TARGET_RIGHT, rightCallback);

        // With the back camera the preview is not mirrored, so the left target reports to the
        // right-side progress listener and the right target to the left-side one.
        if (uiCustomization.useBackCamera) {
            listeners.put(SNLivenessManager.SNLivenessTarget.LIVENESS_TARGET_LEFT, rightCallback);
            listeners.put(SNLivenessManager.SNLivenessTarget.LIVENESS_TARGET_RIGHT, leftCallback);
        }

        if (uiCustomization.useBackCamera) {
            Logger.INSTANCE.logInfo(TAG, SNUtils.getCallerMethodName(), "Back camera will open. Setting gui accordingly");
            // the back camera mirrors the left and right tilt prompts
            OverlayConfig overlayConfig = uiCustomization;
            String rightTiltTextLabel = overlayConfig.tiltRightPrompt;
            String leftTiltTextLabel = overlayConfig.tiltLeftPrompt;
            overlayConfig.tiltLeftPrompt = rightTiltTextLabel;
            overlayConfig.tiltRightPrompt = leftTiltTextLabel;
        }

        String url = serviceUrl;
        String token = serviceToken;
        String logCaseId = caseId;
        // File logging is keyed by the case id. Empty URL and token are only logged as warnings
        // here. The URL check above is what cancels.
        if (saveLogsToFile) {
            Logger.INSTANCE.initFileLogging(logCaseId);
            Logger.INSTANCE.logDebug(TAG, SNUtils.getCallerMethodName(), "");
            if (url == null || url.isEmpty()) {
                Logger.INSTANCE.logWarning(TAG, SNUtils.getCallerMethodName(), "Empty url");
            }
            if (token == null || token.isEmpty()) {
                Logger.INSTANCE.logWarning(TAG, SNUtils.getCallerMethodName(), "Empty token");
            }
        } else {
            Logger.INSTANCE.fileLoggingEnabled = false;
        }
        Logger.INSTANCE.logInfo(TAG, SNUtils.getCallerMethodName(), "");

        // Keeps the screen on and hides the status bar while the camera runs.
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN, android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // probe whether the camera can be opened at all
        boolean cameraUnavailable = false;
        Camera camera = null;
        try {
            // Camera.open returns null when the device has no back-facing camera. That case is not
            // counted as unavailable here. Only a RuntimeException from open sets the flag.
            camera = Camera.open();
        } catch (RuntimeException e) {
            Logger.INSTANCE.logError(TAG, SNUtils.getCallerMethodName(), e);
            cameraUnavailable = true;
        }
        // The probe camera is released at once so that the manager can open it later.
        if (!cameraUnavailable && camera != null) {
            camera.release();
        }

        if (cameraUnavailable) {
            LivenessScreenHolder callback = resultCallback;
            if (!callback.isCancelled()) {
                callback.activity.runOnUiThread(new CancellationTask(callback, SNCancellationRationale.SNCancellationRationaleCanNotOpenCamera, null));
            }
        }

        setContentView(R.layout.sn_activity_liveness);

        // Sets the root to left-to-right layout (value 0), so left and right arrows keep their
        // meaning in right-to-left locales.
        ViewCompat.setLayoutDirection(findViewById(R.id.snLivenessRootCL), 0);

        // assign views
        cameraLayout = (FrameLayout) findViewById(R.id.snLivenessCameraFL);
        loaderBar = (ProgressBar) findViewById(R.id.snLoaderAnimatedDrawable);
        try {
            // textColor is first treated as a color resource id. If that lookup throws, the value
            // is used as a raw ARGB color. MULTIPLY tints the spinner drawable.
            int color = getResources().getColor(uiCustomization.textColor);
            loaderBar.getIndeterminateDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        } catch (Exception e) {
            loaderBar.getIndeterminateDrawable().setColorFilter(uiCustomization.textColor, PorterDuff.Mode.MULTIPLY);
        }
        instructionsLayout = (ConstraintLayout) findViewById(R.id.snLivenessInstructionsCL);
        centerProgressLayout = (ConstraintLayout) findViewById(R.id.snLivenessCenterProgCL);
        innerLayout = (ConstraintLayout) findViewById(R.id.snLivenessInnerCL);
        ConstraintLayout cameraHolderLayout = (ConstraintLayout) findViewById(R.id.snLivenessCameraHolderCL);
        blackBackgroundLayout = (ConstraintLayout) findViewById(R.id.snLivenessBlackBgCL);

        if (uiCustomization.verticalPosition == OverlayConfig.VerticalPosition.BOTTOM) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) instructionsLayout.getLayoutParams();

            // ALIGN TO SCREEN BOTTOM
            layoutParams.topToTop = -1;
            layoutParams.bottomToTop = -1;
            layoutParams.bottomToBottom = 0;

            instructionsLayout.setLayoutParams(layoutParams);
        }
        leftSideBackButton = (Button) findViewById(R.id.snLivenessLeftSideBackContainerBtn);
        rightSideBackButton = (Button) findViewById(R.id.snLivenessRightSideBackContainerBtn);
        failConfirmButton = (Button) findViewById(R.id.snSingleButtonDialogFailConfirmBtn);

        leftBackArrow = (SNLivenessBackArrowView) findViewById(R.id.snBackArrowLeftSide);
        rightBackArrow = (SNLivenessBackArrowView) findViewById(R.id.snBackArrowRightSide);
        // The left back button and arrow are active by default. switchBackButton has to run before
        // the styling below, so that the colour, shape and side go to the arrow that will actually
        // be shown.
        activeBackArrow = leftBackArrow;
        activeBackButton = leftSideBackButton;

        if (uiCustomization.horizontalPosition == OverlayConfig.HorizontalPosition.RIGHT) {
            switchBackButton();
        }

        activeBackArrow.setColor(uiCustomization.errorColor);
        activeBackArrow.setShape(uiCustomization.headStyle);
        activeBackArrow.setSide(uiCustomization.horizontalPosition);
        activeBackArrow.invalidate();

        toastView = (TextView) findViewById(R.id.snLivenessToastTV);

        // set up font; falls back to the bundled asset font
        TextStyle toastStyle = uiCustomization.toastStyle;
        TextView toast = toastView;
        // fontApplied ends false when there is no toast style, when fontResId is 0, or when
        // loading the font throws. Each of those cases falls back to the bundled asset font. A
        // textSize of 0 or below keeps the layout's own size.
        boolean fontApplied = true;
        if (toastStyle != null) {
            float textSize = toastStyle.textSize;
            if (textSize > 0) {
                toast.setTextSize(textSize);
            }
            int fontRes = toastStyle.fontResId;
            if (fontRes != 0) {
                try {
                    SNUtils.setTypefaceSafely(ResourcesCompat.getFont(this, fontRes), toast);
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    fontApplied = false;
                } catch (Exception e) {
                    e.printStackTrace();
                    fontApplied = false;
                }
            } else {
                fontApplied = false;
            }
        } else {
            fontApplied = false;
        }

        if (!fontApplied) {
            SNUtils.setFontFromAsset("fonts/Assistant-SemiBold.ttf", toast, getAssets());
        }

        centerCircle = findCircle(R.id.snLivenessCenterSNCircle);
        rightCircle = findCircle(R.id.snLivenessRightSNCircle);
        leftCircle = findCircle(R.id.snLivenessLeftSNCircle);

        centerSignView = findSignView(R.id.snLivenessCenterSuccessVSignView);
        rightSignView = findSignView(R.id.snLivenessRightSuccessVSignView);
        leftSignView = findSignView(R.id.snLivenessLeftSuccessVSignView);

        // The arrows that lead back to center point the opposite way from their side. The arrow on
        // the right points left, and the arrow on the left points right.
        leftArrow = findDirectionSign(R.id.snLivenessDirectingArrowLeftLivenessArrow, OverlayConfig.HorizontalPosition.LEFT);
        rightArrow = findDirectionSign(R.id.snLivenessDirectingArrowRightLivenessArrow, OverlayConfig.HorizontalPosition.RIGHT);
        rightToCenterArrow = findDirectionSign(R.id.snDirectingArrowToCenterFromRightLivenessArrow, OverlayConfig.HorizontalPosition.LEFT);
        leftToCenterArrow = findDirectionSign(R.id.snDirectingArrowToCenterFromLeftLivenessArrow, OverlayConfig.HorizontalPosition.RIGHT);

        maskStartingProgressImage = (ImageView) findViewById(R.id.snLivenessMaskStartingProgressImage);
        maskView = (ImageView) findViewById(R.id.snLivenessMaskView);

        loaderBar = (ProgressBar) findViewById(R.id.snLoaderAnimatedDrawable);
        underlineView = findViewById(R.id.snUnderlineIV);

        SNUtils.setBackgroundColorRes(underlineView, uiCustomization.successColor);

        loaderBar.setVisibility(View.VISIBLE);
        toastView.setText(uiCustomization.centerFacePrompt);
        // Queues a fade to alpha 0, so the overlay starts hidden while the session loads behind
        // the visible spinner.
        fadeAllViews(0.0f);

        overlayViews = new ArrayList<>();
        overlayViews.add(leftToCenterArrow.getView());
        overlayViews.add(rightToCenterArrow.getView());
        overlayViews.add(maskStartingProgressImage);

        FailConfirmListener onConfirmFail = new FailConfirmListener(this);
        failConfirmButton.setOnClickListener(onConfirmFail);
        // The fail-confirm button has its listener from the start but stays unclickable until some
        // other code enables it.
        failConfirmButton.setClickable(false);

        leftSideBackButton.setOnClickListener(backClickListener);

        successSound = MediaPlayer.create(this, R.raw.sn_liveness_success_sound);

        // getSystemService may return null, and vibrate allows for that.
        vibrator = (Vibrator) getSystemService(android.content.Context.VIBRATOR_SERVICE);

        controller = new LivenessResultHandler(resultCallback);

        maskViews = new HashSet<>();
        maskViews.add(cameraLayout);
        maskViews.add(maskView);
        maskViews.add(leftToCenterArrow.getView());
        maskViews.add(rightToCenterArrow.getView());
        maskViews.add(leftArrow.getView());
        maskViews.add(rightArrow.getView());
        maskViews.add(maskStartImage);
        maskViews.add(maskStartingProgressImage);
        maskViews.add(activeBackArrow.getView());

        // Screen-off broadcasts reach only receivers registered at runtime, so the receiver is
        // registered here and unregistered in onDestroy.
        IntentFilter filter = new IntentFilter("android.intent.action.SCREEN_OFF");
        registerReceiver(screenOffReceiver, filter);

        checkForeground(SNUtils.getCallerMethodName());
    }

    @Override
    public void onDestroy() {
        // Unregisters the receiver that onCreate registered. It also drops the abort dispatcher's
        // callback, so nothing can be sent to it after the screen is gone.
        unregisterReceiver(screenOffReceiver);

        if (AbortDispatcher.getInstance().hasCallback()) {
            AbortDispatcher.getInstance().callback = null;
        }

        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();

        Logger.INSTANCE.logInfo(TAG, SNUtils.getCallerMethodName(), "");

        // Starts the cookie-then-manager chain on every resume until a session has started. A
        // chain that races with another one is held back by sessionLock and the sessionStarted
        // check inside ManagerStartTask.
        if (!sessionStarted) {
            new CookieFetchTask(this, serviceUrl).execute();
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Hides the spinner. When the activity stops without finishing, the manager reports a
        // background failure, and the AckTimer runs BackgroundCancelAction with that rationale. If
        // reporting throws, the manager is dropped, and cancelLiveness then takes its
        // direct-callback branch.
        loaderBar.setVisibility(View.INVISIBLE);

        if (livenessManager != null) {
            try {
                if (!isFinishing()) {
                    SNCancellationRationale rationale = SNCancellationRationale.SNCancellationRationaleAppGoesToBackground;
                    livenessManager.reportFailure(rationale.description,
                            new AckTimer(new BackgroundCancelAction(this, rationale)));
                }
            } catch (Exception e) {
                Logger.INSTANCE.logError(TAG, SNUtils.getCallerMethodName(), e);
                livenessManager = null;
            }
        }
    }

    /**
     * success is handed to PhaseOneDoneAction. The done flag is set before queuing, so a repeated
     * finish call does nothing.
     */
    public static void finishPhaseOne(SNLivenessActivity activity, boolean success) {
        if (activity.phaseOneStarted && !activity.phaseOneDone) {
            activity.phaseOneDone = true;
            activity.runOnUiThread(new PhaseOneDoneAction(activity, success));
        }
    }

    public static void finishPhaseThree(SNLivenessActivity activity, boolean success) {
        if (activity.phaseThreeStarted && !activity.phaseThreeDone) {
            activity.phaseThreeDone = true;
            activity.runOnUiThread(new PhaseThreeDoneAction(activity, success));
        }
    }

    /**
     * Points a direction arrow toward the given side and styles it with the hint color and the
     * configured shape.
     */
    public final SNLivenessDirectionSignView findDirectionSign(int viewId, OverlayConfig.HorizontalPosition side) {
        SNLivenessDirectionSignView arrow = (SNLivenessDirectionSignView) findViewById(viewId);
        arrow.setSide(side);
        arrow.setColor(uiCustomization.hintColor);
        arrow.setShape(uiCustomization.shape);
        return arrow;
    }

    /**
     * Static accessors and delegates that take the activity as their first argument and read,
     * write or forward to the matching field or instance method.
     */
    public static SNLivenessBackArrowView getActiveBackArrow(SNLivenessActivity activity) {
        return activity.activeBackArrow;
    }

    public static Bitmap getBackupBitmap(SNLivenessActivity activity) {
        return activity.backupBitmap;
    }

    public static ProgressBar getLoaderBar(SNLivenessActivity activity) {
        return activity.loaderBar;
    }

    public static OverlayConfig getUiCustomization(SNLivenessActivity activity) {
        return activity.uiCustomization;
    }

    public static TextView getToastView(SNLivenessActivity activity) {
        return activity.toastView;
    }

    /**
     * Stores the bitmap and returns the same reference, so the call can be used as an expression.
     */
    public static Bitmap setBackupBitmap(SNLivenessActivity activity, Bitmap bitmap) {
        activity.backupBitmap = bitmap;
        return bitmap;
    }

    public static void fadeAllViewsOf(SNLivenessActivity activity, float alpha) {
        activity.fadeAllViews(alpha);
    }

    public static void fadeView(SNLivenessActivity activity, float alpha, View view) {
        activity.fadeView(alpha, view);
    }

    public static void fadeViewsOf(SNLivenessActivity activity, float alpha, Runnable endAction, View[] views) {
        activity.fadeViews(alpha, endAction, views);
    }

    public static void vibrate(SNLivenessActivity activity, int durationMillis) {
        activity.vibrate(durationMillis);
    }

    public static void fadeViewFor(SNLivenessActivity activity, int duration, float alpha, Runnable endAction, View view) {
        activity.fadeViewFor(duration, alpha, endAction, view);
    }

    public static void setBackButtonVisibleOf(SNLivenessActivity activity, int visibility, boolean enabled) {
        activity.setBackButtonVisible(visibility, enabled);
    }

    public static void checkForeground(SNLivenessActivity activity, String callerName) {
        activity.checkForeground(callerName);
    }

    public static void showFeedbackOf(SNLivenessActivity activity, SNLivenessManager.SNLivenessError error) {
        activity.showFeedback(error);
    }

    public static void showMessageOf(SNLivenessActivity activity, String message) {
        activity.showMessage(message);
    }

    public static LivenessResultSink getSessionCallback(SNLivenessActivity activity) {
        return activity.controller;
    }

    /**
     * Returns the value it just stored.
     */
    public static boolean setFlagAllowed(SNLivenessActivity activity, boolean flagAllowed) {
        activity.flagAllowed = flagAllowed;
        return flagAllowed;
    }

    public static boolean isFlagAllowed(SNLivenessActivity activity) {
        return activity.flagAllowed;
    }

    /**
     * Returns its flag argument unchanged. The activity is not read.
     */
    public static boolean returnFlag(SNLivenessActivity activity, boolean flag) {
        return flag;
    }

    public static Map<SNLivenessManager.SNLivenessTarget, ProgressListener> getListeners(SNLivenessActivity activity) {
        return activity.listeners;
    }

    public static SNLivenessManager getLivenessManager(SNLivenessActivity activity) {
        return activity.livenessManager;
    }

    public static ProgressListener getReverseCallback(SNLivenessActivity activity) {
        return activity.reverseCallback;
    }

    public static Set<View> getMaskViews(SNLivenessActivity activity) {
        return activity.maskViews;
    }

    public static Button getActiveBackButton(SNLivenessActivity activity) {
        return activity.activeBackButton;
    }

    public static ConstraintLayout getBlackBackgroundLayout(SNLivenessActivity activity) {
        return activity.blackBackgroundLayout;
    }

    public static SNLivenessDirectionSignView getLeftArrow(SNLivenessActivity activity) {
        return activity.leftArrow;
    }

    public static SNLivenessDirectionSignView getRightArrow(SNLivenessActivity activity) {
        return activity.rightArrow;
    }

    public static SNPercentageCircle getRightCircle(SNLivenessActivity activity) {
        return activity.rightCircle;
    }

    public static SNVSignView getRightSignView(SNLivenessActivity activity) {
        return activity.rightSignView;
    }

    public static SNPercentageCircle getLeftCircle(SNLivenessActivity activity) {
        return activity.leftCircle;
    }

    public static SNVSignView getLeftSignView(SNLivenessActivity activity) {
        return activity.leftSignView;
    }

    public static List<View> getOverlayViews(SNLivenessActivity activity) {
        return activity.overlayViews;
    }

    public static ConstraintLayout getCenterProgressLayout(SNLivenessActivity activity) {
        return activity.centerProgressLayout;
    }

    public static SNVSignView getCenterSignView(SNLivenessActivity activity) {
        return activity.centerSignView;
    }

    public static SNPercentageCircle getCenterCircle(SNLivenessActivity activity) {
        return activity.centerCircle;
    }

    public static ConstraintLayout getInnerLayout(SNLivenessActivity activity) {
        return activity.innerLayout;
    }

    /**
     * Makes the right-side button and arrow the active pair and hides the left pair. Each step is
     * guarded by a null check of its view, and the right button gets the same back listener as the
     * left one.
     */
    public void switchBackButton() {
        activeBackButton = rightSideBackButton;
        if (activeBackButton != null) {
            activeBackButton.setVisibility(View.VISIBLE);
            rightSideBackButton.setOnClickListener(backClickListener);
        }
        if (rightBackArrow != null) {
            activeBackArrow = rightBackArrow;
            activeBackArrow.setVisibility(View.VISIBLE);
        }
        if (leftBackArrow != null) {
            leftBackArrow.setVisibility(View.INVISIBLE);
            leftSideBackButton.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Alpha values run from 0, fully transparent, to 1, opaque. The work is queued on the UI
     * thread through FadeAllViewsAction.
     */
    public final void fadeAllViews(float alpha) {
        runOnUiThread(new FadeAllViewsAction(this, alpha));
    }

    public final void fadeView(float alpha, View view) {
        // Runs a 100 ms fade. There is no end action, and the animator starts on its own on the
        // next frame.
        view.animate().alpha(alpha).setDuration(100);
    }

    /**
     * The same end action is attached to every view, so with three views it runs three times, once
     * as each 500 ms fade finishes.
     */
    public final void fadeViews(float alpha, Runnable endAction, View... views) {
        for (View view : views) {
            view.animate().alpha(alpha).setDuration(500).withEndAction(endAction).start();
        }
    }

    public final void fadeViewFor(int duration, float alpha, Runnable endAction, View view) {
        view.animate().alpha(alpha).setDuration(duration).withEndAction(endAction).start();
    }

    /**
     * Queues an AnimationState with the visibility and enabled values, so it may be called from
     * any thread.
     */
    public final void setBackButtonVisible(int visibility, boolean enabled) {
        runOnUiThread(new AnimationState(this, visibility, enabled));
    }

    /**
     * Picks a feedback action by the error's ordinal, so the mapping follows the declaration order
     * of SNLivenessError. Ordinals 0 to 5 each get their own action. Any later ordinal returns
     * without showing anything.
     */
    public final void showFeedback(SNLivenessManager.SNLivenessError error) {
        Runnable action;
        switch (error.ordinal()) {
            case 0:
                action = new FirstFeedbackAction(this);
                break;
            case 1:
                action = new SecondFeedbackAction(this);
                break;
            case 2:
                action = new ThirdFeedbackAction(this);
                break;
            case 3:
                action = new FourthFeedbackAction(this);
                break;
            case 4:
                action = new FifthFeedbackAction(this);
                break;
            case 5:
                action = new SixthFeedbackAction(this);
                break;
            default:
                return;
        }
        runOnUiThread(action);
    }

    @Override
    public void onBackPressed() {
        // Back is handled as a cancel, and super is not called. The activity closes only through
        // the cancel path.
        cancelLiveness();
    }

    /**
     * callerName is passed to the foreground check. When the app is in the background and a
     * manager exists, the failure is reported with an AckTimer that runs ForegroundCheckAction.
     */
    public final void checkForeground(String callerName) {
        if (livenessManager != null && !SNUtils.isAppInForeground(this, callerName)) {
            SNCancellationRationale rationale = SNCancellationRationale.SNCancellationRationaleAppGoesToBackground;
            livenessManager.reportFailure(rationale.description, new AckTimer(new ForegroundCheckAction(this, rationale)));
        }
    }

    /**
     * Queues the message for display on the UI thread, so it may be called from any thread.
     */
    public final void showMessage(String message) {
        runOnUiThread(new ShowMessageAction(this, message));
    }

    /**
     * Second step of the start chain. It runs startLivenessSession off the UI thread, then hides
     * the spinner and starts the scan on the UI thread. It holds the activity only weakly.
     */
    static class ManagerStartTask extends AsyncTask<Void, Void, Void> {
        /**
         * Static, so it is shared across instances. Together with the sessionStarted flag it keeps
         * at most one session start in progress at a time.
         */
        public static final ReentrantLock sessionLock = new ReentrantLock();
        public final WeakReference<SNLivenessActivity> activityRef;

        @Override
        public Void doInBackground(Void... params) {

            // Checks sessionStarted before and after taking the lock. A task that waited through
            // another task's start then sees the flag set and skips. The wait is 20 ms, and a task
            // that does not get the lock in time skips the start.
            if (!activityRef.get().sessionStarted) {
                try {
                    if (sessionLock.tryLock(20, TimeUnit.MILLISECONDS) && !activityRef.get().sessionStarted) {
                        activityRef.get().startLivenessSession();
                        // The flag is set only after startLivenessSession returns. That method
                        // catches its own exceptions, so a failed start still counts as started.
                        activityRef.get().sessionStarted = true;
                    }
                } catch (InterruptedException e) {
                    Logger.INSTANCE.logError(SNLivenessActivity.TAG, SNUtils.getCallerMethodName(), e);
                } catch (Exception e) {
                    Logger.INSTANCE.logError(SNLivenessActivity.TAG, SNUtils.getCallerMethodName(), e);
                } finally {
                    sessionLock.unlock();
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            // Runs on the UI thread after every background pass, even one that skipped the start.
            // So the spinner is hidden and enableAndStartScan is called each time.
            SNLivenessActivity.getLoaderBar(activityRef.get()).setVisibility(View.INVISIBLE);
            activityRef.get().enableAndStartScan();
        }

        public ManagerStartTask(SNLivenessActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }
    }

    /**
     * First step of the start chain. It fetches a cookie from the service URL, then starts
     * ManagerStartTask from onPostExecute whether or not a cookie was obtained.
     */
    static class CookieFetchTask extends AsyncTask<Void, Void, Void> {

        public final WeakReference<SNLivenessActivity> activityRef;
        public final String url;

        @Override
        public Void doInBackground(Void... params) {

            Logger.INSTANCE.logInfo(SNLivenessActivity.TAG, SNUtils.getCallerMethodName(), "fetching server sticky cookie ");

            CookieFetcher fetcher = new CookieFetcher();
            boolean urlValid;
            try {
                // A malformed URL or an IOException during the fetch leaves cookie null. The task
                // then only logs and moves on.
                fetcher.url = new URL(url);
                urlValid = true;
            } catch (MalformedURLException e) {
                Logger.INSTANCE.logError(CookieFetcher.TAG, SNUtils.getCallerMethodName(), e);
                urlValid = false;
            }
            String cookie;
            if (urlValid) {
                try {
                    cookie = fetcher.fetchCookie();
                } catch (IOException e) {
                    Logger.INSTANCE.logError(CookieFetcher.TAG, SNUtils.getCallerMethodName(), e);
                    cookie = null;
                }
            } else {
                cookie = null;
            }

            Logger.INSTANCE.logInfo(CookieFetchTask.class.getName(), "doInBackground", "cookie: " + cookie);

            // A non-empty cookie header is parsed into one or more cookies. A default
            // CookieManager that accepts all cookies is installed if none exists. Each cookie is
            // added with a null URI, so it is not tied to one host.
            if (cookie != null && !cookie.isEmpty()) {
                List<HttpCookie> cookies = HttpCookie.parse(cookie);
                if (CookieManager.getDefault() == null) {
                    CookieHandler.setDefault(new CookieManager(null, CookiePolicy.ACCEPT_ALL));
                }
                for (HttpCookie httpCookie : cookies) {
                    ((CookieManager) CookieManager.getDefault()).getCookieStore().add(null, httpCookie);
                }
            }

            return null;
        }

        @Override
        public void onPostExecute(Void result) {
            super.onPostExecute(result);

            Logger.INSTANCE.logDebug(CookieFetchTask.class.getName(), "onPostExecute", "initializing manager ");

            // Uses the weak reference without a null check, so it relies on the activity still
            // being alive when the fetch ends.
            new ManagerStartTask(activityRef.get()).execute();
        }

        public CookieFetchTask(SNLivenessActivity activity, String url) {
            activityRef = new WeakReference<>(activity);
            this.url = url;
        }
    }

    /**
     * Reasons a session can end early. Each description is the text passed to reportFailure.
     */
    @Keep
    public enum SNCancellationRationale {
        SNCancellationRationaleUserCanceled("User canceled"),
        SNCancellationRationaleLivenessFailed("Liveness failed"),
        SNCancellationRationaleLivenessTimeout("Liveness timeout"),
        SNCancellationRationaleException("Client side exception"),
        SNCancellationRationaleCanNotOpenCamera("Cannot open camera"),
        SNCancellationRationaleAppGoesToBackground("App goes to background"),
        SNCancellationRationaleConnectionError("Server connection error"),
        SNCancellationRationaleServerError("Server error");

        public String description;

        SNCancellationRationale(String description) {
            this.description = description;
        }

        public String getDescription() {
            return description;
        }
    }

    /**
     * Receives progress updates for one liveness target as a percentage. The circles start at 100.
     */
    public interface ProgressListener {
        void onProgress(float percentage);
    }
}
