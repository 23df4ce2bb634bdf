/*
 * Runs one legacy android.hardware.Camera through a document-capture session: it opens and
 * configures the device, starts and stops preview, requests one-shot preview frames and
 * auto-focus, takes stills, and judges whether a detected document rectangle sits where it should,
 * with a hint for the user when it does not. A single shared instance is built by init, and
 * several settings live in static fields that controllers read and write directly. Calls are
 * expected in the order init, openDriver or openCamera, startPreview, then requestPreviewFrame and
 * isCheckInPlace per frame. Capture goes through requestCaptureStillImage, then takePicture, then
 * PictureCallbackImpl posting to a Handler, and stopPreview or closeCamera end it. When
 * CameraManagerController.useCameraAPI2 is set, preview, stop and capture are handed to the
 * activity's camera2Instance instead.
 */
package com.zenrivik.controllers.imageanalyze;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.hardware.Camera;
import android.hardware.Camera.AutoFocusCallback;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.PictureCallback;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.view.SurfaceHolder;

import com.zenrivik.Common;
import com.zenrivik.camera.CameraConfigurationManagerNew;
import com.zenrivik.camera.OpenCamera;
import com.zenrivik.camera.OpenCameraInterface;
import com.zenrivik.controllers.imageanalyze.CameraTypes.CaptureMode;
import com.zenrivik.controllers.imageanalyze.CameraTypes.HintIndicator;
import com.zenrivik.credit.CardScanner;
import com.zenrivik.data.SessionResultParams;
import com.zenrivik.intent.CaptureIntent.SessionType;
import com.zenrivik.intent.CaptureIntent.TISDocumentType;
import com.zenrivik.micr.MobiCHECKOCR;
import com.zenrivik.micr.OCRCommon;
import com.zenrivik.util.FileUtils;
import com.zenrivik.util.Logger;
import com.zenrivik.util.StringUtils;

import java.io.IOException;

import org.opencv.core.Mat;
import org.opencv.core.Rect;
import org.opencv.imgproc.Imgproc;

/**
 * Performs the job of managing the Camera during Image capturing process using Auto Focus Policy
 */
public final class CameraSessionManager {

	/**
	 * Only startPreview, requestPreviewFrame, resumePreviewForCreditCard and takePicture set a
	 * state here (PREVIEW or CAPTURING_IMAGE); other values arrive through setState. Capture
	 * requests are accepted only while the state is PREVIEW.
	 */
	public static enum State {
		NONE, PREVIEW, CAPTURING_IMAGE, SUCCESS, DONE,
	}

	/**
	 * Assigned once in the static block below to the literal class name, and used as the tag for
	 * every log call in the class.
	 */
	public static final String TAG;

	static {
		Logger.makeLogTag("CameraSessionManager");
		TAG = "CameraSessionManager";
	}

	/**
	 * Built lazily by getVideoRect from the configured video resolution; closeCamera nulls it so
	 * the next call picks up a new resolution.
	 */
	public Rect videoRect;
	/**
	 * Holds the previous frame's aspect-corrected rectangle in dynamic mode; compareRects may swap
	 * its width and height in place in portrait or full-page sessions.
	 */
	public Rect rectTocompare;
	/**
	 * Counts consecutive dynamic-mode frames whose rectangle matched the previous one; reset on a
	 * mismatch, on a zoom-in result, on a capture request and when a picture arrives.
	 */
	public int matchRectsCounter = 0;
	/**
	 * Passed to OpenCameraInterface.open by openDriver; the default of -1 is handed through
	 * unchanged.
	 */
	public int requestedCameraId = -1;

	/**
	 * Created only by the first init call; clearCameraSessionManager nulls it so a later init
	 * builds a new one. requestAutoFocus reads previewing through this field rather than through
	 * this.
	 */
	public static CameraSessionManager instance;
	/**
	 * Recreated by every init; the constructors of both settings classes rewrite their static
	 * thresholds, so each init re-derives them from the controller's current soft-capture flags.
	 */
	public static TISDynamicCaptureSettings dynamicCaptureSettings;
	public static TISStaticCaptureSettings staticCaptureSettings;

	/**
	 * Legacy configuration manager, used by openCamera and openCamera2Api and also passed into
	 * configManagerNew when openDriver applies parameters.
	 */
	public CameraConfigurationManager configManager;
	public final CameraConfigurationManagerNew configManagerNew;

	public final PreviewCallback previewCallback;
	public final PeriodicAutoFocusCallback periodicAutoFocusCallback;
	public final ErrorCallback errorCallback;
	public Camera camera;

	public OpenCamera cameraInstance;

	public float DEFALUT_WIDTH_AR = 1.15f;
	public float DEFALUT_HEIGHT_AR = 1.15f;

	/**
	 * Set on the first openDriver, or on each openCamera call; in openDriver it keeps
	 * initFromCameraParameters from running again on later opens.
	 */
	public boolean initialized;
	public boolean previewing;
	public boolean isFlashOn = false;
	public CheckBoundaries validCheckBoundariesRect;
	/**
	 * Computed as preview width times height times ImageFormat.getBitsPerPixel of the preview
	 * format; for 640x480 at 12 bits per pixel that is 307200 * 12 = 3686400. It is passed to the
	 * preview callback and the card scanner.
	 */
	public int bufferSize;
	/**
	 * Incremented when auto-focus reports failure or the capture request throws; once it is 1 or
	 * more, requestCaptureStillImage takes the picture even without focus.
	 */
	public int autoFocusFailures = 0;
	/**
	 * Bounds on height divided by width of the detected rectangle; static mode requires the ratio
	 * strictly between this and maxRatioHeightWidth.
	 */
	public float minimumRatioHeightWidth;
	public float maxRatioHeightWidth;
	public State state = State.NONE;
	public final Context context;
	public boolean isDebug = CameraManagerController.isDebug;
	/**
	 * Guards against overlapping captures; set under synchronized(this) by the capture requests,
	 * and cleared by startPreview and by the auto-focus callbacks' finally blocks.
	 */
	public boolean takingPicture = false;
	public Mat currCroppedVideoMat;
	/**
	 * Static flag cleared by both auto-focus capture callbacks and read by static-mode
	 * isCheckInPlace.
	 */
	public static boolean hasFocus = false;
	public static double M_PI = 3.14159265358979323846;
	/**
	 * Turned off when a still capture is requested, and turned back on by init and by every
	 * dynamic-mode frame that is not in place.
	 */
	public static boolean allowTapToFocus = true;

	/**
	 * Card scanner attached by resumePreviewForCreditCard; stopPreview and stopPreviewCallbackOnly
	 * pause it, and closeCamera ends it and drops the reference.
	 */
	public CardScanner previewCallbackCreditCard;

