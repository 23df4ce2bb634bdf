package app.net3;

import app.auth.AuthState;
import app.auth.step.JsonAuthStep;

/**
 * A step of a card application's server sync that carries the bytes the server sent for it.
 */
public class PayloadMessage extends JsonAuthStep {

    public byte[] payload;

    public PayloadMessage(boolean enabled, AuthState state, short code) {
        super(enabled, state, code);
    }

    public final byte[] getPayload() {
        return payload;
    }

    public final void setPayload(byte[] payload) {
        this.payload = payload;
    }
}
