/*
 * Synchronises locally stored authentication tokens of one AuthType with a remote service through
 * a DeviceReporter request. initialize hands the task to a SyncOperation, whose prepare purges
 * expired entries, packs the serials of the matching tokens into one Base64 payload and posts it
 * with the store name. It then applies the records in the response and writes the outcome into the
 * task's result status. handleResult and handleError then report that outcome to the
 * SuccessCallbackAdapter callback. The static factorA and factorB counters are shared between
 * decodeString and the operation, and every request key comes from decodeString.
 */
package app.json3;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Base64;

import fr.welvivik.sdk.WelvivikCallback;
import fr.welvivik.sdk.WelvivikError;

import app.task.TaskController;
import app.error.WalletCore;
import app.callback3.AuthToken;
import app.callback3.AuthType;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.json.CharsetLocale;
import app.json.DeviceInfo;
import app.json.AppHelper;
import app.config.DeviceReporter;
import app.config.RemoteConfig;
import app.request3.ClientConfig;
import app.request3.PageLoader;
import app.request3.ResultStatus;
import app.callback3.EntryStore;
import app.callback3.SyncManager;
import app.error.SdkException;
import app.intent.ViewUtils;
import app.payment.mapping.WelvivikResult;
import app.sca.push.SuccessCallbackAdapter;
import app.task.BaseAsyncTask;

/**
 * Task controller whose settings type is the member-less SyncConfig and whose work is carried out
 * by SyncOperation.
 */
public final class SyncTask extends TaskController<SyncTask.SyncConfig> {
    /**
     * charOffset, keyMask and keyOffset drive decodeString: charOffset is added to secondOffset
     * for the first character, keyMask shifts every table index, and keyOffset is added to the
     * requested length.
     */
    public static int charOffset = 1540226876;
    public static int keyMask = -1556628439;
    public static int keyOffset = 59;
    public static int factorA = 1;
    /**
     * Starts at zero; factorA and factorB are rewritten modulo 128 by most methods here, and their
     * parity chooses between branches in decodeString and prepare.
     */
    public static int factorB;
    public static byte[] byteData = { 5, 2, -2, -9, 3, 15, 27, -27, -1, -17, 13, 4, 2, -2, -13, 5, -1, 6, -11, 19, -2, -6, 3, -3, -11, 5, 33, -30, 0, -9, 5, 5, -1, 6, -11, 19, -2, -6, 3, -3, -11, 5, 1, 0, 0, 0, 0, };
    /**
     * decodeString reads this table in place of byteData whenever byteData is null.
     */
    public static short[] shortData;

    public SyncTask(Context context, SyncTask.SyncConfig config, WalletCore manager) {
        // Always uses ClientConfig.DEFAULT; only the context, config and WalletCore come from the
        // caller.
        super(context, config, manager, ClientConfig.DEFAULT);
    }

    @Override
    public final BaseAsyncTask<?> initialize() {
        // The operation keeps this task as its holder; the counter update below does not change
        // what is returned.
        SyncTask.SyncOperation operation = new SyncTask.SyncOperation(this);
        int step = factorB + 31;
        factorA = step % 128;
        int stepParity = step % 2;
        return operation;
    }

    /**
     * Selects which stored entries are uploaded and which returned records are applied, and its
     * name() is sent in the body, so it must be set before prepare runs.
     */
    public AuthType store;

    // Rebuilds a string from the obfuscated byte table.
    public static String decodeString(short argA, byte argB, int baseOffset, int secondOffset, int length) {
        StringBuilder decoded = new StringBuilder();
        // The string length is the length argument plus keyOffset, so a length of 5 yields 64
        // characters; a result of zero or less gives an empty string.
        int computedLen = length + keyOffset;
        // Only a combined length of exactly -1 switches to reading the length from the table at
        // keyMask plus baseOffset.
        int resolvedLen = computedLen == -1 ? 1 : 0;

        if (resolvedLen != 0) {
            int step = factorB + 45;
            factorA = step % 128;
            int stepParity = step % 2;
            if (byteData != null) {
                int next = factorA + 67;
                factorB = next % 128;
                computedLen = (byte) (next % 2 != 0 ? byteData[baseOffset % keyMask] >>> keyOffset : byteData[keyMask + baseOffset] + keyOffset);
            } else {
                computedLen = (short) (shortData[keyMask + baseOffset] + keyOffset);
            }
        }

        if (computedLen > 0) {
            // Reading starts at the far end of the slice, keyMask + baseOffset + length - 2, moved
            // up one when the length came from the table, and walks backwards.
            int idx = (resolvedLen != 0 ? 1 : 0) + keyMask + (baseOffset + computedLen - 2);
            // The first character is fixed by charOffset + secondOffset alone, cut to 16 bits; the
            // table only supplies the deltas for later characters.
            int current = (char) (charOffset + secondOffset);
            decoded.append((char) current);

            for (int i = 1; i < computedLen; i++) {
                if (byteData != null) {
                    // The cast binds before the XOR, so each entry plus argA is narrowed to a
                    // byte, XORed with argB and added to the running code; with both zero, a
                    // current 100 and an entry of -3 give 97.
                    current += (byte) (byteData[idx--] + argA) ^ argB;
                } else {
                    current += (short) (shortData[idx--] + argA) ^ argB;
                }
                decoded.append((char) current);
            }
        }

        return decoded.toString();
    }

