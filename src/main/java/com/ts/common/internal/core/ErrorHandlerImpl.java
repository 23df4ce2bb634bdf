package com.ts.common.internal.core;

import com.ts.common.api.core.Error;

/**
 * Implements {@link Error}.
 */
public class ErrorHandlerImpl extends Error {
    public final int mErrorCode;
    public final int mUnderlyingFailureCount;

    public ErrorHandlerImpl(int errorCode, int underlyingFailureCount, String message, Throwable cause) {
        super(message, cause);
        mErrorCode = errorCode;
        mUnderlyingFailureCount = underlyingFailureCount;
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
}
