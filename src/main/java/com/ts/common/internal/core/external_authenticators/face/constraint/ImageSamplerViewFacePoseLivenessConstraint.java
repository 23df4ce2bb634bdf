/*
 * Runs a head-turn liveness check on camera frames. For each frame with a detected face,
 * extractFeaturesFromImage crops the face box, asks a shared Zannah instance for a head pose and
 * landmarks, and keeps a rolling average of the last five poses. validateAcquiredImageWithFeatures
 * tests that average against an ordered list of pose requirements: it adds a numeric hint while
 * the current one fails, moves to the next once it passes, and reports success only after every
 * requirement has passed. The drawing and annunciator methods read the same averaged pose and
 * current requirement to render a target face outline and look-left or look-right annunciators.
 * prepareForAcquisition must run first, because it allocates the pose buffers and paints and
 * resets the step index, calibrated distance and warm-up counter.
 */
package com.ts.common.internal.core.external_authenticators.face.constraint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import androidx.core.content.ContextCompat;

import com.google.android.gms.vision.face.Face;

import com.google.gson.JsonObject;
import com.ts.common.internal.core.external_authenticators.face.zannah.ZannahFaceDetectionDriver;
import com.ts.common.internal.core.logger.Log;
import com.ts.common.internal.ui.utils.image.ImageSamplerViewAcquisitionConstraint;
import com.ts.common.internal.ui.utils.image.ImageSamplerViewAnnunciator;
import com.ts.common.internal.ui.utils.image.ImageSamplerViewAnnunciatorProviderConstraint;
import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;
import com.ts.common.zannah.Zannah;
import com.ts.common.zannah.ZannahLandmarkInformation;
import com.ts.common.zannah.ZannahPoseInformation;
import com.ts.sdk.R;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Vector;

public class ImageSamplerViewFacePoseLivenessConstraint extends ImageSamplerViewAcquisitionConstraint implements ImageSamplerViewAnnunciatorProviderConstraint
{
	public static final String TAG                 = Log.getLogTag(ImageSamplerViewFacePoseLivenessConstraint.class);

	public static final int    DISTANCE_MARGIN        = 100;  // margin used for the distance and center checks
	/**
	 * Also the starting value of calibratedDistance, and the fixed centre of the depth window used
	 * by the distance-calibrating step.
	 */
	public static final float  DEFAULT_DISTANCE       = -1000.0f; // default distance to face
	/**
	 * Compared against the absolute value of the averaged scale, so a negative scale of the same
	 * size passes too.
	 */
	public static final float  SMALLEST_SCALE_THRESHOLD  = 0.4F;
	public static final float  MINIMUM_CONFIDENCE_THRESHOLD  = 1500f;
	public static final int    EULER_Y_SCALE_RANGE    = 45; // in degrees, range covered by the euler Y scale

	public static final int    POSE_AVG_COUNT        = 5; // number of consecutive pose to average for poseability checks
	public static final int    POSE_WARMUP_COUNT     = 10; // number of camera frames to skip on start so that feature detection framework can "warm up"

	/**
	 * One step of the pose sequence: a yaw window, an optional box around the camera centre, a
	 * depth window, and the hint reported when the yaw is outside its window.
	 */
	private static class PoseRequirement
	{
		public double  minEulerY;          // in degrees
		public double  maxEulerY;          // in degrees
		public double  centerRadius;       // px from camera center (both x and y), if not positive then center is not checked
		public double  distanceRadius;     // px from initial distance, negative for the distance calibrating step
		public Integer hint;

		public PoseRequirement(double minEulerY, double maxEulerY, double centerRadius, double distanceRadius, Integer hint)
		{
			this.minEulerY = minEulerY;
			this.maxEulerY = maxEulerY;
			this.centerRadius = centerRadius;
			this.distanceRadius = distanceRadius;
			this.hint = hint;
		}

