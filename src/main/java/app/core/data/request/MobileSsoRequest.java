package app.core.data.request;

/**
 * The single-sign-on request (SsoRequest) under the name its Kotlin callers use.
 */
public class MobileSsoRequest extends SsoRequest {

    public MobileSsoRequest(Listener listener) {
        super(listener);
    }

    public interface Listener extends SsoListener {
    }
}
