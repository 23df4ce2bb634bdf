/*
 * Builds and starts a document-capture session, then reads its result back. A caller wraps a host
 * Activity or a fragment-like object, calls getCaptureParams to get a parameter object preset for
 * a document type, and adjusts its public fields. It then passes that object to captureDocument,
 * which copies the fields into Intent extras under the string keys declared here and starts
 * CameraManagerController for a result with MOBI_FLOW_REQUEST_CODE. Some settings do not travel in
 * the intent: captureDocument and some parameter constructors write static fields of
 * CameraManagerController directly, and the static currentImageType set by getCaptureParams
 * decides which document-specific extras are added. When the session ends, parseActivityResult
 * takes the SessionResultParams parcel out of the result intent.
 */
package com.zenrivik.intent;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.zenrivik.Common;
import com.zenrivik.MobiFlowException;
import com.zenrivik.controllers.imageanalyze.CameraManagerController;
import com.zenrivik.controllers.imageanalyze.CameraTypes;
import com.zenrivik.data.SessionResultParams;
import com.zenrivik.data.TISLicenseParameters;
import com.zenrivik.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Each instance is bound to one host for launching. The key constants and enums are static, but
 * the parameter classes are inner classes that need an enclosing instance, so callers create them
 * through getCaptureParams.
 */
@SuppressWarnings("ALL")
public class CaptureIntent {
    /* ========================== CONSTS ========================== */

