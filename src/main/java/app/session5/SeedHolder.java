/*
 * Base for request types that carry one KeyBuffer: isKeyed is true for all of them. getKeyBuffer
 * hands the buffer to subclasses, which call toKeyPair on it, and steps the static state and
 * lastState counters that all subclasses share.
 */
package app.session5;

import java.util.Date;

public abstract class SeedHolder extends ActionRequest {

    public SeedHolder(ActionRequest.IssuerSource issuerSource, Date date, KeyBuffer keyBuffer) {
        super(issuerSource, date);
        this.keyBuffer = keyBuffer;
    }

    public static int state = 1;
    public static int lastState;
    public final KeyBuffer keyBuffer;

    @Override
    public final boolean isKeyed() {
        // Final, so no subclass can report itself as unkeyed.
        return true;
    }

    public final KeyBuffer getKeyBuffer() {
        int current = state;
        // Equals state + 0x3b; the buffer returned does not depend on these counters.
        int mixed = (current ^ 0x3b) + ((current & 0x3b) << 1);
        lastState = mixed % 128;
        int parity = mixed % 2;
        KeyBuffer keyBuffer1 = keyBuffer;
        int next = lastState + 73;
        state = next % 128;
        int nextParity = next % 2;
        return keyBuffer1;
    }
}