	/**
	 * The scanner is released first because endScanning is given the camera, which must still be
	 * valid. Flash and auto-focus are stopped before release, and the preview callback is released
	 * even when no camera is open.
	 */
	public void closeCamera() {
		Logger.i(TAG, "closeCamera");

		if (camera != null) {
			this.releaseCreditCardPreview();
			FlashlightManager.setFlashlight(false);

			try {
				// cancelAutoFocus can throw on a camera in a bad state; the error is only logged
				// so that release still runs.
				camera.cancelAutoFocus();
			} catch (Exception e) {
				Logger.e(TAG, e.getMessage());
			}
			camera.release();
			camera = null;
			videoRect = null;
		}
		if (previewCallback != null) {
			previewCallback.release();
		}
	}

	public boolean isDebug() {
		return this.isDebug;
	}

	/**
	 * Starts at 180 for one specific device name and adds 90 for full-page or portrait sessions.
	 * That device in a full-page session gives 270, any other device in portrait gives 90, and the
	 * modulo keeps the result in 0 to 270.
	 */
	public int getRotationForCameraMat() {
		int rotation = 0;
		if (CameraManagerController.deviceName.equals("LGE Nexus 5X")) {
			rotation = 180;
		}
		if (CameraManagerController.imageType == TISDocumentType.FULL_PAGE || CameraManagerController.sessionType == SessionType.PORTRAIT) {
			rotation += 90;
		}
		return rotation % 360;
	}

	public Rect getVideoRect() {
		// The rectangle spans the whole video resolution from the origin and is then cached until
		// closeCamera clears it.
		if (videoRect == null) {
			//here we assume that the video has the same aspect ratio as the captured image
			videoRect = new Rect(0, 0, CameraConfigurationManager.videoResolutionWidth, CameraConfigurationManager.videoResolutionHeight);
		}
		return this.videoRect;
	}

	/**
	 * Maps the int match variable from the analyser (-1, +1, 0) to an indicator; static-mode
	 * isCheckInPlace turns SMALLER into a ZoomIn hint and BIGGER into ZoomOut.
	 */
	public enum SizeIndicator {

		SMALLER(-1), BIGGER(+1), MATCH(0);

		SizeIndicator(int id) {
			this.id = id;
		}

		public int id;

		/**
		 * Any id outside -1, 0 and 1 falls back to SMALLER, so an input of 2 behaves like "too
		 * small".
		 */
		public static SizeIndicator instanceOf(int id) {
			if (SMALLER.id == id)
				return SMALLER;
			if (BIGGER.id == id)
				return BIGGER;
			if (MATCH.id == id)
				return MATCH;

			// the default indicator
			return SMALLER;
		}
	};

	/**
	 * Initializes this static object with the Context of the calling Activity.
	 * 
	 * @param context
	 *            The Activity which wants to use the camera.
	 */
	public static void init(Activity context, CheckBoundaries checkRectBoundaries, float minimumRatioHeightToWidth,
			float maxRatioHeightWidth) {
		// Later calls keep the existing instance even if they pass different boundaries or ratios;
		// only the tap flag and the two settings objects are refreshed on every call.
		if (instance == null) {
			instance = new CameraSessionManager(context, checkRectBoundaries, minimumRatioHeightToWidth,
					maxRatioHeightWidth);
		}
		allowTapToFocus = true;
		dynamicCaptureSettings = new TISDynamicCaptureSettings();
		staticCaptureSettings = new TISStaticCaptureSettings();
	}

	/**
	 * Gets the CameraManager singleton instance.
	 */
	public static CameraSessionManager getInstance() {
		return instance;
	}

	public static void clearCameraSessionManager() {
		instance = null;
	}

	/**
	 * configManager must be assigned before previewCallback, which is constructed from it.
	 */
	public CameraSessionManager(Activity activity, CheckBoundaries checkRectBoundaries,
			float minimumRatioHeightToWidth, float maxRatioHeightWidth) {
		this.context = activity;
		this.configManager = new CameraConfigurationManager(activity);
		this.validCheckBoundariesRect = checkRectBoundaries;
		this.previewCallback = new PreviewCallback(configManager);
		this.periodicAutoFocusCallback = new PeriodicAutoFocusCallback();
		this.errorCallback = new ErrorCallback();
		this.minimumRatioHeightWidth = minimumRatioHeightToWidth;
		this.maxRatioHeightWidth = maxRatioHeightWidth;
		this.configManagerNew = new CameraConfigurationManagerNew(activity);
	}

