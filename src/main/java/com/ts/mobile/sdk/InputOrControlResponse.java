package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.InputOrControlResponseImpl;

/**
 * Input response or control request.
 *
 */
public abstract class InputOrControlResponse<ResponseType extends InputResponseType> {

	public static String __tarsusInterfaceName = "InputOrControlResponse";

	/**
	 * Input (a response expected from the user):
	 */

	public ResponseType mResponse;
	/**
	 * Control request (process was aborted from user side)
	 */

	public ControlRequest mControlRequest;

	public <T> InputOrControlResponse() {
		super();
	}

	/**
	 * Creates an input response
	 *
	 * @param response   Response
	 */

	public static <ResponseType extends InputResponseType> InputOrControlResponse<ResponseType> createInputResponse(
			ResponseType response) {
		// The response reference is passed on as given. A null response is not rejected here.
		return new InputOrControlResponseImpl<ResponseType>(response);
	}
	/**
	 * Creates a control response
	 *
	 * @param controlRequest   Control request
	 */

	public static <ResponseType extends InputResponseType> InputOrControlResponse<ResponseType> createControlResponse(
			ControlRequest controlRequest) {
		// ResponseType cannot be inferred from the argument. It comes from the assignment target
		// or an explicit witness, e.g.
		// InputOrControlResponse.<PinInput>createControlResponse(req).
		return new InputOrControlResponseImpl<ResponseType>(controlRequest);
	}


	/**
	 * Abstract; the subclass decides. Check this before reading getResponse or getControlRequest.
	 */
	public abstract Boolean isControlRequest();

	public ControlRequest getControlRequest() {
		return this.mControlRequest;
	}

	public ResponseType getResponse() {
		return this.mResponse;
	}


	public void setControlRequest(ControlRequest controlRequest) {
		this.mControlRequest = controlRequest;
	}

	public void setResponse(ResponseType response) {
		this.mResponse = response;
	}
}
