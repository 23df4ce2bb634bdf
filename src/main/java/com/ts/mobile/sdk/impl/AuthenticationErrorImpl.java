/*
 * Represents an authentication failure as an error code, a message and a JSON data map. The
 * factory methods build an instance with a given or fixed code and then copy the entries of a data
 * object into mDataMap through setData. The constructor that takes a core error converts that
 * error's numeric code into an AuthenticationErrorCode. The typed property getters read strings
 * from a nested "public_properties" object in mDataMap and convert them. A failed conversion
 * throws a new error with code AppImplementation.
 */
package com.ts.mobile.sdk.impl;

import com.ts.common.internal.core.logger.Log;
import com.ts.mobile.sdk.AuthenticationError;
import com.ts.mobile.sdk.AuthenticationErrorCode;
import com.ts.mobile.sdk.AuthenticationErrorProperty;
import com.ts.mobile.sdk.AuthenticationErrorPropertySymbol;

import java.util.Iterator;
import java.util.Locale;

import org.json.JSONObject;

/**
 * Implements {@link com.ts.mobile.sdk.AuthenticationError AuthenticationError}.
 */
public class AuthenticationErrorImpl extends AuthenticationError {
    public static final String TAG = Log.getLogTag(AuthenticationErrorImpl.class);

    /**
     * Final, so getData always hands out this same object, and anything added later through
     * addErrorData or setData is visible to every caller that already holds it.
     */
    public final JSONObject mDataMap = new JSONObject();
    public AuthenticationErrorCode mCode;
    public String mMessage;

    public static AuthenticationError create(
        AuthenticationErrorCode code,
        String message,
        JSONObject data)
    {
        // The code and message are fixed before the data is merged, and a null data argument
        // copies no entries, leaving mDataMap empty.
        AuthenticationError error = new AuthenticationErrorImpl(code, message);

        // Set initial error data.
        error.setData(data);

        return error;
    }

    public static AuthenticationError createApplicationGeneratedCommunicationErrorImpl(
        String message, JSONObject errorData) {

        AuthenticationError error =
            new AuthenticationErrorImpl(AuthenticationErrorCode.Communication, message);

        // Unlike create, the code is fixed to Communication and only the message and data come
        // from the caller.
        error.setData(errorData);

        return error;
    }

    public static AuthenticationError createApplicationGeneratedGeneralErrorImpl(
        String message,
        JSONObject errorData) {

        AuthenticationError error = new AuthenticationErrorImpl(
            AuthenticationErrorCode.ApplicationGeneratedRecoverableError, message);

        error.setData(errorData);

        return error;
    }

    /**
     * The message and code come from the core error through init, and mDataMap starts out empty.
     */
    public AuthenticationErrorImpl(com.ts.common.api.core.Error error) {
        init(error);
    }

    public AuthenticationErrorImpl(
        AuthenticationErrorCode code,
        String message)
    {
        mCode = code;
        mMessage = message;
    }

    public void addErrorData(String key, Object value) {
        // JSONObject.put declares a checked JSONException, for example for a non-finite double.
        // Wrapping it lets callers add data without a throws clause.
        try {
            mDataMap.put(key, value);
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to add data for key: " + key, e);
        }
    }

    @Override
    public JSONObject getData() {
        return mDataMap;
    }

    /**
     * Data passed in is added to the same object getData() hands out.
     */
    @Override
    public void setData(JSONObject data) {
        // The superclass also receives the data, but reads through getData return mDataMap.
        // Entries are merged rather than replaced: a key already in mDataMap keeps its value
        // unless data holds the same key, in which case it is overwritten.
        super.setData(data);
        for (Iterator<String> keys = data == null ? null : data.keys(); keys != null && keys.hasNext(); ) {
            String key = keys.next();
            addErrorData(key, data.opt(key));
        }
    }