		/**
		 * Checks run in a fixed order and the first failure wins: depth gives 7 or 8, then centre
		 * gives 9, then yaw gives this step's hint; -1 means the step passed. In the calibrating
		 * step the depth window centres on DEFAULT_DISTANCE and baseDistance is ignored. With
		 * radius -200, 7 is returned above -800 and 8 below -1200.
		 */
		public Integer evalPoseAndGetHint(ZannahPoseInformation pose, float baseDistance)
		{
			if (getDistanceRadius() > 0.0f)
			{
				if (pose.translateZ > baseDistance + getDistanceRadius())
				{
					return 7;
				}
				if (pose.translateZ < baseDistance - getDistanceRadius())
				{
					return 8;
				}
			}
			else
			{
				if (pose.translateZ > DEFAULT_DISTANCE + -getDistanceRadius())
				{
					return 7;
				}
				if (pose.translateZ < DEFAULT_DISTANCE - -getDistanceRadius())
				{
					return 8;
				}
			}

			if (this.getCenterRadius() > 0.0
				&& (Math.abs(pose.translateY) > this.getCenterRadius() || Math.abs(pose.translateX) > this.getCenterRadius()))
			{
				return 9;
			}

			// The yaw bounds are exclusive. A pose at exactly 5.0 degrees fails the -5..5 window.
			if (pose.eulerYDegrees <= this.getMinEulerY() || pose.eulerYDegrees >= this.getMaxEulerY())
			{
				return hint;
			}
			return -1;
		}

		public double getCenterRadius()
		{
			return centerRadius;
		}

		public double getDistanceRadius()
		{
			return distanceRadius;
		}

		public Integer getHint()
		{
			return hint;
		}

		public double getMaxEulerY()
		{
			return maxEulerY;
		}

		public double getMinEulerY()
		{
			return minEulerY;
		}

		public boolean hasCenterRadius()
		{
			return this.centerRadius >= 0.0f;
		}

		/**
		 * Only the first requirement in poseRequirements has a negative distance radius.
		 */
		public boolean isDistanceCalibratingStep()
		{
			return this.distanceRadius < 0.0f;
		}
	}

	// Debug, debug modes
	public static final boolean DEBUG_MODE_DRAW_LANDMARKS = false;              // Draw the landmarks used by liveness indicators
	public static final boolean DEBUG_MODE_DRAW_POSED_TEMPLATE = false;         // Draw the template build on the posed used by Zannah.
	public static final boolean DEBUG_MODE_DRAW_STATS = true;                   // Draw some useful pose requirements/measurements information.
	public static final boolean DEBUG_MODE_DRAW_FACE_MEASUREMENT = false;       // Draw the requested posed used in the face measurement phase.
	public static final boolean INDICATORS_DRAW_REQ_TEMPLATE = true;
	public static final boolean INDICATORS_DRAW_SCALE = false;

	/**
	 * Pose checking is split in several requirements (steps).
	 * The requirements need to be fulfilled sequentially: i.e. even if
	 * during the acquisition the pose fulfill the 3rd requirement, it's not validated until the
	 * 1st and 2nd are validated.
	 * <p>
	 * Note: for the time being no timeout on posing is implemented.
	 */
	public Vector<PoseRequirement> poseRequirements = new Vector<>();

	{
		// Columns: minEulerY, maxEulerY, centerRadius (px), distanceRadius (px), hint
		poseRequirements.add(new PoseRequirement(-5.0,    5.0,        -1.0,   -DISTANCE_MARGIN * 2, 6));
		// The order is: straight ahead with depth calibration and no centre check; yaw +12..+30;
		// yaw -30..-12; straight ahead again. From the second step on, depth must stay within 100
		// px of the calibrated depth, and translateX and translateY within 100 px of the centre.
		poseRequirements.add(new PoseRequirement(+12.0,   +30.0,      DISTANCE_MARGIN,    +DISTANCE_MARGIN, 5));
		poseRequirements.add(new PoseRequirement(-30.0,   -12.0,      DISTANCE_MARGIN,    +DISTANCE_MARGIN, 4));
		poseRequirements.add(new PoseRequirement(-5.0,   5.0,     DISTANCE_MARGIN,    +DISTANCE_MARGIN, 6));
	}

