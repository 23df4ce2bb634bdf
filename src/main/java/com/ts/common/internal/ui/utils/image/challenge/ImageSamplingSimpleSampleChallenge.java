/*
 * Base for sample challenges whose view preparation consists of handing a list of acquisition
 * constraints to the sampler view. The constructor registers the known constraint types in a
 * static map shared by all instances. It then reads the optional "acquisition_constraints" array
 * and turns each entry into a constraint through acquisitionConstraintFromJson. That method looks
 * up the entry's "type" in the map and calls the matching class's JsonObject constructor
 * reflectively. Because the constructor fills the map before parsing, lookups there always see the
 * five built-in types.
 */
package com.ts.common.internal.ui.utils.image.challenge;

import app.intent.ViewUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.ts.common.internal.core.external_authenticators.face.constraint.ImageSamplerViewFaceBlinkDetectedConstraint;
import com.ts.common.internal.core.external_authenticators.face.constraint.ImageSamplerViewFaceBoundsConstraint;
import com.ts.common.internal.core.external_authenticators.face.constraint.ImageSamplerViewFaceExistsConstraint;
import com.ts.common.internal.core.external_authenticators.face.constraint.ImageSamplerViewFacePoseLivenessConstraint;
import com.ts.common.internal.core.utils.ObservableFuture;
import com.ts.common.internal.ui.utils.image.ImageSamplerViewAcquisitionConstraint;
import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;
import com.ts.common.internal.ui.utils.qr.ImageSamplerViewQrCodeExistsConstraint;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public abstract class ImageSamplingSimpleSampleChallenge extends ImageSamplingSampleChallenge {

	/**
	 * Re-filled by every constructor call; putting an existing key again just replaces its class.
	 */
	public static final HashMap<String, Class<?>> acqConClasses = new HashMap<>();
	public ArrayList<ImageSamplerViewAcquisitionConstraint> constraints;

	/**
	 * Create a new acquisition constraint from a JSON object.
	 * @param json JsonObject representing the acquisition constraint
	 * @return a new image sampler view acquisition constraint
	 */
	public static ImageSamplerViewAcquisitionConstraint acquisitionConstraintFromJson(JsonObject json) {
		String type = json.getAsJsonPrimitive("type").getAsString();

		Class<?> cls = acqConClasses.get(type);

		// An unknown or mis-cased type fails here before any reflection is attempted.
		if (cls == null) {
			throw new JsonSyntaxException(ViewUtils.concatStrings("Invalid acqcon type ", type));
		}

		try {
			Constructor<?> constructor = cls.getConstructor(JsonObject.class);
			return (ImageSamplerViewAcquisitionConstraint) constructor.newInstance(json);
		} catch (Exception e) {
			// Any reflective failure, including a missing JsonObject constructor or an exception
			// thrown inside it, surfaces as JsonSyntaxException naming the type.
			throw new JsonSyntaxException(ViewUtils.appendExceptionMessage(e, ViewUtils
					.buildThreeStrings("Invalid acqcon type ", type, ": ")));
		}
	}

	public ImageSamplingSimpleSampleChallenge(JsonObject json) {
		super(json);

		// Register the known acquisition constraint types
		ImageSamplingSimpleSampleChallenge.acqConClasses.put("face.exists", ImageSamplerViewFaceExistsConstraint.class);
		ImageSamplingSimpleSampleChallenge.acqConClasses.put("face.bounds", ImageSamplerViewFaceBoundsConstraint.class);
		ImageSamplingSimpleSampleChallenge.acqConClasses.put("face.blinks", ImageSamplerViewFaceBlinkDetectedConstraint.class);
		ImageSamplingSimpleSampleChallenge.acqConClasses.put("face.pose_liveness", ImageSamplerViewFacePoseLivenessConstraint.class);
		ImageSamplingSimpleSampleChallenge.acqConClasses.put("qrcode.exists", ImageSamplerViewQrCodeExistsConstraint.class);

		this.constraints = new ArrayList<ImageSamplerViewAcquisitionConstraint>();
		// A missing array leaves the list empty, so the view gets no constraints.
		JsonArray constraints = json.getAsJsonArray("acquisition_constraints");
		if (constraints != null) {
			for (int i = 0; i < constraints.size(); i++) {
				// Each element is cast to JsonObject, so a non-object entry throws
				// ClassCastException and one bad entry aborts the whole construction.
				this.constraints.add(ImageSamplingSimpleSampleChallenge.acquisitionConstraintFromJson((JsonObject) constraints.get(i)));
			}
		}
	}

	@Override
	public abstract ObservableFuture<byte[]> getResponseFromSampleWithFeatures(ImageSamplerView.Sample sample, Map<String, Object> features);

	@Override
	public void prepareViewForAcquisition(ImageSamplerView view) {
		// Constraints are added in the order they appeared in the JSON array.
		for(ImageSamplerViewAcquisitionConstraint constraint : constraints) {
			view.addAcquisitionConstraint(constraint);
		}
	}
}
