package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.FormControlRequest;
import com.ts.mobile.sdk.FormInput;

import org.json.JSONObject;

/**
 * Implements {@link com.ts.mobile.sdk.FormInput FormInput}.
 */
public class FormInputImpl extends FormInput {

    /**
     * Create implementation for form cancellation request.
     * @return Structure with abort control request within.
     */
    public static FormInput createFormCancellationRequestImpl() {
        // A cancellation carries no JSON data, only the Abort control request.
        FormInput formInput = new FormInputImpl();
        formInput.setControlRequest(FormControlRequest.Abort);
        return formInput;
    }

    /**
     * Create form input submission request implementation.
     * @param formInputJson Form input JSON structure.
     * @return Form input submission request.
     */
    public static FormInput createFormInputSubmissionRequestImpl(JSONObject formInputJson) {
        FormInput formInput = new FormInputImpl();
        formInput.setJsonData(formInputJson);
        // Submit is set together with the JSON so the form data goes out as a submission.
        formInput.setControlRequest(FormControlRequest.Submit);
        return formInput;
    }

    /**
     * Implementation of create method for FormInput.
     * @param formInputJson Form input JSON structure.
     * @return Concrete implementation of FormInput.
     */
    public static FormInput createImpl(JSONObject formInputJson) {
        // Sets only the JSON; no control request is assigned here.
        FormInput formInput = new FormInputImpl();
        formInput.setJsonData(formInputJson);
        return formInput;
    }
}