	/**
	 * Dynamic mode tracks stability across frames: the rectangle must be large enough against the
	 * screen and close to the previous frame for several frames in a row. Static mode checks one
	 * frame's position, size and aspect against the validation rectangle and picks a movement or
	 * zoom hint.
	 */
	public CheckInPLaceResult isCheckInPlace(Rect validatedRect, int matchVariable, int videoWidth, int videoHeight) {
		CheckInPLaceResult checkInPlaceResult = new CheckInPLaceResult();
		
		// Read in both modes, but only the static branch uses it beyond logging.
		Rect validCheckRect = this.validCheckBoundariesRect.getValidationRect();//validation rect - after camera preview
		Logger.i(TAG, "Rect Found is  width "+ validatedRect.width + " height " + validatedRect.height + " x " + validatedRect.x + " y " + validatedRect.y);
		Logger.i(TAG, "validCheckRect is  width "+ validCheckRect.width + " height " + validCheckRect.height + " x " + validCheckRect.x + " y " + validCheckRect.y);
		if (CameraManagerController.isDynamicCapture) {//smart capture mode 	
			// Rectangles are normalised to a fixed aspect ratio before comparison, and that
			// normalised rectangle is the one stored for the next frame.
			Rect validatedRectArIsCorerect = MobiCHECKOCR.convertRectToCorrectAspectRatio(validatedRect, 1);
			//this threshold will determine how much the rectangle movement is out of bounds
			float currentPrevComparisonThreshold = TISDynamicCaptureSettings.CURRENT_PREV_COMPARISON_THRESHOLD;
			// Back-side captures cap the frame-to-frame tolerance at 0.7; for example, soft
			// capture with a difficulty scale of 0.5 yields 0.7 + 0.35 = 1.05, which is lowered to
			// 0.7 here.
			if ((CameraManagerController.ocrAnalyzeSession.captureMode == CaptureMode.BACK) && (currentPrevComparisonThreshold > 0.7f)) {
				//in case capture back we must have fixed ar thresh 
				currentPrevComparisonThreshold = 0.7f;
			}
			
			// The first test compares against the screen rectangle with the height-distance
			// threshold. A rectangle that is too small relative to the screen gives a ZoomIn hint
			// and restarts the count.
			if (compareRects(validatedRectArIsCorerect, CameraConfigurationManager.getScreenRect(true), TISDynamicCaptureSettings.HEIGHT_DISTANCE_THRESHOLD)) {
				if (compareRects(validatedRectArIsCorerect, rectTocompare, currentPrevComparisonThreshold)) {
					matchRectsCounter++;
					Logger.i(TAG, "matchRectsCounter is" + matchRectsCounter);
					checkInPlaceResult.hintIndicator = HintIndicator.Hold;
					CameraController.dontShowActivityInfoScreen = true;
					checkInPlaceResult.isInPlace = true;
					// Outside still mode the result stays false until the counter reaches
					// NUM_OF_IDENTICAL_RECTANGLES. With the default of 3, the first frame has
					// nothing to compare against, so four steady frames in a row are needed, and
					// frames two and three only show Hold.
					if (!CameraManagerController.isStillMode && matchRectsCounter < TISDynamicCaptureSettings.NUM_OF_IDENTICAL_RECTANGLES) {
						checkInPlaceResult.isInPlace = false;
					}
				} else {
					checkInPlaceResult.hintIndicator = HintIndicator.None;
					checkInPlaceResult.isInPlace = false;
					Logger.i(TAG, "matchRectsCounter is 0");
					matchRectsCounter = 0;
				}
			} else {
				matchRectsCounter = 0;
				checkInPlaceResult.hintIndicator = HintIndicator.ZoomIn;
				checkInPlaceResult.isInPlace = false;
			}

			// Any frame that is not in place re-enables tap-to-focus, which a capture request had
			// turned off.
			if (!checkInPlaceResult.isInPlace) {
				allowTapToFocus = true;
			}
			// Stored after the comparison, so the next frame is compared with this one and not
			// with the oldest steady frame.
			rectTocompare = validatedRectArIsCorerect;
			return checkInPlaceResult;
		} else { //static capture mode
			Logger.i(TAG, "validCheckRect is  width "+ validCheckRect.width + " height " + validCheckRect.height + " x " + validCheckRect.x + " y " + validCheckRect.y);

			SizeIndicator sizeIndicator = SizeIndicator.instanceOf(matchVariable);
			boolean sizePassedIndicator = sizeIndicator == SizeIndicator.MATCH;

			float rectWidth = validatedRect.width;
			float rectHeight = validatedRect.height;

			float contourCenterX = (validatedRect.x + validatedRect.width) / 2;
			float contourCenterY = (validatedRect.y + validatedRect.height) / 2;

			float checkRectWidth = validCheckRect.width;
			float checkRectHeight = validCheckRect.height;

			float checkRectCenterX = (validCheckRect.x + validCheckRect.width) / 2;
			float checkRectCenterY = (validCheckRect.y + validCheckRect.height) / 2;

			// Despite the name, this is height over width, and it is checked against the
			// constructor's min and max ratios.
			float contourRatioWidthHeight = rectHeight / rectWidth;

			// With the default DISTANCE_FROM_CENTER_SCREEN of 0.045, the factors become 0.955 and
			// 1.045.
			float width_minimum_threshold = 1.f - TISStaticCaptureSettings.DISTANCE_FROM_CENTER_SCREEN;
			float width_maximum_threshold = 1.f + TISStaticCaptureSettings.DISTANCE_FROM_CENTER_SCREEN;

			float height_minimum_threshold = width_minimum_threshold;
			float height_maximum_threshold = width_maximum_threshold;

			Logger.i(TAG, "prev: centerX: |" + contourCenterX + "-" + (float) videoWidth / (float) 2 + "|<" + (float) videoWidth
					* TISStaticCaptureSettings.DISTANCE_FROM_CENTER_SCREEN);

			// Only an upper bound on the centre is applied here; the left and right limits are
			// enforced later by the MOVE_RIGHT and MOVE_LEFT hint chain.
			boolean centerXisOK = contourCenterX < (1 + TISStaticCaptureSettings.DISTANCE_FROM_CENTER_SCREEN) * checkRectCenterX;

			Logger.i(TAG, "prev: centerY: |" + contourCenterY + "-" + (float) videoHeight / (float) 2 + "|<"
					+ (float) (validCheckRect.x - validCheckRect.width / 2) * TISStaticCaptureSettings.DISTANCE_FROM_CENTER_SCREEN);

			boolean centerYisOK = contourCenterY < (1 + TISStaticCaptureSettings.DISTANCE_FROM_CENTER_SCREEN) * checkRectCenterY;

			boolean isWidthBigEnoughWidth = (checkRectWidth > width_minimum_threshold * rectWidth)
					&& (rectWidth < width_maximum_threshold * checkRectWidth);
			// Height must lie strictly between 0.955 and 1.045 times the check height with
			// defaults; for a check height of 300 that is 286.5 to 313.5. Either this test or the
			// width test is enough.
			boolean isHeightBigEnoughHeight = (rectHeight > height_minimum_threshold * checkRectHeight)
					&& (rectHeight < height_maximum_threshold * checkRectHeight);

			Logger.i(TAG, "prev: aspect: " + contourRatioWidthHeight + " [" + minimumRatioHeightWidth + "; " + maxRatioHeightWidth
					+ "]");

			boolean isAspectratioOK = contourRatioWidthHeight > minimumRatioHeightWidth
					&& contourRatioWidthHeight < maxRatioHeightWidth;

			boolean isInPlace = (centerXisOK && centerYisOK && (isWidthBigEnoughWidth || isHeightBigEnoughHeight) && isAspectratioOK);
			Logger.i(TAG, "prev: isInPlace="+isInPlace);

			HintIndicator hintIndicator = HintIndicator.None;
			// When the size indicator is not MATCH, a zero centre gives Align, otherwise the
			// indicator picks ZoomOut or ZoomIn. The position chain below can still override that
			// hint.
			if (!sizePassedIndicator) {
				if (contourCenterX == 0 && contourCenterY == 0) {
					hintIndicator = HintIndicator.Align;
				} else if (sizeIndicator == SizeIndicator.BIGGER) {
					hintIndicator = HintIndicator.ZoomOut;
				} else {
					hintIndicator = HintIndicator.ZoomIn;
				}

			}
			// These writes go to static fields and persist until TISStaticCaptureSettings is
			// constructed again and restores defaults.
			if (CameraManagerController.imageType== TISDocumentType.CUSTOM) {
				TISStaticCaptureSettings.MOVE_RIGHT = 0.12f;
				TISStaticCaptureSettings.MOVE_LEFT = 0.12f;
			}
			// A few specific device names get wider movement and zoom tolerances of 0.17.
			if (CameraManagerController.deviceName.equals("LGE Nexus 4") || CameraManagerController.deviceName.equals("Samsung Nexus S")) {
				TISStaticCaptureSettings.MOVE_RIGHT = 0.17f;
				TISStaticCaptureSettings.MOVE_LEFT = 0.17f;
				TISStaticCaptureSettings.ZOOM_IN_AND_OUT = TISStaticCaptureSettings.MOVE_LEFT;
				TISStaticCaptureSettings.ZOOM_IN_AND_OUT = TISStaticCaptureSettings.MOVE_LEFT;
			}
			boolean sizeIndicatorB = false;

			// The first failing test in the order right, left, top, bottom, zoom in, zoom out sets
			// the hint, and only passing all of them sets sizeIndicatorB. For example, with
			// checkRectCenterX 200 and MOVE_RIGHT 0.06 the limit is 212, so a contour centre of
			// 215 gives CheckToRight. A zero centre fails without changing the hint.
			if (contourCenterX == 0 || contourCenterY == 0) {
				sizeIndicatorB = false;
			}
			else if (contourCenterX > (1 + TISStaticCaptureSettings.MOVE_RIGHT) * checkRectCenterX) {
				hintIndicator = HintIndicator.CheckToRight;
			} else if (contourCenterX < (1 - TISStaticCaptureSettings.MOVE_LEFT) * checkRectCenterX) {
				hintIndicator = HintIndicator.CheckToLeft;
			} else if (contourCenterY < (1 - TISStaticCaptureSettings.MOVE_BOTTOM_AND_TOP) * checkRectCenterY) {
				hintIndicator = HintIndicator.CheckToTop;
			} else if (contourCenterY > (1 + TISStaticCaptureSettings.MOVE_BOTTOM_AND_TOP) * checkRectCenterY) {
				hintIndicator = HintIndicator.CheckToBottom;
			} else if (rectWidth < (1 - TISStaticCaptureSettings.ZOOM_IN_AND_OUT) * checkRectWidth) {
				hintIndicator = HintIndicator.ZoomIn;
			} else if (rectWidth > (TISStaticCaptureSettings.ZOOM_IN_AND_OUT + 1) * checkRectWidth) {
				hintIndicator = HintIndicator.ZoomOut;
			} else {
				sizeIndicatorB = true;
			}
			Logger.i(TAG, "sizeIndicator:"+isInPlace);


			checkInPlaceResult.hintIndicator = hintIndicator;
			// Both the geometry checks and the hint chain must pass for the document to count as
			// in place.
			checkInPlaceResult.isInPlace = (isInPlace && sizeIndicatorB);

			if (checkInPlaceResult.isInPlace && !hasFocus) {
				FileUtils.isSamsungS5();
			}

			return checkInPlaceResult;
		}
	}

