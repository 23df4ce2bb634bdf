/*
 * Lazily builds one shared Dispatcher that hands wallet events to a background thread. getInstance
 * reads the class names of a callback and an event listener from the app's manifest metadata and
 * uses built-in defaults when a lookup throws. It then starts a HandlerThread and wraps that
 * thread's looper in a Handler. Each Dispatcher event method posts a task, holding the dispatcher
 * and a Context, to that handler, so the work runs on the one background thread and not on the
 * caller's thread. Static counter pairs are stepped on each call, and their parity selects
 * branches and which string constant is decoded.
 */
package app.wallet;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import app.json.AppHelper;
import fr.welvivik.sdk.DefaultWalletEventListener;
import fr.welvivik.sdk.WalletEventListener;
import fr.welvivik.sdk.WalletNotificationServiceCallback;

public final class WalletNotifier {

    /**
     * Holds the dispatcher after the first successful getInstance; later calls return it while it
     * is non-null.
     */
    public static Dispatcher dispatcher = null;

    /**
     * The Context is used only on the call that builds the dispatcher, to read manifest metadata.
     */
    public static Dispatcher getInstance(Context context) {
        int counter = checkIndex;
        int enabled = 1;
        // (c ^ 0x55) + ((c & 0x55) << 1) equals c + 0x55, so with checkIndex 0, next is 85 and
        // seedIndex becomes 85.
        int next = (counter ^ 0x55) + ((counter & 0x55) << 1);
        seedIndex = next % 128;
        int parity = next % 2;
        if (dispatcher == null) {
            int callbackStep = checkIndex + 108 - 1;
            seedIndex = callbackStep % 128;
            // The parity of checkIndex + 107 picks which of two metadata keys names the callback
            // class.
            int callbackVariant = callbackStep % 2 == 0 ? 1 : 0;
            WalletNotificationServiceCallback callback;
            // Falls back to the built-in callback when the manifest lookup fails
            callbackLookup:
            {
                String callbackClass;
                try {
                    callbackClass = AppHelper.getManifestMetaData(context, (callbackVariant != 0 ? decodeString(117, '\u9d5f', 16) : decodeString(28, '\u9d5f', 30)).intern());
                } catch (Exception e) {
                    callback = new WalletCallbacks();
                    break callbackLookup;
                }
                int keyCounter = checkIndex;
                int keyStep = ((keyCounter | 0x51) << 1) - (keyCounter ^ 0x51);
                seedIndex = keyStep % 128;
                String callbackKey = (keyStep % 2 == 0 ? 0 : 1) != 1 ? decodeString(12, '\u9d5f', 113) : decodeString(28, '\u9d5f', 30);
                // Instantiates the named class as a WalletNotificationServiceCallback; an
                // exception here is not caught, so it leaves getInstance and dispatcher stays
                // null.
                callback = AppHelper.createInstance(WalletNotificationServiceCallback.class, callbackClass, callbackKey.intern());
            }
            int listenerStep = checkIndex + 125;
            seedIndex = listenerStep % 128;
            int listenerVariant = listenerStep % 2 == 0 ? 0 : 1;
            WalletEventListener listener;
            // Falls back to the SDK's default listener when the manifest lookup fails
            listenerLookup:
            {
                String listenerClass;
                try {
                    listenerClass = AppHelper.getManifestMetaData(context, (listenerVariant != 0 ? decodeString(58, '\0', 30) : decodeString(89, '\0', 19)).intern());
                } catch (Exception e) {
                    listener = new DefaultWalletEventListener();
                    break listenerLookup;
                }
                int keyCounter = seedIndex;
                // (k & 0x49) + (k | 0x49) equals k + 0x49, and its parity picks the key string
                // passed to createInstance.
                int keyStep = (keyCounter & 0x49) + (keyCounter | 0x49);
                checkIndex = keyStep % 128;
                int keyVariant = keyStep % 2 != 0 ? 27 : 40;
                try {
                    String listenerKey = (keyVariant != 40 ? decodeString(93, '\0', 119) : decodeString(58, '\0', 30)).intern();
                    listener = AppHelper.createInstance(WalletEventListener.class, listenerClass, listenerKey);
                } catch (Exception e) {
                    // If creating the class as a WalletEventListener throws, the same class name
                    // is requested again as a DefaultWalletEventListener with a fixed key, and a
                    // failure here propagates out of getInstance.
                    listener = AppHelper.createInstance(DefaultWalletEventListener.class, listenerClass, decodeString(58, '\0', 30).intern());
                }
            }
            // The thread must be started before getLooper is called, because the looper is created
            // on the started thread.
            HandlerThread handlerThread = new HandlerThread(decodeString(0, '\u9b44', 28).intern());
            handlerThread.start();
            Handler handler = new Handler(handlerThread.getLooper());
            // The byte argument is not stored by the constructor.
            dispatcher = new Dispatcher(handler, callback, listener, (byte) 0);
            int doneStep = seedIndex + 41;
            checkIndex = doneStep % 128;
            int doneParity = doneStep % 2;
        }
        Dispatcher result = dispatcher;
        int resultCounter = checkIndex;
        int resultStep = ((resultCounter | 0x57) << 1) - (resultCounter ^ 0x57);
        seedIndex = resultStep % 128;
        if ((resultStep % 2 != 0 ? 0 : enabled) != 0) {
            try {
                int trap = 99 / 0;
                return result;
            } catch (Throwable e) {
                throw e;
            }
        }
        return result;
    }