    /**
     * Background operation bound to a SyncTask; swapper and latch are its own modulo-128 counters.
     */
    public static final class SyncOperation extends BaseAsyncTask<SyncTask> {
        private static int swapper;
        private static int latch = 1;

        public SyncOperation(SyncTask argTask) {
            super(argTask, true);
        }

        // Uploads the serials of the stored tokens and applies the records sent back.
        @Override
        public final void prepare() {
            int current = latch;
            int step = ((current | 95) << 1) - (current ^ 95);
            swapper = step % 128;
            int stepParity = step % 2;
            SyncTask task = (SyncTask)this.getTaskHolder();
            int base = factorB;
            int half = (base ^ 117) + ((base & 117) << 1);
            factorA = half % 128;
            int halfParity = half % 2;

            // 40 means the settings are enabled; 32 skips all request work and lands in the block
            // after the failed label, which marks the result FAILED.
            int jc = !task.getSettings().isEnabled() ? 32 : 40;

            // Leaving through done keeps whatever status is already on the result, while leaving
            // through failed falls to the shared setStatus below with the res and status the
            // failing step chose.
            done: {
                PageLoader res;
                ResultStatus status;
                failed: {
                    if (jc == 40) {
                        DeviceInfo.getInstance();
                        // An unsupported device stops the sync before any stored entry is read or
                        // changed, with status UNSUPPORTED.
                        if (!DeviceInfo.isSupported(task.getContext())) {
                            int probe = (factorA ^ 109) + ((factorA & 109) << 1);
                            factorB = probe % 128;
                            int probeParity = probe % 2;
                            task.getResult().setStatus(ResultStatus.UNSUPPORTED);
                            int tail = factorA + 29;
                            factorB = tail % 128;
                            if (tail % 2 == 0) {
                                break done;
                            }
                            int bug = ((Object[])null).length;
                            break done;
                        }

                        DeviceReporter reporter;
                        try {
                            // Building the reporter can fail the package lookup, which ends the
                            // sync as NAME_NOT_FOUND.
                            reporter = new AppConfig(task.getContext());
                        } catch (PackageManager.NameNotFoundException ex) {
                            res = task.getResult();
                            status = ResultStatus.NAME_NOT_FOUND;
                            break failed;
                        }

                        JSONObject body = new JSONObject();
                        // Expired entries are purged first so that they are neither uploaded nor
                        // later removed again as synced.
                        EntryStore.removeExpired(task.getContext());
                        Set<AuthToken> entries = EntryStore.getEntriesByType(task.getContext(), task.store);
                        ByteArrayOutputStream buffer = new ByteArrayOutputStream();

                        Iterator<AuthToken> iterator = entries.iterator();
                        // Each serial is appended in iteration order of the set; an IOException
                        // while writing skips that serial only.
                        while (iterator.hasNext()) {
                            int ext = factorB + 22 - 1;
                            factorA = ext % 128;
                            int extParity = ext % 2;
                            long value = iterator.next().getSerial();
                            int ctr = AppHelper.guardCounter + 69;
                            AppHelper.guardSeed = ctr % 128;
                            ByteBuffer writer;
                            boolean operand = (ctr % 2 != 0);
                            if (operand) {
                                writer = ByteBuffer.allocate(8);
                            } else {
                                writer = ByteBuffer.allocate(93);
                            }
                            ByteBuffer wrapper = writer;
                            // putLong at index 0 writes the eight big-endian bytes of the serial,
                            // and the whole backing array, including any zero bytes past those
                            // eight, is appended.
                            wrapper.putLong(0, value);
                            byte[] bytes = wrapper.array();
                            int counter = AppHelper.guardCounter;
                            int completed = (counter ^ 89) + ((counter & 89) << 1);
                            AppHelper.guardSeed = completed % 128;
                            int completedParity = completed % 2;

                            try {
                                buffer.write(bytes);
                            } catch (IOException ioEx) {
                                continue;
                            }

                            int etc = factorA;
                            int etcCount = ((etc | 121) << 1) - (etc ^ 121);
                            factorB = etcCount % 128;
                            int etcParity = etcCount % 2;
                        }

                        // With no matching entries the payload is empty, and the request is still
                        // sent with an empty encoded value.
                        byte[] payload = buffer.toByteArray();

                        try {
                            body.put(SyncTask.decodeString((short)0, (byte)0, 1556628439, -1540226765, -53).intern(), task.store.name());
                            // Flags 10 are Base64.NO_WRAP with Base64.URL_SAFE, so the value has
                            // no line breaks and uses the URL-safe alphabet.
                            body.put(SyncTask.decodeString((short)0, (byte)0, 1556628444, -1540226762, -48).intern(), new String(Base64.encode(payload, 10), CharsetLocale.getCharset()));
                            // The body goes under a decoded event key, and that same key is later
                            // used to parse and read the response; any JSONException ends the sync
                            // as JSON_FAILED.
                            reporter.putEventObject(SyncTask.decodeString((short)0, (byte)0, 1556628454, -1540226764, -42).intern(), body);
                        } catch (JSONException ex) {
                            res = task.getResult();
                            status = ResultStatus.JSON_FAILED;
                            break failed;
                        }

                        int mark = factorB + 5;
                        factorA = mark % 128;
                        int markParity = mark % 2;
                        mark = factorB + 32 - 1;
                        factorA = mark % 128;
                        markParity = mark % 2;
                        // The request carries the remote config's session, and the signer's
                        // session as signed data; a signer failure ends the sync as SDK_FAILED.
                        reporter.setSession(task.getSettings().getRemoteConfig().getSession());

                        try {
                            reporter.setSignedData(task.getSettings().getRemoteConfig().getSigner().getSession());
                        } catch (SdkException ex) {
                            res = task.getResult();
                            status = ResultStatus.SDK_FAILED;
                            break failed;
                        }

                        DeviceReporter.Result output = reporter.process();
                        // checkAndClose judges the reporter output against the task's result; when
                        // it returns false, prepare ends without changing the status itself.
                        boolean ok = ViewUtils.checkAndClose(output, task.getResult(), task);

                        if (ok) {
                            int op = factorB + 28 - 1;
                            factorA = op % 128;
                            int opParity = op % 2;

                            try {
                                task.getSettings();
                                // An interrupt while waiting for the lock marks INTERRUPTED, but
                                // parsing still goes on, and the status taken from the response
                                // below replaces that mark.
                                WalletCore.acquireLock();
                                task.getResult().getHeaders().refresh();
                                int held = factorB;
                                int heldCount = ((held | 105) << 1) - (held ^ 105);
                                factorA = heldCount % 128;
                                int heldParity = heldCount % 2;
                            } catch (InterruptedException ex) {
                                task.getResult().setStatus(ResultStatus.INTERRUPTED);
                            }

                            // The response JSON is parsed with the request's event key so that its
                            // state and nodes can be read under it.
                            RemoteConfig config = new RemoteConfig(task.getContext(), 25, output.getJson(), SyncTask.decodeString((short)0, (byte)0, 1556628454, -1540226764, -42).intern());
                            task.getResult().setStatus(config.getState());

                            int finish;
                            records: {
                                // If the response lacks the event key, nothing stored is touched
                                // and the status becomes SYNC_FAILED.
                                if (config.hasKey(SyncTask.decodeString((short)0, (byte)0, 1556628454, -1540226764, -42).intern())) {
                                    // The uploaded entries are removed before any record is
                                    // applied, so a failure while applying leaves them removed and
                                    // ends prepare with the status from the response.
                                    EntryStore.removeEntries(task.getContext(), entries);

                                    try {
                                        JSONArray recordArray = config.getNode().getObject(SyncTask.decodeString((short)0, (byte)0, 1556628454, -1540226764, -42).intern()).getJsonArray(SyncTask.decodeString((short)0, (byte)0, 1556628470, -1540226766, -46).intern());
                                        List<JSONObject> list = new ArrayList<>(recordArray.length());

                                        for (int i = 0; i < recordArray.length(); ++i) {
                                            list.add(recordArray.getJSONObject(i));
                                        }

                                        // Records are ordered by JsonComparator, passed through
                                        // the store's filterRecords, and handed one at a time to
                                        // SyncManager.processRecord in that order.
                                        Collections.sort(list, new JsonComparator());
                                        Iterator<JSONObject> itor = task.store.filterRecords(list).iterator();

                                        while (itor.hasNext()) {
                                            int swap = factorB;
                                            int swapCount = (swap ^ 7) + ((swap & 7) << 1);
                                            factorA = swapCount % 128;
                                            int swapParity = swapCount % 2;
                                            JSONObject record = itor.next();
                                            SyncManager.processRecord(task.getContext(), record);
                                        }
                                    } catch (Exception exc) {
                                        // Any exception while reading or applying records stops
                                        // the remaining records and leaves the status from the
                                        // response in place.
                                        break done;
                                    }

                                    finish = factorB + 69;
                                    break records;
                                }

                                int adjust = factorB + 16 - 1;
                                factorA = adjust % 128;
                                int adjustParity = adjust % 2;
                                task.getResult().setStatus(ResultStatus.SYNC_FAILED);
                                finish = factorB + 81;
                            }

                            factorA = finish % 128;
                            int finishParity = finish % 2;
                        }
                        break done;
                    }

                    int mark = factorA + 92 - 1;
                    factorB = mark % 128;
                    if (mark % 2 != 0) {
                        task.getResult().setStatus(ResultStatus.FAILED);
                        int bug = ((Object[])null).length;
                        break done;
                    }
                    res = task.getResult();
                    status = ResultStatus.FAILED;
                }
                // Reached only by a break out of failed, applying the status chosen by the failing
                // step to its result.
                res.setStatus(status);
            }

            int closing = latch + 39;
            swapper = closing % 128;
            if (closing % 2 == 0) {
                return;
            }
            throw null;
        }

