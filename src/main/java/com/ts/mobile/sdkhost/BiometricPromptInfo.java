package com.ts.mobile.sdkhost;

/**
 * Holds the texts shown in a biometric dialog. Every field starts null and each getter returns
 * null until its setter has run.
 */
public abstract class BiometricPromptInfo {

	/**
	 * The fields are public, so they can also change without going through the setters.
	 */
	public String mCancelButtonTitle;
	public String mFallbackButtonTitle;
	public String mLocalizedPrompt;
	public String mLocalizedSubtitle;
	public String mLocalizedTitle;
	/**
	 * Static and not final, so an assignment changes this name for every instance at once.
	 */
	public static String __tarsusInterfaceName = "BiometricPromptInfo";
	/**
	 * Get a string to display in the Cancel button of the biometric dialog
	 * @return title of a Cancel Button
	 */
	public String getCancelButtonTitle() {
		return mCancelButtonTitle;
	}
	/**
	 * Get a string to display in the Fallback button of the biometric dialog
	 * @return title of a Fallback Button
	 */
	public String getFallbackButtonTitle() {
		return mFallbackButtonTitle;
	}
	/**
	 * Get a string for the prompt to display in the Biometric Dialog
	 * @return the string of a prompt
	 */
	public String getLocalizedPrompt() {
		return mLocalizedPrompt;
	}
	/**
	 * Get a string for the subtitle to display in the Biometric Dialog
	 * @return the string of a subtitle
	 */
	public String getLocalizedSubtitle() {
		return mLocalizedSubtitle;
	}
	/**
	 * Get a string for the title to display in the Biometric Dialog
	 * @return the string of a title
	 */
	public String getLocalizedTitle() {
		return mLocalizedTitle;
	}
	/**
	 * Set string for the label in the Cancel button
	 * @param title A string that will be displayed in a button.
	 */
	public void setCancelButtonTitle(String title) {
		mCancelButtonTitle = title;
	}
	/**
	 * Set string for the label in the Fallback button
	 * @param title A string that will be displayed in a button.
	 */
	public void setFallbackButtonTitle(String title) {
		mFallbackButtonTitle = title;
	}
	/**
	 * Set the string which will be displayed as the prompt of the Biometric dialog
	 * @param prompt the prompt text
	 */
	public void setLocalizedPrompt(String prompt) {
		mLocalizedPrompt = prompt;
	}
	/**
	 * Set the string which will be displayed as subtitle of the Biometric dialog
	 * @param subtitle the subtitle text
	 */
	public void setLocalizedSubtitle(String subtitle) {
		mLocalizedSubtitle = subtitle;
	}
	/**
	 * Set the string which will be displayed as title of the Biometric dialog
	 * @param localizedTitle the title text
	 */
	public void setLocalizedTitle(String localizedTitle) {
		mLocalizedTitle = localizedTitle;
	}

};