    @Override
    public AuthenticationErrorCode getErrorCode() {
        return mCode;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    @Override
    public Boolean getPublicBooleanProperty(AuthenticationErrorProperty propertyName) {
        // Boolean.valueOf returns true only for "true", ignoring case. A missing property or any
        // other text yields false, never null.
        return Boolean.valueOf(getPublicProperty(propertyName));
    }

    @Override
    public Integer getPublicNumberProperty(AuthenticationErrorProperty propertyName) {
        Integer result = null;

        // A missing property returns null rather than throwing. For example, "42" becomes 42,
        // while "4.2" or "abc" fails parseInt.
        String value = getPublicProperty(propertyName);

        if (value != null) {
            try {
                result = Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw create(
                    AuthenticationErrorCode.AppImplementation,
                    String.format("type of property '%s' is not 'Integer'", propertyName.name()),
                    null);
            }
        }

        return result;
    }

    @Override
    public String getPublicStringProperty(AuthenticationErrorProperty propertyName) {
        return getPublicProperty(propertyName);
    }

    @Override
    public AuthenticationErrorPropertySymbol getPublicSymbolicProperty(
        AuthenticationErrorProperty propertyName) {

        AuthenticationErrorPropertySymbol result = null;

        String value = getPublicProperty(propertyName);

        if (value != null) {
            try {
                // valueOf needs the exact, case-sensitive name of an enum constant. Any other text
                // is reported as a type mismatch instead of surfacing as IllegalArgumentException.
                result = AuthenticationErrorPropertySymbol.valueOf(value);
            } catch (IllegalArgumentException e) {
                throw create(
                    AuthenticationErrorCode.AppImplementation,
                    String.format(
                        "type of property '%s' is not 'AuthenticationErrorPropertySymbol'",
                        propertyName.name()),
                    null);
            }
        }

        return result;
    }

    @Override
    public String toString() {
        // Locale.US keeps the output independent of the device locale, for example
        // "AuthenticationError<Communication, timeout, {}>".
        return String.format(
            Locale.US,
            "AuthenticationError<%s, %s, %s>",
            new Object[] { getErrorCode().name(), getMessage(), mDataMap.toString() });
    }

    private String getPublicProperty(AuthenticationErrorProperty propertyName) {
        String result = null;

        // The public properties live one level down, under the "public_properties" key of the data
        // map. If that key is absent or is not an object, every typed getter sees null.
        JSONObject publicProperties = mDataMap.optJSONObject("public_properties");
        if (publicProperties != null) {
            // The lookup key is the enum constant's name. optString returns null when the key is
            // missing and returns the text form of a non-string value, so a stored number 5
            // becomes "5".
            result = publicProperties.optString(propertyName.name(), null);
        }

        return result;
    }

    // Initialize AuthenticationErrorImpl using given error.
    private void init(com.ts.common.api.core.Error error) {
        mMessage = error.getMessage();

        AuthenticationErrorCode code;

        // Two core codes, 47 and 48, both map to PolicyRejection. Any code not listed falls to
        // Internal, so the result is never left unset.
        switch (error.getErrorCode()) {
            case 16:
                code = AuthenticationErrorCode.Communication;
                break;
            case 47:
                // Fall-through
            case 48:
                code = AuthenticationErrorCode.PolicyRejection;
                break;
            case 18:
                code = AuthenticationErrorCode.AllAuthenticatorsLocked;
                break;
            case 19:
                code = AuthenticationErrorCode.AuthenticatorLocked;
                break;
            case 81:
                code = AuthenticationErrorCode.InvalidInput;
                break;
            case 65534:
                code = AuthenticationErrorCode.AppImplementation;
                break;
            case 82:
                code = AuthenticationErrorCode.RegisteredSecretAlreadyInHistory;
                break;
            case 27:
                code = AuthenticationErrorCode.NoRegisteredAuthenticator;
                break;
            default:
                code = AuthenticationErrorCode.Internal;
                break;
        }

        mCode = code;
    }
}