	/**
	 * Each construction resets the static thresholds to 3 frames, 0.4 height distance and 0.6
	 * comparison. Soft capture raises the thresholds to 0.5 and 0.7 and, for a positive difficulty
	 * scale, multiplies them by (1 + scale); a scale of 0.2 gives 0.6 and 0.84.
	 */
	public static class TISDynamicCaptureSettings {

		public static final float MAX_CURRENT_PREV_COMPARISON_THRESHOLD = 1;
		public static float MAX_HEIGHT_DISTANCE_THRESHOLD = 0.7f;
		public static int MAX_NUM_OF_IDENTICAL_RECTANGLES = 5;

		public static float CURRENT_PREV_COMPARISON_THRESHOLD = 0.6f;
		public static float HEIGHT_DISTANCE_THRESHOLD = 0.4f;
		public static int NUM_OF_IDENTICAL_RECTANGLES = 3;

		public TISDynamicCaptureSettings() {
			NUM_OF_IDENTICAL_RECTANGLES = 3;
			HEIGHT_DISTANCE_THRESHOLD = 0.4f;
			CURRENT_PREV_COMPARISON_THRESHOLD = 0.6f;
			if (CameraManagerController.enableSoftCaptureAndImageAligment) {
				NUM_OF_IDENTICAL_RECTANGLES = 3;
				HEIGHT_DISTANCE_THRESHOLD = 0.5f;
				CURRENT_PREV_COMPARISON_THRESHOLD = 0.7f;
				float difficultyScale = CameraManagerController.softCaptureThreshold;
				if (difficultyScale > 0) {
					HEIGHT_DISTANCE_THRESHOLD = HEIGHT_DISTANCE_THRESHOLD
							+ (difficultyScale * HEIGHT_DISTANCE_THRESHOLD);
					CURRENT_PREV_COMPARISON_THRESHOLD = CURRENT_PREV_COMPARISON_THRESHOLD
							+ (difficultyScale * CURRENT_PREV_COMPARISON_THRESHOLD);
				}
			}
		}
	}

	/**
	 * Constructing this restores the defaults first. Soft capture then multiplies each tolerance
	 * by 2.5 and adds a scaled maximum. With a scale of 0.2, DISTANCE becomes 0.1125 + 0.02 + 0.02
	 * = 0.1525, MOVE_RIGHT and MOVE_LEFT become 0.17, and MOVE_BOTTOM_AND_TOP and ZOOM_IN_AND_OUT
	 * become 0.23. Unlike the dynamic settings, the scale is added even when it is not positive.
	 */
	public static class TISStaticCaptureSettings {
		public static final float MAX_ZOOM_IN_AND_OUT_PORTRAIT = 0.4f;
		public static final float ZOOM_IN_AND_OUT_PORTRAIT = 0.3f;
		public static final float THRESHOLD_RATIO_MOVE_BOTTOM_AND_TOP_PORTRAIT = 0.4f;

		public static float MOVE_RIGHT = 0.06f;
		public static float MOVE_LEFT = 0.06f;
		public static float ZOOM_IN_AND_OUT = 0.06f;
		public static float MOVE_BOTTOM_AND_TOP = 0.06f;

		public static final float MAX_THRESHOLD_RATIO_X_DISTANCE_FROM_CENTER_SCREEN = 0.1f;
		public static final float MAX_THRESHOLD_RATIO_Y_DISTANCE_FROM_CENTER_SCREEN = 0.1f;
		public static final float MAX_THRESHOLD_RATIO_RIGHT = 0.1f;
		public static final float MAX_THRESHOLD_RATIO_LEFT = 0.1f;
		public static float DISTANCE_FROM_CENTER_SCREEN = 0.045f;

		/**
		 * Also undoes the CUSTOM and per-device overrides that isCheckInPlace writes into these
		 * static fields.
		 */
		public void initDefaultValues() {
			DISTANCE_FROM_CENTER_SCREEN = 0.045f;
			MOVE_RIGHT = 0.06f;
			MOVE_LEFT = 0.06f;
			ZOOM_IN_AND_OUT = 0.06f;
			MOVE_BOTTOM_AND_TOP = 0.06f;
		}

