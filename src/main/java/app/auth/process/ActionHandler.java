/*
 * Handles a push payload by checking which of two keys it holds. The first key queues a PRIMARY
 * account job through ServiceLocator. The second asks WalletSessionManager to release the session.
 * A separate boolean flag may then reload the session through SessionStore. Those outcomes decide
 * which WalletNotifier callbacks fire. All key names come from unscramble, which reads the static
 * charTable and charKey, and every step also updates the class-wide static counters
 * mutationCounter and mutationIndex.
 */
package app.auth.process;

import android.content.Context;

import app.callback2.WalletSessionManager;
import app.hce.steps.ResultHolder;
import app.jobs2.AccountInfo;
import app.lifecycle.ServiceLocator;
import app.session2.ConfigSource;
import app.session2.SessionStore;
import app.wallet.WalletNotifier;
import location.task.JobMode;

import org.json.JSONObject;

public final class ActionHandler extends PushHandler {

    @Override
    public final PushResult handle(Context context, JSONObject data, Long issuedAt) {
        // A null payload gives an unsuccessful result before any service or notifier is touched.
        if (data == null) {
            return new PushResult(false);
        }

        boolean sessionInitiated;
        boolean stopAuthQueue;

        PushResult result;
        // The first key is tested before the second, so a payload holding both only queues the job
        // and never releases the session.
        if (data.has(unscramble(0, '\ub9ec', 14).intern())) {
            JobMode mode = JobMode.PRIMARY;
            ServiceLocator.getInstance().submit(context, new ResultHolder(mode, AccountInfo.ACCOUNT), true);
            result = new PushResult(true);
            int counter = mutationCounter;
            int index = (counter & 0x6f) + (counter | 0x6f);
            mutationIndex = index % 128;
            sessionInitiated = true;
            stopAuthQueue = false;
        } else if (data.has(unscramble(14, '\ua4fd', 14).intern())) {
            // The release outcome is kept so that onWalletClosed can be sent after the session
            // step.
            stopAuthQueue = WalletSessionManager.tryRelease(context, false);
            result = new PushResult(true);
            sessionInitiated = false;
        } else {
            // A payload with neither key is reported as unsuccessful, but the flag below is still
            // read and can still reload the session.
            result = new PushResult(false);
            sessionInitiated = false;
            stopAuthQueue = false;
        }

        boolean releaseAttached;
        // A missing flag counts as false, so no session load happens.
        if (data.optBoolean(unscramble(28, '\0', 13).intern(), false)) {
            int index = mutationIndex + 70 - 1;
            mutationCounter = index % 128;
            // sessionInitiated is passed to the load, and the && !sessionInitiated means a
            // successful load only requests a pause when the first key was absent.
            releaseAttached = SessionStore.loadSession(context, ConfigSource.DEFAULT, sessionInitiated)
                    && !sessionInitiated;
            index = mutationCounter + 113;
            mutationIndex = index % 128;
        } else {
            releaseAttached = false;
        }

        new WalletNotifier();
        // The closed notification is sent before the pause notification when both apply.
        if (stopAuthQueue) {
            int counter = mutationCounter;
            int index = (counter & 0x1d) + (counter | 0x1d);
            mutationIndex = index % 128;
            WalletNotifier.getInstance(context).onWalletClosed(context);
        }

        if (releaseAttached) {
            int current = mutationIndex;
            int index = (current & 0xb) + (current | 0xb);
            mutationCounter = index % 128;
            WalletNotifier.getInstance(context).onPauseRequested(context);
            if (index % 2 == 0) {
                int trap = 44 / 0;
            }
        }

        int index = mutationIndex + 40 - 1;
        mutationCounter = index % 128;
        if (index % 2 != 0) {
            return result;
        }

        throw null;
    }

    public static char[] charTable = {};
    public static long charKey = -6721088695129717499L;
    public static int mutationCounter = 1, mutationIndex = 0;

    /**
     * Builds length chars by reading charTable from offset onward and XORing each entry with i
     * times charKey and with mask; the counters are updated on every pass.
     */
    public static String unscramble(final int offset, final char mask, final int length) {
        final char[] out = new char[length];
        int i = 0;
        while (i < length) {
            int index = mutationIndex + 95;
            mutationCounter = index % 128;
            if (index % 2 != 0) {
                out[i] = (char) (charTable[offset + i] ^ i * charKey ^ mask);
                i++;
            } else {
                out[i] = (char) (charTable[offset % i] & i / charKey | mask);
                i += 112;
            }
            index = mutationIndex + 123;
            mutationCounter = index % 128;
        }
        return new String(out);
    }
}
