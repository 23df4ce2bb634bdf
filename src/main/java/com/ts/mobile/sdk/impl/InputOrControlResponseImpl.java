package com.ts.mobile.sdk.impl;

import com.ts.mobile.sdk.ControlRequest;
import com.ts.mobile.sdk.InputOrControlResponse;
import com.ts.mobile.sdk.InputResponseType;

/**
 * Implements {@link com.ts.mobile.sdk.InputOrControlResponse}.
 * @param <ResponseType> Type of abstract response to be managed.
 */
public class InputOrControlResponseImpl<ResponseType extends InputResponseType>
    extends InputOrControlResponse<ResponseType>
{

    /**
     * Control response creation method.
     * @param controlRequest Control request.
     * @param <ResponseType> Type of control response.
     * @return Abstract input/control request.
     */
    public static <ResponseType extends InputResponseType> InputOrControlResponse<ResponseType>
        createControlResponseImpl(ControlRequest controlRequest)
    {
        // Which constructor runs depends on the static type of the argument, a ControlRequest or a
        // ResponseType.
        return new InputOrControlResponseImpl<>(controlRequest);
    }

    /**
     * Input response creation method.
     * @param response Input response.
     * @param <ResponseType> Type of control response.
     * @return Abstract input/control response.
     */
    public static <ResponseType extends InputResponseType> InputOrControlResponse<ResponseType>
        createInputResponseImpl(ResponseType response)
    {
        return new InputOrControlResponseImpl<>(response);
    }

    /**
     * Control request response.
     * @param controlRequest Control request.
     */
    public InputOrControlResponseImpl(ControlRequest controlRequest) {
        // Passing null here leaves isControlRequest() returning false.
        setControlRequest(controlRequest);
    }

    /**
     * Input request response.
     * @param response Input response.
     */
    public InputOrControlResponseImpl(ResponseType response) {
        setResponse(response);
    }

    @Override
    public Boolean isControlRequest() {
        // True exactly when a non-null control request is set.
        return (getControlRequest() != null);
    }
}
