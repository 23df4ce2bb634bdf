package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.RedirectInputImpl;

/**
 * Redirect input containing the redirect response type
 *
 */
public abstract class RedirectInput {

	public static String __tarsusInterfaceName = "RedirectInput";

	/**
	 * Redirect response type
	 */

	public RedirectResponseType mRedirectResponse;

	public <T> RedirectInput() {
		super();
	}

	/**
	 * Creates an input with the given redirect response type.
	 *
	 * @param redirectResponseType   Redirect response type
	 */

	public static RedirectInput create(
			RedirectResponseType redirectResponseType) {
		// Not an InputResponseType. The redirect response type is the only data, so
		// RedirectToPolicy or CancelRedirect is the whole answer.
		return RedirectInputImpl.createImpl(redirectResponseType);
	}


	public RedirectResponseType getRedirectResponse() {
		return this.mRedirectResponse;
	}


	public void setRedirectResponse(
			RedirectResponseType redirectResponse) {
		this.mRedirectResponse = redirectResponse;
	}
}
