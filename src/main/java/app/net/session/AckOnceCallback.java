package app.net.session;

/**
 * Wraps the caller's callback so it runs at most once; every call also stops the timeout timer.
 */
public class AckOnceCallback implements f.a.b.a_2 {
    public final AckTimer owner;
    public final f.a.b.a_2 delegate;

    public AckOnceCallback(AckTimer owner, f.a.b.a_2 delegate) {
        this.owner = owner;
        this.delegate = delegate;
    }

    @Override
    public void a(Object... args) {
        if (owner.timer != null) {
            owner.timer.cancel();
        }
        // Forward only the first answer, whether it is the real ack or the timeout
        if (delegate != null && !AckTimer.isAcked(owner)) {
            AckTimer.setAcked(owner, true);
            delegate.a(args);
        }
    }
}
