/*
 * Contract for a device-condition test that also reports its AccessMode.
 */
package app.device;

import android.content.Context;

public interface Checker {
    AccessMode getReport();
    boolean check(Context context);
}
