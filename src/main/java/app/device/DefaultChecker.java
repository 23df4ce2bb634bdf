/*
 * Fallback Checker that treats every context as passing and reports AccessMode.DEFAULT.
 */
package app.device;

import android.content.Context;

public final class DefaultChecker implements Checker {
    public static int counter = 0;

    @Override
    public final boolean check(Context context) {
        // No device condition is tested and the context is ignored.
        return true;
    }

    @Override
    public final AccessMode getReport() {
        if ((counter + 3) % 2 != 0) {
            return AccessMode.DEFAULT;
        } else {
            throw new NullPointerException();
        }
    }
}
