package app.connection;

public class DisconnectListener implements f.a.c.a_2.a_3 {

    public final SocketClient owner;


    public DisconnectListener(SocketClient owner) {
        this.owner = owner;
    }

    @Override
    public void a(Object... args) {

        SocketClient.delegateLog(owner, args, "disconnect");
        // Only clears both flags. No abort is reported on disconnect.
        SocketClient.setAuthorized(owner, false);
        SocketClient.setConnected(owner, false);
    }
}