    public static final String TIS_LICENSE_CLASS = "TIS_LICENSE_CLASS";
    /**
     * Key under which the result intent carries the SessionResultParams read by
     * parseActivityResult. Its string value differs from the constant's name, so readers must use
     * the constant.
     */
    public static final String CURRENT_SESSION_PARAMS = "SESSION_PARAMETERS";
    public static final String CURRENT_INPUT_SESSION_PARAMS = "CURRENT_INPUT_SESSION_PARAMS";
    /**
     * Holds the same string as INTENT_ISIQA_PASSED_BACK, so an extra written under either name is
     * the same extra.
     */
    public static final String TAKE = "INTENT_ISIQA_PASSED_BACK";
    public static final String INVALID_LISENSE_KEY = "Invalid License Key";
    public static final String VALID_LISENSE_KEY = "Valid License Key";
    public static final String FRONT_IMAGE_RECT = "FRONT_IMAGE_RECT_ARRAY";
    public static final String TIS_SOFT_CAPTURE_THRESHOLD = "TIS_SOFT_CAPTURE_THRESHOLD";
    public static final String ENABLE_SOFT_CAPTURE = "ENABLE_SOFT_CAPTURE";
    public static final String INTENT_IS_MANUAL_CAPTURE = "INTENT_IS_MANUAL_CAPTURE";
    public static final String INTENT_USE_CROPPING_CONTROLLER = "INTENT_USE_CROPPING_CONTROLLER";
    public static final String ENABLE_TRANSIATION_BETWEEN_ANIMATION = "ENABLE_TRANSIATION_BETWEEN_ANIMATION";
    public static final String MAX_FRAME_HEIGHT_PERCENTAGE = "MAX_FRAME_HEIGHT_PERCENTAGE";
    public static final String MAX_FRAME_WIDTH_PERCENTAGE = "MAX_FRAME_WIDTH_PERCENTAGE";
    public static final String IS_BINARIZE_BACK_SAME_AS_FRONT = "IS_BINARIZE_BACK_SAME_AS_FRONT";
    public static final String INVALID_LISENSE = "Invalid license";
    public static final String INVALID_EXPERATION_DATE = "License has expired";
    public static final String INVALID_SDK_VERSION = "Invalid sdk version";
    public static final String ENABLE_DYNAMIC_CAPTURE = "ENABLE_DYNAMIC_CAPTURE";
    public static final String SHOW_GRID_IN_LIVE_PREVIEW = "SHOW_GRID_IN_LIVE_PREVIEW";
    /**
     * captureDocument passes this request code on both launch paths, reflective and Activity. A
     * host's onActivityResult can compare requestCode with it to recognise a capture result.
     */
    public static final int MOBI_FLOW_REQUEST_CODE = 1024;
    /**
     * Set as the action on every capture intent that captureDocument builds.
     */
    public static final String ACTION_CAPTURE = "com.zenrivik.CAPTURE";
    public static final String INTENT_MAX_NUMBER_OF_RETRIES = "INTENT_MAX_NUMBER_OF_RETRIES";
    public static final String INTENT_ISAUTO_FRONT = "INTENT_ISAUTO_FRONT";
    public static final String INTENT_ISAUTO_BACK = "INTENT_ISAUTO_BACK";
    public static final String INTENT_ISIQA_PASSED_FRONT = "INTENT_ISIQA_PASSED_FRONT";
    public static final String INTENT_ISIQA_PASSED_BACK = "INTENT_ISIQA_PASSED_BACK";
    public static final String INTENT_SHOW_MICR_OVERALY = "INTENT_SHOW_MICR_OVERALY";
    public static final String INTENT_MIN_RATIO_HEIGHT_WIDTH = "INTENT_MIN_RATIO_HEIGHT_WIDTH";
    public static final String INTENT_MAX_RATIO_HEIGHT_WIDTH = "INTENT_MAX_RATIO_HEIGHT_WIDTH";
    public static final String INFO_SCREEN_ENABLED = "INFO_SCREEN_ENABLED";
    public static final String INTENT_IQA_ENABLED = "INTENT_IQA_ENABLED";
    public static final String INTENT_IQA_SETTINGS = "INTENT_IQA_SETTINGS";
    public static final String INTENT_IS_DEBUG = "IS_DEBUG";
    public static final String SCAN_FRONT_ONLY = "SCAN_FRONT_ONLY";
    public static final String SCAN_BACK_ONLY = "SCAN_BACK_ONLY";
    public static final String GRAY_SCALE = "GRAY_SCALE";
    public static final String FOLDER_LOCATION = "FOLDER_LOCATION";
    public static final String IS_BLUR_ENABLED = "IS_BLUR_ENABLED";
    public static final String IS_BLUR_ENABLED_ON_BACK_SIDE = "IS_BLUR_ENABLED_ON_BACK_SIDE";
    public static final String INFO_SCREEN_INTERVAL = "INFO_SCREEN_INTERVAL";
    public static final String OUTPUT_COLORED_IMAGE = "OUTPUT_COLORED_IMAGE";
    public static final String OUTPUT_BW_IMAGE = "OUTPUT_BW_IMAGE";
    public static final String COLOR_IMAGE_COMPRESSION = "COLOR_IMAGE_COMPRESSION";
    public static final String GRAY_SCALE_IMAGE_COMPRESSION = "GRAY_SCALE_IMAGE_COMPRESSION";
    public static final String USE_MAX_RESOLUTION_STILLS = "USE_MAX_RESOLUTION_STILLS";
    public static final String USE_CAMERA_API2 = "USE_CAMERA_API2";
    public static final String TAP_TO_FOCUS = "TAP_TO_FOCUS";
    public static final String BINARIZATION_TYPE = "BINARIZATION_TYPE";
    public static final String BINARIZATION_TRASHOLD = "BINARIZATION_TRASHOLD";
    /**
     * The key string is "MICR_TYPE", not the constant's name. captureDocument stores
     * ocrType.name() under it, so the value is an enum name string such as "OFF".
     */
    public static final String INTENT_OCR_TYPE = "MICR_TYPE";
    /**
     * The key string is "SAVE_ORIGINAL_IMAGE"; captureDocument writes params.outputOriginalImage
     * under it.
     */
    public static final String OUTPUT_ORIGINAL_IMAGE = "SAVE_ORIGINAL_IMAGE";
    public static final String IS_CUSTOM_VIEW = "IS_CUSTOM_VIEW";
    public static final String MAX_VIDEO_FRAMES_TO_CAPTURE = "MAX_VIDEO_FRAMES_TO_CAPTURE";
    public static final String ENABLE_MULTI_CAPTURE = "ENABLE_MULTI_CAPTURE";
    public static final String GUIDLINES_INDICATOR = "GUIDLINES_INDICATOR";
    public static final String GRAY_SCALE_SIZE = "GRAY_SCALE_SIZE";
    public static final String ENABLE_COUNTDOWN_SOUND = "ENABLE_COUNTDOWN_SOUND";
    public static final String ENABLE_PROCESSING_VIEW = "ENABLE_PROCESSING_VIEW";
    public static final String IS_PORTRIT_MODE = "IS_PORTRIT_MODE";
    public static final String SCAN_BARCODE_LOCATION = "SCAN_BARCODE_LOCATION";
    public static final String BARCODE_TYPES = "BARCODE_TYPES";
    /**
     * Unlike the keys above, these result keys are not final. Assigning one changes the key string
     * for every later reader in the process.
     */
    public static String INTENT_OCR_FRONT_IMAGE_PATH = "OCR_FRONT_IMAGE_PATH";
    public static String INTENT_OCR_BACK_IMAGE_PATH = "OCR_BACK_IMAGE_PATH";
    public static String INTENT_OCR_FRONT_IMAGE_TIFF_PATH = "OCR_FRONT_IMAGE_TIFF_PATH";
    public static String INTENT_OCR_BACK_IMAGE_TIFF_PATH = "OCR_BACK_IMAGE_TIFF_PATH";
    public static String INTENT_OCR_RESULT = "OCR_RESULT";
    public static String INTENT_OCR_RAW_RESULT = "OCR_RAW_RESULT";
    public static String INTENT_OCR_SCORE_RESULT = "OCR_SCORE_RESULT";
    public static String INTENT_OCR_DIGITAL_ROW_LENGTH = "OCR_DIGITAL_ROW_LENGTH";
    public static final String SHOW_ERROR_MICR_OVER_SIGNATURE = "SHOW_ERROR_MICR_OVER_SIGNATURE";
    /**
     * captureDocument fills this key and INTENT_TXT_VALID_TO only for checks, with minMICRLength
     * and maxMICRLength.
     */
    public static final String INTENT_TXT_VALID_FROM = "INTENT_TXT_VALID_FROM";
    public static final String INTENT_TXT_VALID_TO = "INTENT_TXT_VALID_TO";
    public static final String MOBIFLOW_ERROR_DETAILS = "MOBIFLOW_ERROR_DETAILS";
    public static final String SHOW_COUNT_DOWN = "SHOW_COUNT_DOWN";
    public static final String ENABLE_VIDEO_MODE = "ENABLE_VIDEO_MODE";
    /**
     * Flags read from a result intent.
     */
    public static class IntentBoolFlags {
        /**
         * Each flag defaults to true when its extra is absent. A result intent without these
         * extras therefore reads as auto-captured and IQA-passed on both sides.
         */
        public boolean isAutoCaptureFront, isAutoCaptureBack;
        public boolean isIQAPassedFront, isIQAPassedBack;

        /**
         * Reads four boolean extras from the given intent, which must not be null.
         */
        public IntentBoolFlags(Intent intent) {
            isAutoCaptureFront = intent.getBooleanExtra(INTENT_ISAUTO_FRONT, true);
            isAutoCaptureBack = intent.getBooleanExtra(INTENT_ISAUTO_BACK, true);
            isIQAPassedFront = intent.getBooleanExtra(INTENT_ISIQA_PASSED_FRONT, true);
            isIQAPassedBack = intent.getBooleanExtra(INTENT_ISIQA_PASSED_BACK, true);
        }
    }
    /**
     * The Activity that allowed the construction of this object.
     */
    public final Activity activity;
    /**
     * Fragment the activity in {@link #activity} field belongs to, or null when constructed from an Activity;
     * when set, the intent is launched with its startActivityForResult method
     */
    public final Object fragment;
    /**
     * Static and shared by every instance. getCaptureParams sets it, and captureDocument copies it
     * to CameraManagerController.imageType and switches on it for the document-specific extras. A
     * call to getCaptureParams on any instance changes it for all of them, so it must hold the
     * intended type when captureDocument runs.
     */
    public static TISDocumentType currentImageType;