        @Override
        public final void handleResult(PageLoader result) {
            int step = latch + 111;
            swapper = step % 128;
            if (step % 2 == 0) {
                if (this.getTaskHolder().getCallback() != null) {
                    int entry = latch + 97;
                    swapper = entry % 128;
                    int entryParity = entry % 2;
                    ((SuccessCallbackAdapter)this.getTaskHolder().getCallback()).onSynced();
                    int omega = swapper;
                    int next = ((omega | 29) << 1) - (omega ^ 29);
                    latch = next % 128;
                    int check = next % 2;
                }
                int last = latch;
                int lastCount = ((last | 121) << 1) - (last ^ 121);
                swapper = lastCount % 128;
                int lastParity = lastCount % 2;
                return;
            }
            this.getTaskHolder().getCallback();
            throw null;
        }

        @Override
        public final void handleError(PageLoader result) {
            int current = latch;
            int step = ((current | 45) << 1) - (current ^ 45);
            swapper = step % 128;
            if (step % 2 == 0) {
                if (this.getTaskHolder().getCallback() != null) {
                    // The page result is mapped to an WelvivikResult and delivered to the caller's
                    // callback wrapped in an WelvivikError.
                    WelvivikCallback callback = ((SuccessCallbackAdapter)this.getTaskHolder().getCallback()).callback;
                    WelvivikResult mapped = WelvivikResult.fromResult(result);
                    callback.onError(new WelvivikError(mapped));
                    // The adapter's static flowCounter and flowState are advanced as a shared
                    // counter after the error is delivered.
                    int assign = SuccessCallbackAdapter.flowCounter;
                    int newVal = ((assign | 111) << 1) - (assign ^ 111);
                    SuccessCallbackAdapter.flowState = newVal % 128;
                    if (newVal % 2 == 0) {
                        int dummy = 91 / 0;
                    }
                }

                int check = swapper + 12 - 1;
                latch = check % 128;
                if (check % 2 != 0) {
                    return;
                }
                throw null;
            }
            this.getTaskHolder().getCallback();
            throw null;
        }
    }

    /**
     * Settings type of the task with no members of its own; the task reads everything it needs
     * through getSettings().
     */
    public interface SyncConfig {
    }
}