		public TISStaticCaptureSettings() {
			initDefaultValues();
			if (CameraManagerController.enableSoftCaptureAndImageAligment) {
				// when using soft capture and image alignment flows we increase the tolerance of current capture
				// pipeline to make it easier on the user to capture and get a valid still frame processed

				DISTANCE_FROM_CENTER_SCREEN*= 2.5;
				// MOVE_RIGHT is multiplied first and the result is copied into MOVE_LEFT, so both
				// become 0.15 from the 0.06 default.
				MOVE_LEFT = MOVE_RIGHT = MOVE_RIGHT*=2.5;
				ZOOM_IN_AND_OUT*= 2.5;
				MOVE_BOTTOM_AND_TOP *= 2.5;
				float difficultyScale = CameraManagerController.softCaptureThreshold;
				DISTANCE_FROM_CENTER_SCREEN += (MAX_THRESHOLD_RATIO_X_DISTANCE_FROM_CENTER_SCREEN * difficultyScale);
				DISTANCE_FROM_CENTER_SCREEN += (MAX_THRESHOLD_RATIO_Y_DISTANCE_FROM_CENTER_SCREEN * difficultyScale);
				MOVE_RIGHT += (MAX_THRESHOLD_RATIO_RIGHT * difficultyScale);
				MOVE_LEFT += (MAX_THRESHOLD_RATIO_LEFT * difficultyScale);
				MOVE_BOTTOM_AND_TOP += (THRESHOLD_RATIO_MOVE_BOTTOM_AND_TOP_PORTRAIT * difficultyScale);
				ZOOM_IN_AND_OUT += (MAX_ZOOM_IN_AND_OUT_PORTRAIT * difficultyScale);
			}
		}
	}

	public static class CheckInPLaceResult {
		public boolean isInPlace;
		public HintIndicator hintIndicator;
	}

	/**
	 * atan2 of the y and x differences, converted to degrees, giving a value in -180 to 180; O =
	 * (0,0) and A = (10,10) gives 45. The radians are narrowed to float before conversion.
	 */
	public static double calAngleBetweenPoints(float[] O, float[] A) {
		double angleDeg;
		float angleRad;
		angleRad = (float) Math.atan2((A[1] - O[1]), (A[0] - O[0])); // in radians
		angleDeg = 180 * (double) angleRad / M_PI; // in degrees

		return angleDeg;
	}

	/**
	 * Both the top and bottom edges must be within the skew tolerance of horizontal to return
	 * Hold. In portrait sessions the tolerance is widened by 1.3, so 5 degrees becomes 6.5.
	 * Otherwise the sign of the top edge's angle chooses the rotation hint.
	 */
	public static HintIndicator validateImageOreintation(float[] topLeft, float[]bottomLeft,
			float[] topRight, float[] bottomRight, float docFrameSkewDegrees) {

		double angleTopLine = calAngleBetweenPoints(topLeft, topRight);
		double angleBottomLine = calAngleBetweenPoints(bottomLeft, bottomRight);
		if (CameraManagerController.isDebug) {
			Logger.i(TAG, "angleTopLine is " +  angleTopLine);
			Logger.i(TAG, "angleBottomLine is " +  angleBottomLine);
		}
		if (CameraManagerController.sessionType == SessionType.PORTRAIT) {
			docFrameSkewDegrees *= 1.3;
		}
		if ((Math.abs(angleTopLine) < docFrameSkewDegrees) && (Math.abs(angleBottomLine) < docFrameSkewDegrees)) {
			return HintIndicator.Hold;
		}

		if (angleTopLine < 0) {
			// counter clockwise
			return HintIndicator.RotateLeft;
		}
		else {
			// clockwise
			return HintIndicator.RotateRight;
		}
	}

	/**
	 * Returns false when there is no previous rectangle. In portrait or full-page sessions a
	 * landscape second rectangle has its width and height swapped in place, which changes the
	 * caller's object. The size test fails only when neither scaled width nor scaled height of
	 * first exceeds second's; with t = 0.6 and second 1000x600, a 500x300 first gives 800 and 480
	 * and fails.
	 */
	private boolean compareRects(Rect first, Rect second, float currentPrevComparisonThreshold) {
		if (second == null) {
			return false;
		}

		// in portrait mode we must switch compared rectangle dimensions
		if (CameraManagerController.sessionType == SessionType.PORTRAIT || CameraManagerController.imageType == TISDocumentType.FULL_PAGE) {
			int height = second.height;
			int width = second.width;
			if (width > height) {
				second.width = height;
				second.height = width;
			}
		}

		// check rect big enough
		if (!(first.width * (1 + currentPrevComparisonThreshold) > second.size().width)
				&& !(first.height * (1 + currentPrevComparisonThreshold) > second.size().height)) {
			return false;
		}

		// check position is inside boundaries (cannot get smaller)
		float position_x = first.x * (1 + currentPrevComparisonThreshold);
		float position_y = first.y * (1 + currentPrevComparisonThreshold);

		if (second.x == 0 || second.y == 0) {
			return true;
		} else {
			if ((CameraManagerController.sessionType == SessionType.PORTRAIT || CameraManagerController.imageType == TISDocumentType.FULL_PAGE)
					&& first.width > first.height && position_x < second.x && position_y < second.y) {
				return false;
			}
			if (position_x < second.x || position_y < second.y) {
				return false;
			}
			return true;
		}
	}

	/**
	 * Opens the camera driver through {@link OpenCameraInterface}.
	 */
	public synchronized void openDriver(SurfaceHolder holder) throws IOException {
		// If applying the desired parameters throws, the parameters flattened before the attempt
		// are restored and a second attempt is made with the boolean set to true. A failure of
		// that retry is ignored and setup continues with whatever parameters the camera holds.
		Logger.i(TAG, "openDriver for camera");
		cameraInstance = OpenCameraInterface.open(requestedCameraId);
		if (cameraInstance == null) {
			// Turns a null from the opener into a checked exception, so the caller never receives
			// a half-opened manager.
			throw new IOException("Camera.open() failed to return object from driver");
		}
		camera = cameraInstance.getCamera();
		if (!initialized) {
			initialized = true;
			configManagerNew.initFromCameraParameters(cameraInstance);
		}
		Camera theCamera = cameraInstance.getCamera();
		Parameters cameraParameters = theCamera.getParameters();
		// Save these, temporarily
		String parametersFlattened = cameraParameters == null ? null : cameraParameters.flatten();
		try {
			configManagerNew.setDesiredCameraParameters(cameraInstance, false, configManager);
		} catch (RuntimeException re) {
			// Reset:
			if (parametersFlattened != null) {
				cameraParameters = theCamera.getParameters();
				cameraParameters.unflatten(parametersFlattened);
				try {
					theCamera.setParameters(cameraParameters);
					configManagerNew.setDesiredCameraParameters(cameraInstance, true, configManager);
				} catch (RuntimeException re2) {
					// Give up
				}
			}
		}
		theCamera.setPreviewDisplay(holder);

		bufferSize = cameraParameters.getPreviewSize().width * cameraParameters.getPreviewSize().height;
		bufferSize = bufferSize * ImageFormat.getBitsPerPixel(cameraParameters.getPreviewFormat());
	}

