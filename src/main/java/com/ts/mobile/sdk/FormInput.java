package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.FormInputImpl;

import org.json.JSONObject;

/**
 * Input response to  formInputCollectionHandler
 *
 */
public abstract class FormInput {

	/**
	 * FormInput does not extend InputResponseType, so it cannot be the ResponseType of an
	 * InputOrControlResponse.
	 */
	public static String __tarsusInterfaceName = "FormInput";

	/**
	 * Json data returned by the form
	 */

	public JSONObject mJsonData;
	/**
	 * Form control request.
	 */

	public FormControlRequest mControlRequest;

	public <T> FormInput() {
		super();
	}

	/**
	 * Creates a form submission input
	 *
	 * @param jsonData   A JSON data describing the information provided by the user
	 */

	public static FormInput createFormInputSubmissionRequest(
			JSONObject jsonData) {
		return FormInputImpl.createFormInputSubmissionRequestImpl(jsonData);
	}
	/**
	 * Creates a form cancellation input
	 */

	public static FormInput createFormCancellationRequest() {
		// Takes no data. The cancellation is carried by the control request alone.
		return FormInputImpl.createFormCancellationRequestImpl();
	}


	public FormControlRequest getControlRequest() {
		return this.mControlRequest;
	}

	public JSONObject getJsonData() {
		return this.mJsonData;
	}


	public void setControlRequest(FormControlRequest controlRequest) {
		this.mControlRequest = controlRequest;
	}

	public void setJsonData(JSONObject jsonData) {
		this.mJsonData = jsonData;
	}
}
