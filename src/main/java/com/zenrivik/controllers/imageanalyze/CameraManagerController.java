package com.zenrivik.controllers.imageanalyze;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;

import com.zenrivik.Common;
import com.zenrivik.data.SessionResultParams;
import com.zenrivik.intent.CaptureIntent;
import com.zenrivik.micr.MobiCHECKOCR;
import com.zenrivik.micr.OCRResult;
import com.zenrivik.util.FileUtils;
import com.zenrivik.util.Logger;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;

/**
 * The capture screen that CaptureIntent.captureDocument starts: it captures the front of the
 * document and, unless only one side is asked for, its back, reads the cheque's MICR line from
 * the front when an OCR is asked for, and returns the images and the line as
 * SessionResultParams (CaptureIntent.parseActivityResult); without the host's licence it ends at
 * once with an error. Its settings are shared with the session as static fields. The pictures come through the session's load mode
 * (RawImagesFlowManager), which stands in for the camera.
 */
public class CameraManagerController extends CameraController {
    public static final String TAG = Logger.makeLogTag("CameraManagerController");
    /**
     * Messages of the session to this screen's handler: a side was captured (obj: the path to
     * store it at), no document boundary was found, the camera failed.
     */
    public static final int MESSAGE_CAPTURED = 8;
    public static final int MESSAGE_NO_BOUNDING_BOX = 6;
    public static final int MESSAGE_CAMERA_ERROR = 18;

    public static boolean isDebug;
    public static boolean isStillMode = true;
    public static boolean isDynamicCapture;
    public static boolean isBlurEnabled;
    public static boolean countDownSound;
    public static boolean enableSoftCaptureAndImageAligment;
    public static boolean sessionRestored;
    public static boolean useCameraAPI2;
    public static float softCaptureThreshold;
    public static String deviceName = FileUtils.getDeviceName();
    public static String[] indicatorString = {
            "Move the document up", "Move the document down", "Move the document left", "Move the document right",
            "Hold still", "Align the document with the frame", "Rotate left", "Rotate right",
            "Move closer", "Move away", "More light is needed", "The image is blurred",
            "Hold the phone flat", "Move to the barcode", "The document does not fit the frame",
            "Align the card with the frame", "Rotate the device"};
    public static CaptureIntent.SessionType sessionType = CaptureIntent.SessionType.NORMAL;
    public static CaptureIntent.TISDocumentType imageType;
    public static Common.OCRType ocrType = Common.OCRType.OFF;
    public static HashMap<String, String> dynamicStrings;
    public static OCRAnalyzeSession ocrAnalyzeSession;
    public static CaptureIntent.callbackGeneralMessage generalMessageCallback;

    public boolean scanFrontOnly;
    public boolean scanBackOnly;
    public boolean outputGrayscaleImage;
    public boolean outputBinarizedImage;
    public MobiCHECKOCR ocrApplication;
    public SessionResultParams results;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        Intent intent = getIntent();
        // The capture runs only with the host's licence, which CaptureIntent passes in its own
        // Bundle.
        Bundle licenseBundle = intent.getBundleExtra("tisLicenseBundle");
        if (licenseBundle == null || licenseBundle.getParcelable("tisLicense") == null) {
            finishWithError(CaptureIntent.INVALID_LISENSE);
            return;
        }
        nu.pattern.OpenCV.loadLocally();
        isDebug = intent.getBooleanExtra(CaptureIntent.INTENT_IS_DEBUG, false);
        isBlurEnabled = intent.getBooleanExtra(CaptureIntent.IS_BLUR_ENABLED, false);
        countDownSound = intent.getBooleanExtra(CaptureIntent.ENABLE_COUNTDOWN_SOUND, false);
        softCaptureThreshold = intent.getFloatExtra(CaptureIntent.TIS_SOFT_CAPTURE_THRESHOLD, 0f);
        scanFrontOnly = intent.getBooleanExtra(CaptureIntent.SCAN_FRONT_ONLY, false);
        scanBackOnly = intent.getBooleanExtra(CaptureIntent.SCAN_BACK_ONLY, false);
        outputGrayscaleImage = intent.getBooleanExtra(CaptureIntent.GRAY_SCALE, false);
        outputBinarizedImage = intent.getBooleanExtra(CaptureIntent.OUTPUT_BW_IMAGE, false);
        String ocrName = intent.getStringExtra(CaptureIntent.INTENT_OCR_TYPE);
        ocrType = ocrName != null ? Common.OCRType.valueOf(ocrName) : Common.OCRType.OFF;
        String folder = intent.getStringExtra(CaptureIntent.FOLDER_LOCATION);
        PreviewCallback.imageFolder = folder != null ? folder : FileUtils.getTestImagePath(this);

