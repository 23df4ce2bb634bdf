/*
 * Coordinates one checkout transaction at a time through a single shared instance. beginCheckout
 * checks that the checkout service component is enabled and replays any persisted transaction
 * once. It then parses the incoming JSON and rejects duplicate or older transactions, or starts
 * the new one: a transaction it replaces is declined through the callback, and the new JSON is
 * encrypted, persisted and given a fresh request id. While inProgress is set, a new transaction is
 * queued instead. The create*Request methods build IntentParams whose status comes from the held
 * transaction and inProgress, and resetTransaction clears that state, wipes the stored copy and
 * cancels any pending timeout. Every method also advances the static counters modulo 128.
 */
package app.checkout;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

import fr.welvivik.exposed.WelvivikCheckoutTransactionService;
import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.transaction.checkout.CheckoutTransaction;
import fr.welvivik.sdk.transaction.checkout.CheckoutTransactionDeclineReason;
import fr.welvivik.sdk.transaction.checkout.WalletCheckoutTransactionCallback;

import java.util.Timer;
import java.util.UUID;

import org.json.JSONException;

import app.crypto3.ScmCipher;
import app.json.AppHelper;
import app.lifecycle.ServiceLocator;
import app.payment.mapping.WelvivikResult;
import app.parse.TransactionJsonKt;
import app.request3.ClientConfig;
import app.request3.PageLoader;
import app.transaction.engine.ErrorCode;

public final class CheckoutManager {
    /**
     * reverseOrder and useByteSource pick which of the three input sources decodeString reads.
     */
    public static boolean reverseOrder = true;
    public static boolean useByteSource = true;
    // Shared counters; their parity selects the paths that throw.
    public static int guardCounter;
    public static int sequence = 1;
    /**
     * Lookup table and offset used by decodeString: each output char is a table entry minus
     * decodeKey.
     */
    public static char[] alphabet = {};
    public static int decodeKey = 296;

    /**
     * The accepted transaction; null means none is held. Only beginCheckout sets it and only
     * resetTransaction clears it.
     */
    public CheckoutContext transaction;
    /**
     * Holds the raw JSON of a transaction that arrived while inProgress was true, set by the
     * QUEUED branch of beginCheckout.
     */
    public String transactionId;
    /**
     * When true, the request builders report BUSY and beginCheckout queues rather than starts.
     */
    public boolean inProgress;
    /**
     * Replaced with a new random UUID each time a transaction is started or a session, status or
     * transaction request is built.
     */
    public String requestId;
    /**
     * Makes restoreTransaction read persisted state at most once per instance.
     */
    public boolean restoreAttempted;
    /**
     * Cached by createCallback after the first successful lookup.
     */
    public WalletCheckoutTransactionCallback callback;
    /**
     * Non-null while a timeout is pending; scheduleTimeout will not add a second one.
     */
    public Timer timeoutTimer;

    /**
     * The byte parameter is ignored; the instance used in practice is the one created by
     * InstanceHolder.
     */
    public CheckoutManager(byte unused) {
    }