	// Constraint logic
	public int                     warmUp;
	/**
	 * Requirement currently being evaluated. It becomes null once the last one passes, and the
	 * drawing and annunciator methods then draw nothing.
	 */
	public PoseRequirement         curPoseRequirement;
	public int	                    curPoseRequirementIdx;
	/**
	 * Depth measured while the calibrating step is active. It is fed back to getPoseInformation
	 * and used as the depth target of later steps and of the drawn template.
	 */
	public float                   calibratedDistance;
	public float                   focalLength;
	public ZannahPoseInformation   reqPose;
	public ZannahPoseInformation   avgPose;
	/**
	 * Ring buffer of the last POSE_AVG_COUNT poses, written in place by getPoseInformation.
	 */
	public ZannahPoseInformation[] pose;
	/**
	 * Slot of the most recent pose. It is advanced before writing, so the first frame fills slot
	 * 1.
	 */
	public int                     poseCursor;
	public ZannahLandmarkInformation[] landmarks;
	public ZannahLandmarkInformation[] faceTemplate;

	// Paints and paths cursor
	public Paint                   scaleTargetPaint;
	public Paint                   scaleCursorPaint;
	public Paint                   scalePaint;
	public Paint                   dataPaint;
	public Path                    scaleCursorPath;
	public Path                    faceTemplatePath;

	// Annunciators
	public ImageSamplerViewAnnunciator lookLeftAnnunciator;
	public ImageSamplerViewAnnunciator lookRightAnnunciator;
	/**
	 * Reused by getAnnunciators on every call, so the returned iterable changes on the next call.
	 */
	public LinkedList<ImageSamplerViewAnnunciator> curAnnonciators;

	// Debug methods
	private void drawPoseStats(Canvas canvas)
	{
		// Shows the latest raw pose slot, not the average.
		canvas.drawText(String.format(
			"0x=%6.2f   tx=%6.2f\n" +
			"0y=%6.2f   ty=%6.2f\n" +
			"0z=%6.2f   tz=%6.2f"
			,
			pose[poseCursor].eulerXDegrees, pose[poseCursor].translateX,
			pose[poseCursor].eulerYDegrees, pose[poseCursor].translateY,
			pose[poseCursor].eulerZDegrees, pose[poseCursor].translateZ)
			,
			0, 0, dataPaint);
	}

	/**
	 * Each landmark with isStart begins a new subpath, and the following landmarks extend it with
	 * lines. A start landmark that is not followed by a line is drawn as a 3 px circle, because a
	 * lineTo clears last. Points are mirrored and their axes swapped: with width 480, posY 100 and
	 * posX 50, the point lands at (380, 50).
	 */
	private void drawFaceTemplate(Canvas canvas, ImageSamplerView.Sample sample, ZannahLandmarkInformation[] template)
	{
		faceTemplatePath.reset();

		ZannahLandmarkInformation last = null;
		for (ZannahLandmarkInformation landmark : template)
		{
			if (landmark.isStart)
			{
				if (last != null)
				{
					faceTemplatePath.addCircle(sample.getWidth() - last.posY,last.posX, 3, Path.Direction.CW);
				}
				last = landmark;
				faceTemplatePath.moveTo(sample.getWidth() - landmark.posY, landmark.posX);
			}
			else
			{
				last = null;
				faceTemplatePath.lineTo(sample.getWidth() - landmark.posY, landmark.posX);
			}
		}
		if (last != null)
		{
			faceTemplatePath.addCircle(sample.getWidth() - last.posY,last.posX, 3, Path.Direction.CW);
		}

		canvas.drawPath(faceTemplatePath, dataPaint);
	}