	public Camera getCamera() {
		return camera;
	}

	/**
	 * Asks the camera hardware to begin drawing preview frames to the screen.
	 */
	public void startPreview(boolean turnOnFlash) {
		// On the legacy path nothing happens while already previewing, so the flash setting only
		// applies when preview starts. The torch is switched off only if this class switched it
		// on, and starting preview also clears takingPicture.
		Logger.i(TAG, "startPreview");
		if (CameraManagerController.useCameraAPI2 && CameraController.activity.camera2Instance != null) {
			PreviewCallback.processingVideo = false;
			CameraController.activity.camera2Instance.startCamera();
		} else {
			if (camera != null && !previewing) {
				state = State.PREVIEW;
				if (turnOnFlash) {
					Camera.Parameters parameters = camera.getParameters();
					parameters.setFlashMode(Parameters.FLASH_MODE_TORCH);
					camera.setParameters(parameters);
					isFlashOn = true;
				} else if ((turnOnFlash == false) && isFlashOn) {
					Camera.Parameters parameters = camera.getParameters();
					parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
					camera.setParameters(parameters);
				}
				if (camera != null)
					camera.startPreview();
				previewing = true;
				takingPicture = false;
			}
			// In raw-image load mode the state is forced to PREVIEW even if no camera preview was
			// started, so capture requests stay accepted.
			if (RawImagesFlowManager.isLoadMode()) {
				state = State.PREVIEW;
			}
		}
	}

	public void startStillsFlow(Mat cameraMat) {
		// Converts the frame in place from RGB to BGR before JPEG encoding, so the caller's Mat is
		// changed.
		Imgproc.cvtColor(cameraMat, cameraMat, Imgproc.COLOR_RGB2BGR);
		Logger.e(TAG, "onPictureTaken");		
		Point cameraResolution = CameraConfigurationManager.cameraCaptureResolution;
		byte[] originalImage = FileUtils.convertJpgMatToByte(cameraMat, 1);
		if (CameraController.activity.getHandler() != null) {
			if (originalImage != null) {
				// TEST sessions stop here, before anything is stored or sent.
				if (CameraManagerController.sessionType == SessionType.TEST) {
					return;
				}
				Message message = CameraController.activity.getHandler().obtainMessage(8);
				// The JPEG bytes go to the front or back slot of SessionResultParams by capture
				// mode, and message 8 carries the image path and the capture resolution.
				if (CameraManagerController.ocrAnalyzeSession.captureMode == CaptureMode.FRONT) {
					SessionResultParams.originalFront = originalImage;
					message.obj = PreviewCallback.getImagePath(true);
				}
				else {
					SessionResultParams.originalBack = originalImage;
					message.obj = PreviewCallback.getImagePath(false);
				}
				message.arg1 = cameraResolution.x;
				message.arg2 = cameraResolution.y;
				message.sendToTarget();

			}
			else {
				Logger.d(TAG, "In picture callback, received data is null");
			}	
		}
		else {
			Logger.d(TAG, "In picture callback, handler is null");
		}
	}

	/**
	 * Tells the camera to stop drawing preview frames.
	 */
	public void stopPreview() {
		// On the legacy path the preview callback is released and the card scanner paused even
		// when preview was not running; only a running preview is stopped and has its auto-focus
		// handler cleared.
		if (CameraManagerController.useCameraAPI2) {
			CameraController.activity.camera2Instance.closeSession();
		} else {
			Logger.i(TAG, "stopPreview");
			if (camera != null && previewing) {
				camera.stopPreview();
				previewCallback.release();
				periodicAutoFocusCallback.setHandler(null, 0);
				previewing = false;
			}
			previewCallback.release();
			pauseCreditCardPreview();
		}
	}

	/**
	 * Tells the camera to stop drawing preview frames - do not release any of the preview callback.
	 */
	public void stopPreviewOnly() {
		if (CameraManagerController.useCameraAPI2) {
			CameraController.activity.camera2Instance.closeSession();
		} else { 
			// Leaves previewing true and keeps callbacks attached, so a later startPreview does
			// nothing on the legacy path until stopPreview resets the flag.
			if (camera != null && previewing) {
				camera.stopPreview();
			}
		}
	}

	/**
	 * Requests the next preview frame for analysis.
	 * 
	 * @param cameraActivity
	 *            The activity whose handler receives the results.
	 * @param ocrApplication
	 *            The OCR engine used on the frame.
	 */
	public void requestPreviewFrame(CameraController cameraActivity, MobiCHECKOCR ocrApplication) {
		OCRAnalyzeSession ocrSession = CameraManagerController.ocrAnalyzeSession;
		// Credit-card sessions use the scanner's buffered callback instead of one-shot frames.
		if (ocrSession != null && ocrSession.isCreditCardSession()) {
			resumePreviewForCreditCard(cameraActivity);
			return;
		}
		state = State.PREVIEW;
		if (camera != null && previewing) {
			if ((null != previewCallback) && (null != errorCallback)) {
				if (cameraActivity != null) {
					previewCallback.setActivity(cameraActivity, ocrApplication, null, bufferSize);
					errorCallback.setHandler(cameraActivity.getHandler(), 18);
					camera.setErrorCallback(errorCallback);
					// A one-shot callback delivers a single frame, so the frame pipeline must call
					// this again for each frame it wants analysed.
					camera.setOneShotPreviewCallback(previewCallback);
					camera.setErrorCallback(errorCallback);
				}
			}
		}
		// In load mode the next stored image is fed in place of a camera frame.
		if (RawImagesFlowManager.isLoadMode()) {
			RawImagesFlowManager._instance.loadNextImage();
		}
	}

	/**
	 * Resumes the credit card scanner on the camera preview.
	 * 
	 * @param cameraActivity
	 *            The activity whose handler receives camera errors.
	 */
	public void resumePreviewForCreditCard(CameraController cameraActivity) {
		// The scanner, not the preview callback, receives frames and the auto-focus result; a
		// failed auto-focus trigger is only logged and scanning still starts.
		if (cameraActivity != null &&
				CameraManagerController.ocrAnalyzeSession != null &&
				CameraManagerController.ocrAnalyzeSession.getCardScanner() != null) {
			state = State.PREVIEW;
			if (camera != null && previewing) {
				previewCallbackCreditCard = CameraManagerController.ocrAnalyzeSession.getCardScanner();
				errorCallback.setHandler(cameraActivity.getHandler(), 18);
				previewCallbackCreditCard.resumeSession(bufferSize,camera);
				try{
					camera.autoFocus(previewCallbackCreditCard);
				}
				catch (Exception e) {
					Logger.i(TAG, "could not trigger auto-focus");
				}
				camera.setPreviewCallbackWithBuffer(previewCallbackCreditCard);
			}
		}
	}

