package app.connection;

// Marker type of the session listener held by SocketClient.
public interface SessionCallback {
}
