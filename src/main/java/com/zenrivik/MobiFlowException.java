package com.zenrivik;

/**
 * Thrown by the capture component's API when it is used wrongly.
 */
public class MobiFlowException extends Exception {

    public MobiFlowException(String message) {
        super(message);
    }
}