	/**
	 * Asks the camera hardware to perform an autofocus.
	 * 
	 * @param handler
	 *            The Handler to notify when the autofocus completes.
	 * @param message
	 *            The message to deliver.
	 */
	public void requestAutoFocus(Handler handler, int message) {
		// Skipped while a still capture is under way, in load mode, or after back was pressed. An
		// exception from autoFocus is logged and processing is resumed through the handler, so the
		// frame loop does not stall waiting for a focus result.
		if (!CameraController.captureStillStarted && !RawImagesFlowManager.isLoadMode() && !CameraController.backPressed) {
			if (null != handler) {
				if (instance.previewing) {
					try {
						periodicAutoFocusCallback.setHandler(handler, message);
						camera.autoFocus(periodicAutoFocusCallback);
					} catch (Exception e) {
						if (CameraManagerController.isDebug) {
							FileUtils.addToLogFile("requestAutoFocus Callback auto focus Error: ", e.getMessage().toString(), context);	

						}
						Logger.e(TAG, "requestAutoFocus Callback auto focus Error");
						CameraController.activity.getHandler().proceedWithProcessing();
					}
					// When OCR, blur checks, a still capture or processing is active, the
					// callback's message is replaced with 0 after auto-focus has been triggered.
					if ((CameraManagerController.ocrType != Common.OCRType.OFF) ||
							CameraManagerController.isBlurEnabled || CameraController.captureStillStarted ||
							CameraController.processStart) {
						periodicAutoFocusCallback.setHandler(handler, 0);
					}
				}
			}
		}
	}

	public int getMatchRectsCounter() {
		return matchRectsCounter;
	}

	public void resetRectComapreCounter() {
		matchRectsCounter = 0;
	}

	public Point getScreenResolution(boolean useVideoRect) {
		return CameraConfigurationManager.getScreenResolution(useVideoRect);
	}

	public CheckBoundaries getCheckBoundariesRect() {
		return this.validCheckBoundariesRect;
	}

	public void setCheckBoundariesRect(Rect newCheckBoundariesRect) {
		this.validCheckBoundariesRect.setValidationRect(newCheckBoundariesRect);
	}

	public void setState(State stateP) {
		this.state = stateP;
	}

	public State getState() {
		return this.state;
	}


	/**
	 * Delivers a captured JPEG once: the handler is cleared after the first call, so any further
	 * callback only logs. Normal sessions store the bytes in SessionResultParams and post the
	 * image path with the video resolution. TEST sessions write a temp file first and then post
	 * its path with the capture resolution.
	 */
	class PictureCallbackImpl implements PictureCallback {

		public Handler handler;
		public int captureMessage;
		public CaptureMode captureMode;
		public Point cameraResolution;

		public PictureCallbackImpl(Handler handler, int captureMessage, CaptureMode captureMode) {
			this.handler = handler;
			this.captureMessage = captureMessage;
			this.captureMode = captureMode;
		}

		@Override
		public void onPictureTaken(byte[] data, Camera camera) {
			Logger.i(TAG, "onPictureTaken");		

			cameraResolution = CameraConfigurationManager.cameraCaptureResolution;
			// reset matchrects counter after a capture
			matchRectsCounter = 0;
			Handler handler;
			if ((handler = this.handler) != null) {
				if (data != null) {
					if (CameraManagerController.sessionType == SessionType.TEST) {
						new StoreDataTask().execute(data);
						return;
					}
					Message message = handler.obtainMessage(captureMessage);	
					if (CameraManagerController.ocrAnalyzeSession.captureMode == CaptureMode.FRONT) {
						SessionResultParams.originalFront = data;
						message.obj = PreviewCallback.getImagePath(true);
					}
					else {
						SessionResultParams.originalBack = data;
						message.obj = PreviewCallback.getImagePath(false);
					}
					message.arg1 = CameraConfigurationManager.videoResolutionWidth;
					message.arg2 = CameraConfigurationManager.videoResolutionHeight;
					message.sendToTarget();
				} else {
					Logger.d(TAG, "In picture callback, received data is null");
				}
				this.handler = null;
			} else {
				Logger.d(TAG, "In picture callback, handler is null");
			}
		}

		/**
		 * doInBackground writes the bytes to a temp file off the calling thread; onPostExecute,
		 * which AsyncTask runs on the main thread, posts the path and then drops the handler.
		 */
		private class StoreDataTask extends AsyncTask<byte[], Void, String> {

			@Override
			public String doInBackground(byte[]... params) {
				String imagePath = FileUtils.storeByteArrayImageInTempFolder(context, params[0], "capturedImage_" + captureMode.name(),
						isDebug);
				return imagePath;
			}

			@Override
			public void onPostExecute(String imagePath) {
				Message message = handler.obtainMessage(captureMessage);
				message.obj = imagePath;
				message.arg1 = cameraResolution.x;
				message.arg2 = cameraResolution.y;
				message.sendToTarget();
				handler = null;
			}

		}
	}

	/**
	 * Load mode and the Camera2 path hand off at once. The legacy path claims takingPicture under
	 * the lock, cancels any running focus and starts a fresh auto-focus whose callback takes the
	 * picture. If that setup throws, the camera and resources are released and the activity is
	 * resumed to reopen them.
	 */
	public void requestCaptureStillImage(Handler handler, int message, final CaptureMode captureMode) {
		try {
			allowTapToFocus = false;
			matchRectsCounter = 0;

			if (RawImagesFlowManager.isLoadMode()) {
				RawImagesFlowManager._instance.waitForStillImage();
				return;
			}
			if (CameraManagerController.useCameraAPI2) {
				CameraController.activity.camera2Instance.takePicture();
			}
			else {
				synchronized (this) {
					// A second request while one is pending, or outside PREVIEW, is dropped
					// silently.
					if (takingPicture || state != State.PREVIEW)
						return;
					takingPicture = true;
					camera.cancelAutoFocus();
				}

				if (CameraController.backPressed) {
					return;
				}
				camera.autoFocus(new AutoFocusCallback() {
					@SuppressLint("NewApi")
					@Override
					public void onAutoFocus(boolean success, Camera theCamera) {
						// Ignores late focus callbacks once takePicture has switched the state to
						// CAPTURING_IMAGE.
						if (state == State.CAPTURING_IMAGE) {
							return;
						}
						Logger.i(TAG, "on Auto focus" + success);
						if (CameraManagerController.isDebug) {
							FileUtils.addToLogFile("focus mode passed? ", (success)? "PASS": "FAIL", context);
						}
						hasFocus = false;
						Logger.i(TAG, "taking stills");
						try {
							// Focus failure is tolerated after one earlier failure or on certain
							// devices. Otherwise the failure is counted, the session gets the
							// no-valid-bounding-box error and message 6 is sent, so the next
							// request will capture regardless of focus.
							if (success || (FileUtils.isSamsungS5()) || autoFocusFailures >= 1 || FileUtils.isSonyDevice()) {
								// Waits TAKE_PICTURE_INTERVAL milliseconds before capture.
								SystemClock.sleep(CameraConfigurationManager.TAKE_PICTURE_INTERVAL);
								takePicture(handler, message, captureMode);
							} else {// did not auto focus
								autoFocusFailures++;
								CameraManagerController.ocrAnalyzeSession.ocrErrorCode = OCRCommon.ErrorCode.errorNoValidBoundingBox;
								handler.obtainMessage(6).sendToTarget();
								return;
							}
						} catch (Exception e) {
							String dynamicString = StringUtils.dynamicString(context, "failedToTakePicture");
							Logger.e(TAG, dynamicString, e);
							Message message = handler.obtainMessage(18);
							message.obj = dynamicString;
							message.sendToTarget();
						} finally {
							// Runs even after takePicture has started; by then the CAPTURING_IMAGE
							// state blocks new requests in place of this flag.
							takingPicture = false;
						}
					}
				});
			}
		} catch (Exception e) {//Only happens in capture still mode
			Logger.e(TAG, Log.getStackTraceString(e));
			if (CameraManagerController.isDebug) {
				FileUtils.addToLogFile("takePicture error", e.getMessage().toString(), context);
				FileUtils.addToLogFile(null, "auto focus throws exception restarting camera!!", context);
			}
			autoFocusFailures ++;
			CameraController.activity.releaseCameraAndResources();
			CameraController.activity.onResume();
		}
	}


