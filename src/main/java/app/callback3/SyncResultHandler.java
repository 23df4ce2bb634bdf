/*
 * Session factory that syncFromServer passes to startSession when the wallet core is not ready. It
 * supplies Feature.DEFAULT as the feature and AccountInfo.DEFAULT as the connection, and it
 * reports itself unavailable.
 */
package app.callback3;

import android.content.Context;

import app.callback2.DispatchAction;
import app.callback2.Feature;
import app.jobs2.AccountInfo;
import app.context.AppContext;

public final class SyncResultHandler implements AppContext.SessionFactory {
    public static int lastIndex;
    public static int nextIndex = 1;

    @Override
    public final Feature createSession(DispatchAction featureFactory) {
        int state = nextIndex;
        int next = ((state | 47) << 1) - (state ^ 47);
        lastIndex = next % 128;
        Feature feature;
        if (next % 2 == 0) {
            feature = Feature.DEFAULT;
        } else {
            feature = Feature.DEFAULT;
            int length = ((Object[]) null).length;
        }
        int step = nextIndex + 109;
        lastIndex = step % 128;
        return feature;
    }

    @Override
    public final AccountInfo createConnection(Context context) {
        // lastIndex + 30 - 1 is lastIndex + 29; for example, 100 gives 129, and 129 % 128 is 1.
        int next = lastIndex + 30 - 1;
        nextIndex = next % 128;
        AccountInfo accountInfo = AccountInfo.DEFAULT;
        int step = lastIndex + 84 - 1;
        nextIndex = step % 128;
        return accountInfo;
    }

    @Override
    public final boolean isAvailable() {
        int state = lastIndex;
        int next = (state ^ 119) + ((state & 119) << 1);
        nextIndex = next % 128;
        int current = nextIndex;
        int step = (current ^ 65) + ((current & 65) << 1);
        lastIndex = step % 128;
        if (step % 2 != 0) {
            int quotient = 1 / 0;
            return false;
        }
        return false;
    }
}
