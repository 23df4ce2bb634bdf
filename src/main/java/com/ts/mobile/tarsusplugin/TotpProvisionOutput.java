package com.ts.mobile.tarsusplugin;

import org.json.JSONObject;

/**
 * The output of a TOTP provision operation.
 *
 * Holds the totp data to be stored, as well as the totp data that specify how assertion occurs.
 */
public abstract class TotpProvisionOutput {
    /**
     * Both JSON fields are held by reference: setters store the given object as is and getters
     * return it, so edits through either side are shared.
     */
    public JSONObject mAssertionData;

    /**
     * Specific data required to assert on the generated code.
     *
     * @return totp specific assertion data.
     */
    public JSONObject getAssertionData() {
        return mAssertionData;
    }

    public JSONObject mStoredData;

    /**
     * Metadata for your own purposes.
     *
     * @return totp specific metadata.
     */
    public JSONObject getStoredData() {
        return mStoredData;
    }

    public void setAssertionData(JSONObject assertionData) {
        mAssertionData = assertionData;
    }

    public void setStoredData(JSONObject storedData) {
        mStoredData = storedData;
    }

    /**
     * Static and not final, so it is shared across instances and can be reassigned.
     */
    public static String __tarsusInterfaceName = "TotpProvisionOutput";

    /**
     * Inner function to configure the object.
     *
     * @param config Optional config JSONObject.
     */
    public abstract void finalize(JSONObject config);
}
