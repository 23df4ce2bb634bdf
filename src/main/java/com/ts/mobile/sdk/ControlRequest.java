package com.ts.mobile.sdk;

import com.ts.mobile.sdk.impl.ControlRequestImpl;

/**
 * Request on a control channel that is used to signal steps like aborting the authentication process or change the
 * authenticator to something else.
 *
 * Such commands are expected to trigger various Authentication framework features that control implements.
 */
public abstract class ControlRequest
{
    /**
     * __tarsusInterfaceName should not be modified.
     */
    public static String __tarsusInterfaceName = "ControlRequest";


    /**
     * Null until set, either by create or by setRequestType.
     */
    public ControlRequestType mRequestType;



    /**
     * Default empty constructor.
     */
    public ControlRequest() {
    }

    /**
     * Creates a new instance of ControlRequest.
     *
     * @param requestType Command sent on the control channel.
     *
     * @returns A new instance of the ControlRequest.
     */
    public static ControlRequest create(ControlRequestType requestType)
    {
        // The abstract type cannot be built directly, so the implementation class is used. The
        // request type is not checked for null.
        return new ControlRequestImpl(requestType);
    }

    public ControlRequestType getRequestType()
    {
        return this.mRequestType;
    }

    /**
     * The request type can be replaced after creation because the field and its setter are public.
     */
    public void setRequestType(ControlRequestType requestType)
    {
        this.mRequestType = requestType;
    }
}