    /**
     * Result status is NO_TRANSACTION with nothing held, BUSY while inProgress, otherwise SESSION
     * with the serialized transaction and a new request id.
     */
    public final synchronized IntentParams createSessionRequest() {
        IntentParams intentParams = new IntentParams();
        int n = IntentParams.sequence + 99;
        IntentParams.guardCounter = n % 128;
        intentParams.sessionRequest = true;
        n = IntentParams.guardCounter + 29;
        IntentParams.sequence = n % 128;
        if (n % 2 != 0) {
            throw new NullPointerException();
        }
        if (transaction == null) {
            n = sequence + 69;
            guardCounter = n % 128;
            intentParams.setStatus(IntentParams.Status.NO_TRANSACTION);
            n = guardCounter + 9;
            sequence = n % 128;
        } else if (!inProgress) {
            intentParams.setStatus(IntentParams.Status.SESSION);
            intentParams.setTransactionData(serializeTransaction(transaction));
            // The new id is written to the holder's singleton rather than to this; the two are the
            // same object when callers obtain the manager through getInstance.
            CheckoutManager instance = InstanceHolder.getInstance();
            instance.requestId = UUID.randomUUID().toString();
            intentParams.setRequestId(instance.requestId);
            n = sequence + 47;
            guardCounter = n % 128;
        } else {
            n = sequence + 41;
            guardCounter = n % 128;
            intentParams.setStatus(IntentParams.Status.BUSY);
            n = guardCounter + 29;
            sequence = n % 128;
        }
        n = sequence + 119;
        guardCounter = n % 128;
        if (n % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        return intentParams;
    }

    /**
     * Same three-way choice as createSessionRequest, but the ready case yields STATUS.
     */
    public final synchronized IntentParams createStatusRequest() {
        IntentParams intentParams = new IntentParams();
        int n = IntentParams.guardCounter + 69;
        IntentParams.sequence = n % 128;
        // statusFlag is true exactly when IntentParams.guardCounter + 69 is even.
        intentParams.statusFlag = n % 2 == 0;
        if (transaction == null) {
            n = guardCounter + 117;
            sequence = n % 128;
            intentParams.setStatus(IntentParams.Status.NO_TRANSACTION);
            n = sequence + 93;
            guardCounter = n % 128;
        } else if (inProgress) {
            n = sequence + 9;
            guardCounter = n % 128;
            intentParams.setStatus(IntentParams.Status.BUSY);
            n = guardCounter + 65;
            sequence = n % 128;
        } else {
            intentParams.setStatus(IntentParams.Status.STATUS);
            intentParams.setTransactionData(serializeTransaction(transaction));
            CheckoutManager instance = InstanceHolder.getInstance();
            instance.requestId = UUID.randomUUID().toString();
            intentParams.setRequestId(instance.requestId);
            n = sequence + 65;
            guardCounter = n % 128;
        }
        return intentParams;
    }

    /**
     * With a transaction held and idle, the status is TRANSACTION and the result carries the
     * serialized transaction and the three arguments. Busy gives BUSY, and nothing held gives
     * NO_TRANSACTION.
     */
    public final synchronized IntentParams createTransactionRequest(String firstArgument, String secondArgument, String thirdArgument) {
        IntentParams intentParams = new IntentParams();
        if (transaction != null) {
            if (!inProgress) {
                intentParams.setStatus(IntentParams.Status.TRANSACTION);
                intentParams.setTransactionData(serializeTransaction(this.transaction));
                int n = IntentParams.guardCounter + 69;
                IntentParams.sequence = n % 128;
                intentParams.firstArgument = firstArgument;
                n = IntentParams.guardCounter + 113;
                IntentParams.sequence = n % 128;
                if (n % 2 != 0) {
                    throw new NullPointerException();
                }
                n = IntentParams.sequence + 95;
                IntentParams.guardCounter = n % 128;
                if (n % 2 == 0) {
                    intentParams.secondArgument = secondArgument;
                    throw new NullPointerException();
                }
                intentParams.secondArgument = secondArgument;
                n = IntentParams.sequence + 69;
                IntentParams.guardCounter = n % 128;
                if (n % 2 == 0) {
                    throw new ArithmeticException("/ by zero");
                }
                n = IntentParams.sequence + 77;
                IntentParams.guardCounter = n % 128;
                intentParams.thirdArgument = thirdArgument;
                n = IntentParams.sequence + 1;
                IntentParams.guardCounter = n % 128;
                if (n % 2 == 0) {
                    throw new NullPointerException();
                }
                // Unlike the session and status builders, this stores the new id on this instance
                // directly.
                requestId = UUID.randomUUID().toString();
                intentParams.setRequestId(requestId);
            } else {
                int n = guardCounter + 5;
                sequence = n % 128;
                if (n % 2 == 0) {
                    intentParams.setStatus(IntentParams.Status.BUSY);
                    throw new NullPointerException();
                }
                intentParams.setStatus(IntentParams.Status.BUSY);
            }
        } else {
            int n = guardCounter + 15;
            sequence = n % 128;
            intentParams.setStatus(IntentParams.Status.NO_TRANSACTION);
        }
        int n = sequence + 103;
        guardCounter = n % 128;
        return intentParams;
    }

    /**
     * Returns null for a null body and for any exception the parser throws, so callers can treat
     * null as invalid input.
     */
    public static CheckoutContext parseTransaction(String body) {
        int n = sequence + 113;
        guardCounter = n % 128;
        if (n % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        if (body == null) {
            n = guardCounter + 23;
            sequence = n % 128;
            if (n % 2 == 0) {
                throw new NullPointerException();
            }
            return null;
        }
        CheckoutContext parsed;
        try {
            new TransactionJsonKt();
            parsed = TransactionJsonKt.parseTransaction(body);
        } catch (Exception e) {
            return null;
        }
        n = guardCounter + 81;
        sequence = n % 128;
        return parsed;
    }

    /**
     * createStatusRequest runs before the parity check, so its new request id is stored even on
     * the path that then throws.
     */
    public static IntentParams fetchStatusRequest(CheckoutManager checkoutManager) {
        int n = guardCounter + 33;
        sequence = n % 128;
        IntentParams intentParams = checkoutManager.createStatusRequest();
        if (n % 2 == 0) {
            throw new NullPointerException();
        }
        return intentParams;
    }

    /**
     * Returns null if serialization throws; callers pass the result straight to
     * setTransactionData.
     */
    public static String serializeTransaction(CheckoutContext transaction) {
        String json;
        try {
            new TransactionJsonKt();
            json = TransactionJsonKt.toJson(transaction);
        } catch (Exception e) {
            return null;
        }
        int n = sequence + 55;
        guardCounter = n % 128;
        return json;
    }

    /**
     * Builds a string by reading its input back to front. For an input of length 3, result[0]
     * comes from element 2 and result[2] from element 0. Each element's value is shifted by index
     * (minus for chars and ints, plus for bytes) to choose a table entry, and decodeKey is
     * subtracted from that entry. useByteSource selects the bytes of code. Otherwise reverseOrder
     * selects the chars of name, and the int array is used when neither is set.
     */
    public static String decodeString(int[] array, int index, String name, String code) {
        try {
            int n = sequence + 5;
            guardCounter = n % 128;
            int position = 0;
            if (n % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
            byte[] bytes = code != null ? code.getBytes("") : null;
            char[] source = null;
            if (name != null) {
                n = guardCounter + 35;
                sequence = n % 128;
                if (n % 2 == 0) {
                    name.toCharArray();
                    throw new NullPointerException();
                }
                source = name.toCharArray();
            }
            char[] dictionary = alphabet;
            int key = decodeKey;
            if (!useByteSource) {
                if (reverseOrder) {
                    n = guardCounter + 79;
                    sequence = n % 128;
                    int length = source.length;
                    char[] result = new char[length];
                    if (n % 2 == 0) {
                        position = 1;
                    }
                    for (; position < length; position++) {
                        result[position] = (char) (dictionary[source[length - 1 - position] - index] - key);
                    }
                    return new String(result);
                }
                int length = array.length;
                char[] result = new char[length];
                for (; position < length; position++) {
                    result[position] = (char) (dictionary[array[length - 1 - position] - index] - key);
                }
                return new String(result);
            }
            n = sequence + 19;
            guardCounter = n % 128;
            int length = bytes.length;
            char[] result = new char[length];
            while (position < length) {
                result[position] = (char) (dictionary[bytes[length - 1 - position] + index] - key);
                position++;
                n = sequence + 61;
                guardCounter = n % 128;
            }
            return new String(result);
        } catch (Throwable thrown) {
            // Lets checked exceptions, such as an encoding failure from getBytes, leave the method
            // unwrapped and undeclared.
            throw rethrowUnchecked(thrown);
        }
    }

    /**
     * commit() writes synchronously, so the value is on disk when this returns.
     */
    public static void storePreference(Context context, String key, String value) {
        int n = guardCounter + 3;
        sequence = n % 128;
        context.getSharedPreferences(decodeString(null, 127, null, "").intern(), 0)
                .edit()
                .putString(key, value)
                .commit();
        n = sequence + 81;
        guardCounter = n % 128;
    }

    /**
     * Worked case from the initial sequence of 1: guardCounter becomes 110, then n = 1 + 111 =
     * 112, which is even, so the singleton is returned.
     */
    public static CheckoutManager getInstance() {
        int n = sequence + 109;
        guardCounter = n % 128;
        CheckoutManager instance = InstanceHolder.getInstance();
        n = sequence + 111;
        guardCounter = n % 128;
        if (n % 2 != 0) {
            throw new NullPointerException();
        }
        return instance;
    }

    /**
     * Resolves the callback lazily. A class name is read from manifest meta-data, and the class is
     * loaded by reflection and checked to implement WalletCheckoutTransactionCallback. A lookup or
     * load failure becomes a RuntimeException that carries the class name.
     */
    public final WalletCheckoutTransactionCallback createCallback(Context context) {
        int n = sequence + 35;
        guardCounter = n % 128;
        if (n % 2 != 0) {
            throw new NullPointerException();
        }
        if (callback == null) {
            n = guardCounter + 41;
            sequence = n % 128;
            String className;
            try {
                // The parity of n selects which meta-data key is read.
                className = AppHelper.getManifestMetaData(context,
                        (n % 2 == 0
                                ? decodeString(null, 19, null, "")
                                : decodeString(null, 127, null, ""))
                                .intern());
            } catch (Exception e) {
                throw new RuntimeException(decodeString(null, 127, null, "").intern());
            }
            // This value is overwritten below by the reflective instance, so the object kept is
            // the one from newInstance.
            callback = AppHelper.createInstance(WalletCheckoutTransactionCallback.class, className,
                    decodeString(null, 127, null, "").intern());
            try {
                Class<?> callbackClass = Class.forName(className);
                if (!WalletCheckoutTransactionCallback.class.isAssignableFrom(callbackClass)) {
                    throw new RuntimeException(decodeString(null, 127, null, "").intern()
                            + className + decodeString(null, 127, null, "").intern());
                }
                n = sequence + 55;
                guardCounter = n % 128;
                // Class.newInstance needs an accessible no-argument constructor; any failure is
                // caught and rethrown with the class name.
                callback = (WalletCheckoutTransactionCallback) callbackClass.newInstance();
                if (n % 2 != 0) {
                    throw new NullPointerException();
                }
            } catch (Exception e) {
                throw new RuntimeException(decodeString(null, 127, null, "").intern()
                        + className + decodeString(null, 127, null, "").intern());
            }
        }
        WalletCheckoutTransactionCallback result = callback;
        n = sequence + 83;
        guardCounter = n % 128;
        if (n % 2 != 0) {
            throw new NullPointerException();
        }
        return result;
    }

    /**
     * Checks run in a fixed order: component enabled, one-time restore, parse, callback, duplicate
     * or outdated, then start or queue. Each early return leaves the held transaction untouched.
     */
    public final synchronized IntentParams beginCheckout(Context context, String transactionContext) {
        IntentParams intentParams = new IntentParams();
        if (context.getPackageManager()
                .getComponentEnabledSetting(new ComponentName(context, WelvivikCheckoutTransactionService.class))
                != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
            int n = sequence + 55;
            guardCounter = n % 128;
            intentParams.setStatus(IntentParams.Status.SERVICE_DISABLED);
            return intentParams;
        }
        // This may call beginCheckout again on the same thread. The monitor is reentrant, so the
        // nested call proceeds, and restoreAttempted stops any deeper recursion.
        restoreTransaction(context);
        // The raw input is attached even when parsing fails, so an INVALID_TRANSACTION result
        // still carries what was received.
        intentParams.setTransactionData(transactionContext);
        CheckoutContext parsed = parseTransaction(transactionContext);
        if (parsed == null) {
            intentParams.setStatus(IntentParams.Status.INVALID_TRANSACTION);
            int n = sequence + 75;
            guardCounter = n % 128;
            if (n % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
            return intentParams;
        }
        // Resolved before any state changes, so a missing or bad callback class fails without
        // altering the held transaction.
        WalletCheckoutTransactionCallback transactionCallback = createCallback(context);
        if (transaction != null) {
            // A matching id gives DUPLICATE. A strictly earlier date gives OUTDATED: with a held
            // date of 1000 ms, 999 is outdated but 1000 proceeds.
            if (parsed.getId().equals(transaction.getId())) {
                intentParams.setStatus(IntentParams.Status.DUPLICATE_TRANSACTION);
                return intentParams;
            }
            if (parsed.getDate().getTime() < transaction.getDate().getTime()) {
                intentParams.setStatus(IntentParams.Status.OUTDATED_TRANSACTION);
                return intentParams;
            }
        }
        if (!inProgress) {
            if (transaction == null) {
                intentParams.setStatus(IntentParams.Status.STARTED);
                int n = guardCounter + 21;
                sequence = n % 128;
            } else {
                intentParams.setStatus(IntentParams.Status.STARTED_REPLACING);
                ErrorCode errorCode = ErrorCode.TRANSACTION_ABORTED;
                CheckoutTransactionDeclineReason reason = CheckoutTransactionDeclineReason.AbortedByNewTransaction;
                WelvivikResult error = new WelvivikResult(errorCode.getCode(), errorCode.getMessage(), errorCode.name());
                // The transaction being replaced is reported as declined with
                // AbortedByNewTransaction before the field is overwritten below.
                transactionCallback.onDecline(context, reason, false, new WelvivikError(error), new CheckoutTransaction(transaction));
                int n = sequence + 11;
                guardCounter = n % 128;
            }
            // A pending timeout belongs to the previous transaction, so it is cancelled and purged
            // before the new one starts.
            if (timeoutTimer != null) {
                int n = guardCounter + 41;
                sequence = n % 128;
                timeoutTimer.cancel();
                timeoutTimer.purge();
                timeoutTimer = null;
                if (n % 2 == 0) {
                    throw new NullPointerException();
                }
            }
            // The encrypted JSON is persisted so restoreTransaction can replay it later. If
            // encryption returns null, null is what gets stored.
            String encrypted = new ScmCipher(context).fetchText(transactionContext);
            if (encrypted != null) {
                int n = guardCounter + 93;
                sequence = n % 128;
                // The comparison result is discarded; control continues the same way either way.
                encrypted.equals("");
                n = sequence + 65;
                guardCounter = n % 128;
            }
            storePreference(context, decodeString(null, 127, null, "").intern(), encrypted);
            transaction = parsed;
            requestId = UUID.randomUUID().toString();
            intentParams.setRequestId(requestId);
            int n = sequence + 107;
            guardCounter = n % 128;
            return intentParams;
        }
        // While a transaction is in progress the new JSON is only remembered. A later queued
        // transaction overwrites an earlier one.
        int n = sequence + 103;
        guardCounter = n % 128;
        intentParams.setStatus(IntentParams.Status.QUEUED);
        this.transactionId = transactionContext;
        return intentParams;
    }

    /**
     * Schedules at most one TimeoutTask, given this manager and the context. The delay is in
     * seconds, so 30 becomes 30000 ms.
     */
    public final void scheduleTimeout(Context context, long delaySeconds) {
        int n = sequence + 101;
        guardCounter = n % 128;
        if (n % 2 != 0) {
            throw new NullPointerException();
        }
        if (timeoutTimer != null) {
            n = sequence + 91;
            guardCounter = n % 128;
            return;
        }
        timeoutTimer = new Timer();
        timeoutTimer.schedule(new TimeoutTask(this, context), delaySeconds * 1000L);
        n = guardCounter + 125;
        sequence = n % 128;
        n = sequence + 91;
        guardCounter = n % 128;
    }

    /**
     * Clears the held transaction and the in-progress flag, and overwrites the persisted copy with
     * an empty string, which restoreTransaction skips. It then submits a CHECKOUT_ENDED loader and
     * cancels any timer. requestId and transactionId are left as they are.
     */
    public final void resetTransaction(Context context, boolean enableHeaders) {
        transaction = null;
        inProgress = false;
        storePreference(context, decodeString(null, 127, null, "").intern(), "");
        PageLoader loader = new PageLoader(ClientConfig.CHECKOUT_ENDED);
        if (enableHeaders) {
            int n = sequence + 105;
            guardCounter = n % 128;
            // Headers are refreshed only on request, and before submission, so the submitted
            // loader carries them.
            loader.getHeaders().refresh();
        }
        ServiceLocator.getInstance().submit(context, loader);
        if (timeoutTimer != null) {
            int n = sequence + 25;
            guardCounter = n % 128;
            timeoutTimer.cancel();
            timeoutTimer.purge();
            timeoutTimer = null;
            if (n % 2 != 0) {
                throw new NullPointerException();
            }
            n = sequence + 99;
            guardCounter = n % 128;
        }
        int n = guardCounter + 7;
        sequence = n % 128;
        if (n % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
    }

    /**
     * Synchronized with the request builders so they see a settled value. The field is assigned
     * before the parity check, so it changes even on the throwing path.
     */
    public final synchronized void setInProgress(boolean inProgress) {
        int n = sequence + 33;
        guardCounter = n % 128;
        this.inProgress = inProgress;
        if (n % 2 != 0) {
            throw new NullPointerException();
        }
    }

    /**
     * Reads the persisted ciphertext only on the first call. An empty stored value, a null
     * decryption or an empty plaintext ends the method without replay. Otherwise the decrypted
     * JSON is passed back through beginCheckout and the resulting IntentParams is sent.
     */
    public final void restoreTransaction(Context context) {
        int n = sequence + 83;
        guardCounter = n % 128;
        if (!restoreAttempted) {
            n = guardCounter + 113;
            sequence = n % 128;
            // Set before the replay so the nested beginCheckout's own restore call returns at once
            // instead of recursing.
            restoreAttempted = true;
            String stored = context.getSharedPreferences(decodeString(null, 127, null, "").intern(), 0)
                    .getString(decodeString(null, 127, null, "").intern(), "");
            if (!stored.equals("")) {
                String decrypted = new ScmCipher(context).decryptText(stored);
                if (decrypted != null) {
                    n = sequence + 7;
                    guardCounter = n % 128;
                    if (n % 2 != 0) {
                        decrypted.equals("");
                        throw new ArithmeticException("/ by zero");
                    }
                    if (decrypted.equals("")) {
                        n = sequence + 1;
                        guardCounter = n % 128;
                        return;
                    }
                    n = guardCounter + 15;
                    sequence = n % 128;
                    // Replays the stored transaction.
                    beginCheckout(context, decrypted).send(context);
                    if (n % 2 == 0) {
                        throw new ArithmeticException("/ by zero");
                    }
                    n = sequence + 113;
                    guardCounter = n % 128;
                }
            }
        }
        n = sequence + 1;
        guardCounter = n % 128;
    }

    /**
     * Returns the queued transaction JSON, or null if none was queued or it was cleared.
     */
    public final String getTransactionId() {
        int n = sequence + 7;
        guardCounter = n % 128;
        String id = this.transactionId;
        n = guardCounter + 5;
        sequence = n % 128;
        if (n % 2 == 0) {
            throw new ArithmeticException("/ by zero");
        }
        return id;
    }

    /**
     * Drops the queued JSON so a later getTransactionId returns null.
     */
    public final void clearTransactionId() {
        int n = sequence + 59;
        guardCounter = n % 128;
        transactionId = null;
        if (n % 2 != 0) {
            throw new NullPointerException();
        }
        n = guardCounter + 25;
        sequence = n % 128;
    }

    /**
     * Synchronized to match the synchronized builders that replace requestId.
     */
    public final synchronized String getRequestId() {
        int n = sequence + 117;
        guardCounter = n % 128;
        String id = this.requestId;
        if (n % 2 != 0) {
            throw new NullPointerException();
        }
        return id;
    }

    /**
     * The cast to T is erased at runtime, so the original throwable is rethrown as is. The
     * RuntimeException return type lets callers write throw for flow analysis.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Holder idiom: INSTANCE is created once, when the JVM first initializes this nested class,
     * which is on the first getInstance call.
     */
    static final class InstanceHolder {
        public static int counter = 1;
        public static final CheckoutManager INSTANCE = new CheckoutManager((byte) 0);
        public static int state;

        static {
            // Static initializers run in textual order, so this block runs after INSTANCE has been
            // constructed.
            int n = counter + 27;
            state = n % 128;
        }

        public static CheckoutManager getInstance() {
            int n = counter + 39;
            state = n % 128;
            CheckoutManager instance = INSTANCE;
            if (n % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
            n = state + 91;
            counter = n % 128;
            return instance;
        }
    }
}