    /* ========================== CONSTRUCTORS ========================== */

    public CaptureIntent(final Activity activity) {
        // With fragment left null, captureDocument launches through
        // activity.startActivityForResult.
        this.activity = activity;
        this.fragment = null;
    }

    /**
     * Accepts any object. An Activity is handled as in the other constructor. Anything else must
     * have public getActivity() and startActivityForResult(Intent, int) methods, checked by
     * reflection. Every failure becomes MobiFlowException("Not a valid fragment"): a missing
     * method, an invocation error, a ClassCastException when getActivity returns a non-Activity,
     * or the NullPointerException from a null argument.
     */
    @SuppressWarnings("WrongConstant")
    public CaptureIntent(final Object fragment) throws MobiFlowException {
        if(fragment instanceof Activity) {
            this.activity = (Activity)fragment;
            this.fragment = null;
        } else {
            final Activity act;
            try {
                final Class<?> fragClass = fragment.getClass();
                // getMethod finds public methods only, including inherited ones.
                final Method getActivityMethod = fragClass.getMethod("getActivity");
                // Only ensures the fragment class has a startActivityForResult method,
                // so that it can be called by reflection later; the result is not stored.
                fragClass.getMethod("startActivityForResult", new Class<?>[] { Intent.class, int.class });
                // The activity is read once here. The field is final, so a later change in the
                // fragment's activity is not picked up.
                act = (Activity)getActivityMethod.invoke(fragment);
            } catch (Exception e) {
                throw new MobiFlowException("Not a valid fragment");
            }

            // Both fields are assigned only after every reflective step has succeeded; on failure
            // the constructor throws instead.
            this.fragment = fragment;
            this.activity = act;
        }
    }

    /**
     * Returns whether a fragment is associated with this CaptureIntent.
     *
     * @return true if it's using fragment false if it's using activity.
     */
    private boolean isUsingFragment() {
        // captureDocument uses this to choose between the reflective fragment launch and
        // activity.startActivityForResult.
        return fragment != null;
    }

    /**
     * Returns the session result parameters stored in the activity result intent.
     */
    public static SessionResultParams parseActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The result depends on data alone. It is null when data is null, and otherwise it is
        // whatever getParcelableExtra returns for CURRENT_SESSION_PARAMS, which is null when the
        // extra is absent.
        SessionResultParams results = null;

