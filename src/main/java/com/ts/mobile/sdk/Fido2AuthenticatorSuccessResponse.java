package com.ts.mobile.sdk;

import org.json.JSONObject;

/**
 * Interface of input response for FIDO 2 authentications.
 *
 * Authentication succeeded. This response holds FIDO 2 response as a Map in JSON format. See the FIDO 2 specification
 * for the full format of different FIDO 2 response types.
 */
public abstract class Fido2AuthenticatorSuccessResponse extends Fido2InputResponse
{
    /**
     * __tarsusInterfaceName should not be modified.
     */
    public static String __tarsusInterfaceName = "Fido2AuthenticatorSuccessResponse";


    /**
     * Holds the authenticator's reply, whose layout depends on the FIDO 2 response type.
     */
    public JSONObject mFido2Response;



    /**
     * Default empty constructor.
     */
    public Fido2AuthenticatorSuccessResponse() {
    }

    /**
     * The FIDO 2 response from the authenticator Map in JSON format.
     */
    public JSONObject getFido2Response()
    {
        // Returns the stored object itself, so edits made by a caller change this response.
        return this.mFido2Response;
    }

    public void setFido2Response(JSONObject fido2Response)
    {
        this.mFido2Response = fido2Response;
    }
}
