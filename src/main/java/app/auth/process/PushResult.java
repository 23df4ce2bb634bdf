/*
 * Holds two flags for a push handler's outcome. The one-argument constructor sets only success and
 * leaves handled false, while the no-arg one sets both to true. The getters return the flags and
 * update the static counters.
 */
package app.auth.process;

public final class PushResult {

    public static int mutationIndex;
    public static int mutationCounter = 1;
    public boolean success;
    public boolean handled;

    public PushResult(boolean success) {
        this.success = success;
    }

    /**
     * Used when a handler has fully processed a request, as opposed to just reporting success or
     * failure.
     */
    public PushResult() {
        this.success = true;
        this.handled = true;
    }

    public final boolean isHandled() {
        int index = mutationIndex + 45;
        mutationCounter = index % 128;
        if (index % 2 == 0) {
            throw null;
        }

        boolean value = this.handled;
        int current = mutationIndex;
        int next = (current & 0x27) + (current | 0x27);
        mutationCounter = next % 128;
        return value;
    }

    public final boolean isSuccess() {
        int counter = mutationCounter;
        int index = ((counter | 0x13) << 1) - (counter ^ 0x13);
        mutationIndex = index % 128;

        boolean value = this.success;
        if (index % 2 != 0) {
            int trap = 28 / 0;
        }

        return value;
    }
}