    /**
     * Sends each wallet event as a task to the handler's thread, keeping the callback and listener
     * fixed from construction and exposing them through the static getters.
     */
    public static final class Dispatcher {
        public final Handler handler;
        public final WalletEventListener listener;
        public final WalletNotificationServiceCallback callback;
        /**
         * These shadow the outer class's counters, so the Dispatcher methods step only this pair,
         * apart from the pair that getInstance and decodeString use.
         */
        public static int checkIndex;
        public static int seedIndex = 1;

        public Dispatcher(Handler handler, WalletNotificationServiceCallback callback, WalletEventListener listener, byte marker) {
            this.handler = handler;
            this.callback = callback;
            this.listener = listener;
        }

        public final void onWalletOpened(Context context) {
            // Queues a WalletDeletedTask built from this dispatcher and the context; the call
            // returns as soon as the task is queued, before it runs.
            handler.post(new WalletDeletedTask(this, context));
            int counter = seedIndex;
            int next = (counter ^ 0x6f) + ((counter & 0x6f) << 1);
            checkIndex = next % 128;
            if ((next % 2 != 0 ? 0 : 1) == 1) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        public final void onWalletClosed(Context context) {
            // Queues a WalletUnlockedTask; tasks posted through one Handler run one at a time, in
            // posting order, on its single thread.
            handler.post(new WalletUnlockedTask(this, context));
            int counter = checkIndex;
            int next = ((counter | 0x57) << 1) - (counter ^ 0x57);
            seedIndex = next % 128;
            int parity = next % 2;
        }

        public final void onTransactionSent(Context context) {
            // Queues a CountersUpdatedTask; with seedIndex at its initial 1, next is 44 and
            // checkIndex becomes 44.
            handler.post(new CountersUpdatedTask(this, context));
            int next = seedIndex + 43;
            checkIndex = next % 128;
            int parity = next % 2;
        }

        public final void onPauseRequested(Context context) {
            // Queues a SettingsUpdatedTask; (c & 0x5d) + (c | 0x5d) equals c + 0x5d.
            handler.post(new SettingsUpdatedTask(this, context));
            int counter = seedIndex;
            int next = (counter & 0x5d) + (counter | 0x5d);
            checkIndex = next % 128;
            if ((next % 2 != 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        public final void onReleaseRequested(Context context) {
            // Queues a CredentialsResetTask built from this dispatcher and the context.
            handler.post(new CredentialsResetTask(this, context));
            int next = seedIndex + 63;
            checkIndex = next % 128;
            if ((next % 2 != 0 ? 47 : 8) != 47) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        public final void onWalletError(Context context) {
            // Queues an EligibilityLostTask built from this dispatcher and the context.
            handler.post(new EligibilityLostTask(this, context));
            int counter = seedIndex;
            int next = (counter ^ 0x13) + ((counter & 0x13) << 1);
            checkIndex = next % 128;
            int parity = next % 2;
        }

        public final void onSyncStarted(Context context) {
            // Queues a CardsUpdatedTask built from this dispatcher and the context.
            handler.post(new CardsUpdatedTask(this, context));
            int next = seedIndex + 78 - 1;
            checkIndex = next % 128;
            int parity = next % 2;
        }

        /**
         * Returns dispatcher2.listener when checkIndex is even: with checkIndex 0, next is 115 and
         * next2 is 123, both odd, so the return is reached.
         */
        public static WalletEventListener getListener(Dispatcher dispatcher2) {
            int counter = checkIndex;
            int next = (counter & 0x73) + (counter | 0x73);
            seedIndex = next % 128;
            if ((next % 2 == 0 ? 1 : 0) != 1) {
                WalletEventListener walletEventListener = dispatcher2.listener;
                int counter2 = checkIndex;
                int next2 = (counter2 ^ 0x7b) + ((counter2 & 0x7b) << 1);
                seedIndex = next2 % 128;
                if ((next2 % 2 == 0 ? 26 : 91) != 26) {
                    return walletEventListener;
                }
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            WalletEventListener walletEventListener = dispatcher2.listener;
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }

        /**
         * Returns dispatcher2.callback when seedIndex is odd: from the initial 1, next2 is 116,
         * which is even, so the return is reached.
         */
        public static WalletNotificationServiceCallback getCallback(Dispatcher dispatcher2) {
            int counter = seedIndex;
            int next = ((counter | 3) << 1) - (counter ^ 3);
            checkIndex = next % 128;
            int parity = next % 2;
            WalletNotificationServiceCallback walletNotificationServiceCallback = dispatcher2.callback;
            int next2 = seedIndex + 115;
            checkIndex = next2 % 128;
            if ((next2 % 2 != 0 ? 39 : 1) == 1) {
                return walletNotificationServiceCallback;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        }
    }

    // Counters driving the obfuscated control flow
    public static int seedIndex = 1;
    public static int checkIndex;
    /**
     * Source characters for decodeString, which reads length consecutive entries starting at
     * position hash.
     */
    public static char[] keyChars = {};
    /**
     * Multiplied by each character's index and XORed into it; the char cast keeps only the low 16
     * bits of the result.
     */
    public static long keyMask = 990815572163189441L;

    // Decodes an obfuscated string constant from keyChars
    public static String decodeString(int hash, char offset, int length) {
        int step = seedIndex + 21;
        checkIndex = step % 128;
        int parity = step % 2;
        // Allocates exactly length chars: a negative length throws NegativeArraySizeException, and
        // zero returns an empty string.
        char[] decoded = new char[length];
        int index = 0;
        while ((index < length ? 59 : 36) == 59) {
            int round = seedIndex + 53;
            checkIndex = round % 128;
            if ((round % 2 != 0 ? 1 : 0) != 0) {
                decoded[index] = (char) (int) ((keyChars[hash % index] | index & keyMask) - offset);
                index += 46;
                continue;
            }
            // Character i is keyChars[hash + i] XOR (i * keyMask) XOR offset, so hash + length - 1
            // must be a valid index into keyChars.
            decoded[index] = (char) (int) (keyChars[hash + index] ^ index * keyMask ^ offset);
            index++;
        }
        return new String(decoded);
    }
}
