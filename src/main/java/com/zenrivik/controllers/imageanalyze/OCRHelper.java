/*
 * Converts bounding rectangles between image, video and screen coordinate spaces, and leaves scale
 * factors in static fields for other code to read. calculateVideoStillMatRatio sets scaleWidth and
 * scaleHeight as a side effect and returns the box in video-mat coordinates. rectToBundle rescales
 * a rect by the screen-to-video ratios and packs it, with four corner arrays, into a Bundle;
 * bundleToRect reads the same four int keys back without undoing that scaling. Several methods
 * also write to shared static fields of CameraConfigurationManager, so later callers see the
 * changed values.
 */
package com.zenrivik.controllers.imageanalyze;

import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;

import com.zenrivik.intent.CaptureIntent;

import org.opencv.core.Mat;
import org.opencv.core.Rect;

public class OCRHelper {

	/**
	 * Computed once when the class loads, so the resolution swap below does not change it
	 * afterwards.
	 */
	public static final float	videoAR				= (float) CameraConfigurationManager.videoResolutionWidth
																/ (float) CameraConfigurationManager.videoResolutionHeight;
	public static Matrix		tranMatrix			= null;
	public static float			scaleWidth;
	public static float			scaleHeight;
	public static final int		VIRTUAL_WIDTH		= 480;
	public static final int		VIRTUAL_HEIGHT		= 320;

	/**
	 * Example for a full-page test session: a 720-wide videoMat and width 1080 give a ratio of
	 * about 0.667, so a box x of 300 becomes 200.
	 */
	public static Rect calculateVideoStillMatRatio(Rect sessionBoundingBox, Mat videoMat, int width, Mat stillMat) {

		if (sessionBoundingBox == null || videoMat == null) {
			return null;
		}

		// Test sessions that are not full page return this zero rectangle and only update the
		// scale fields.
		Rect retrBoundingBox = new Rect(0, 0, 0, 0);

		if (CameraManagerController.sessionType == CaptureIntent.SessionType.TEST) {

			if (CameraManagerController.imageType == CaptureIntent.TISDocumentType.FULL_PAGE
					|| CameraManagerController.sessionType == CaptureIntent.SessionType.PORTRAIT) {
				// Keep the video resolution in portrait orientation (width <= height)
				if (CameraConfigurationManager.videoResolutionWidth > CameraConfigurationManager.videoResolutionHeight) {
					// Swaps the shared configuration in place, so every later reader sees the
					// portrait resolution.
					int tmp = CameraConfigurationManager.videoResolutionHeight;
					CameraConfigurationManager.videoResolutionHeight = CameraConfigurationManager.videoResolutionWidth;
					CameraConfigurationManager.videoResolutionWidth = tmp;

				}
				scaleHeight = (float) videoMat.height() / (float) CameraConfigurationManager.videoResolutionHeight
						* 1.0f;
				scaleWidth = (float) videoMat.width() / (float) CameraConfigurationManager.videoResolutionWidth * 1.0f;

				// Scale the bounding box from the given width to the video mat width
				float imageVideoRatio = videoMat.width() / (width * 1.0f);

				retrBoundingBox.x = (int) (sessionBoundingBox.x * imageVideoRatio);
				retrBoundingBox.y = (int) (sessionBoundingBox.y * imageVideoRatio);
				retrBoundingBox.width = (int) (sessionBoundingBox.width * imageVideoRatio);
				retrBoundingBox.height = (int) (sessionBoundingBox.height * imageVideoRatio);
			} else {

				// Divides the mat width by the configured height and the mat height by the
				// configured width, treating the configured resolution as transposed.
				scaleWidth = (float) videoMat.width() / CameraConfigurationManager.videoResolutionHeight * 1.0f;
				scaleHeight = (float) videoMat.height() / CameraConfigurationManager.videoResolutionWidth * 1.0f;
			}

			return retrBoundingBox;
		}

		// For other sessions the box is returned unchanged and stillMat must be non-null; a zero
		// still width gives an infinite float scale rather than an exception.
		scaleWidth = videoMat.width() / (stillMat.width() * 1.0f);
		scaleHeight = videoMat.height() / (stillMat.height() * 1.0f);
		return sessionBoundingBox;

	}

