package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.MobileApproveInputRequestPollingImpl;

/**
 * Input request polling (authenticator polls the server for the approval status change event).
 *
 */
public abstract class MobileApproveInputRequestPolling extends MobileApproveInput {

	public static String __tarsusInterfaceName = "MobileApproveInputRequestPolling";

	public <T> MobileApproveInputRequestPolling() {
		super();
	}

	/**
	 * Creates a request polling input.
	 */

	public static MobileApproveInputRequestPolling createRequestPollingInput() {
		// Takes no arguments: the type of the input alone marks a polling request. Each call
		// builds a new instance.
		return new MobileApproveInputRequestPollingImpl();
	}

}
