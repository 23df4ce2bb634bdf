package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.AuthenticationErrorImpl;

import org.json.JSONObject;

/**
 * AuthenticationError contains details if an error occurs during performing authentication.
 */
public abstract class AuthenticationError extends RuntimeException
{
    /**
     * __tarsusInterfaceName should not be modified.
     */
    public static String __tarsusInterfaceName = "AuthenticationError";


    /**
     * The default constructor leaves all three fields null until their setters run.
     */
    public AuthenticationErrorCode mErrorCode;

    /**
     * This field backs the overridden getMessage, so the detail message kept by RuntimeException
     * is bypassed.
     */
    public String mMessage;

    public JSONObject mData;



    /**
     * Default empty constructor.
     */
    public AuthenticationError() {
    }

    /**
     * Create an AuthenticationError populated with the provided parameters.
     *
     * An Application Generated recoverable error can be caught by an SDK level error handler that can then use the
     * synchronous function DmConfiguration.AuthenticationHandler.addErrorRecoveryHandler to attempt some recovery
     * steps.
     *
     * @param message Error message.
     * @param data A hash containing name/value pairs providing additional information about the error, for example:
     * "Type" => "some value".
     *
     * @returns A newly created AuthenticationError.
     */
    public static AuthenticationError createApplicationGeneratedCommunicationError(String message, JSONObject data)
    {
        // Creation is delegated to the implementation class. The message and data are passed on
        // unchanged.
        return AuthenticationErrorImpl.createApplicationGeneratedCommunicationErrorImpl(message, data);
    }

    /**
     * Create an AuthenticationError populated with the provided parameters.
     *
     * An Application Generated recoverable error can be caught by an SDK level error handler that can then use the
     * synchronous function DmConfiguration.AuthenticationHandler.addErrorRecoveryHandler to attempt some recovery
     * steps.
     *
     * @param message Error message.
     * @param data A hash containing name/value pairs providing additional information about the error, for example:
     * "Type" => "some value".
     *
     * @returns A newly created AuthenticationError.
     */
    public static AuthenticationError createApplicationGeneratedGeneralError(String message, JSONObject data)
    {
        // Same as the communication variant, but it yields the general kind of application
        // generated error.
        return AuthenticationErrorImpl.createApplicationGeneratedGeneralErrorImpl(message, data);
    }

    /**
     * The error code of the error, that indicating details of the error.
     *
     * By default, all errors are fatal, thus it is not always required to check what error code has been received.
     *
     * The error code can be used to determine what follow-up actions (or recovery steps) can be take in certain cases,
     * for example if the error code informs the application there has been a user abort, then no retry shall be
     * attempted.
     *
     * For more information, please refer to AuthenticationErrorCode.
     */
    public AuthenticationErrorCode getErrorCode()
    {
        return this.mErrorCode;
    }

    /**
     * No check is made, so null clears the code and callers reading it must allow for that.
     */
    public void setErrorCode(AuthenticationErrorCode errorCode)
    {
        this.mErrorCode = errorCode;
    }

    /**
     * A human readable display message describing the error.
     */
    @Override
    public String getMessage()
    {
        // Throwable.toString and stack traces call getMessage, so they show this field rather than
        // the superclass message.
        return this.mMessage;
    }

    /**
     * Changes what getMessage, and so toString, report from now on, even after the error has been
     * thrown.
     */
    public void setMessage(String message)
    {
        this.mMessage = message;
    }

    /**
     * Additional developer-oriented data that may describe the error.
     *
     * Additional data can be converted to string keys and values for example to be used in logs.
     */
    public JSONObject getData()
    {
        // Returns the stored object, not a copy. Changes made by a caller affect this error.
        return this.mData;
    }

    /**
     * Stores the reference without copying or checking it.
     */
    public void setData(JSONObject data)
    {
        this.mData = data;
    }

    /**
     * Gets an error property...
     *
     * AuthenticationError contains details if an error occurs during performing authentication.
     *
     * @param property Specifies the property to be retrieved.
     *
     * @returns The property if there is one or null.
     */
    public abstract Boolean getPublicBooleanProperty(AuthenticationErrorProperty property);

    /**
     * Gets an error property...
     *
     * AuthenticationError contains details if an error occurs during performing authentication.
     *
     * @param property Specifies the property to be retrieved.
     *
     * @returns The property if there is one or null.
     */
    public abstract Integer getPublicNumberProperty(AuthenticationErrorProperty property);

    /**
     * Gets an error property...
     *
     * AuthenticationError contains details if an error occurs during performing authentication.
     *
     * @param property Specifies the property to be retrieved.
     *
     * @returns The property if there is one or null.
     */
    public abstract String getPublicStringProperty(AuthenticationErrorProperty property);

    /**
     * Gets an error property...
     *
     * AuthenticationError contains details if an error occurs during performing authentication.
     *
     * @param property Specifies the property to be retrieved.
     *
     * @returns The property if there is one or null.
     */
    public abstract AuthenticationErrorPropertySymbol getPublicSymbolicProperty(AuthenticationErrorProperty property);
}
