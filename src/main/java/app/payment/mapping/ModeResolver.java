/*
 * Answers session and connection queries for AppContext.SessionFactory. createSession turns a
 * DispatchAction into a Feature through ResultModeMap's case numbers. createConnection reports
 * AccountInfo.CHANGED or UNCHANGED from a fresh DeviceChangeChecker. modeCounter and stateCounter
 * are static and rewritten by each method.
 */
package app.payment.mapping;

import android.content.Context;
import app.callback2.DispatchAction;
import app.callback2.Feature;
import app.context.AppContext;
import app.jobs2.AccountInfo;

public final class ModeResolver implements AppContext.SessionFactory {

    public static int modeCounter;
    public static int stateCounter = 1;

    @Override
    public final Feature createSession(DispatchAction action) {
        int state = stateCounter;
        // Equals state + 63 (xor plus doubled carries); with the initial stateCounter of 1 it is
        // 64, which is even, so the switch runs.
        int next = (state ^ 0x3f) + ((state & 0x3f) << 1);
        modeCounter = next % 128;
        if (next % 2 == 0) {
            Feature feature;
            // LOCKED maps to case 1 and UNLOCKED to case 2; any other action has 0 in the table
            // and falls to DEFAULT.
            switch (ResultModeMap.SWITCH_MAP_DISPATCH_ACTION[action.ordinal()]) {
                case 1: {
                    feature = Feature.ENABLED;
                    int c = stateCounter;
                    int step = (c & 0xd) + (c | 0xd);
                    modeCounter = step % 128;
                    int parity = step % 2;
                    break;
                }
                case 2: {
                    feature = Feature.DISABLED;
                    int step = modeCounter + 64 - 1;
                    stateCounter = step % 128;
                    if (step % 2 == 0) {
                    }
                    break;
                }
                default:
                    feature = Feature.DEFAULT;
                    break;
            }
            return feature;
        }
        action.ordinal();
        throw null;
    }

    @Override
    public final AccountInfo createConnection(Context ctx) {
        // A new checker per call means its cache never carries over; once a change has been saved,
        // the next call reads the stored value and returns UNCHANGED.
        boolean chg = new DeviceChangeChecker().checkDeviceChanged(ctx);
        if (chg) {
            int c = modeCounter;
            int step = (c ^ 0x39) + ((c & 0x39) << 1);
            stateCounter = step % 128;
            int parity = step % 2;
            return AccountInfo.CHANGED;
        }
        AccountInfo unchanged = AccountInfo.UNCHANGED;
        int step = stateCounter + 113;
        modeCounter = step % 128;
        if (step % 2 == 0) {
            return unchanged;
        }
        int failure = 71 / 0;
        return unchanged;
    }

    @Override
    public final boolean isAvailable() {
        int c = modeCounter;
        // Equals modeCounter + 49; for example, modeCounter 0 gives 49, which is odd, so the
        // result is false.
        int step = (c & 0x31) + (c | 0x31);
        stateCounter = step % 128;
        return step % 2 == 0;
    }
}