	public static Matrix getTransformationMatris() {
		return tranMatrix;
	}

	public static Rect bundleToRect(Bundle mainBundle) {

		if (mainBundle == null)
			return null;
		// A missing key reads as 0, which is Bundle.getInt's default.
		Rect tempObj = new Rect(mainBundle.getInt("x"), mainBundle.getInt("y"), mainBundle.getInt("width"), mainBundle
				.getInt("height"));
		return tempObj;
	}

	public static Bundle rectToBundle(Rect rectObj, float[] quadsBottomLeft, float[] quadsBottomRight,
			float[] quadsTopLeft, float[] quadsTopRight) {

		if (rectObj == null)
			return null;

		Bundle bundle = new Bundle();

		// Mutates the caller's Rect in place, so the caller's object also holds the scaled values
		// afterwards.
		rectObj.x = (int) (rectObj.x * CameraConfigurationManager.screenAndVideoRatioWidth);
		rectObj.y = (int) (rectObj.y * CameraConfigurationManager.screenAndVideoRatioHeight);
		rectObj.width = (int) (rectObj.width * CameraConfigurationManager.screenAndVideoRatioWidth);
		rectObj.height = (int) (rectObj.height * CameraConfigurationManager.screenAndVideoRatioHeight);

		bundle.putInt("x", rectObj.x);
		bundle.putInt("y", rectObj.y);
		bundle.putInt("width", rectObj.width);
		bundle.putInt("height", rectObj.height);

		// The arrays are stored by reference and may be null.
		bundle.putFloatArray("INTENT_CHECK_QUADS_BOTTOM_LEFT", quadsBottomLeft);
		bundle.putFloatArray("INTENT_CHECK_QUADS_BOTTOM_RIGHT", quadsBottomRight);
		bundle.putFloatArray("INTENT_CHECK_QUADS_TOP_LEFT", quadsTopLeft);
		bundle.putFloatArray("INTENT_CHECK_QUADS_TOP_RIGHT", quadsTopRight);

		return bundle;
	}

	public static android.graphics.Point resizeImageForImageView() {
		int w, h;
		w = -1;
		h = -1;
		// Portrait example: a 720x1280 video, screen y of 1920 and a height ratio of 0.5 give h =
		// 960, screen y is rewritten to 960, and w = 960 * 0.5625 = 540.
		if (CameraConfigurationManager.videoResolutionHeight > CameraConfigurationManager.videoResolutionWidth) {

			h = (int) (CameraConfigurationManager.screenResolution.y * CameraConfigurationManager.screenAndVideoRatioHeight);
			CameraConfigurationManager.screenResolution.y = h;
			w = (int) (h * ((float) CameraConfigurationManager.videoResolutionWidth / (float) CameraConfigurationManager.videoResolutionHeight));
		} else if (CameraConfigurationManager.videoResolutionWidth > CameraConfigurationManager.videoResolutionHeight) {
			w = (int) (CameraConfigurationManager.screenResolution.x * CameraConfigurationManager.screenAndVideoRatioWidth);
			CameraConfigurationManager.screenResolution.x = w;
			h = (int) ((float) w * ((float) CameraConfigurationManager.videoResolutionHeight / (float) CameraConfigurationManager.videoResolutionWidth));

		} else if (CameraConfigurationManager.videoResolutionHeight == CameraConfigurationManager.videoResolutionWidth) {

			h = CameraConfigurationManager.screenResolution.y;
			w = CameraConfigurationManager.screenResolution.x;
		}
		// Integer division floors each component; the axis just written back divides by its own
		// new value.
		return new android.graphics.Point(w / CameraConfigurationManager.screenResolution.x, h
				/ CameraConfigurationManager.screenResolution.y);

	}

}