	/**
	 * Takes the plain mean of every slot, old or new, and copies confidence from the newest slot
	 * only. Warm-up covers ten face frames and the ring has five slots, so validation never sees
	 * slots still holding their initial values.
	 */
	private void updateAveragePose()
	{
		// check average pose
		avgPose.eulerXDegrees = 0.0f;
		avgPose.eulerYDegrees = 0.0f;
		avgPose.eulerZDegrees = 0.0f;
		avgPose.translateX = 0.0f;
		avgPose.translateY = 0.0f;
		avgPose.translateZ = 0.0f;
		avgPose.scale = 0.0f;
		for(ZannahPoseInformation p : pose)
		{
			avgPose.eulerXDegrees += p.eulerXDegrees;
			avgPose.eulerYDegrees += p.eulerYDegrees;
			avgPose.eulerZDegrees += p.eulerZDegrees;
			avgPose.translateX += p.translateX;
			avgPose.translateY += p.translateY;
			avgPose.translateZ += p.translateZ;
			avgPose.scale += p.scale;
		}
		avgPose.eulerXDegrees /= pose.length;
		avgPose.eulerYDegrees /= pose.length;
		avgPose.eulerZDegrees /= pose.length;
		avgPose.translateX /= pose.length;
		avgPose.translateY /= pose.length;
		avgPose.translateZ /= pose.length;
		avgPose.scale /= pose.length;
		avgPose.confidence = pose[poseCursor].confidence; //Note: last confidence detection
	}

	/**
	 * Default constructor.
	 */
	public ImageSamplerViewFacePoseLivenessConstraint()
	{
	}

	/**
	 * Constructor from json configuration.
	 * The configuration is currently ignored and the default pose requirements are used.
	 */
	public ImageSamplerViewFacePoseLivenessConstraint(JsonObject config)
	{
	}

	/**
	 * Constraints implementation.
	 */

	@Override
	public void prepareForAcquisition(ImageSamplerView view)
	{
		// Must be called before any other method here uses paints, paths, pose buffers or
		// annunciators. Calling it again restarts the pose sequence from the first step.
		scalePaint = new Paint();
		scalePaint.setStyle(Paint.Style.STROKE);
		scalePaint.setColor(ContextCompat.getColor(view.getContext(), R.color._TS_faceauth_target_color));
		scalePaint.setStrokeWidth(6.0f);

		// The target and cursor paints copy the stroke settings of scalePaint, then change only
		// the colour or the fill style.
		scaleTargetPaint = new Paint(scalePaint);
		scaleTargetPaint.setColor(ContextCompat.getColor(view.getContext(), R.color._TS_faceauth_target_success_color));

		scaleCursorPaint = new Paint(scalePaint);
		scaleCursorPaint.setStyle(Paint.Style.FILL);

		lookLeftAnnunciator = new ImageSamplerViewAnnunciator(
			ImageSamplerViewAnnunciator.Placement.LEFT, ContextCompat.getDrawable(view.getContext(), R.drawable.ts_isv_annunciator_look_left));
		lookRightAnnunciator = new ImageSamplerViewAnnunciator(
			ImageSamplerViewAnnunciator.Placement.RIGHT, ContextCompat.getDrawable(view.getContext(), R.drawable.ts_isv_annunciator_look_right));

		dataPaint = new Paint();
		dataPaint.setColor(ContextCompat.getColor(view.getContext(), R.color._TS_faceauth_target_color));
		dataPaint.setShadowLayer(2.0f, 1.0f, 1.0f, 0x000000);
		dataPaint.setStyle(Paint.Style.STROKE);

		scaleCursorPath = new Path();
		faceTemplatePath = new Path();

		pose = new ZannahPoseInformation[POSE_AVG_COUNT];
		for(int i = 0; i < pose.length; i++)
		{
			pose[i] = new ZannahPoseInformation();
		}
		avgPose = new ZannahPoseInformation();
		reqPose = new ZannahPoseInformation();

		curAnnonciators = new LinkedList<>();

		// Resetting these four fields puts the state machine back at the calibrating step, with a
		// fresh warm-up.
		focalLength = view.getCameraFocalLen();
		curPoseRequirementIdx = 0;
		curPoseRequirement = poseRequirements.get(curPoseRequirementIdx);
		calibratedDistance = DEFAULT_DISTANCE;
		warmUp = POSE_WARMUP_COUNT;
	}

	@Override
	public void releaseAcquisition()
	{
	}

