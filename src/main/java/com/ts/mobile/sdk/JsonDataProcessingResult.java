package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.JsonDataProcessingResultImpl;

/**
 * Callback response for JsonInputCollectionHandler. Specifies whether or not the processing should continue
 *
 */
public abstract class JsonDataProcessingResult {

	public static String __tarsusInterfaceName = "JsonDataProcessingResult";

	/**
	 * Whether or not the processing should continue
	 */

	public Boolean mContinueProcessing;

	public <T> JsonDataProcessingResult() {
		super();
	}

	/**
	 * Creates a processing result
	 *
	 * @param continueProcessing   whether or not the processing should continue
	 */

	public static JsonDataProcessingResult create(
			Boolean continueProcessing) {
		// Takes the Boolean wrapper, so a null argument compiles.
		return new JsonDataProcessingResultImpl(continueProcessing);
	}


	/**
	 * May return null. Unboxing it into a boolean throws NullPointerException.
	 */
	public Boolean getContinueProcessing() {
		return this.mContinueProcessing;
	}


	public void setContinueProcessing(Boolean continueProcessing) {
		this.mContinueProcessing = continueProcessing;
	}
}
