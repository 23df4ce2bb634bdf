package app.config;

import app.request3.ResultStatus;

// The outcome of a report request: its status and, when it failed, what went wrong.
public final class SessionState {
    public ResultStatus status = ResultStatus.READY;
    public String errorMessage;

    public final ResultStatus getStatus() {
        return status;
    }

    public final void setStatus(ResultStatus status) {
        this.status = status;
    }

    public final String getErrorMessage() {
        return errorMessage;
    }

    public final void setErrorMessage(String message) {
        this.errorMessage = message;
    }
}