	@Override
	public void extractFeaturesFromImage(ImageSamplerView.Sample image, Map<String, Object> features)
	{
		// Frames without a face leave the pose ring and the warm-up counter unchanged.
		if (features.get("face") == null)
		{
			return;
		}
		Face face = (Face)features.get("face");
		RectF bounds = new RectF();
		bounds.left = face.getPosition().x;
		bounds.right = face.getPosition().x + face.getWidth();
		bounds.bottom = face.getPosition().y + face.getHeight();
		// Only the lower three quarters of the face box is used. For y=100 and a height of 200, bottom is
		// 300 and top is 150.
		bounds.top = (float)((double)bounds.bottom - (double)face.getHeight() * 0.75);

		// move to next cursor
		poseCursor = poseCursor + 1;
		// Wraps the cursor so the oldest of the five slots is overwritten.
		if (poseCursor >= pose.length)
		{
			poseCursor = 0;
		}

		// Zannah is checked out from a shared driver, and the finally block always checks it back
		// in, even if processing throws.
		Zannah zannah = ZannahFaceDetectionDriver.instance.checkoutZannah();
		try
		{
			// Bounds are truncated to whole pixels by the long casts.
			zannah.processFaceImage(ZannahFaceDetectionDriver.instance.createZannahImageFromSample(image), (long)bounds.left,
				(long)bounds.top, (long)bounds.right, (long)bounds.bottom);

			zannah.setCameraFocalLength(focalLength);
			// Passes the current calibrated depth, which is DEFAULT_DISTANCE until the calibrating
			// step has run.
			zannah.getPoseInformation(calibratedDistance, pose[poseCursor]);
			this.updateAveragePose();

			landmarks = zannah.getLandmarkInformation();
		}
		finally
		{
			ZannahFaceDetectionDriver.instance.checkinZannah(zannah);
		}

		// Warm-up counts only frames that reached pose extraction, that is frames with a face.
		if (warmUp > 0)
		{
			warmUp--;
		}
	}

	@Override
	public boolean validateAcquiredImageWithFeatures(ImageSamplerView.Sample image, Map<String, Object> features, List<Integer> hints)
	{
		// Three gates reject a frame without giving a hint: warm-up still running, confidence over
		// the limit, or a scale too small.
		if (warmUp > 0)
		{
			return false;
		}

		// do we have a pose at all?
		if (this.avgPose.confidence > MINIMUM_CONFIDENCE_THRESHOLD)
		{
			// A confidence value above 1500 on the newest frame rejects it.
			return false;
		}

		if (Math.abs(this.avgPose.scale) < SMALLEST_SCALE_THRESHOLD)
		{
			return false;
		}

		if (curPoseRequirement != null)
		{
			Integer hint = curPoseRequirement.evalPoseAndGetHint(this.avgPose, calibratedDistance);
			// In the calibrating step, the depth is overwritten on every evaluated frame, whether
			// or not the step passes. The value kept is the one from the frame that passed.
			if (curPoseRequirement.isDistanceCalibratingStep())
			{
				calibratedDistance = this.avgPose.translateZ;
			}

			// A failing step adds exactly one hint per frame.
			if (hint >= 0)
			{
				hints.add(hint);
			}
			else
			{
				// A single passing frame advances by only one step, so four passing frames are
				// needed in total.
				curPoseRequirementIdx += 1;
				curPoseRequirement = curPoseRequirementIdx < poseRequirements.size() ? poseRequirements.get(curPoseRequirementIdx) : null;
			}
		}
		// Once all steps have passed, every later call returns true without further checks.
		return curPoseRequirement == null;
	}

	@Override
	public void drawIndicatorsForAcquiredImageWithFeatures(ImageSamplerView.Sample image, Map<String, Object> features, Context ctx, Canvas canvas)
	{
		// pose scales and pose indicators
		if (curPoseRequirement != null)
		{
			// The target keeps the user's current position and scale, but uses the calibrated
			// depth, the middle of the required yaw window and zero roll. For the +12..+30 step,
			// the yaw is 21 degrees.
			reqPose.translateX = this.avgPose.translateX;
			reqPose.translateY = this.avgPose.translateY;
			reqPose.translateZ = calibratedDistance;

			reqPose.eulerXDegrees = avgPose.eulerXDegrees;
			reqPose.eulerYDegrees = (float) (this.curPoseRequirement.getMinEulerY() + this.curPoseRequirement.getMaxEulerY()) / 2;
			reqPose.eulerZDegrees = 0.0f;
			reqPose.scale = avgPose.scale;

			Zannah zannah = ZannahFaceDetectionDriver.instance.checkoutZannah();
			try
			{
				zannah.setCameraFocalLength(focalLength);
				// Height is passed before width, in the same order as the rotated coordinates used
				// by drawFaceTemplate.
				zannah.setCameraSize(image.getHeight(), image.getWidth());
				faceTemplate = zannah.getFaceTemplateForPose(reqPose);
			}
			finally
			{
				ZannahFaceDetectionDriver.instance.checkinZannah(zannah);
			}

			drawFaceTemplate(canvas, image, faceTemplate);
		}
	}

