/*
 * Starts a scan for pending push authentication requests. It first checks that the shared
 * WalletCore is ready, then builds a SyncTask around the caller's callback, sets it to the
 * pending-requests type and starts it.
 */
package fr.welvivik.sdk.sca;

import android.content.Context;

import fr.welvivik.sdk.WelvivikCallback;
import fr.welvivik.sdk.exception.WalletValidationErrorCode;
import fr.welvivik.sdk.exception.WalletValidationException;

import app.sca.push.SuccessCallbackAdapter;
import app.sca.push.PushAuthenticationRequestData;
import app.json3.SyncTask;
import app.callback3.AuthType;
import app.error.WalletCore;

public final class PushAuthenticationRequestFetcher {

    /**
     * Perform the scan for new authentication requests.
     *
     * @param context  Application context.
     * @param callback A callback notified of the scan result.
     */
    public final void fetchPendingRequests(Context context, WelvivikCallback callback) {
        try {
            final WalletCore walletManager = WalletCore.getInstance();
            // When the wallet is not ready, a WrongState WalletValidationException is thrown
            // before any task exists, so the callback is never handed over.
            if (!walletManager.isReady())
                throw new WalletValidationException(
                        WalletValidationErrorCode.WrongState, PushAuthenticationRequestData.unscramble((short) 0, (byte) -29, 761562111, -546488040, -26).intern(), PushAuthenticationRequestData.unscramble((short) 0, (byte) 97, 761562116, -546488040, 10).intern());
            SyncTask syncTask = new SyncTask(context, new SuccessCallbackAdapter(callback), walletManager);
            // Set before start() so the value is in place when the task begins.
            syncTask.authType = AuthType.PENDING_REQUESTS;
            syncTask.start();
        } catch (Throwable thrown) {
            // Rethrows the original throwable unwrapped, so callers get the
            // WalletValidationException itself without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
