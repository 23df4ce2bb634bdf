package app.connection;

public class ErrorListener implements f.a.c.a_2.a_3 {

    public final SocketClient owner;


    public ErrorListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object... args) {

        // Like connect_error, this clears both flags and reports no abort here.
        SocketClient.setAuthorized(owner, false);
        SocketClient.setConnected(owner, false);
        SocketClient.delegateError(owner, "error", args);
    }
}
