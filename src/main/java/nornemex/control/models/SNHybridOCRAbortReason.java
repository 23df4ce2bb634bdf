package nornemex.control.models;

import androidx.annotation.Keep;

/**
 * Reasons for which a scan can be aborted, each with its description string.
 */
@Keep
public enum SNHybridOCRAbortReason {
    /**
     * Each reason carries a fixed snake_case description string, readable through the public field
     * or getDescription().
     */
    AppGoesToBackground("app_goes_to_background"),
    CannotOpenCamera("can_not_open_camera"),
    ConnectionError("connection_error"),
    ServerError("server_error"),
    SessionTimeout("session_timeout"),
    SystemError("system_error"),
    UserCanceled("user_canceled");


    SNHybridOCRAbortReason(String description) {
        this.description = description;
    }

    public String description;

    public String getDescription() { return description; }

}
