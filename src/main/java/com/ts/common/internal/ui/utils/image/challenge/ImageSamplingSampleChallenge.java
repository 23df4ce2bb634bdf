package com.ts.common.internal.ui.utils.image.challenge;

import app.intent.ViewUtils;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.ts.common.internal.core.utils.ObservableFuture;
import com.ts.common.internal.ui.utils.image.view.ImageSamplerView;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * This class defines base class for all sampling challenges.
 */
public abstract class ImageSamplingSampleChallenge {

	public static boolean DISPLAY_DEBUG_UI = true;
	/**
	 * Maps case-sensitive type strings to handler classes. Registering the same type again
	 * replaces the earlier class.
	 */
	public static HashMap<String, Class<?>> challengeClasses = new HashMap<>();
	/**
	 * The JSON is ignored here; subclasses parse their own fields from it.
	 */
	public ImageSamplingSampleChallenge(JsonObject json) {
	}

	/**
	 * Create a new image sample solicitation from a JSON object representing a challenge.
	 * @param json JsonObject representing the challenge
	 * @return a new sample solicitation.
	 */
	public static ImageSamplingSampleChallenge fromJson(JsonObject json) {
		String type = json.getAsJsonPrimitive("type").getAsString();

		Class<?> cls = challengeClasses.get(type);

		if (cls == null) {
			throw new JsonSyntaxException(ViewUtils.concatStrings("Invalid challenge type ", type));
		}

		// A handler class must extend this class and have a public constructor taking a
		// JsonObject. A missing constructor, a wrong class or an exception thrown by the
		// constructor is rethrown as JsonSyntaxException, with the original kept as cause.
		try {
			Constructor<?> constructor = cls.getConstructor(JsonObject.class);
			return (ImageSamplingSampleChallenge) constructor.newInstance(json);
		} catch (Exception e) {
			throw new JsonSyntaxException(ViewUtils.appendExceptionString(e, ViewUtils
					.buildThreeStrings("Invalid challenge type ", type, ": ")), e);
		}
	}

	/**
	 * Determine whether a given type is known.  The type is case-sensitive.
	 *
	 * @param type challenge type string.
	 * @return whether the type is registered
	 */
	public static boolean isChallengeRegistered(String type) {
		return challengeClasses.containsKey(type);
	}

	/**
	 * Register a class that will handle challenges with a given type.
	 *
	 * @param type challenge type string.
	 * @param cls  class that will handle challenges with a given type.
	 */
	public static void registerChallengeClass(String type, Class<?> cls) {
		challengeClasses.put(type, cls);
	}


	/**
	 * Get a promise to obtain a response object to the challenge.
	 *
	 * @param sample   {@link ImageSamplerView.Sample} RGBA-encoded sampled image.
	 * @param features a set of features that are included in sample collection
	 */
	public abstract ObservableFuture<byte[]> getResponseFromSampleWithFeatures(ImageSamplerView.Sample sample, Map<String, Object> features);

	/**
	 * Get the type of this sample
	 *
	 * @return type
	 */
	public abstract String getType();

	/**
	 * Prepare the view for collection of a sample-based challenge obtained with this instance.
	 *
	 * @param view to prepare
	 */
	public abstract void prepareViewForAcquisition(ImageSamplerView view);
}
