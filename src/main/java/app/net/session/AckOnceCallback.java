package app.net.session;

/**
 * Wraps the caller's callback so it runs at most once; every call also stops the timeout timer.
 */
public class AckOnceCallback implements io.socket.client.Ack {
    public final AckTimer owner;
    public final io.socket.client.Ack delegate;

    public AckOnceCallback(AckTimer owner, io.socket.client.Ack delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void call(Object... args) {
        if (owner.timer != null) {
            owner.timer.cancel();
        }
        // Forward only the first answer, whether it is the real ack or the timeout
        if (delegate != null && !AckTimer.isAcked(owner)) {
            AckTimer.setAcked(owner, true);
            delegate.call(args);
        }
    }
}