        if(data != null)
            results = data.getParcelableExtra(CURRENT_SESSION_PARAMS);
        return results;
    }

    /**
     * Reads a whole file into a new byte array. A file that is missing or cannot be opened makes
     * the RandomAccessFile constructor throw FileNotFoundException, which is an IOException,
     * before the try block starts. An empty file yields a zero-length array.
     */
    public static byte[] readFile(File file) throws IOException {
        // Open file
        RandomAccessFile f = new RandomAccessFile(file, "r");
        byte[] b = null;
        try {
            // Get and check length
            long longlength = f.length();
            // A length above Integer.MAX_VALUE changes when cast. For example, 3,000,000,000
            // becomes -1,294,967,296, the two values differ, and the check below throws.
            final int length = (int) longlength;
            if (length != longlength)
                throw new IOException("File size >= 2 GB");
            // Read file and return data
            b = new byte[length];
            // readFully reads until the array is full. It throws EOFException if the file ends
            // early, for example when the file shrank after its length was taken.
            f.readFully(b);
        } finally {
            // Closing in finally releases the file even when the size check or the read throws.
            f.close();
        }
        return b;
    }

    /**
     * Called only when fragment is non-null. It looks up the method again at launch time. An
     * exception thrown inside the fragment's own method arrives wrapped in
     * InvocationTargetException, and captureDocument turns any of these exceptions into a false
     * return.
     */
    private void tryReflectionStartActivity(final Intent intent)
        throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        final Class<?> fragClass = fragment.getClass();
        final Method startActivityForResultMethod =
            fragClass.getMethod("startActivityForResult", new Class<?>[] { Intent.class, int.class });
        startActivityForResultMethod.invoke(fragment, intent, MOBI_FLOW_REQUEST_CODE);
    }

    /**
     * Starts the capture session activity with the given parameters.
     *
     * @return true if the session is started successfully
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public boolean captureDocument(baseCaptureParams params) {
        // The steps run in order: common extras, a required license check, the remaining extras,
        // clamping of some values, writes to CameraManagerController statics, document-specific
        // extras, then the launch. The method changes the caller's params object, because the
        // clamped thresholds and frame sizes are written back into it. It returns false without
        // launching when the license is missing or the reflective launch fails.
        final Intent intent;
        // An explicit component intent that targets CameraManagerController in this process's
        // package.
        intent = new Intent(activity, CameraManagerController.class);
        intent.setAction(ACTION_CAPTURE);
        // CLEAR_TOP makes a controller instance already on the task stack be reused, and the
        // activities above it are removed. CLEAR_WHEN_TASK_RESET marks it to be cleared when the
        // task is reset.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);

        // The retry cap is fixed at 1000 and is not taken from params.
        intent.putExtra(INTENT_MAX_NUMBER_OF_RETRIES, 1000);
        intent.putExtra(INTENT_MIN_RATIO_HEIGHT_WIDTH, params.minHeightWidthAspectRatio);
        intent.putExtra(INTENT_MAX_RATIO_HEIGHT_WIDTH, params.maxHeightWidthAspectRatio);
        intent.putExtra(INTENT_IS_DEBUG, params.debugMode);
        intent.putExtra(INFO_SCREEN_ENABLED, params.showInfoScreen);
        intent.putExtra(SCAN_FRONT_ONLY, params.scanFrontOnly);
        intent.putExtra(SCAN_BACK_ONLY, params.scanBackOnly);
        intent.putExtra(SHOW_COUNT_DOWN, params.showCountDown);

        if(params.license == null) {
            // The extras written so far are discarded with the intent on this path; only the Toast
            // gives the caller feedback, besides the false return.
            Toast.makeText(activity, "Please init TISLicenseParameters Class", Toast.LENGTH_SHORT).show();
            return false;
        }
        // The license is nested two levels deep: the parcelable sits under "tisLicense" inside a
        // Bundle stored under "tisLicenseBundle", so a reader must unwrap both.
        Bundle bundle = new Bundle();
        bundle.putParcelable("tisLicense", params.license);
        intent.putExtra("tisLicenseBundle", bundle);

        // Only an upper bound is enforced. For example, 1.5 becomes 1.0 in both the intent and the
        // caller's params, while values at or below 1.0, negatives included, pass unchanged.
        if (params.softCaptureThreshold > 1.0f)
            params.softCaptureThreshold = 1.0f;
        intent.putExtra(TIS_SOFT_CAPTURE_THRESHOLD, params.softCaptureThreshold);
        intent.putExtra(IS_BLUR_ENABLED, params.enableBlurDetection);
        intent.putExtra(IS_BLUR_ENABLED_ON_BACK_SIDE, params.enableBlurDetectionOnBackSide);
        intent.putExtra(MAX_VIDEO_FRAMES_TO_CAPTURE, params.maxVideoFramesToCapture);
        intent.putExtra(GUIDLINES_INDICATOR, params.showGuidelinesIndicators);
        intent.putExtra(ENABLE_COUNTDOWN_SOUND, params.enableCountdownSound);

        intent.putExtra(ENABLE_VIDEO_MODE, params.videoFeedProcessing);
        intent.putExtra(INTENT_IQA_ENABLED, params.enableIQA);
        intent.putExtra(GRAY_SCALE, params.outputGrayscaleImage);
        intent.putExtra(OUTPUT_ORIGINAL_IMAGE, params.outputOriginalImage);
        intent.putExtra(OUTPUT_COLORED_IMAGE, params.outputColorImage);
        intent.putExtra(OUTPUT_BW_IMAGE, params.outputBinarizedImage);
        intent.putExtra(IS_CUSTOM_VIEW, params.customView);
        intent.putExtra(ENABLE_PROCESSING_VIEW, params.showDefaultProcessingView);
        intent.putExtra(ENABLE_MULTI_CAPTURE, params.multiPageCapture);
        // The barcode location is sent as its integer code. For example, the default BARCODE_NONE
        // is sent as 3.
        intent.putExtra(SCAN_BARCODE_LOCATION, params.scanBarcodeLocation.getValue());
        // The barcode type list is converted to an integer list by the CameraTypes helper before
        // it is stored.
        intent.putExtra(BARCODE_TYPES, CameraTypes.TISBarcodeType.getIntegerArrayListFromEnumList(params.barcodeTypes));
        // IQA settings travel as the Bundle produced by IQASettings.toBundle().
        intent.putExtra(INTENT_IQA_SETTINGS, params.IQASettings.toBundle());
        intent.putExtra(FRONT_IMAGE_RECT, params.frontImageSize);
        intent.putExtra(SHOW_COUNT_DOWN, params.showCountDown);
        intent.putExtra(ENABLE_SOFT_CAPTURE, params.enableSoftCapture);
        intent.putExtra(INFO_SCREEN_INTERVAL, params.infoScreenInterval);
        intent.putExtra(COLOR_IMAGE_COMPRESSION, params.colorImageCompression);
        intent.putExtra(GRAY_SCALE_IMAGE_COMPRESSION, params.grayscaleImageCompression);
        intent.putExtra(USE_MAX_RESOLUTION_STILLS, params.useMaxResolution);
        intent.putExtra(USE_CAMERA_API2, params.useCameraAPI2);
        intent.putExtra(TAP_TO_FOCUS, params.tapToFocus);
        intent.putExtra(INTENT_IS_MANUAL_CAPTURE, params.enableManualCapture);
        intent.putExtra(INTENT_USE_CROPPING_CONTROLLER, params.enableCropController);
        intent.putExtra(ENABLE_TRANSIATION_BETWEEN_ANIMATION, params.animateTransitionInLivePreview);

        // Clamps into [0.2, 1.0]: min caps values from above, then max raises them from below. For
        // example, 1.3 gives 1.0, 0.1 gives 0.2, and the default 0.99 is unchanged. The clamped
        // value is written back into params.
        params.maxFrameWidth = Math.min(params.maxFrameWidth, 1.0f);
        params.maxFrameWidth = Math.max(params.maxFrameWidth, 0.2f);
        intent.putExtra(MAX_FRAME_WIDTH_PERCENTAGE, params.maxFrameWidth);

        // The same [0.2, 1.0] clamp applies to height. The base default 0.75 and the full-page
        // 0.86 pass through unchanged.
        params.maxFrameHeight = Math.min(params.maxFrameHeight, 1.0f);
        params.maxFrameHeight = Math.max(params.maxFrameHeight, 0.2f);
        intent.putExtra(MAX_FRAME_HEIGHT_PERCENTAGE, params.maxFrameHeight);

        // Only LIVE sends true. STATIC sends false, and so does a null uxType, because the ==
        // comparison is false.
        if(params.uxType == TISFlowUXType.LIVE)
            intent.putExtra(ENABLE_DYNAMIC_CAPTURE, true);
        else
            intent.putExtra(ENABLE_DYNAMIC_CAPTURE, false);

        intent.putExtra(SHOW_GRID_IN_LIVE_PREVIEW, params.showGridInLivePreview);

        // These assignments go to static fields of CameraManagerController, not to the intent.
        // They are process-wide, and the next captureDocument call overwrites them.
        // sessionRestored is reset to false on every launch.
        CameraManagerController.sessionRestored = false;
        intent.putExtra(FOLDER_LOCATION, FileUtils.getTestImagePath(activity));
        CameraManagerController.imageType = currentImageType;
        // The net effect is that params.dynamicStrings, null included, replaces any map left by an
        // earlier call.
        CameraManagerController.dynamicStrings = null;
        if (params.dynamicStrings != null)
            CameraManagerController.dynamicStrings = params.dynamicStrings;
        // Assigned even when null, which clears any callback from an earlier session.
        CameraManagerController.generalMessageCallback = params.generalMessageCallback;

        // The integer codes match TISBinarizationType ids: check binarization is 1 and general
        // binarization is 0.
        switch(params.binarizationType) {
            case TIS_CHECK_BINARIZATION:
                intent.putExtra(BINARIZATION_TYPE, 1);
                break;
            case TIS_GENERAL_BINARIZATION:
                intent.putExtra(BINARIZATION_TYPE, 0);
                break;
            default:
                break;
        }

        // binarizationThreshold has no initializer, so 0.0f is sent unless the caller set a value.
        intent.putExtra(BINARIZATION_TRASHOLD, params.binarizationThreshold);
        intent.putExtra(INTENT_OCR_TYPE, params.ocrType.name());

        /*
         * Add document type specific parameters:
         */
        switch(currentImageType) {
            // The switch reads the static currentImageType, not params.documnetType, and each cast
            // assumes getCaptureParams built the matching subclass. For example, with
            // currentImageType CHECK and a paymentCaptureParams passed in, the cast throws
            // ClassCastException. PAYMENT, FULL_PAGE and PASSPORT add no extras here.
            case CHECK:
                checkCaptureParams p1 = (checkCaptureParams) params;
                intent.putExtra(INTENT_TXT_VALID_FROM, p1.minMICRLength);
                intent.putExtra(INTENT_TXT_VALID_TO, p1.maxMICRLength);
                intent.putExtra(SHOW_ERROR_MICR_OVER_SIGNATURE, p1.showErrorSignatureOverCMC7);
                break;

            case CARD:
                CardParams pCard = (CardParams) params;
                intent.putExtra(IS_PORTRIT_MODE, pCard.portraitCapture);
                // sessionType is set only when portraitCapture is true. A false value leaves the
                // static sessionType as it was, including PORTRAIT from an earlier session or from
                // a FullPageCaptureParams constructor.
                if(pCard.portraitCapture)
                    CameraManagerController.sessionType = SessionType.PORTRAIT;
                break;

            case CUSTOM:
                customCaptureParams p2 = (customCaptureParams) params;
                intent.putExtra(IS_PORTRIT_MODE, p2.portraitCapture);
                if(p2.portraitCapture)
                    CameraManagerController.sessionType = SessionType.PORTRAIT;
                break;
        }

        // Reflective failures on the fragment path are caught and become false. The Activity path
        // has no catch, so its exceptions reach the caller.
        if(isUsingFragment()) {
            try {
                tryReflectionStartActivity(intent);
            } catch (Exception e) {
                return false;
            }
        } else
            activity.startActivityForResult(intent, MOBI_FLOW_REQUEST_CODE);
        // True means the launch request was issued, not that a capture succeeded.
        return true;
    }

    /**
     * Returns a preset parameter object for the document type and records the type in the static
     * currentImageType for captureDocument. For example, a null argument becomes PAYMENT and
     * returns a paymentCaptureParams. Building FullPageCaptureParams already sets
     * CameraManagerController.sessionType to PORTRAIT, before any capture starts.
     */
    public baseCaptureParams getCaptureParams(TISDocumentType type) {
        currentImageType = type == null ? TISDocumentType.PAYMENT : type;
        switch (currentImageType) {
            case CHECK:
                return new checkCaptureParams();
            case CARD:
                return new CardParams();
            case PAYMENT:
                return new paymentCaptureParams();
            case FULL_PAGE:
                return new FullPageCaptureParams();
            case PASSPORT:
                return new passportParams();
            case CUSTOM:
                return new customCaptureParams();
        }
        return new baseCaptureParams();
    }

    /**
     * The values are written to CameraManagerController.sessionType. PORTRAIT is set by the
     * full-page constructor and by card or custom params with portraitCapture enabled.
     */
    public enum SessionType {
        NORMAL,
        TEST,
        PORTRAIT
    }

    public interface callbackReturnMessage {
        /**
         * messages send from the sdk should be shown to the user so he could act upon them to successfully complete the capture session
         *
         * @param message - one of a specific set of TISFlowInputMessages
         */
        void onMessageReturn(CameraTypes.TISFlowInputMessages message);

        void onMessageReturnFailed();
    }

    /**
     * The session's general messages to the host: the back side is to be captured, the user left
     * the capture, the OCR read the document (data: the result, delimited).
     */
    public interface callbackGeneralMessage {
        void onGeneralMessage(CameraTypes.TISFlowGeneralMessages message, Object data);
    }

    /* ========================== PUBLIC ENUMERATORS ========================== */

    public enum TISScanBarcodeLocation {
        /**
         * Front side of a card or document
         */
        BARCODE_FRONT(0x00),

        /**
         * Back side of a card or document
         */
        BARCODE_BACK(0x01),

        /**
         * Front and back of a card or document
         */
        BARCODE_FRONT_AND_BACK(0x02),

        /**
         * No barcode detection
         */
        BARCODE_NONE(0x03);

        /**
         * Integer code of the location; captureDocument sends it through getValue.
         */
        public int type;

        TISScanBarcodeLocation(int type) {
            this.type = type;
        }

        /**
         * Codes 0 to 3 map to their constants. Any other value falls back to BARCODE_NONE; for
         * example, 7 gives the same result as 3.
         */
        public static TISScanBarcodeLocation getEnum(int value) {
            switch (value) {
                case 0:
                    return BARCODE_FRONT;
                case 1:
                    return BARCODE_BACK;
                case 2:
                    return BARCODE_FRONT_AND_BACK;
                case 3:
                    return BARCODE_NONE;
                default:
                    return BARCODE_NONE;
            }
        }

        public int getValue() {
            return type;
        }
    }

    public enum LevelerType {
        NONE(0x00),

        ONE_UNIT(0x01),

        TWO_UNITS(0x02),

        SCALE(0x03);

        public int type;

        LevelerType(int type) {
            this.type = type;
        }

        /**
         * Unlike the other getEnum methods here, unknown codes fall back to ONE_UNIT, not to the
         * zero-valued constant. For example, -1 gives ONE_UNIT.
         */
        public static LevelerType getEnum(int value) {
            switch (value) {
                case 0:
                    return NONE;
                case 1:
                    return ONE_UNIT;
                case 2:
                    return TWO_UNITS;
                case 3:
                    return SCALE;
                default:
                    return ONE_UNIT;
            }
        }

        public int getValue() {
            return type;
        }
    }

    public enum TISDocumentType {

        /**
         * Check camera mode type
         */
        CHECK(0x00),

        /**
         * Payment camera mode type
         */
        PAYMENT(0x01),

        /**
         * Full Page (Large document)
         */
        FULL_PAGE(0x02),

        /**
         * Passport Capture Mode
         */
        PASSPORT(0x03),

        /**
         * CARD Capture Mode
         */
        CARD(0x04),

        /**
         * CUSTOM Capture Mode
         */
        CUSTOM(0x05);

        public int id;

        TISDocumentType(int id) {
            this.id = id;
        }

        /**
         * Codes 0 to 5 map to their constants. Any other id falls back to CUSTOM; for example, 9
         * gives CUSTOM.
         */
        public static TISDocumentType getEnum(int id) {
            switch (id) {
                case 0:
                    return CHECK;
                case 1:
                    return PAYMENT;
                case 2:
                    return FULL_PAGE;
                case 3:
                    return PASSPORT;
                case 4:
                    return CARD;
                case 5:
                    return CUSTOM;
                default:
                    return CUSTOM;
            }
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Key strings grouped for image-quality settings. Several values differ from their constant
     * names: PIGGY_BACK_LOCATION_THRESHOLD is "PIGGY_BACK_MAX_AR", and the image-size keys drop
     * the _KEY suffix. Code must therefore use the constants and not retype the names.
     */
    public static class IQAIntentKeys {

        public static final String PIGGY_BACK_WIDTH_THRESHOLD = "PIGGY_BACK_WIDTH_THRESHOLD";
        public static final String PIGGY_BACK_LOCATION_THRESHOLD = "PIGGY_BACK_MAX_AR";
        public static final String MAX_DARNESS_BACK_KEY = "MAX_DARNESS_BACK_KEY";
        public static final String MIN_DARNESS_BACK_KEY = "MIN_DARNESS_BACK_KEY";
        public static final String MAX_DARNESS_FRONT_KEY = "MAX_DARNESS_FRONT_KEY";
        public static final String MIN_DARNESS_FRONT_KEY = "MIN_DARNESS_FRONT_KEY";

        public static final String MAX_SKEW_KEY = "MAX_SKEW_KEY";

        public static final String MAX_SPOTS_FRONT_KEY = "MAX_SPOTS_FRONT_KEY";
        public static final String MAX_SPOTS_BACK_KEY = "MAX_SPOTS_BACK_KEY";

        public static final String MIN_IMAGE_SIZE_FRONT_KEY = "MIN_IMAGE_SIZE_FRONT";
        public static final String MAX_IMAGE_SIZE_FRONT_KEY = "MAX_IMAGE_SIZE_FRONT";
        public static final String MIN_IMAGE_SIZE_BACK_KEY = "MIN_IMAGE_SIZE_BACK";
        public static final String MAX_IMAGE_SIZE_BACK_KEY = "MAX_IMAGE_SIZE_BACK";

        public static final String CORNERDATA_FRONT_KEY = "CORNERDATA_FRONT_KEY";
        public static final String CORNERDATA_FRONT_TL_W_KEY = "CORNERDATA_FRONT_TL_W_KEY";
        public static final String CORNERDATA_FRONT_TL_H_KEY = "CORNERDATA_FRONT_TL_H_KEY";
        public static final String CORNERDATA_FRONT_TL_A_KEY = "CORNERDATA_FRONT_TL_A_KEY";
        public static final String CORNERDATA_FRONT_TR_W_KEY = "CORNERDATA_FRONT_TR_W_KEY";
        public static final String CORNERDATA_FRONT_TR_H_KEY = "CORNERDATA_FRONT_TR_H_KEY";
        public static final String CORNERDATA_FRONT_TR_A_KEY = "CORNERDATA_FRONT_TR_A_KEY";
        public static final String CORNERDATA_FRONT_BL_W_KEY = "CORNERDATA_FRONT_BL_W_KEY";
        public static final String CORNERDATA_FRONT_BL_H_KEY = "CORNERDATA_FRONT_BL_H_KEY";
        public static final String CORNERDATA_FRONT_BL_A_KEY = "CORNERDATA_FRONT_BL_A_KEY";
        public static final String CORNERDATA_FRONT_BR_W_KEY = "CORNERDATA_FRONT_BR_W_KEY";
        public static final String CORNERDATA_FRONT_BR_H_KEY = "CORNERDATA_FRONT_BR_H_KEY";
        public static final String CORNERDATA_FRONT_BR_A_KEY = "CORNERDATA_FRONT_BR_A_KEY";

        public static final String CORNERDATA_BACK_KEY = "CORNERDATA_BACK_KEY";
        public static final String CORNERDATA_BACK_TL_W_KEY = "CORNERDATA_BACK_TL_W_KEY";
        public static final String CORNERDATA_BACK_TL_H_KEY = "CORNERDATA_BACK_TL_H_KEY";
        public static final String CORNERDATA_BACK_TL_A_KEY = "CORNERDATA_BACK_TL_A_KEY";
        public static final String CORNERDATA_BACK_TR_W_KEY = "CORNERDATA_BACK_TR_W_KEY";
        public static final String CORNERDATA_BACK_TR_H_KEY = "CORNERDATA_BACK_TR_H_KEY";
        public static final String CORNERDATA_BACK_TR_A_KEY = "CORNERDATA_BACK_TR_A_KEY";
        public static final String CORNERDATA_BACK_BL_W_KEY = "CORNERDATA_BACK_BL_W_KEY";
        public static final String CORNERDATA_BACK_BL_H_KEY = "CORNERDATA_BACK_BL_H_KEY";
        public static final String CORNERDATA_BACK_BL_A_KEY = "CORNERDATA_BACK_BL_A_KEY";
        public static final String CORNERDATA_BACK_BR_W_KEY = "CORNERDATA_BACK_BR_W_KEY";
        public static final String CORNERDATA_BACK_BR_H_KEY = "CORNERDATA_BACK_BR_H_KEY";
        public static final String CORNERDATA_BACK_BR_A_KEY = "CORNERDATA_BACK_BR_A_KEY";

        public static final String EDGE_KEY = "EDGE_KEY";
        public static final String EDGE_DATA_L_W_KEY = "EDGE_DATA_L_W_KEY";
        public static final String EDGE_DATA_L_H_KEY = "EDGE_DATA_L_H_KEY";
        public static final String EDGE_DATA_L_A_KEY = "EDGE_DATA_L_A_KEY";
        public static final String EDGE_DATA_R_W_KEY = "EDGE_DATA_R_W_KEY";
        public static final String EDGE_DATA_R_H_KEY = "EDGE_DATA_R_H_KEY";
        public static final String EDGE_DATA_R_A_KEY = "EDGE_DATA_R_A_KEY";
        public static final String EDGE_DATA_T_W_KEY = "EDGE_DATA_T_W_KEY";
        public static final String EDGE_DATA_T_H_KEY = "EDGE_DATA_T_H_KEY";
        public static final String EDGE_DATA_T_A_KEY = "EDGE_DATA_T_A_KEY";
        public static final String EDGE_DATA_B_W_KEY = "EDGE_DATA_B_W_KEY";
        public static final String EDGE_DATA_B_H_KEY = "EDGE_DATA_B_H_KEY";
        public static final String EDGE_DATA_B_A_KEY = "EDGE_DATA_B_A_KEY";

        public static final String HORIZONTAL_STREAK_SUM_BLACK_PIXELS = "HORIZONTAL_STREAK_SUM_BLACK_PIXELS";
        public static final String HORIZONTAL_STREAK_LINE_WIDTH = "HORIZONTAL_STREAK_LINE_WIDTH";
        public static final String HORIZONTAL_STREAK_NUM_LINES = "HORIZONTAL_STREAK_NUM_LINES";

        public static final String CARBON_STRIP_SUM_BLACK_PIXELS = "CARBON_STRIP_SUM_BLACK_PIXELS";
        public static final String CARBON_STRIP_LINE_WIDTH = "CARBON_STRIP_LINE_WIDTH";
        public static final String CARBON_STRIP_NUM_LINES = "CARBON_STRIP_NUM_LINES";

        /**
         * Minimum image width in inches
         */
        public static final String MIN_IMAGE_WIDTH_IN_INCH = "MIN_IMAGE_WIDTH_IN_INCH";
        /**
         * Minimum image height in inches
         */
        public static final String MIN_IMAGE_HEIGHT_IN_INCH = "MIN_IMAGE_HEIGHT_IN_INCH";
        /**
         * Maximum image width in inches
         */
        public static final String MAX_IMAGE_WIDTH_IN_INCH = "MAX_IMAGE_WIDTH_IN_INCH";
        /**
         * Maximum image height in inches
         */
        public static final String MAX_IMAGE_HEIGHT_IN_INCH = "MAX_IMAGE_HEIGHT_IN_INCH";
        /**
         * Whether IQA mode is on
         */
        public static final String IS_IQA_MODE = "IS_IQA_MODE";
    }

    /**
     * Common settings that captureDocument copies into the intent. It is an inner class, so each
     * object is tied to an enclosing CaptureIntent. The default aspect ratio bounds, 0.35 to 0.52,
     * are the same as the payment preset. The subclasses only change defaults in their
     * constructors, except that card, custom and check add fields.
     */
    public class baseCaptureParams {

        /**
         * captureDocument sends both ratio bounds unchanged and does not check that min is at most
         * max. For example, the card preset gives 0.6342 to 0.7752.
         */
        public float maxHeightWidthAspectRatio = 0.52f;
        public float minHeightWidthAspectRatio = 0.35f;

        public TISDocumentType documnetType = TISDocumentType.PAYMENT;
        public boolean debugMode = false;
        public boolean scanFrontOnly = false;
        public boolean scanBackOnly = false;
        public boolean showInfoScreen = true;
        /**
         * Sent as a long extra under INFO_SCREEN_INTERVAL.
         */
        public long infoScreenInterval = 10000;
        public IQASettingsIntent IQASettings = new IQASettingsIntent();
        public boolean enableIQA = false;
        public boolean showGuidelinesIndicators = true;
        public boolean enableBlurDetection = false;
        public boolean enableBlurDetectionOnBackSide = false;
        public boolean outputGrayscaleImage = true;
        public boolean outputOriginalImage = true;
        public boolean outputColorImage = true;
        public boolean outputBinarizedImage = true;
        public boolean binarizeBackSameAsFront;
        public boolean enableCountdownSound = false;
        public boolean customView = false;
        public boolean showDefaultProcessingView = true;
        public boolean multiPageCapture = false;
        public TISScanBarcodeLocation scanBarcodeLocation = TISScanBarcodeLocation.BARCODE_NONE;
        public ArrayList<CameraTypes.TISBarcodeType> barcodeTypes = null;
        public HashMap<String, String> dynamicStrings = null;
        public callbackGeneralMessage generalMessageCallback = null;
        public int[] grayScaleSize = null;
        public Common.OCRType ocrType = Common.OCRType.OFF;
        public boolean videoFeedProcessing = false;
        public boolean showCountDown = false;
        public int[] frontImageSize = null; // requested size of the front image
        /**
         * Sent under MAX_VIDEO_FRAMES_TO_CAPTURE without a range check.
         */
        public int maxVideoFramesToCapture = 7;
        public TISFlowUXType uxType = TISFlowUXType.LIVE;
        public boolean showGridInLivePreview = true;
        public TISBinarizationType binarizationType = TISBinarizationType.TIS_GENERAL_BINARIZATION;
        /**
         * binarizationThreshold and softCaptureThreshold have no initializer and start at 0.0f.
         * enableSoftCapture starts false.
         */
        public float binarizationThreshold;
        public boolean enableSoftCapture;
        public float softCaptureThreshold;
        /**
         * Both compression factors default to 1.0 and are sent without clamping.
         */
        public float colorImageCompression = 1.f;
        public float grayscaleImageCompression = 1.f;
        public boolean useMaxResolution = false;
        public boolean useCameraAPI2 = false;
        public boolean tapToFocus = true;
        public boolean enableManualCapture = false;
        public boolean enableCropController = false; // whether the cropping controller should be shown
        public boolean animateTransitionInLivePreview = true;
        /**
         * captureDocument clamps both frame fractions into [0.2, 1.0] and writes the results back
         * here.
         */
        public float maxFrameHeight = 0.75f;
        public float maxFrameWidth = 0.99f;

        /**
         * Null by default. captureDocument refuses to launch until a license is set.
         */
        public TISLicenseParameters license;
    }

    /**
     * Tall-document preset with a height-to-width ratio from 1.35 to 1.45 and blur detection on.
     * Its constructor writes the static CameraManagerController.sessionType, so merely creating
     * one switches the session type to PORTRAIT.
     */
    public class FullPageCaptureParams extends baseCaptureParams {

        public FullPageCaptureParams() {
            enableBlurDetection = true;
            minHeightWidthAspectRatio = 1.35f;
            maxHeightWidthAspectRatio = 1.45f;
            maxFrameHeight = 0.86f;
            maxFrameWidth = 0.99f;
            enableIQA = false;
            documnetType = TISDocumentType.FULL_PAGE;
            CameraManagerController.sessionType = SessionType.PORTRAIT;
        }
    }

    /**
     * Repeats the base aspect ratio bounds and type, and turns blur detection on.
     */
    public class paymentCaptureParams extends baseCaptureParams {
        public paymentCaptureParams() {
            enableBlurDetection = true;
            maxHeightWidthAspectRatio = 0.52f;
            minHeightWidthAspectRatio = 0.35f;
            documnetType = TISDocumentType.PAYMENT;
        }
    }

    /**
     * Preset with ratio bounds from 0.65 to 0.8, blur detection on, and MRZ OCR, so
     * captureDocument sends "MRZ" under INTENT_OCR_TYPE.
     */
    public class passportParams extends baseCaptureParams {

        public passportParams() {
            enableBlurDetection = true;
            maxHeightWidthAspectRatio = 0.8f;
            minHeightWidthAspectRatio = 0.65f;
            documnetType = TISDocumentType.PASSPORT;
            ocrType = Common.OCRType.MRZ;
        }
    }

    /**
     * Card preset with blur detection off. portraitCapture is sent as IS_PORTRIT_MODE, and when it
     * is true captureDocument also sets sessionType to PORTRAIT.
     */
    public class CardParams extends baseCaptureParams {

        public boolean portraitCapture = false;

        public CardParams() {
            enableBlurDetection = false;
            maxHeightWidthAspectRatio = 0.7752f;
            minHeightWidthAspectRatio = 0.6342f;
            documnetType = TISDocumentType.CARD;
        }
    }

    /**
     * Keeps the base ratio bounds of 0.35 to 0.52 unless the caller changes them. portraitCapture
     * works as in CardParams.
     */
    public class customCaptureParams extends baseCaptureParams {
        public boolean portraitCapture = false;

        public customCaptureParams() {
            enableBlurDetection = true;

        }
    }

    /**
     * Check preset with video feed processing on, E_138B OCR, and check binarization, so
     * BINARIZATION_TYPE is sent as 1. The MICR length bounds travel as INTENT_TXT_VALID_FROM and
     * INTENT_TXT_VALID_TO.
     */
    public class checkCaptureParams extends baseCaptureParams {

        /**
         * Minimum MICR length.
         */
        public int minMICRLength = 15;

        /**
         * Maximum MICR length.
         */
        public int maxMICRLength = 50;

        /**
         * Whether to show an error when a signature is over the CMC7 line.
         */
        public boolean showErrorSignatureOverCMC7 = true;

        public checkCaptureParams() {
            ocrType = Common.OCRType.E_138B;
            enableBlurDetection = false;
            videoFeedProcessing = true;
            documnetType = TISDocumentType.CHECK;
            binarizationType = TISBinarizationType.TIS_CHECK_BINARIZATION;
        }
    }

    public enum TISFlowUXType {
        /**
         * Static flow type
         */
        STATIC(0x00),

        /**
         * Live preview flow type (default)
         */
        LIVE(0x01);

        public int id;

        TISFlowUXType(int id) {
            this.id = id;
        }

        /**
         * Unknown ids fall back to STATIC, even though the field default in baseCaptureParams is
         * LIVE. For example, 5 gives STATIC.
         */
        public static TISFlowUXType getEnum(int id) {
            switch (id) {
                case 0:
                    return STATIC;
                case 1:
                    return LIVE;
                default:
                    return STATIC;
            }
        }

        public int getId() {
            return id;
        }
    }

    /**
     * Binarization type.
     */
    public enum TISBinarizationType {
        /**
         * The General Binarization for TIS images.
         */
        TIS_GENERAL_BINARIZATION(0x00),

        /**
         * The Check Binarization for TIS checks.
         */
        TIS_CHECK_BINARIZATION(0x01);

        public int id;

        TISBinarizationType(int id) {
            this.id = id;
        }

        /**
         * Unknown ids fall back to TIS_GENERAL_BINARIZATION; for example, 2 gives the same result
         * as 0.
         */
        public static TISBinarizationType getEnum(int id) {
            switch (id) {
                case 0:
                    return TIS_GENERAL_BINARIZATION;
                case 1:
                    return TIS_CHECK_BINARIZATION;
                default:
                    return TIS_GENERAL_BINARIZATION;
            }
        }

        public int getId() {
            return id;
        }
    }
}