        ocrAnalyzeSession = new OCRAnalyzeSession();
        ocrAnalyzeSession.captureMode = scanBackOnly ? CameraTypes.CaptureMode.BACK : CameraTypes.CaptureMode.FRONT;
        ocrApplication = new MobiCHECKOCR();
        results = new SessionResultParams();
        CameraSessionManager.clearCameraSessionManager();
        CameraSessionManager.init(this, new CheckBoundaries(CameraConfigurationManager.getScreenRect(true)),
                intent.getFloatExtra(CaptureIntent.INTENT_MIN_RATIO_HEIGHT_WIDTH, 0.35f),
                intent.getFloatExtra(CaptureIntent.INTENT_MAX_RATIO_HEIGHT_WIDTH, 0.52f));
        RawImagesFlowManager._instance = new RawImagesFlowManager(this::onPreviewImage, this::onStillImage);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isFinishing()) {
            captureSide();
        }
    }

    /**
     * Asks the session for a still picture of the current side.
     */
    public void captureSide() {
        captureStillStarted = true;
        CameraSessionManager.getInstance().requestCaptureStillImage(getHandler(), MESSAGE_CAPTURED, ocrAnalyzeSession.captureMode);
    }

    public void onPreviewImage(byte[] image) {
        Logger.d(TAG, "preview image of " + image.length + " bytes");
    }

    /**
     * A still picture (encoded image bytes) goes to the session as an RGB Mat.
     */
    public void onStillImage(byte[] image) {
        Mat mat = Imgcodecs.imdecode(new MatOfByte(image), Imgcodecs.IMREAD_COLOR);
        Imgproc.cvtColor(mat, mat, Imgproc.COLOR_BGR2RGB);
        CameraSessionManager.getInstance().startStillsFlow(mat);
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case MESSAGE_CAPTURED:
                onSideCaptured((String) message.obj);
                return true;
            case MESSAGE_NO_BOUNDING_BOX:
            case MESSAGE_PROCEED:
                if (!captureStillStarted) {
                    captureSide();
                }
                return true;
            case MESSAGE_CAMERA_ERROR:
                finishWithError(CaptureIntent.MOBIFLOW_ERROR_DETAILS);
                return true;
            default:
                return false;
        }
    }

    /**
     * Stores the captured side at its path; after the front the back is captured, unless only
     * one side is asked for.
     */
    public void onSideCaptured(String path) {
        boolean front = ocrAnalyzeSession.captureMode == CameraTypes.CaptureMode.FRONT;
        byte[] image = front ? SessionResultParams.originalFront : SessionResultParams.originalBack;
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(image);
        } catch (IOException e) {
            Logger.e(TAG, "captured image not stored", e);
            finishWithError(e.toString());
            return;
        }
        captureStillStarted = false;
        storeGrayAndBinarized(image, path, front);
        if (front) {
            results.frontImagePath = path;
            if (!scanFrontOnly) {
                ocrAnalyzeSession.captureMode = CameraTypes.CaptureMode.BACK;
                sendGeneralMessage(CameraTypes.TISFlowGeneralMessages.CAPTURE_BACK, null);
                captureSide();
                return;
            }
        } else {
            results.backImagePath = path;
        }
        finishSession();
    }

    /**
     * Stores the side also in grey and in black and white (Otsu's threshold over the grey), next
     * to its path, when asked for.
     */
    public void storeGrayAndBinarized(byte[] image, String path, boolean front) {
        if (!outputGrayscaleImage && !outputBinarizedImage) {
            return;
        }
        Mat gray = Imgcodecs.imdecode(new MatOfByte(image), Imgcodecs.IMREAD_GRAYSCALE);
        String base = path.substring(0, path.lastIndexOf('.'));
        if (outputGrayscaleImage) {
            String grayPath = base + "_gray.jpg";
            Imgcodecs.imwrite(grayPath, gray);
            if (front) {
                results.grayFrontImagePath = grayPath;
            } else {
                results.grayBackImagePath = grayPath;
            }
        }
        if (outputBinarizedImage) {
            Mat binarized = new Mat();
            Imgproc.threshold(gray, binarized, 0, 255, Imgproc.THRESH_BINARY | Imgproc.THRESH_OTSU);
            String bwPath = base + "_bw.png";
            Imgcodecs.imwrite(bwPath, binarized);
            if (front) {
                results.bwFrontImagePath = bwPath;
            } else {
                results.bwBackImagePath = bwPath;
            }
        }
    }

    /**
     * Reads the MICR line when an OCR is asked for, then returns the session's results.
     */
    public void finishSession() {
        if (ocrType != Common.OCRType.OFF) {
            try {
                OCRResult ocrResult = ocrApplication.readMicr();
                if (ocrResult != null) {
                    results.ocrResult = ocrResult.ocrResultWithDelimiter;
                    results.ocrRawResult = ocrResult.ocrRawResult;
                    sendGeneralMessage(CameraTypes.TISFlowGeneralMessages.CHECK_OCR_RESULT, results.ocrResult);
                }
            } catch (IOException e) {
                Logger.e(TAG, "MICR not read", e);
            }
        }
        Intent data = new Intent();
        data.putExtra(CaptureIntent.CURRENT_SESSION_PARAMS, results);
        setResult(RESULT_OK, data);
        releaseCameraAndResources();
        RawImagesFlowManager._instance = null;
        finish();
    }

    @Override
    public void onBackPressed() {
        sendGeneralMessage(CameraTypes.TISFlowGeneralMessages.BACK_PRESSED, null);
        super.onBackPressed();
    }

    public static void sendGeneralMessage(CameraTypes.TISFlowGeneralMessages message, Object data) {
        if (generalMessageCallback != null) {
            generalMessageCallback.onGeneralMessage(message, data);
        }
    }

    public void finishWithError(String details) {
        Intent data = new Intent();
        data.putExtra(CaptureIntent.MOBIFLOW_ERROR_DETAILS, details);
        setResult(RESULT_CANCELED, data);
        releaseCameraAndResources();
        RawImagesFlowManager._instance = null;
        finish();
    }
}
