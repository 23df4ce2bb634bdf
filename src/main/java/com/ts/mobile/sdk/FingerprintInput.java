package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.FingerprintInputImpl;

/**
 * Input response containing the fingerprint touch result
 *
 */
public abstract class FingerprintInput extends InputResponseType {

	public static String __tarsusInterfaceName = "FingerprintInput";

	/**
	 * Prompt presented to the user when entering fingerprint
	 */

	public String mPrompt;
	/**
	 * Cancel button title
	 */

	public String mCancelButtonTitle;
	/**
	 * Fallback button title
	 */

	public String mFallbackButtonTitle;
	/**
	 * Specifies the control request for the fallback button
	 */

	public ControlRequestType mFallbackControlRequestType;

	public <T> FingerprintInput() {
		super();
	}

	/**
	 * Creates a fingerprint input with the specified prompt
	 *
	 * @param prompt   The prompt to be presented to the user during input collection
	 */

	public static FingerprintInput create(String prompt) {
		// No fallback title or control request is passed here. Use createFallbackEnabledPrompt
		// when a fallback button is wanted.
		return new FingerprintInputImpl(prompt);
	}
	/**
	 * Creates a fingerprint input with the specified prompt, button title, and control request for this button
	 *
	 * @param prompt   The prompt to be presented to the user during input collection
	 * @param fallbackButtonTitle   Fallback button title
	 * @param fallbackControlRequestType   Control request for fallback button
	 */

	public static FingerprintInput createFallbackEnabledPrompt(String prompt,
			String fallbackButtonTitle,
			ControlRequestType fallbackControlRequestType) {
		// The title and its control request are passed as a pair. Neither factory takes a cancel
		// button title; that one is set only through setCancelButtonTitle.
		return new FingerprintInputImpl(prompt, fallbackButtonTitle,
				fallbackControlRequestType);
	}


	public String getCancelButtonTitle() {
		return this.mCancelButtonTitle;
	}

	public String getFallbackButtonTitle() {
		return this.mFallbackButtonTitle;
	}

	public ControlRequestType getFallbackControlRequestType() {
		return this.mFallbackControlRequestType;
	}

	public String getPrompt() {
		return this.mPrompt;
	}


	public void setCancelButtonTitle(String cancelButtonTitle) {
		this.mCancelButtonTitle = cancelButtonTitle;
	}

	public void setFallbackButtonTitle(String fallbackButtonTitle) {
		this.mFallbackButtonTitle = fallbackButtonTitle;
	}

	/**
	 * Pairs with setFallbackButtonTitle. Setting one leaves the other unchanged.
	 */
	public void setFallbackControlRequestType(
			ControlRequestType fallbackControlRequestType) {
		this.mFallbackControlRequestType = fallbackControlRequestType;
	}

	public void setPrompt(String prompt) {
		this.mPrompt = prompt;
	}
}