	@SuppressWarnings("unused")
	private void drawEulerYScale(ImageSamplerView.Sample image, Canvas canvas)
	{
		// A yaw a maps to wcenter + (a / -45) * whalf, so positive angles rise toward the top.
		// With height 1000, whalf is 900 and wcenter is 500, so 12 degrees maps to 260.
		float whalf = (float)(image.getHeight() * 0.9);
		float wsorigin = (image.getHeight() - whalf) / 2.0f;
		float wsend = (image.getHeight() + whalf) / 2.0f;

		float wcenter = image.getHeight() / 2;

		float position = (float)(image.getWidth() * 0.333333);

		// draw axis down the scale...
		canvas.drawLine(position, wsorigin, position, wsend, scalePaint);

		// draw target zone (positive angles towards the top of the scale)
		float targetStart = wcenter + (float)(curPoseRequirement.getMinEulerY() / -EULER_Y_SCALE_RANGE) * whalf;
		// The target zone uses the same mapping and is not clamped, so a wide yaw window can
		// extend past the drawn axis.
		float targetEnd = wcenter + (float)(curPoseRequirement.getMaxEulerY() / -EULER_Y_SCALE_RANGE) * whalf;
		canvas.drawLine(position, targetStart, position, targetEnd, scaleTargetPaint);

		// draw cursor
		float cursor = 0.0f;
		// Clamping to ±22.5 degrees keeps the cursor on the axis: with height 1000, it maps to
		// exactly 50 and 950, which are wsorigin and wsend.
		if (this.avgPose.eulerYDegrees > EULER_Y_SCALE_RANGE / 2.0f)
		{
			cursor = EULER_Y_SCALE_RANGE / 2.0f;
		}
		else if (this.avgPose.eulerYDegrees < -EULER_Y_SCALE_RANGE / 2.0f)
		{
			cursor = -EULER_Y_SCALE_RANGE / 2.0f;
		}
		else
		{
			cursor = this.avgPose.eulerYDegrees;
		}
		cursor = wcenter + (float)((double)cursor / -EULER_Y_SCALE_RANGE) * whalf;
		this.scaleCursorPath.reset();
		// A filled triangle 40 px tall to the right of the axis, with its tip 10 px from the axis
		// at the cursor height.
		scaleCursorPath.moveTo(position + 10, cursor);
		scaleCursorPath.lineTo(position + 30, cursor - 20);
		scaleCursorPath.lineTo(position + 30, cursor + 20);

		scaleCursorPath.setFillType(Path.FillType.EVEN_ODD);
		canvas.drawPath(scaleCursorPath, scaleCursorPaint);
	}

	@Override
	public Iterable<ImageSamplerViewAnnunciator> getAnnunciators()
	{
		// At exactly the minimum or maximum yaw no annunciator is added, although
		// evalPoseAndGetHint already treats those values as failing.
		this.curAnnonciators.clear();
		if (curPoseRequirement != null)
		{
			// A yaw above the window selects the look-left annunciator, and a yaw below it selects
			// look-right.
			if (this.avgPose.eulerYDegrees > curPoseRequirement.getMaxEulerY())
			{
				this.curAnnonciators.add(lookLeftAnnunciator);
			}
			else if (this.avgPose.eulerYDegrees < curPoseRequirement.getMinEulerY())
			{
				this.curAnnonciators.add(lookRightAnnunciator);
			}
		}
		return this.curAnnonciators;
	}
}
