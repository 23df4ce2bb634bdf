package com.ts.common.internal.core;

import com.ts.common.api.core.Error;

/**
 * Implements {@link Error}.
 */
public class ErrorHandlerImpl implements Error {
    public final int mErrorCode;
    public final int mUnderlyingFailureCount;
    public final String mMessage;
    public final Throwable mCause;

    public ErrorHandlerImpl(int errorCode, int underlyingFailureCount, String message, Throwable cause) {
        mErrorCode = errorCode;
        mUnderlyingFailureCount = underlyingFailureCount;
        mMessage = message;
        mCause = cause;
    }

    public ErrorHandlerImpl(int errorCode, String message, Throwable cause) {
        this(errorCode, 0, message, cause);
    }

    @Override
    public int getErrorCode() {
        return mErrorCode;
    }

    @Override
    public int getUnderlyingFailureCount() {
        return mUnderlyingFailureCount;
    }

    @Override
    public String getMessage() {
        return mMessage;
    }

    @Override
    public Throwable getCause() {
        return mCause;
    }
}
