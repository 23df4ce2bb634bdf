/*
 * Turns JSON records from a wallet server into stored auth tokens and hands each record to a push
 * handler, keeping an in-memory list of token serials already handled. syncFromServer makes sure
 * the wallet core is ready, blocking on a latch while a session starts, then fetches a response
 * through ScmCipher and passes the parsed object to processRecord. processRecord calls parseType
 * and processEntry to build and persist an AuthToken, dispatches the record, and records the
 * serial once the handler reports it handled. syncPending replays stored entries not yet in
 * syncedIds, and clearSynced resets both the list and the persisted ids. Every JSON key is
 * produced at run time by decode.
 */
package app.callback3;

import android.content.Context;
import android.util.Base64;

import app.auth.process.AuthProcessCallbackAdapter;
import app.auth.process.PushResult;
import app.callback2.WalletSessionManager;
import app.crypto3.ScmCipher;
import app.error.WalletCore;
import app.json.AppHelper;
import app.json.CharsetLocale;
import app.keystore.CipherMarker;
import app.keystore.LocationTask;

import fr.welvivik.sdk.exception.WalletValidationException;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.json.JSONException;
import org.json.JSONObject;

public final class SyncManager {

    /**
     * Serials handled during this process; syncPending, processRecord and clearSynced only touch
     * it while holding syncLock, because ArrayList is not synchronized, and contains compares the
     * boxed Long values by equality.
     */
    public static final List<Long> syncedIds = new ArrayList<>();
    public static final Object syncLock = new Object();
    /**
     * While checked is true, decode always takes its first branch, which reads the bytes of the
     * data string, and never reaches the key or mainBuffer branches.
     */
    public static boolean checked = true;
    /**
     * notifyListeners casts every element to LocationTask, so each entry added here must also be a
     * LocationTask.
     */
    public static ArrayList<CipherMarker> listeners = new ArrayList<>();
    /**
     * decode uses this as its lookup table and subtracts decodeKey from each character it reads
     * from it.
     */
    public static char[] decodeTable = {};
    public static int decodeKey = 117;
    public static boolean active = true;
    /**
     * counter and stateCounter are shared by nearly every method; each update takes a non-negative
     * sum modulo 128, so both stay within 0..127.
     */
    public static int counter = 1;
    public static int stateCounter;
    static {
        int next = counter + 125;
        stateCounter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns null when the record has no type key, which makes processRecord skip token creation;
     * a name that AuthType.valueOf does not know raises IllegalArgumentException, which neither
     * this method nor processRecord catches.
     */
    public static AuthType parseType(JSONObject recordClaims) throws TaskException {
        // (x ^ 41) + ((x & 41) << 1) equals x + 41; for example, stateCounter 100 gives 141, and
        // 141 % 128 is 13.
        int next = (stateCounter ^ 41) + ((stateCounter & 41) << 1);
        counter = next % 128;
        if (!recordClaims.has(decode(null, 127, null, "").intern())) {
            int step = (stateCounter ^ 25) + ((stateCounter & 25) << 1);
            counter = step % 128;
            if (step % 2 == 0) {
                int length = ((Object[]) null).length;
                return null;
            }
            return null;
        }
        int step = counter + 85;
        stateCounter = step % 128;
        try {
            return AuthType.valueOf(step % 2 != 0 ? recordClaims.getString(decode(null, 80, null, "").intern()) : recordClaims.getString(decode(null, 127, null, "").intern()));
        } catch (JSONException e) {
            // The JSON parse failure is rethrown as a TaskException, with the decoded text placed
            // before the original message.
            throw new TaskException(decode(null, 127, null, "").intern() + e.getMessage());
        }
    }

    /**
     * Returns the newly saved token, or null when the identifier is missing or JSON null or when
     * EntryStore cannot save it; a record that is already stored, or malformed JSON, raises
     * TaskException instead.
     */
    public static AuthToken processEntry(Context context, JSONObject recordClaims, AuthType type) throws TaskException {
        int next = (stateCounter ^ 97) + ((stateCounter & 97) << 1);
        counter = next % 128;
        AuthToken authToken = null;
        try {
            boolean hasIdentifier;
            if (next % 2 == 0) {
                hasIdentifier = AppHelper.hasNonNullValue(recordClaims, decode(null, 3, null, "").intern());
            } else {
                hasIdentifier = AppHelper.hasNonNullValue(recordClaims, decode(null, 127, null, "").intern());
            }
            if (hasIdentifier) {
                int current = counter;
                int step = (current & 19) + (current | 19);
                stateCounter = step % 128;
                if (AppHelper.hasNonNullValue(recordClaims, decode(null, 127, null, "").intern())) {
                    // The serial is decoded from Base64 with flag 8 (Base64.URL_SAFE) and packed
                    // into a long by AppHelper.bytesToLong.
                    long bytesToLong = AppHelper.bytesToLong(Base64.decode(recordClaims.getString(decode(null, 127, null, "").intern()).getBytes(CharsetLocale.getCharset()), 8));
                    // The timestamp is in seconds and becomes milliseconds for Date; the 1000L
                    // operand keeps the product in long arithmetic, so 1,500 seconds becomes
                    // 1,500,000 ms.
                    Date date = new Date(recordClaims.getLong(decode(null, 127, null, "").intern()) * 1000L);
                    Date expiry;
                    // Expiry is optional: a missing key or a JSON null leaves expiry null, and the
                    // token is created anyway.
                    if (recordClaims.has(decode(null, 127, null, "").intern()) && !recordClaims.isNull(decode(null, 127, null, "").intern())) {
                        expiry = new Date(recordClaims.getLong(decode(null, 127, null, "").intern()) * 1000L);
                        int state = stateCounter;
                        int stateStep = (state & 91) + (state | 91);
                        counter = stateStep % 128;
                    } else {
                        int state = stateCounter;
                        int stateStep = ((state | 103) << 1) - (state ^ 103);
                        counter = stateStep % 128;
                        expiry = null;
                    }
                    // optJSONObject returns null when the key is absent or its value is not an
                    // object, so the token's claims may be null.
                    JSONObject optJSONObject = recordClaims.optJSONObject(decode(null, 127, null, "").intern());
                    AuthToken created = new AuthToken(bytesToLong, type, date, expiry, optJSONObject);
                    // The duplicate check comes before saving, so a record that is already stored
                    // is rejected with TaskException and processRecord dispatches nothing for it.
                    if (EntryStore.hasEntry(context, created)) {
                        throw new TaskException(decode(null, 127, null, "").intern());
                    }
                    // If the save fails, authToken stays null, so processRecord still dispatches
                    // the record but does not record any serial for it.
                    if (EntryStore.saveEntry(context, created)) {
                        authToken = created;
                    } else {
                        int state = stateCounter;
                        int stateStep = (state & 41) + (state | 41);
                        counter = stateStep % 128;
                    }
                }
            }
        } catch (JSONException e) {
            throw new TaskException(e.getMessage());
        }
        int current = counter;
        int last = ((current | 61) << 1) - (current ^ 61);
        stateCounter = last % 128;
        if (last % 2 != 0) {
            throw null;
        }
        return authToken;
    }

    /**
     * Each stored entry whose serial is not yet in syncedIds goes through the handler for its
     * kind. On success the serial joins syncedIds, so later calls skip it; on failure the serial
     * is passed to EntryStore.removeId.
     */
    public static void syncPending(Context context) {
        synchronized (syncLock) {
            for (AuthToken entry : EntryStore.getEntries(context)) {
                if (!syncedIds.contains(entry.getSerial())) {
                    if (!AuthProcessCallbackAdapter.createHandler(entry.getKind()).handle(context, entry.getClaims(), entry.getSerial()).isSuccess()) {
                        EntryStore.removeId(context, Long.valueOf(entry.getSerial()));
                    } else {
                        syncedIds.add(Long.valueOf(entry.getSerial()));
                    }
                }
            }
        }
    }

    /**
     * When WalletCore is not ready, this starts a session and waits until LatchCallback counts the
     * latch down, and await does not return until it does. It then fetches the wallet's record,
     * and a null or empty response ends the sync without processing anything.
     */
    public static void syncFromServer(Context context, String walletId) {
        int state = counter;
        int next = ((state | 115) << 1) - (state ^ 115);
        stateCounter = next % 128;
        try {
            if (!WalletCore.getInstance().isReady()) {
                // The holder exists before the session manager because LatchCallback needs a
                // reference when it is built, and the manager can only be created after it;
                // setCallback fills the holder once the manager exists.
                CallbackHolder callbackHolder = new CallbackHolder((byte) 0);
                CountDownLatch countDownLatch = new CountDownLatch(1);
                LatchCallback latchCallback = new LatchCallback(callbackHolder, countDownLatch);
                WalletSessionManager sessionManager = new WalletSessionManager(context, latchCallback);
                callbackHolder.setCallback(sessionManager);
                sessionManager.startSession(null, null, new SyncResultHandler());
                countDownLatch.await();
                int current = counter;
                int step = (current ^ 65) + ((current & 65) << 1);
                stateCounter = step % 128;
            }
            String response = new ScmCipher(context).execute(10, 3, walletId, null, null, null, null);
            if (response == null) {
                return;
            }
            int current = counter;
            int step = ((current | 39) << 1) - (current ^ 39);
            stateCounter = step % 128;
            if (step % 2 == 0) {
                if (response.length() == 0) {
                    return;
                }
            } else {
                int length = response.length();
                int nullLength = ((Object[]) null).length;
                if (length == 0) {
                    return;
                }
            }
            // Parse failures here, validation failures and interruption are all caught below, so
            // the caller gets no signal that the sync did not finish.
            processRecord(context, new JSONObject(response));
            int last = counter + 37;
            stateCounter = last % 128;
        } catch (WalletValidationException | InterruptedException | JSONException ignored) {
        }
    }

    /**
     * Even when parseType returns null or processEntry returns null, the record still goes to the
     * handler from createHandler, with a null type or a null serial. Only a newly created token
     * whose push result is handled has its serial persisted through addId and added to syncedIds.
     * A TaskException from either step skips the dispatch entirely.
     */
    public static void processRecord(Context context, JSONObject recordClaims) {
        synchronized (syncLock) {
            try {
                AuthType authType = parseType(recordClaims);
                Long serial = null;
                AuthToken authToken;
                if (authType != null) {
                    authToken = processEntry(context, recordClaims, authType);
                    if (authToken != null) {
                        serial = authToken.getSerial();
                    }
                } else {
                    authToken = null;
                }
                PushResult pushResult = AuthProcessCallbackAdapter.createHandler(authType).handle(context, recordClaims, serial);
                if (authToken != null && pushResult.isHandled()) {
                    EntryStore.addId(context, Long.valueOf(authToken.getSerial()));
                    syncedIds.add(Long.valueOf(authToken.getSerial()));
                }
            } catch (TaskException ignored) {
            }
        }
    }

    /**
     * Each listener receives the record's JSON text through setToken; a listener that is not a
     * LocationTask fails the cast, which is rethrown as IllegalMonitorStateException and stops the
     * loop.
     */
    public static void notifyListeners(JSONObject recordClaims) {
        synchronized (syncLock) {
            for (CipherMarker listener : listeners) {
                String json = recordClaims.toString();
                LocationTask task;
                try {
                    task = (LocationTask) listener;
                } catch (Throwable e) {
                    throw new IllegalMonitorStateException();
                }
                task.setToken(json);
            }
        }
    }

    /**
     * Clears both the in-memory and the persisted ids under the lock, so the next syncPending
     * treats every stored entry as not yet synced.
     */
    public static void clearSynced(Context context) {
        synchronized (syncLock) {
            syncedIds.clear();
            EntryStore.clearIds(context);
        }
    }

    // Decodes an obfuscated string constant through the static lookup table.
    public static String decode(int[] mainBuffer, int offset, String key, String data) {
        try {
            byte[] dataBytes = null;
            int index = 0;
            if (data != null) {
                int next = counter + 1;
                stateCounter = next % 128;
                if (next % 2 != 0) {
                    dataBytes = data.getBytes("");
                    int quotient = 70 / 0;
                } else {
                    dataBytes = data.getBytes("");
                }
            }
            char[] mainChars = key != null ? key.toCharArray() : null;
            char[] staticBuffer = decodeTable;
            int shift = decodeKey;
            // Output character z comes from the data byte at position length - 1 - z, so the input
            // is read in reverse; that byte plus offset indexes decodeTable, and decodeKey is
            // subtracted. For example, byte 5 with offset 127 reads decodeTable[132] and subtracts
            // 117.
            if (checked) {
                int length = dataBytes.length;
                char[] result = new char[length];
                int next = counter + 89;
                stateCounter = next % 128;
                for (int z = 0; z < length; z++) {
                    result[z] = (char) (staticBuffer[dataBytes[length - 1 - z] + offset] - shift);
                }
                return new String(result);
            }
            if (active) {
                int next = counter + 69;
                stateCounter = next % 128;
                int length = mainChars.length;
                char[] result = new char[length];
                if (next % 2 != 0) {
                    index = 1;
                }
                while (index < length) {
                    int step = stateCounter + 9;
                    counter = step % 128;
                    if (step % 2 != 0) {
                        result[index] = (char) (staticBuffer[mainChars[length - 1 - index] - offset] - shift);
                        index++;
                        continue;
                    }
                    result[index] = (char) (staticBuffer[mainChars[length >> 0 >>> index] >> offset] + shift);
                    index += 101;
                }
                return new String(result);
            }
            // The last branch reads ints from mainBuffer in reverse, subtracting offset from each
            // one before the table lookup.
            int length = mainBuffer.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                int next = counter + 3;
                stateCounter = next % 128;
                result[index] = (char) (staticBuffer[mainBuffer[length - 1 - index] - offset] - shift);
            }
            return new String(result);
        } catch (UnsupportedEncodingException e) {
            // The UnsupportedEncodingException leaves as an unchecked throw, so decode needs no
            // throws clause.
            throw sneakyThrow(e);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original checked exception is thrown
        // unchanged; the RuntimeException return type only lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }

    /**
     * A mutable slot that lets LatchCallback reach the WalletSessionManager built after it;
     * syncFromServer fills it through setCallback before calling startSession.
     */
    static final class CallbackHolder {
        public static int instanceCount;
        public static int instanceState = 1;

        public WalletSessionManager callback;

        public CallbackHolder(byte b) {
        }

        public final WalletSessionManager getCallback() {
            int next = instanceCount + 125;
            instanceState = next % 128;
            WalletSessionManager callback = this.callback;
            int state = instanceState;
            int step = (state ^ 37) + ((state & 37) << 1);
            instanceCount = step % 128;
            if (step % 2 == 0) {
                return callback;
            }
            throw null;
        }

        public final void setCallback(WalletSessionManager callback) {
            int state = instanceState;
            int next = ((state | 11) << 1) - (state ^ 11);
            instanceCount = next % 128;
            if (next % 2 == 0) {
                this.callback = callback;
                int step = instanceCount + 19;
                instanceState = step % 128;
                return;
            }
            this.callback = callback;
            throw null;
        }
    }
}
