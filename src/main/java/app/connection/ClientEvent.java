/*
 * Maps each client event to the exact event name sent or listened for on the socket.io connection,
 * for example FRAME_REQUEST to "frameRequest"; socket.io routes by these strings, so they must
 * match the names the server uses.
 */
package app.connection;

public enum ClientEvent {
    CLIENT_CONFIGURATION("client_configuration"),
    EVENT_ERROR("error"),
    ON_INIT_LIBRARY("onInitLibrary"),
    PROCESSING_FINISHED("processing_finished"),
    PROCESS_COMPLETED("process_completed"),
    FINAL_FRAME_RESPONSE("finalFrameResponse"),
    FRAME_REQUEST("frameRequest"),
    CARD_DETECTION("card_detection"),
    SERVER_ERROR("serverError"),
    REPORT_FAILURE("report_failure"),
    TIMEOUT("timeout");

    public final String stringRepresentation;

    ClientEvent(String stringRepresentation) {
        this.stringRepresentation = stringRepresentation;
    }

    public String getStringRepresentation() {
        return stringRepresentation;
    }
}
