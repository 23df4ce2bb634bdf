/*
 * Forwards availability and report queries to one process-wide Checker held in a static field.
 * With no checker set, isAvailable gives false and getReport gives null, after the parity tests on
 * the shared counter and sequence fields.
 */
package app.device;

import android.content.Context;

public final class CheckerRegistry {
    /**
     * Starts null, and nothing in this class assigns it, so every call reads whatever value it
     * holds at that moment.
     */
    public static Checker checker = null;
    public static int counter = 0;
    public static int sequence = 1;

    public static boolean isAvailable(Context context) {
        counter = (sequence + 101) % 128;
        if ((sequence + 101) % 2 != 0) {
            throw new NullPointerException();
        }
        if (checker == null) {
            counter = (sequence + 3) % 128;
            return false;
        }
        // The context is passed straight through, so the result is whatever the current checker
        // decides.
        boolean available = checker.check(context);
        sequence = (counter + 119) % 128;
        if ((counter + 119) % 2 == 0) {
            throw new NullPointerException();
        }
        return available;
    }

    public static AccessMode getReport() {
        counter = (sequence + 113) % 128;
        if ((sequence + 113) % 2 != 0) {
            throw new NullPointerException();
        }
        if (checker != null) {
            return checker.getReport();
        }
        counter = (sequence + 17) % 128;
        if ((sequence + 17) % 2 != 0) {
            throw new NullPointerException();
        }
        return null;
    }

}
