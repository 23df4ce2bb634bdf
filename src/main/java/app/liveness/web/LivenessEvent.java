/*
 * Maps each liveness event to the name used on the socket; LivenessWebProcessor registers its
 * listeners under these names through getStringRepresentation.
 */
package app.liveness.web;

public enum LivenessEvent {

    /**
     * CONNECT has the same name as ON_INIT_LIBRARY, so either one yields onInitLibrary.
     */
    CONNECT("onInitLibrary"),
    CONNECT_ERROR("connect_error"),
    EVENT_ERROR("error"),
    FRAME_RECORD("plugin:frameRecorder:recordFrame"),
    FRAME_REQUEST("frameRequest"),
    ON_INIT_LIBRARY("onInitLibrary"),
    ON_FRAME_UPDATE("onFrameUpdate"),
    ON_FACE_IMAGE("onFaceImage"),
    ON_PASSIVE_CHECK_PROGRESS("onPassiveCheckProgress"),
    ON_TARGET_UPDATE("onTargetUpdate"),
    PROCESS_COMPLETED("process_completed"),
    REPORT_FAILURE("report_failure"),
    STATUS("status"),
    SERVER_ERROR("serverError");

    public final String stringRepresentation;

    LivenessEvent(String stringRepresentation) {
        this.stringRepresentation = stringRepresentation;
    }

    public String getStringRepresentation() {
        return stringRepresentation;
    }
}
