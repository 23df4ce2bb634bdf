package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.NativeFaceInputImpl;

/**
 * Input response containing the native face recognition prompt
 *
 */
public abstract class NativeFaceInput extends InputResponseType {

	public static String __tarsusInterfaceName = "NativeFaceInput";

	/**
	 * Prompt presented to the user when entering face ID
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

	public <T> NativeFaceInput() {
		super();
	}

	/**
	 * Passes the prompt to the implementation and returns the created input
	 *
	 * @param prompt   The prompt to be presented to the user during input collection
	 */

	public static NativeFaceInput create(String prompt) {
		return NativeFaceInputImpl.createImpl(prompt);
	}
	/**
	 * Passes the prompt, button title and control request to the implementation and returns the created input
	 *
	 * @param prompt   The prompt to be presented to the user during input collection
	 * @param fallbackButtonTitle   Fallback button title
	 * @param fallbackControlRequestType   Control request for fallback button
	 */

	public static NativeFaceInput createFallbackEnabledPrompt(String prompt,
			String fallbackButtonTitle,
			ControlRequestType fallbackControlRequestType) {
		return NativeFaceInputImpl.createFallbackEnabledPromptImpl(prompt,
				fallbackButtonTitle, fallbackControlRequestType);
	}


	public String getCancelButtonTitle() {
		return this.mCancelButtonTitle;
	}

	public String getFallbackButtonTitle() {
		return this.mFallbackButtonTitle;
	}

	/**
	 * Pairs with the fallback button title. Setting one leaves the other as it was.
	 */
	public ControlRequestType getFallbackControlRequestType() {
		return this.mFallbackControlRequestType;
	}

	public String getPrompt() {
		return this.mPrompt;
	}


	/**
	 * Like every field here, this is public and starts as null. The setters store values as given,
	 * without checks.
	 */
	public void setCancelButtonTitle(String cancelButtonTitle) {
		this.mCancelButtonTitle = cancelButtonTitle;
	}

	public void setFallbackButtonTitle(String fallbackButtonTitle) {
		this.mFallbackButtonTitle = fallbackButtonTitle;
	}

	public void setFallbackControlRequestType(
			ControlRequestType fallbackControlRequestType) {
		this.mFallbackControlRequestType = fallbackControlRequestType;
	}

	public void setPrompt(String prompt) {
		this.mPrompt = prompt;
	}
}
