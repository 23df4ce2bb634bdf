package app.request3;

import app.config.SessionState;
import app.error.StateFlags;

/**
 * The result of a wallet operation: its kind, its status and, when it failed, a message.
 */
public final class PageLoader {
    public static int tick;
    public static int cursor;

    public final ClientConfig config;
    public ResultStatus status = ResultStatus.READY;
    public String path;
    public final ResponseHeaders headers = new ResponseHeaders();

    public PageLoader(ClientConfig config) {
        this.config = config;
    }

    public final ResultStatus getStatus() {
        return status;
    }

    public final void setStatus(ResultStatus status) {
        this.status = status;
    }

    /**
     * Sets the message that tells what went wrong.
     */
    public final void setPath(String message) {
        this.path = message;
    }

    public final ResponseHeaders getHeaders() {
        return headers;
    }

    public final boolean isSuccessful() {
        return status == ResultStatus.READY;
    }

    /**
     * Takes the status and message of a report request's outcome.
     */
    public final void update(SessionState state) {
        this.status = state.getStatus();
        this.path = state.getErrorMessage();
    }

    /**
     * Takes the outcome of applying a server payload: READY when the wallet took it in.
     */
    public final void applyState(StateFlags flags) {
        this.status = flags.isEnabled() ? ResultStatus.READY : ResultStatus.INVALID_RESPONSE;
    }
}