	/**
	 * startPreview(false) makes sure preview is running and turns off a torch this class switched
	 * on. The preview callback is then detached, so no frame is analysed during capture. On one
	 * device family a takePicture exception is swallowed; on others message 18 carries the
	 * localised failure text.
	 */
	private void takePicture(Handler handler, int message, CaptureMode captureMode) {
		startPreview(false);
		state = State.CAPTURING_IMAGE;
		camera.setPreviewCallback(null);
		try {
			Logger.i(TAG, "takePicture");
			camera.takePicture(null, null, new PictureCallbackImpl(handler, message, captureMode));
		} catch (Exception e) {
			if (FileUtils.getDeviceName().contains("WIKO")) {
				return;
			}
			String dynamicString = StringUtils.dynamicString(context, "failedToTakePicture");
			Logger.e(TAG, dynamicString, e);
			Message message1 = handler.obtainMessage(18);
			message1.obj = dynamicString;
			message1.sendToTarget();
		}
	}

	/**
	 * Unlike requestCaptureStillImage, this takes the picture when focus completes whether or not
	 * it succeeded, and adds no delay. It also stops video processing before capture.
	 */
	public void requestCaptureStillNoDelay(final Handler handler, final int message, final CaptureMode captureMode) {
		synchronized (this) {
			if (takingPicture || state != State.PREVIEW)
				return;
			takingPicture = true;
			PreviewCallback.processingVideo = false;
		}
		camera.cancelAutoFocus();
		try {
			camera.autoFocus(new AutoFocusCallback() {
				@SuppressLint("NewApi")
				@Override
				public void onAutoFocus(boolean success, Camera theCamera) {
					try {
						Logger.i(TAG, "on Auto focus");
						if (CameraManagerController.isDebug) {
							FileUtils.addToLogFile("focus mode passed? ", (success)? "PASS": "FAIL", context);
						}
						hasFocus = false;
						Logger.i(TAG, "taking stills");
						takePicture(handler, message, captureMode);
					} catch (Exception e) {
						String dynamicString = StringUtils.dynamicString(context, "failedToTakePicture");
						Logger.e(TAG, dynamicString, e);
						Message message = handler.obtainMessage(18);
						message.obj = dynamicString;
						message.sendToTarget();
					} finally {
						takingPicture = false;
					}
				}
			});
		} catch (Exception e) {
			Logger.e(TAG, e.toString());
			takingPicture = false;
			String dynamicString = StringUtils.dynamicString(context, "failedToTakePicture");
			Message message1 = handler.obtainMessage(18);
			message1.obj = dynamicString;
			message1.sendToTarget();
		}

	}

	/**
	 * Reuses an already-open camera, otherwise opens the default one through Camera.open(). Any
	 * failure, including a null camera, is only logged, so callers get no exception and the camera
	 * may be left partly configured.
	 */
	public void openCamera(SurfaceHolder holder, boolean checkpasStats) {
		try {
			if (camera == null) {
				Logger.i(TAG, "openCamera Camera was null");
				camera = Camera.open();
				if (camera == null) {
					throw new IOException();
				}
			} else {
				Logger.i(TAG, "openCamera Camera not null dont open");
			}
			camera.setPreviewDisplay(holder);

			initialized = true;
			configManager.initFromCameraParameters(camera);
			configManager.setDesiredCameraParameters(camera, checkpasStats);

			Camera.Parameters cameraParameters = camera.getParameters();

			bufferSize = cameraParameters.getPreviewSize().width * cameraParameters.getPreviewSize().height;
			bufferSize = bufferSize * ImageFormat.getBitsPerPixel(cameraParameters.getPreviewFormat());

		} catch (Exception e) {
			Logger.e(TAG, "Failed open camera");
		}
	}

	/**
	 * Applies the legacy configuration to whatever camera field is current, without opening a
	 * device.
	 */
	public void openCamera2Api(boolean checkpasStats) {
		initialized = true;
		configManager.initFromCameraParameters(camera);
		configManager.setDesiredCameraParameters(camera, checkpasStats);
	}

	/**
	 * Stops the preview callback and pauses credit card scanning.
	 */
	public void stopPreviewCallbackOnly() {
		Logger.i(TAG, "stopPreviewCallbackOnly");
		// Detaches frame delivery and the auto-focus handler but leaves preview running and
		// previewing unchanged.
		if (camera != null) {
			camera.setPreviewCallback(null);
		}
		if (periodicAutoFocusCallback != null) {
			periodicAutoFocusCallback.setHandler(null, 0);
		}

		pauseCreditCardPreview();
	}


	/**
	 * Pauses credit card scanning, if a scanner is attached.
	 */
	public void pauseCreditCardPreview() {
		if (previewCallbackCreditCard != null) {
			previewCallbackCreditCard.pauseScanning(camera);
		};
	}
	
	/**
	 * Ends credit card scanning and detaches the scanner.
	 */
	public void releaseCreditCardPreview() {
		if (previewCallbackCreditCard != null) {
			previewCallbackCreditCard.endScanning(camera);
		}
		// Cleared even when no scanner was attached, so resumePreviewForCreditCard must fetch the
		// scanner from the session again.
		previewCallbackCreditCard = null;
	}

}
