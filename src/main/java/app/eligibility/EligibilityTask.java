/*
 * Runs a device eligibility check for wallet application holders and reports the outcome through
 * the task's callback. initialize builds an EligibilityWorker. Its prepare step sends a request
 * carrying requestFlag through SdkStringRequest, checks the response with RemoteConfig, and sorts
 * each ApplicationHolder's status into eligible holders or denial codes, which it stores in this
 * task's fields. handleResult then reads those fields and calls either onEligibilityResult or
 * notifyDeviceNotEligible, while handleError forwards the PageLoader to onEligibilityFailed. The
 * static counters branchSeed and branchState are shared by every task and worker instance, and
 * each update stores a sum modulo 128.
 */
package app.eligibility;

import android.content.Context;
import android.content.pm.PackageManager;

import fr.welvivik.sdk.EligibilityDenialReason;

import app.config.DeviceReporter;
import app.config.RemoteConfig;
import app.error.ApplicationHolder;
import app.error.TimestampStore;
import app.error.WalletCore;
import app.json.SafeJson;
import app.lifecycle.LifecycleScheduler;
import app.request3.ClientConfig;
import app.request3.PageLoader;
import app.request3.ResultStatus;
import app.callback2.WalletSessionManager;
import app.task.BaseAsyncTask;
import app.task.TaskController;
import lib.text.cipher.CharCipher;
import wallet.provisioning.WalletProvisioner;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class EligibilityTask extends TaskController<EligibilityTask.EligibilityCallback> {
    /**
     * Subtracted from every character in decode after the per-call shift is added, so the net
     * offset is shift minus 110; for example, shift 220 gives +110.
     */
    public static int charShift = 110;
    /**
     * Shared by all instances and by EligibilityWorker; the parity of each new sum decides which
     * branch runs next.
     */
    public static int branchSeed;
    public static int branchState = 1;
    /**
     * Set only in prepare, and only when at least one holder reported status 0. It stays null
     * otherwise, which handleResult treats as not eligible.
     */
    public List<ApplicationHolder> eligibleHolders;
    /**
     * Set only when no holder is eligible. It can still be null when the denial list is empty or
     * every priority is at most 0.
     */
    public DenialCode denialCode;
    public String denialInfo;
    /**
     * Sent as the single boolean field of the request's event object in prepare.
     */
    public boolean requestFlag;
    /**
     * Read from the payload only on the eligible path and passed as the first argument of
     * onEligibilityResult.
     */
    public boolean eligibilityFlag = false;

    /**
     * The worker casts the callback to WalletProvisioner, so a callback of any other type fails
     * with ClassCastException when a result or error is reported.
     */
    public EligibilityTask(Context context, WalletCore walletManager2, EligibilityCallback eligibilityCallback) {
        super(context, eligibilityCallback, walletManager2, ClientConfig.ELIGIBILITY);
    }

    // Decodes an obfuscated string: shift, optional rotation, optional reversal.
    public static String decode(int length, int rotation, String data, boolean reverse, int shift) {
        char[] input;
        if (data != null) {
            input = data.toCharArray();
            branchSeed = (branchState + 67) % 128;
        } else {
            input = null;
        }
        // Each output char is input plus shift minus charShift, so data must hold at least length
        // chars.
        char[] shifted = new char[length];
        for (int index = 0; index < length; index++) {
            shifted[index] = (char) (input[index] + shift);
            shifted[index] -= charShift;
        }
        // A rotation of zero leaves the shifted chars as they are; a positive value has
        // CharCipher.rotate rework them using a scratch buffer of the same length.
        if (rotation > 0) {
            char[] buffer = new char[length];
            CharCipher.rotate(shifted, 0, buffer, 0, length, length, rotation, buffer, 0, shifted, rotation, buffer, rotation, shifted, 0);
        }
        char[] result;
        if (reverse) {
            branchState = (branchSeed + 113) % 128;
            result = new char[length];
            int index = 0;
            while (index < length) {
                int step = branchSeed + 97;
                branchState = step % 128;
                // Only the odd-step path advances index, and it writes the chars in reverse;
                // length 3 yields shifted[2], shifted[1], shifted[0].
                if (step % 2 != 0) {
                    result[index] = shifted[length - index - 1];
                    index++;
                    continue;
                }
                result[index] = shifted[length / index << 1];
                index += 0;
            }
        } else {
            result = shifted;
        }
        return new String(result);
    }

    /**
     * Static accessor used by the worker to read eligibleHolders.
     */
    public static List eligibleHoldersOf(EligibilityTask eligibilityTask) {
        int seed = branchSeed;
        // ((a|b)<<1)-(a^b) equals a+b, so this stores branchSeed+17 mod 128; seed 5 gives 42-20 =
        // 22.
        branchState = (((seed | 0x11) << 1) - (seed ^ 0x11)) % 128;
        List<ApplicationHolder> holders = eligibilityTask.eligibleHolders;
        int next = branchSeed;
        // (a&b)+(a|b) also equals a+b, so step is branchSeed+53, and the list is returned when
        // that sum is odd.
        int step = (next & 0x35) + (next | 0x35);
        branchState = step % 128;
        if (step % 2 != 0) {
            return holders;
        }
        throw null;
    }

    @Override
    public final BaseAsyncTask initialize() {
        // The worker keeps this task as its holder, and every callback reads state back through
        // getTaskHolder.
        EligibilityWorker worker = new EligibilityWorker(this);
        int step = branchSeed + 107;
        branchState = step % 128;
        if (step % 2 != 0) {
            return worker;
        }
        throw null;
    }

    public interface EligibilityCallback {}

    /**
     * Carries out the request lifecycle for one EligibilityTask and turns the fields written in
     * prepare into callback calls.
     */
    static final class EligibilityWorker extends BaseAsyncTask<EligibilityTask> {
        public static int workerSeed;
        public static int workerState = 1;

        public EligibilityWorker(EligibilityTask eligibilityTask) {
            super(eligibilityTask);
        }

        @Override
        public final void handleResult(PageLoader pageLoader) {
            int state = workerState;
            // Equals workerState+21 by the same sum identity used throughout.
            int step = ((state | 0x15) << 1) - (state ^ 0x15);
            workerSeed = step % 128;
            if (step % 2 != 0) {
                ((EligibilityTask) getTaskHolder()).getCallback();
                throw null;
            }
            // With no callback registered, nothing is reported and the stored result is ignored.
            if (((EligibilityTask) getTaskHolder()).getCallback() == null) {
                return;
            }
            int seed = workerSeed;
            workerState = (((seed | 0x71) << 1) - (seed ^ 0x71)) % 128;
            // A null list means prepare recorded no eligible holder: the request failed, parsing
            // failed, or every status was a denial.
            List holders = eligibleHoldersOf((EligibilityTask) getTaskHolder());
            boolean notifyEligible = false;
            if (holders != null) {
                int seed1 = workerSeed;
                int check = ((seed1 | 0x5b) << 1) - (seed1 ^ 0x5b);
                workerState = check % 128;
                if (check % 2 == 0) {
                    boolean empty = eligibleHoldersOf((EligibilityTask) getTaskHolder()).isEmpty();
                    int trap = 66 / 0;
                    notifyEligible = !empty;
                } else {
                    notifyEligible = !eligibleHoldersOf((EligibilityTask) getTaskHolder()).isEmpty();
                }
            }
            // The eligible path hands the stored flag and holder list to the callback, then
            // returns before any denial handling.
            if (notifyEligible) {
                Object callback = ((EligibilityTask) getTaskHolder()).getCallback();
                EligibilityTask eligibilityTask = (EligibilityTask) getTaskHolder();
                int taskState = branchState;
                int taskStep = (taskState & 0x61) + (taskState | 0x61);
                branchSeed = taskStep % 128;
                boolean flag = eligibilityTask.eligibilityFlag;
                if (taskStep % 2 != 0) {
                    int trap = 13 / 0;
                }
                List eligible = eligibleHoldersOf((EligibilityTask) getTaskHolder());
                ((WalletProvisioner) callback).onEligibilityResult(flag, eligible);
                int seed2 = workerSeed;
                workerState = ((seed2 & 0x47) + (seed2 | 0x47)) % 128;
                return;
            }
            // Reached when the holder list is null or empty; it reports the denial chosen in
            // prepare.
            Object callback = ((EligibilityTask) getTaskHolder()).getCallback();
            EligibilityTask eligibilityTask = (EligibilityTask) getTaskHolder();
            int taskState = branchState;
            int taskStep = (taskState ^ 0x17) + ((taskState & 0x17) << 1);
            branchSeed = taskStep % 128;
            DenialCode code = eligibilityTask.denialCode;
            if (taskStep % 2 != 0) {
                int length = ((Object[]) null).length;
            }
            int seed3 = branchSeed;
            branchState = ((seed3 ^ 0x19) + ((seed3 & 0x19) << 1)) % 128;
            // Maps the internal DenialCode to the SDK's EligibilityDenialReason; code is null when
            // no denial was selected or the request never succeeded.
            EligibilityDenialReason reason = DenialCode.toDenialReason(code);
            EligibilityTask owner = (EligibilityTask) getTaskHolder();
            int seed4 = branchSeed;
            branchState = (((seed4 | 0x15) << 1) - (seed4 ^ 0x15)) % 128;
            // Extra text read from the payload next to the denial, passed unchanged to
            // notifyDeviceNotEligible.
            String info = owner.denialInfo;
            branchSeed = (branchState + 74 - 1) % 128;
            ((WalletProvisioner) callback).notifyDeviceNotEligible(reason, info);
            workerState = (workerSeed + 38 - 1) % 128;
        }

        @Override
        public final void prepare() {
            // Builds the request, sends it, and parses the reply into the task's eligibility
            // fields, then records the timestamp and schedules lifecycle work whatever the
            // outcome.
            workerState = (workerSeed + 115) % 128;
            EligibilityTask eligibilityTask = (EligibilityTask) getTaskHolder();
            EligibilityTask eligibilityTask2 = (EligibilityTask) getTaskHolder();
            int flagStep = branchSeed + 82 - 1;
            branchState = flagStep % 128;
            boolean flag = eligibilityTask2.requestFlag;
            if (flagStep % 2 == 0) {
                int trap = 89 / 0;
            }
            int seed = branchSeed;
            branchState = ((seed ^ 0x6b) + ((seed & 0x6b) << 1)) % 128;
            DeviceReporter reporter = null;
            try {
                // If the package lookup fails, the status becomes PACKAGE_NOT_FOUND and reporter
                // stays null, which skips the request but not the timestamp and scheduling below.
                reporter = new SdkStringRequest(eligibilityTask.getContext());
            } catch (PackageManager.NameNotFoundException e) {
                eligibilityTask.getResult().setStatus(ResultStatus.PACKAGE_NOT_FOUND);
            }
            if (reporter != null) {
                // The event object carries requestFlag as its only field, filed under the same
                // event key that is later used to read the reply.
                JSONObject object = new JSONObject();
                try {
                    object.put(decode(6, 6, "", false, 220).intern(), flag);
                    reporter.putEventObject(decode(16, 12,
                            "",
                            false, 213).intern(), object);
                    // Signed data from the config store must be attached before process sends the
                    // request.
                    reporter.setSignedData(eligibilityTask.getSettings().getConfigStore().getSignedData());
                    DeviceReporter.Result response = reporter.process();
                    eligibilityTask.getResult().update(response.getStatus());
                    // On failure the fields stay unset, so handleResult takes the denial path with
                    // a null code.
                    if (!eligibilityTask.getResult().isSuccessful()) {
                        branchSeed = (branchState + 106 - 1) % 128;
                    } else {
                        JSONObject json = response.getJson();
                        // Uses the same id 17 as SdkStringRequest and the same event key, and its
                        // state replaces the result status, so a rejected reply stops parsing.
                        RemoteConfig verifier = new RemoteConfig(eligibilityTask.getContext(), 17, json,
                                decode(16, 12,
                                "",
                                false, 213).intern());
                        eligibilityTask.getResult().setStatus(verifier.getState());
                        if (eligibilityTask.getResult().isSuccessful()) {
                            SafeJson payload = verifier.getNode()
                                    .getObject(decode(16, 12,
                                    "",
                                    false, 213).intern());
                            List<DenialCode> denials = new ArrayList<>();
                            List<ApplicationHolder> eligible = new ArrayList<>();
                            ApplicationHolder[] values = ApplicationHolder.values();
                            int length = values.length;
                            // Status per holder: 0 means eligible, any other code maps to a denial.
                            for (int index = 0; index < length; index++) {
                                int state = branchState;
                                int step = ((state | 0x39) << 1) - (state ^ 0x39);
                                branchSeed = step % 128;
                                ApplicationHolder holder = values[index];
                                // A default of -1 marks a holder missing from the payload; such
                                // holders are skipped and count as neither eligible nor denied.
                                int status = payload.optInt(holder.key(), -1);
                                if (step % 2 != 0) {
                                    int trap = 57 / 0;
                                }
                                if (status == -1) {
                                    continue;
                                }
                                int seed1 = branchSeed;
                                branchState = (((seed1 | 0x15) << 1) - (seed1 ^ 0x15)) % 128;
                                DenialCode denial;
                                if (status == 0) {
                                    int seed2 = branchSeed;
                                    int check = (seed2 ^ 0x41) + ((seed2 & 0x41) << 1);
                                    branchState = check % 128;
                                    if (check % 2 == 0) {
                                        throw null;
                                    }
                                    denial = null;
                                } else {
                                    // Unknown non-zero codes fall back to FALLBACK, so every
                                    // non-zero status present in the payload adds one denial.
                                    denial = DenialCode.fromCode(status);
                                    if (denial == null) {
                                        denial = DenialCode.FALLBACK;
                                    } else {
                                        int state1 = branchState;
                                        branchSeed = (((state1 | 5) << 1) - (state1 ^ 5)) % 128;
                                    }
                                }
                                if (denial == null) {
                                    eligible.add(holder);
                                    continue;
                                }
                                denials.add(denial);
                                branchSeed = (branchState + 24 - 1) % 128;
                            }
                            // A single eligible holder outweighs every denial; the denial list is
                            // discarded and denialCode stays unset.
                            if (!eligible.isEmpty()) {
                                // If the boolean is missing, getBoolean throws, and the JSON_ERROR
                                // handler runs before eligibleHolders is assigned.
                                eligibilityTask.eligibilityFlag = payload.getBoolean(decode(11, 2,
                                        "",
                                        false, 218).intern());
                                eligibilityTask.eligibleHolders = eligible;
                            } else {
                                branchSeed = (branchState + 53) % 128;
                                // Report the denial with the highest priority.
                                DenialCode selected = null;
                                int highest = 0;
                                for (DenialCode candidate : denials) {
                                    branchSeed = (branchState + 25) % 128;
                                    // The strict comparison keeps the first of equal priorities;
                                    // priorities 2, 5, 5 select the first 5, and all priorities at
                                    // most 0 leave selected null.
                                    if (candidate.getPriority() > highest) {
                                        int state2 = branchState;
                                        branchSeed = ((state2 & 0x49) + (state2 | 0x49)) % 128;
                                        highest = candidate.getPriority();
                                        selected = candidate;
                                    }
                                }
                                // A missing string throws before denialCode is assigned, and the
                                // result ends as JSON_ERROR.
                                eligibilityTask.denialInfo = payload.getString(decode(15, 15,
                                        "",
                                        true, 212).intern());
                                eligibilityTask.denialCode = selected;
                            }
                        }
                    }
                } catch (JSONException e) {
                    // Any JSON failure while building the request or reading the reply ends with
                    // this status.
                    eligibilityTask.getResult().setStatus(ResultStatus.JSON_ERROR);
                }
            }
            // Runs on every path that gets here, including package-not-found and failed requests,
            // using the timestamp from the result headers.
            TimestampStore.saveTimestamp(((EligibilityTask) getTaskHolder()).getContext(), ((EligibilityTask) getTaskHolder()).getResult().getHeaders().getTimestamp());
            new LifecycleScheduler().schedule(((EligibilityTask) getTaskHolder()).getContext());
            int step = workerState + 67;
            workerSeed = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
        }

        @Override
        public final void handleError(PageLoader pageLoader) {
            int state = workerState;
            int step = (state & 0xd) + (state | 0xd);
            workerSeed = step % 128;
            boolean hasCallback;
            if (step % 2 != 0) {
                Object callback = ((EligibilityTask) getTaskHolder()).getCallback();
                int trap = 82 / 0;
                hasCallback = callback != null;
            } else {
                hasCallback = ((EligibilityTask) getTaskHolder()).getCallback() != null;
            }
            if (hasCallback) {
                ((WalletProvisioner) ((EligibilityTask) getTaskHolder()).getCallback()).onEligibilityFailed(pageLoader);
                workerState = (workerSeed + 85) % 128;
            }
            int state1 = workerState;
            workerSeed = ((state1 & 0x71) + (state1 | 0x71)) % 128;
        }

        @Override
        public final void startTask() {
            // (a&b)+(a|b) makes step equal workerSeed+61.
            int seed = workerSeed;
            int step = (seed & 0x3d) + (seed | 0x3d);
            workerState = step % 128;
            // Refreshes WalletSessionManager with this task's settings and context.
            WalletSessionManager.update(((EligibilityTask) getTaskHolder()).getSettings(), ((EligibilityTask) getTaskHolder()).getContext());
            if (step % 2 == 0) {
                throw null;
            }
        }
    }
}
