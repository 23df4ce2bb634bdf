/*
 * Implements AppContext.SessionFactory with three methods. createSession maps a DispatchAction to
 * a Feature through the ResultSwitchMap table. createConnection returns AccountInfo.UNAVAILABLE
 * when DeviceChangeChecker reports no device change. isAvailable answers the availability query.
 * The methods also update the shared static counters lastIndex and counter.
 */
package app.nfc.apdu;

import android.content.Context;

import app.jobs2.AccountInfo;
import app.context.AppContext;
import app.payment.mapping.DeviceChangeChecker;
import app.callback2.Feature;
import app.callback2.DispatchAction;

/**
 * Reports which features are enabled and whether an account is available on this device.
 */
public final class NfcStatusProvider implements AppContext.SessionFactory {
    public static int lastIndex;
    public static int counter = 1;

    @Override
    public final Feature createSession(DispatchAction type) {
        int i = lastIndex;
        // Sum of lastIndex and 93; with lastIndex 0 it gives 93, which is stored in counter.
        int token = (i & 93) + (i | 93);
        counter = token % 128;
        if (token % 2 != 0) {
            Feature result;
            // ResultSwitchMap puts 1 only in the slot for LOCKED, so LOCKED yields ENABLED. Every
            // other action finds 0 in its slot and falls to DISABLED.
            switch (ResultSwitchMap.$SwitchMap$app$callback2$DispatchAction[type.ordinal()]) {
                case 1:
                    result = Feature.ENABLED;
                    break;
                default:
                    result = Feature.DISABLED;
                    int idx = lastIndex;
                    int step = (idx ^ 89) + ((idx & 89) << 1);
                    counter = step % 128;
                    int parity = step % 2;
                    break;
            }
            int current = counter;
            int step2 = (current ^ 105) + ((current & 105) << 1);
            lastIndex = step2 % 128;
            if (step2 % 2 == 0) {
                return result;
            }
            Object[] none = null;
            int length = none.length;
            return result;
        }
        type.ordinal();
        throw null;
    }

    @Override
    public final AccountInfo createConnection(Context context) {
        // Each call builds a fresh DeviceChangeChecker. When it reports no change, the method
        // returns UNAVAILABLE before touching the counters.
        if (!new DeviceChangeChecker().checkDeviceChanged(context)) {
            return AccountInfo.UNAVAILABLE;
        }
        int flags = lastIndex;
        int next = ((flags | 99) << 1) - (flags ^ 99);
        counter = next % 128;
        if (next % 2 != 0) {
            return AccountInfo.AVAILABLE;
        }
        AccountInfo result = AccountInfo.AVAILABLE;
        throw null;
    }

    @Override
    public final boolean isAvailable() {
        // counter + 105 reduced modulo 128; with counter 1, lastIndex becomes 106.
        int seq = counter + 105;
        lastIndex = seq % 128;
        int i = seq % 2;
        int state = lastIndex;
        int next = (state ^ 101) + ((state & 101) << 1);
        counter = next % 128;
        if (next % 2 != 0) {
            return true;
        }
        throw null;
    }
}
