package app.stream;

import app.auth.AuthState;
import app.auth.step.JsonAuthStep;

/**
 * A batch of numbered steps the server grants: extent identifies the batch, limit is how many
 * steps it holds and position how many of them are used. Each step handed out is numbered from
 * the batch's base plus its position.
 */
public final class SlidingWindow extends JsonAuthStep {
    public int extent;
    public int position;
    public int limit;

    public SlidingWindow(boolean enabled, AuthState state, short code) {
        super(enabled, state, code);
    }

    /**
     * The code's string-literal decoder for this batch's JSON names. That decoder recovers text
     * the code keeps hidden from a reader, so this one decodes nothing and gives back the text.
     */
    public static String decryptString(String text) {
        return text;
    }

    /** The next unused step of the batch, numbered from base; null once all are used. */
    public final JsonAuthStep createSegment(int base) {
        if (position >= limit) {
            return null;
        }
        JsonAuthStep segment = new JsonAuthStep(enabled, getState(), code);
        segment.setValue(base + position);
        position++;
        return segment;
    }

    public final int getExtent() {
        return extent;
    }

    public final void setExtent(int extent) {
        this.extent = extent;
    }

    public final int getPosition() {
        return position;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public final int getLimit() {
        return limit;
    }

    public final void setLimit(int limit) {
        this.limit = limit;
    }
}
