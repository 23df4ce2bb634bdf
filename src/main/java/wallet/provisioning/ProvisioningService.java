/*
 * Runs a two-step wallet provisioning exchange inside an Android service that clients bind to. A
 * client gets the LocalBinder from onBind and calls beginProvisioning, which stores the input
 * record, the wallet objects and the callback, starts a LocationFetcher and calls
 * startProvisioning. Once doProvisioning and locationDone are both true, InitializeTask runs
 * initializeWallet off the main thread; when that step succeeds or is pending, its onPostExecute
 * starts AuthenticateTask, which runs doAuthenticateMobile with the confirmationCode read in the
 * first step. Both steps report into the shared commandResult, whose status decides whether the
 * callback gets dispose, notifyReady or unbind and when stopSelf runs. Nearly every method also
 * rewrites the static flowCounterA and flowCounterB, and the parity of those sums chooses between
 * branches.
 */
package wallet.provisioning;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.ComponentCallbacks;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.UserHandle;
import android.util.Base64;
import android.view.Display;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

import app.callback2.WalletSessionManager;
import app.config.DeviceReporter;
import app.config.RemoteConfig;
import app.data2.BaseRecord;
import app.data2.Payload;
import app.data2.TextRecord;
import app.error.TimestampStore;
import app.error.WalletCore;
import app.json.SafeJson;
import app.lifecycle.ServiceLocator;
import app.location6.LocationFetcher;
import app.request3.ClientConfig;
import app.request3.PageLoader;
import app.request3.ResultStatus;
import app.session2.SessionStore;
import fr.welvivik.sdk.WalletLockReason;
import lib.text.cipher.CharCipher;

/**
 * Acts as its own LocationFetcher.LocationCallback, so onLocationObtained can release the start of
 * provisioning. The state fields below are written by the binder on the caller's thread, then read
 * and written by the two AsyncTask subclasses on their background threads and again in
 * onPostExecute on the main thread. Most Context methods are final overrides that call the
 * superclass and only add counter steps around that call.
 */
public class ProvisioningService extends Service implements LocationFetcher.LocationCallback {
    public static final String TAG = "";
    /**
     * Shared step counter. Every update stores a sum modulo 128, so for the non-negative sums used
     * here it stays in 0..127. The parity of the sum, not the stored value, is what the branches
     * test.
     */
    public static int flowCounterA;
    /**
     * Partner counter that starts at 1. Methods mostly alternate between writing flowCounterA from
     * flowCounterB and the reverse, so a step in one method changes which branch the next method
     * takes.
     */
    public static int flowCounterB = 1;
    /**
     * Table that decode reads from offset up to offset + length - 1, with no bounds check of its
     * own.
     */
    public static char[] encodedChars = {};
    /**
     * Multiplier used by decode: on its XOR branch, the char at position i of an entry is mixed
     * with i times this value before the key char is applied.
     */
    public static long decodeKey = 7804891114038263624L;
    /**
     * Set by beginProvisioning from its walletSessionManager argument.
     */
    public WalletSessionManager welvivikWalletManager;
    /**
     * Filled by doAuthenticateMobile with the response section under its request key. This happens
     * only when the headers carry a session key and config.hasKey accepts the key.
     */
    public SafeJson authenticateMobilePayload;
    /**
     * Created and executed by InitializeTask.onPostExecute when the first step succeeded or is
     * pending.
     */
    public AuthenticateTask authenticateTask;
    /**
     * Holds the status, path and headers of the current run. beginProvisioning replaces it with a
     * new PageLoader on each call; initializeWallet, doAuthenticateMobile and both tasks then read
     * and set it. Its isSuccessful result and a PENDING status steer the later branches.
     */
    public PageLoader commandResult;
    public String confirmationCode;
    /**
     * Set to the service itself in onCreate and passed to the request modules, the stores and
     * WalletSessionManager, so beginProvisioning depends on onCreate having run.
     */
    public Context context;
    /**
     * True while a run is in progress. beginProvisioning sets it and refuses a second call with
     * INVALID while it is set; startProvisioning requires it. AuthenticateTask.onPostExecute
     * clears it, and InitializeTask.onPostExecute sets it on a failed first step, to false or true
     * depending on the branch taken.
     */
    public boolean doProvisioning;
    /**
     * Background task for the first step; each call to startProvisioning that passes both checks
     * replaces it with a new task.
     */
    public InitializeTask initializeTask;
    /**
     * Wallet core from beginProvisioning. It supplies the session for both requests and turns each
     * response section into a status through processResponse.
     */
    public WalletCore innerWallet;
    /**
     * Last location delivered to onLocationObtained. Both requests attach it as delivered.
     */
    public Location location;
    /**
     * Set by onLocationObtained; startProvisioning waits until this and doProvisioning are both
     * true.
     */
    public boolean locationDone;
    /**
     * Record that initializeWallet sends. A Payload or TextRecord adds its own fields; any other
     * BaseRecord contributes only body and label.
     */
    public BaseRecord provisioningInputData;
    /**
     * Callback of the caller, which may be null. The tasks cast it to ProvisioningEngine before
     * calling dispose, notifyReady or unbind, so an object of any other class fails there with
     * ClassCastException.
     */
    public ProvisioningCallback provisioningServiceCallback;
    /**
     * One binder per service instance. onBind hands the same object to every client, and its
     * methods reach this service's fields through ProvisioningService.this.
     */
    public final IBinder binder = new LocalBinder();

    // Sends the initialization request for the input data and reads the confirmation code from the response.
    private void initializeWallet(BaseRecord inputData) {
        // Top-level key. It wraps the outgoing object in putEventObject, and the response section
        // is looked up under it later in this method.
        String requestKey = decode(140, '\u3cbc', 16).intern();
        DeviceReporter request;
        try {
            // Never taken. Its throw statement lets the try throw NameNotFoundException as far as
            // the compiler can tell, which makes the catch below legal.
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            request = new InitializationModule(context);
        } catch (PackageManager.NameNotFoundException e1) {
            this.commandResult.setStatus(ResultStatus.NOT_FOUND);
            this.commandResult.setPath(decode(0, '\u426e', 44).intern());
            return;
        }
        // Body of the event, filled in two stages: first the fields that depend on the record type
        // inside block l1, then body and label for every record type after it.
        JSONObject object = new JSONObject();
        l1: {
            String value;
            String key;
            l2: {
                try {
                    // A Payload skips this block and reaches the Base64 step after the try. A
                    // TextRecord adds title, extra and hint. Any other record type leaves block l1
                    // at once and gets only the common fields.
                    if (!(inputData instanceof Payload)) {
                        // The ternary yields 7 only for a TextRecord, so every other non-Payload
                        // type breaks out of l1 here.
                        if ((inputData instanceof TextRecord ? 7 : 37) != 7) {
                            break l1;
                        }
                        TextRecord textRecord = (TextRecord) inputData;
                        // The title goes in before the counter check, so it is already in the
                        // object even on the branch that later throws.
                        object.put(decode(75, '\u361b', 14).intern(), textRecord.getTitle());
                        String textKey = decode(89, '\0', 14).intern();
                        // The step uses TextRecord's own counters. When TextRecord.flowCounterB +
                        // 61 is even, the extra and hint are added; when it is odd, the method
                        // ends with an exception at the throw below. Example: with 1 the sum is
                        // 62, which is even, so the fields are added.
                        int i2 = TextRecord.flowCounterB + 61;
                        TextRecord.flowCounterA = i2 % 128;
                        if ((i2 % 2 != 0 ? 78 : 92) == 92) {
                            String text = textRecord.extra;
                            int i3 = TextRecord.flowCounterB + 25;
                            TextRecord.flowCounterA = i3 % 128;
                            // An odd i3 leads into a division by zero whose ArithmeticException
                            // the catch rethrows unchanged; only an even i3 reaches the put of the
                            // extra text.
                            if ((i3 % 2 != 0 ? 1 : 0) != 0) {
                                try {
                                    int i4 = 82 / 0;
                                } catch (Throwable e2) {
                                    throw e2;
                                }
                            }
                            object.put(textKey, text);
                            // Key for the hint. Key and value are put together after block l2, so
                            // the TextRecord and Payload branches share one put.
                            key = decode(103, '\0', 15).intern();
                            // The sum is TextRecord.flowCounterB + 83. If it is odd, the hint is
                            // assigned and then a division by zero follows; if it is even, the
                            // hint is assigned and block l2 ends normally.
                            int i4 = TextRecord.flowCounterB + 84 - 1;
                            TextRecord.flowCounterA = i4 % 128;
                            if ((i4 % 2 != 0 ? 20 : 56) != 56) {
                                value = textRecord.hint;
                                try {
                                    int i5 = 98 / 0;
                                    break l2;
                                } catch (Throwable e2) {
                                    throw e2;
                                }
                            }
                            value = textRecord.hint;
                            break l2;
                        }
                        String text = textRecord.extra;
                        try {
                            throw null;
                        } catch (Throwable e2) {
                            throw e2;
                        }
                    }
                } catch (JSONException e2) {
                    // A JSONException from any TextRecord put ends the run with JSON_ERROR, and no
                    // request is sent.
                    this.commandResult.setStatus(ResultStatus.JSON_ERROR);
                    return;
                }
                // Reached only for a Payload. (x ^ k) + ((x & k) << 1) equals x + k, so this
                // stores flowCounterB + 29 in flowCounterA. Example: for x = 1, 1 ^ 29 = 28, plus
                // (1 & 29) << 1 = 2, gives 30.
                int i2 = flowCounterB;
                int i3 = (i2 ^ 0x1d) + ((i2 & 0x1d) << 1);
                flowCounterA = i3 % 128;
                int i4 = i3 % 2;
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    // Flags 10 are Base64.URL_SAFE (8) plus NO_WRAP (2). '-' and '_' replace '+'
                    // and '/', '=' padding is kept, and no line breaks are inserted, so the bytes
                    // become a single JSON string value.
                    value = Base64.encodeToString(((Payload) inputData).getBodyBytes(), 10);
                    // Key for the encoded payload bytes, paired with value in the shared put
                    // below.
                    key = decode(61, '\u26f7', 14).intern();
                } catch (JSONException e2) {
                    this.commandResult.setStatus(ResultStatus.JSON_ERROR);
                    return;
                }
            }
            try {
                // One put for both record branches: either the Base64 payload bytes or the
                // TextRecord hint, each under its own key.
                object.put(key, value);
            } catch (JSONException e2) {
                this.commandResult.setStatus(ResultStatus.JSON_ERROR);
                return;
            }
        }
        try {
            // Fields common to every record type, body first and then label. A JSONException
            // anywhere in this try, including the putEventObject call, gives JSON_ERROR.
            object.put(decode(118, '\0', 6).intern(), inputData.body);
            String labelKey = decode(124, '\0', 16).intern();
            int b1 = BaseRecord.flowCounterB;
            // (b & 0x35) + (b | 0x35) equals b + 53. Both branches read the same label, but the
            // branch for an odd sum then fails on a null array length.
            int i1 = (b1 & 0x35) + (b1 | 0x35);
            BaseRecord.flowCounterA = i1 % 128;
            String label;
            if ((i1 % 2 != 0 ? 1 : 0) != 1) {
                label = inputData.label;
            } else {
                label = inputData.label;
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e2) {
                    throw e2;
                }
            }
            int i2 = BaseRecord.flowCounterA + 103;
            BaseRecord.flowCounterB = i2 % 128;
            int i3 = i2 % 2;
            object.put(labelKey, label);
            // Wraps the finished object under requestKey inside the request module. The lookups
            // below expect the reply to carry a section under the same key.
            request.putEventObject(requestKey, object);
        } catch (JSONException e2) {
            this.commandResult.setStatus(ResultStatus.JSON_ERROR);
            return;
        }
        int i1 = flowCounterB;
        int i2 = (i1 & 0x6f) + (i1 | 0x6f);
        flowCounterA = i2 % 128;
        int i3 = i2 % 2;
        // The session comes from the wallet's config store, converted with the service context.
        // setSession and setLocation come before process, and process hands its Result back
        // directly, so this call blocks InitializeTask's background thread.
        request.setSession(innerWallet.getConfigStore().getSession().toSession(context));
        request.setLocation(location);
        DeviceReporter.Result result = request.process();
        // update takes the transport status first. A transport failure returns here with that
        // status, before the body is parsed.
        this.commandResult.update(result.getStatus());
        if (!this.commandResult.isSuccessful()) {
            int current = flowCounterA;
            int i4 = (current ^ 0x2f) + ((current & 0x2f) << 1);
            flowCounterB = i4 % 128;
            if (i4 % 2 == 0) {
                try {
                    int i5 = 13 / 0;
                    return;
                } catch (Throwable e2) {
                    throw e2;
                }
            }
            return;
        }
        JSONObject response = result.getJson();
        // RemoteConfig parses the reply in mode 0 (doAuthenticateMobile uses 1) under requestKey,
        // and its state becomes the status. A non-successful state still continues when it is
        // PENDING, so a pending first step is handled like a success below and in
        // InitializeTask.onPostExecute.
        RemoteConfig config = new RemoteConfig(context, 0, response, requestKey);
        this.commandResult.setStatus(config.getState());
        if (!this.commandResult.isSuccessful()) {
            int i4 = flowCounterA + 102 - 1;
            flowCounterB = i4 % 128;
            // The sum is flowCounterA + 101. An even sum throws here; an odd sum goes on to the
            // PENDING test. Example: flowCounterA 0 gives 101, which is odd, so the test runs.
            if ((i4 % 2 == 0 ? 0 : 1) == 0) {
                this.commandResult.getStatus();
                ResultStatus pending = ResultStatus.PENDING;
                try {
                    throw null;
                } catch (Throwable e2) {
                    throw e2;
                }
            }
            if (this.commandResult.getStatus() != ResultStatus.PENDING) {
                return;
            }
        }
        // The outcome now depends on the response. With no requestKey section the status is
        // MALFORMED_RESPONSE; with a section that config.hasKey rejects it is WALLET_FAILED;
        // otherwise the confirmation code and eligibility are read. Any JSONException breaks out
        // of l3, which also sets MALFORMED_RESPONSE.
        SafeJson node = config.getNode();
        l3: {
            l4: {
                l5: {
                    SafeJson section;
                    l6: {
                        try {
                            if (false) {
                                throw (JSONException) null;
                            }
                            // No section under requestKey: break l4 jumps to the
                            // MALFORMED_RESPONSE path.
                            if ((!node.has(requestKey) ? 0 : 1) != 1) {
                                break l4;
                            }
                            section = node.getObject(requestKey);
                            // The section exists but config.hasKey says no: break l5 leads to
                            // WALLET_FAILED with a fixed path.
                            if ((!config.hasKey(requestKey) ? 1 : 0) != 0) {
                                break l5;
                            }
                            // The code is overwritten only when the section has the key. Otherwise
                            // confirmationCode keeps whatever it held before.
                            if ((section.has(decode(220, '\uf93e', 16).intern()) ? 1 : 0) != 1) {
                                break l6;
                            }
                            confirmationCode = section.getString(decode(220, '\uf93e', 16).intern());
                        } catch (JSONException e3) {
                            break l3;
                        }
                        int current = flowCounterA;
                        int i4 = (current & 0xb) + (current | 0xb);
                        flowCounterB = i4 % 128;
                        int i5 = i4 % 2;
                    }
                    l7: {
                        boolean eligibleSecond;
                        boolean eligibleThird;
                        try {
                            if (false) {
                                throw (JSONException) null;
                            }
                            // A null code records MISSING_CONFIRMATION_CODE and a fixed path
                            // without returning.
                            if ((confirmationCode == null ? 0 : 1) == 0) {
                                this.commandResult.setStatus(ResultStatus.MISSING_CONFIRMATION_CODE);
                                this.commandResult.setPath(decode(236, '\u127e', 29).intern());
                            }
                            // The wallet core turns the section into the step's status, and the
                            // three eligibility flags are then read from the same section.
                            this.commandResult.setStatus(innerWallet.processResponse(context, section));
                            // The status from processResponse stands unless all three flags are
                            // false; only then does it become NOT_ELIGIBLE. Example: values 1, 0
                            // and an absent key give false, true, false, so the second flag keeps
                            // the status, on the branch that reaches it.
                            boolean eligibleFirst = parseEligibility(section, decode(265, '\0', 14).intern());
                            eligibleSecond = parseEligibility(section, decode(279, '\0', 19).intern());
                            eligibleThird = parseEligibility(section, decode(298, '\0', 14).intern());
                            if (eligibleFirst) {
                                break l7;
                            }
                        } catch (JSONException e3) {
                            break l3;
                        }
                        int current = flowCounterA;
                        // ((x | k) << 1) - (x ^ k) is also x + k, here flowCounterA + 55. An even
                        // sum ends in an exception before the second flag is checked; an odd sum
                        // checks it.
                        int i4 = ((current | 0x37) << 1) - (current ^ 0x37);
                        flowCounterB = i4 % 128;
                        if (i4 % 2 == 0) {
                            try {
                                try {
                                    if (false) {
                                        throw (JSONException) null;
                                    }
                                    int length = ((Object[]) null).length;
                                } catch (JSONException e3) {
                                    break l3;
                                }
                            } catch (Throwable e3) {
                                throw e3;
                            }
                            if (eligibleSecond) {
                                break l7;
                            }
                        } else if ((!eligibleSecond ? 1 : 0) != 1) {
                            break l7;
                        }
                        // Reached only when neither the first nor the second flag was true. A true
                        // third flag still keeps the status.
                        if (!eligibleThird) {
                            int i5 = flowCounterA + 121;
                            flowCounterB = i5 % 128;
                            int i6 = i5 % 2;
                            try {
                                if (false) {
                                    throw (JSONException) null;
                                }
                                this.commandResult.setStatus(ResultStatus.NOT_ELIGIBLE);
                            } catch (JSONException e3) {
                                break l3;
                            }
                        }
                    }
                    // Normal end of the eligibility path. An even flowCounterB + 25 returns; an
                    // odd one divides by zero.
                    int i4 = flowCounterB;
                    int i5 = ((i4 | 0x19) << 1) - (i4 ^ 0x19);
                    flowCounterA = i5 % 128;
                    if ((i5 % 2 != 0 ? 1 : 0) != 1) {
                        return;
                    }
                    try {
                        int i6 = 77 / 0;
                        return;
                    } catch (Throwable e3) {
                        throw e3;
                    }
                }
                int current = flowCounterA;
                int i4 = (current & 0x3b) + (current | 0x3b);
                flowCounterB = i4 % 128;
                int i5 = i4 % 2;
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    // The node has the section but config.hasKey rejected requestKey.
                    // doAuthenticateMobile uses the same WALLET_FAILED path string.
                    this.commandResult.setStatus(ResultStatus.WALLET_FAILED);
                    this.commandResult.setPath(decode(187, '\u34f7', 33).intern());
                    return;
                } catch (JSONException e3) {
                    break l3;
                }
            }
            // The node had no requestKey section. Both branches set MALFORMED_RESPONSE; they
            // differ only in which decode entry becomes the path, chosen by the parity of
            // flowCounterB + 65.
            int i4 = flowCounterB;
            int i5 = (i4 & 0x41) + (i4 | 0x41);
            flowCounterA = i5 % 128;
            int i6 = i5 % 2;
            try {
                if (false) {
                    throw (JSONException) null;
                }
                PageLoader resultHolder;
                String message;
                if ((i6 != 0 ? 43 : 35) != 43) {
                    this.commandResult.setStatus(ResultStatus.MALFORMED_RESPONSE);
                    resultHolder = this.commandResult;
                    message = decode(156, '\u75d4', 31);
                } else {
                    this.commandResult.setStatus(ResultStatus.MALFORMED_RESPONSE);
                    resultHolder = this.commandResult;
                    message = decode(13934, '\u75d4', 78);
                }
                resultHolder.setPath(message.intern());
            } catch (JSONException e3) {
                break l3;
            }
            // The sum is flowCounterB + 13. An even sum returns; an odd one fails on a null array
            // length.
            int i7 = flowCounterB;
            int i8 = (i7 ^ 0xd) + ((i7 & 0xd) << 1);
            flowCounterA = i8 % 128;
            if (i8 % 2 != 0) {
                try {
                    int length = ((Object[]) null).length;
                    return;
                } catch (Throwable e3) {
                    throw e3;
                }
            }
            return;
        }
        // Reached through break l3 from a JSONException while the section was being read.
        this.commandResult.setStatus(ResultStatus.MALFORMED_RESPONSE);
    }

    /**
     * Reads one flag from the section. It returns true only when the key is present and its int
     * value is 0; a missing key or any other value gives false. The counter checks on each path
     * either let the call go on or throw, and never change which boolean is returned.
     */
    private boolean parseEligibility(SafeJson section, String key) {
        int i1 = flowCounterB + 56 - 1;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        // has is checked first, so getInt is called only for keys that are present.
        boolean present = section.has(key);
        int i3 = 0;
        if ((present ? 1 : 0) != 0) {
            int i4 = flowCounterB;
            // The sum is flowCounterB + 105. An odd sum calls getInt and then throws; an even sum
            // goes on to the zero test.
            int i5 = (i4 ^ 0x69) + ((i4 & 0x69) << 1);
            flowCounterA = i5 % 128;
            if ((i5 % 2 != 0 ? 1 : 3) == 1) {
                section.getInt(key);
                try {
                    throw null;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            // The ternary yields 99 only for a value of 0, which is the one value that can produce
            // true.
            if ((section.getInt(key) == 0 ? 99 : 9) == 99) {
                int current = flowCounterA;
                // Two chained steps: flowCounterA + 15 is stored in flowCounterB, then
                // flowCounterB + 37 in flowCounterA. true is returned only when the second sum is
                // even. Example: flowCounterA 0 gives 15, then 52, which is even, so true.
                int i6 = ((current | 0xf) << 1) - (current ^ 0xf);
                flowCounterB = i6 % 128;
                int i7 = i6 % 2;
                int i8 = flowCounterB;
                int i9 = (i8 & 0x25) + (i8 | 0x25);
                flowCounterA = i9 % 128;
                if ((i9 % 2 == 0 ? 1 : i3) != 0) {
                    return true;
                }
                try {
                    throw null;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        }
        // A missing key or a nonzero value ends here.
        int i4 = flowCounterB + 68 - 1;
        flowCounterA = i4 % 128;
        int i5 = i4 % 2;
        return false;
    }

    // Starts the initialization task once provisioning was requested and the location is known.
    private void startProvisioning() {
        // Stores flowCounterA + 67 in flowCounterB; the parity is not used.
        int current = flowCounterA;
        int i1 = ((current | 0x43) << 1) - (current ^ 0x43);
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        l1: {
            // The ternary yields 8 only when beginProvisioning has set doProvisioning; otherwise
            // nothing starts.
            if ((doProvisioning ? 8 : 86) != 86) {
                // The sum is flowCounterB + 9. An odd sum reads locationDone and then divides by
                // zero; an even sum tests locationDone directly.
                int i3 = flowCounterB + 9;
                flowCounterA = i3 % 128;
                if ((i3 % 2 != 0 ? 25 : 92) != 92) {
                    boolean done = this.locationDone;
                    try {
                        int i4 = 92 / 0;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                    if (!done) {
                        break l1;
                    }
                } else if (!this.locationDone) {
                    break l1;
                }
                // Each call that gets here creates and executes a new InitializeTask.
                // beginProvisioning and onLocationObtained both call this method, so whichever of
                // the two comes last starts the run.
                initializeTask = new InitializeTask(this);
                // execute runs doInBackground on a worker thread and onPostExecute on the main
                // thread afterwards.
                initializeTask.execute(new Void[0]);
                return;
            }
        }
        // Path that does not start the task. flowCounterA + 125: an odd sum returns normally, an
        // even one divides by zero.
        int current2 = flowCounterA;
        int i3 = ((current2 | 0x7d) << 1) - (current2 ^ 0x7d);
        flowCounterB = i3 % 128;
        if ((i3 % 2 == 0 ? 78 : 14) != 14) {
            try {
                int i4 = 15 / 0;
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        }
    }

    // Decodes an entry of the string table.
    public static String decode(int offset, char key, int length) {
        // The two steps before the loop only move flowCounterB + 75 and then flowCounterB + 15
        // into flowCounterA; their parity is thrown away.
        int i3 = flowCounterB + 75;
        flowCounterA = i3 % 128;
        int i4 = i3 % 2;
        // The output has exactly length chars. Any slot the loop skips stays char 0, as new char
        // arrays start zeroed.
        char[] chars = new char[length];
        int i5 = flowCounterB + 15;
        flowCounterA = i5 % 128;
        int i6 = i5 % 2;
        int index = 0;
        // The ternary is 88 while index < length, so this is a bounded loop over the entry.
        while ((index < length ? 88 : 13) != 13) {
            // flowCounterA is not written inside the loop, so every round of one call takes the
            // same branch. An odd flowCounterA + 119 uses the XOR rule and steps by 1; an even sum
            // uses the division rule and steps by 41. Example: flowCounterB 1 makes flowCounterA
            // 16 above, giving 135, which is odd, so XOR.
            int i8 = flowCounterA + 119;
            flowCounterB = i8 % 128;
            if ((i8 % 2 == 0 ? 1 : 0) != 1) {
                // Each char is the table char XOR (index * decodeKey) XOR key, computed in long.
                // The casts keep only the low 16 bits.
                chars[index] = (char) (int) (encodedChars[offset + index] ^ index * decodeKey ^ key);
                index++;
                continue;
            }
            long l = encodedChars[offset + index];
            // The other rule: (index - decodeKey + table char) / key in long arithmetic, also cut
            // to 16 bits.
            chars[index] = (char) (int) ((index - decodeKey + l) / key);
            index += 41;
        }
        return new String(chars);
    }

    /**
     * Passes the base context to ContextWrapper. The steps around the call compute flowCounterA +
     * 81 and flowCounterA + 61; the second sum returns when odd and divides by zero when even.
     * Example: flowCounterA 0 gives 61, which is odd, so the call returns.
     */
    @Override
    public final void attachBaseContext(Context base) {
        int current = flowCounterA;
        int i1 = (current ^ 0x51) + ((current & 0x51) << 1);
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        super.attachBaseContext(base);
        int i3 = flowCounterA + 62 - 1;
        flowCounterB = i3 % 128;
        if ((i3 % 2 == 0 ? 27 : 36) != 27) {
            return;
        }
        try {
            int i4 = 77 / 0;
            return;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Binding goes straight to the superclass. Its boolean is returned unchanged when flowCounterB
     * + 25 is even, as with the starting flowCounterB of 1 (26); an odd sum throws instead.
     */
    @Override
    public final boolean bindService(Intent service, ServiceConnection connection, int flags) {
        int i2 = flowCounterB;
        int i3 = ((i2 | 0x3b) << 1) - (i2 ^ 0x3b);
        flowCounterA = i3 % 128;
        int i4 = i3 % 2;
        boolean bindService = super.bindService(service, connection, flags);
        int i5 = flowCounterB;
        int i6 = ((i5 | 0x19) << 1) - (i5 ^ 0x19);
        flowCounterA = i6 % 128;
        if ((i6 % 2 != 0 ? 30 : 80) == 80) {
            return bindService;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Returns the superclass permission result when flowCounterA + 87 is odd, for example 87 when
     * flowCounterA is 0. An even sum calls the superclass and then throws.
     */
    @Override
    public final int checkCallingOrSelfPermission(String permission) {
        int current = flowCounterA;
        int i1 = (current & 0x57) + (current | 0x57);
        flowCounterB = i1 % 128;
        if ((i1 % 2 == 0 ? 80 : 95) != 80) {
            return super.checkCallingOrSelfPermission(permission);
        }
        super.checkCallingOrSelfPermission(permission);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * An odd flowCounterA + 121 returns the superclass result directly. An even sum fails on a
     * null array length after the call. Example: flowCounterA 0 gives 121, so the result is
     * returned.
     */
    @Override
    public final int checkCallingOrSelfUriPermission(Uri uri, int modeFlags) {
        int current = flowCounterA;
        int i2 = (current ^ 0x79) + ((current & 0x79) << 1);
        flowCounterB = i2 % 128;
        int checkCallingOrSelfUriPermission;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            checkCallingOrSelfUriPermission = super.checkCallingOrSelfUriPermission(uri, modeFlags);
        } else {
            checkCallingOrSelfUriPermission = super.checkCallingOrSelfUriPermission(uri, modeFlags);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return checkCallingOrSelfUriPermission;
    }

    /**
     * The result is returned when flowCounterB + 53 is even (54 for flowCounterB 1); an odd sum
     * throws after calling the superclass.
     */
    @Override
    public final int checkCallingPermission(String permission) {
        int i1 = flowCounterB;
        int i2 = ((i1 | 0x35) << 1) - (i1 ^ 0x35);
        flowCounterA = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            return super.checkCallingPermission(permission);
        }
        super.checkCallingPermission(permission);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * When flowCounterB + 107 is even, the result is returned and flowCounterA + 125 is stored in
     * flowCounterB. An odd sum calls the superclass and throws. Example: flowCounterB 1 gives 108,
     * which is even.
     */
    @Override
    public final int checkCallingUriPermission(Uri uri, int modeFlags) {
        int i2 = flowCounterB;
        int i3 = (i2 ^ 0x6b) + ((i2 & 0x6b) << 1);
        flowCounterA = i3 % 128;
        if ((i3 % 2 != 0 ? 52 : 77) != 52) {
            int checkCallingUriPermission = super.checkCallingUriPermission(uri, modeFlags);
            int current = flowCounterA;
            int i4 = (current & 0x7d) + (current | 0x7d);
            flowCounterB = i4 % 128;
            int i5 = i4 % 2;
            return checkCallingUriPermission;
        }
        super.checkCallingUriPermission(uri, modeFlags);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Both counter steps write flowCounterA from flowCounterB and test no parity, so the
     * superclass result passes through as it is.
     */
    @Override
    public final int checkPermission(String permission, int pid, int uid) {
        int i3 = flowCounterB + 24 - 1;
        flowCounterA = i3 % 128;
        int i4 = i3 % 2;
        int checkPermission = super.checkPermission(permission, pid, uid);
        int i5 = flowCounterB + 97;
        flowCounterA = i5 % 128;
        int i6 = i5 % 2;
        return checkPermission;
    }

    /**
     * Chained steps: flowCounterB + 55 becomes flowCounterA, and then flowCounterA + 25 decides.
     * An even first sum with an odd second sum returns the result. Example: flowCounterB 1 gives
     * 56, then 81, so the result is returned; an odd first sum throws.
     */
    @Override
    public final int checkSelfPermission(String permission) {
        int i1 = flowCounterB;
        int i2 = (i1 & 0x37) + (i1 | 0x37);
        flowCounterA = i2 % 128;
        int i3 = i2 % 2;
        int i4 = 1;
        if ((i3 != 0 ? 1 : 0) != 1) {
            int checkSelfPermission = super.checkSelfPermission(permission);
            int current = flowCounterA;
            int i5 = ((current | 0x19) << 1) - (current ^ 0x19);
            flowCounterB = i5 % 128;
            if ((i5 % 2 != 0 ? 0 : i4) != 0) {
                try {
                    int i6 = 31 / 0;
                    return checkSelfPermission;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return checkSelfPermission;
        }
        super.checkSelfPermission(permission);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * The result passes through unchanged; the counter steps before and after test no parity.
     */
    @Override
    public final int checkUriPermission(Uri uri, int pid, int uid, int modeFlags) {
        int i4 = flowCounterB;
        int i5 = (i4 & 0x6b) + (i4 | 0x6b);
        flowCounterA = i5 % 128;
        int i6 = i5 % 2;
        int checkUriPermission = super.checkUriPermission(uri, pid, uid, modeFlags);
        int current = flowCounterA;
        int i7 = ((current | 0x51) << 1) - (current ^ 0x51);
        flowCounterB = i7 % 128;
        int i8 = i7 % 2;
        return checkUriPermission;
    }

    /**
     * flowCounterB + 27 is stored in flowCounterA, and 3 more decides the path: odd returns, even
     * fails on a null array length. Example: flowCounterB 1 gives 28, then 31, so the result is
     * returned.
     */
    @Override
    public final int checkUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid,
            int modeFlags) {
        int i4 = flowCounterB + 28 - 1;
        flowCounterA = i4 % 128;
        int i5 = i4 % 2;
        int checkUriPermission = super.checkUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags);
        int current = flowCounterA;
        int i6 = ((current | 3) << 1) - (current ^ 3);
        flowCounterB = i6 % 128;
        if ((i6 % 2 == 0 ? 47 : 60) != 60) {
            try {
                int length = ((Object[]) null).length;
                return checkUriPermission;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return checkUriPermission;
    }

    /**
     * ContextWrapper.clearWallpaper declares IOException, which this override does not. The outer
     * catch passes any Throwable on unchanged through sneakyThrow. A return needs flowCounterA +
     * 65 to be odd, for example 65 for flowCounterA 0.
     */
    @Override
    public final void clearWallpaper() {
        try {
            int current = flowCounterA;
            int i1 = (current & 0x3f) + (current | 0x3f);
            flowCounterB = i1 % 128;
            int i2 = i1 % 2;
            super.clearWallpaper();
            int current2 = flowCounterA;
            int i3 = (current2 ^ 0x41) + ((current2 & 0x41) << 1);
            flowCounterB = i3 % 128;
            if ((i3 % 2 == 0 ? 76 : 53) != 76) {
                return;
            }
            try {
                int i4 = 75 / 0;
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Every call throws CloneNotSupportedException, so no copy of the service and its run state
     * can be made through clone.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }

    /**
     * The new context is returned when flowCounterB + 125 is even, for example 126 for
     * flowCounterB 1. An odd sum creates it, drops it and throws.
     */
    @Override
    public final Context createConfigurationContext(Configuration configuration) {
        int i1 = flowCounterB;
        int i2 = ((i1 | 0x7d) << 1) - (i1 ^ 0x7d);
        flowCounterA = i2 % 128;
        if ((i2 % 2 != 0 ? 26 : 87) != 26) {
            return super.createConfigurationContext(configuration);
        }
        super.createConfigurationContext(configuration);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * The superclass method declares NameNotFoundException, so the outer catch forwards it through
     * sneakyThrow. An even flowCounterB + 73 returns the context (74 for flowCounterB 1); an odd
     * sum fails on a null array length.
     */
    @Override
    public final Context createContextForSplit(String splitName) {
        try {
            int i1 = flowCounterB + 74 - 1;
            flowCounterA = i1 % 128;
            Context context;
            if ((i1 % 2 != 0 ? 56 : 26) != 26) {
                context = super.createContextForSplit(splitName);
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                context = super.createContextForSplit(splitName);
            }
            return context;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * An odd flowCounterA + 107 returns the device-protected context directly (107 for
     * flowCounterA 0). An even sum fails on a null array length after creating it.
     */
    @Override
    public final Context createDeviceProtectedStorageContext() {
        int current = flowCounterA;
        int i1 = ((current | 0x6b) << 1) - (current ^ 0x6b);
        flowCounterB = i1 % 128;
        Context context;
        if ((i1 % 2 == 0 ? 0 : 1) != 1) {
            context = super.createDeviceProtectedStorageContext();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        } else {
            context = super.createDeviceProtectedStorageContext();
        }
        return context;
    }

    /**
     * The context passes through unchanged; neither counter step around the call tests its parity.
     */
    @Override
    public final Context createDisplayContext(Display display) {
        int i1 = flowCounterA + 82 - 1;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        Context context = super.createDisplayContext(display);
        int current = flowCounterA;
        int i3 = (current ^ 0x11) + ((current & 0x11) << 1);
        flowCounterB = i3 % 128;
        int i4 = i3 % 2;
        return context;
    }

    /**
     * The superclass method declares NameNotFoundException, as this override does, so that
     * exception reaches the caller without sneakyThrow. The counter steps test no parity.
     */
    @Override
    public final Context createPackageContext(String packageName, int flags)
            throws PackageManager.NameNotFoundException {
        int i2 = flowCounterB;
        int i3 = ((i2 | 0x3b) << 1) - (i2 ^ 0x3b);
        flowCounterA = i3 % 128;
        int i4 = i3 % 2;
        Context context = super.createPackageContext(packageName, flags);
        int current = flowCounterA;
        int i5 = (current ^ 0x39) + ((current & 0x39) << 1);
        flowCounterB = i5 % 128;
        int i6 = i5 % 2;
        return context;
    }

    /**
     * The list of database names passes through unchanged; no parity is tested.
     */
    @Override
    public final String[] databaseList() {
        int i1 = flowCounterB + 120 - 1;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        String[] databases = super.databaseList();
        int current = flowCounterA;
        int i3 = (current ^ 0x15) + ((current & 0x15) << 1);
        flowCounterB = i3 % 128;
        int i4 = i3 % 2;
        return databases;
    }

    /**
     * Two tests in a row. flowCounterB + 49 must be even to avoid a throw after the delete, and
     * flowCounterB + 31 must be even to return. Example: flowCounterB 1 gives 50 and 32, so the
     * result is returned.
     */
    @Override
    public final boolean deleteDatabase(String name) {
        int i1 = flowCounterB;
        int i2 = (i1 & 0x31) + (i1 | 0x31);
        flowCounterA = i2 % 128;
        boolean deleteDatabase;
        if ((i2 % 2 != 0 ? 67 : 60) != 67) {
            deleteDatabase = super.deleteDatabase(name);
        } else {
            deleteDatabase = super.deleteDatabase(name);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        int i3 = flowCounterB;
        int i4 = (i3 ^ 0x1f) + ((i3 & 0x1f) << 1);
        flowCounterA = i4 % 128;
        if ((i4 % 2 != 0 ? 1 : 0) != 1) {
            return deleteDatabase;
        }
        try {
            int length = ((Object[]) null).length;
            return deleteDatabase;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * flowCounterB + 37 is stored in flowCounterA, and 51 more must be odd for the result to be
     * returned. Example: flowCounterB 1 gives 38, then 89, so the result is returned; an even sum
     * throws.
     */
    @Override
    public final boolean deleteFile(String name) {
        int i1 = flowCounterB + 37;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        boolean deleteFile = super.deleteFile(name);
        int i3 = flowCounterA + 52 - 1;
        flowCounterB = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) == 1) {
            return deleteFile;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * When flowCounterA + 33 is odd, the result is returned after flowCounterA + 59 is stored. An
     * even sum deletes, drops the result and throws. Example: flowCounterA 0 gives 33, which is
     * odd.
     */
    @Override
    public final boolean deleteSharedPreferences(String name) {
        int current = flowCounterA;
        int i1 = ((current | 0x21) << 1) - (current ^ 0x21);
        flowCounterB = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) != 0) {
            boolean deleteSharedPreferences = super.deleteSharedPreferences(name);
            int current2 = flowCounterA;
            int i2 = (current2 & 0x3b) + (current2 | 0x3b);
            flowCounterB = i2 % 128;
            int i3 = i2 % 2;
            return deleteSharedPreferences;
        }
        super.deleteSharedPreferences(name);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    // Sends the confirmation code and stores the authentication payload of a valid response.
    public final void doAuthenticateMobile() {
        // Stays 0. It serves only as the false arm of later ternaries.
        int i1 = 0;
        // Request key of the second step. It wraps the outgoing object and selects the response
        // section below, as requestKey does in initializeWallet.
        String requestKey = decode(312, '\0', 18).intern();
        DeviceReporter request;
        PageLoader resultHolder;
        ResultStatus status;
        try {
            if (false) {
                throw (PackageManager.NameNotFoundException) null;
            }
            // ProvisioningModule carries the second request. NameNotFoundException during
            // construction gives NOT_FOUND, and a JSONException while the body is built gives
            // JSON_ERROR; in both cases nothing is sent.
            request = new ProvisioningModule(context);
            JSONObject object = new JSONObject();
            // Sends confirmationCode back under the key initializeWallet read it from. With
            // org.json, putting a null value removes the key instead of storing null.
            object.put(decode(220, '\uf93e', 16).intern(), confirmationCode);
            request.putEventObject(requestKey, object);
        } catch (PackageManager.NameNotFoundException e1) {
            resultHolder = this.commandResult;
            status = ResultStatus.NOT_FOUND;
            resultHolder.setStatus(status);
            return;
        } catch (JSONException e1) {
            resultHolder = this.commandResult;
            status = ResultStatus.JSON_ERROR;
            resultHolder.setStatus(status);
            return;
        }
        // Stores flowCounterA + 69 in flowCounterB; the parity is not used.
        int i2 = flowCounterA + 69;
        flowCounterB = i2 % 128;
        int i3 = i2 % 2;
        // Same session source and location as the first step. process runs on AuthenticateTask's
        // background thread and hands its Result back directly.
        request.setSession(innerWallet.getConfigStore().getSession().toSession(context));
        request.setLocation(location);
        DeviceReporter.Result result = request.process();
        this.commandResult.update(result.getStatus());
        if (!this.commandResult.isSuccessful()) {
            return;
        }
        JSONObject response = result.getJson();
        // Mode 1 marks the second step for RemoteConfig. As in the first step, a failing state
        // continues only when it is PENDING.
        RemoteConfig config = new RemoteConfig(context, 1, response, requestKey);
        this.commandResult.setStatus(config.getState());
        if (!this.commandResult.isSuccessful()) {
            int i4 = flowCounterB;
            int i5 = ((i4 | 0x65) << 1) - (i4 ^ 0x65);
            flowCounterA = i5 % 128;
            // The sum is flowCounterB + 101. An odd sum throws; an even sum goes on to the PENDING
            // test. Example: flowCounterB 1 gives 102, which is even.
            if ((i5 % 2 != 0 ? 0 : 1) == 0) {
                this.commandResult.getStatus();
                ResultStatus pending = ResultStatus.PENDING;
                try {
                    throw null;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            if (this.commandResult.getStatus() != ResultStatus.PENDING) {
                return;
            }
        }
        l1: {
            l2: {
                SafeJson node;
                l3: {
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        node = config.getNode();
                        // No section under requestKey: break l2 ends the step with
                        // MISSING_AUTHENTICATION_DATA.
                        if ((!node.has(requestKey) ? 46 : 44) != 44) {
                            break l2;
                        }
                        // The status from processResponse replaces the RemoteConfig state. Success
                        // goes straight to the session check in l4, a PENDING status reaches it
                        // too, and any other status returns.
                        this.commandResult.setStatus(innerWallet.processResponse(context, config.getNode().getObject(requestKey)));
                        if ((!this.commandResult.isSuccessful() ? 0 : 1) != 0) {
                            break l3;
                        }
                    } catch (JSONException e2) {
                        break l1;
                    }
                    // A non-successful status: flowCounterA + 119 is computed but not tested, and
                    // only PENDING continues.
                    int i4 = flowCounterA + 119;
                    flowCounterB = i4 % 128;
                    int i5 = i4 % 2;
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        if (this.commandResult.getStatus() != ResultStatus.PENDING) {
                            return;
                        }
                    } catch (JSONException e2) {
                        break l1;
                    }
                }
                l4: {
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        // The section is fetched again and the result dropped, so a JSONException
                        // here still leads to MALFORMED_RESPONSE.
                        node.getObject(requestKey);
                        // No session key in the response headers: break l4 leads to
                        // MISSING_SESSION. AuthenticateTask later saves this same header value
                        // whatever the outcome.
                        if ((this.commandResult.getHeaders().getSessionKey() == null ? 0 : 1) != 1) {
                            break l4;
                        }
                        // This is the only path that sets authenticateMobilePayload. It keeps the
                        // section and calls WalletSessionManager.markAuthenticated with the
                        // service context before returning.
                        if ((config.hasKey(requestKey) ? 1 : i1) == 1) {
                            authenticateMobilePayload = config.getNode().getObject(requestKey);
                            WalletSessionManager.markAuthenticated(context);
                            return;
                        }
                    } catch (JSONException e2) {
                        break l1;
                    }
                    int current = flowCounterA;
                    int i4 = (current ^ 0xb) + ((current & 0xb) << 1);
                    flowCounterB = i4 % 128;
                    int i5 = i4 % 2;
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        // A session key is present but config.hasKey rejects requestKey:
                        // WALLET_FAILED with the same path string initializeWallet uses.
                        this.commandResult.setStatus(ResultStatus.WALLET_FAILED);
                        this.commandResult.setPath(decode(187, '\u34f7', 33).intern());
                    } catch (JSONException e2) {
                        break l1;
                    }
                    // flowCounterA + 41: an odd sum returns and an even one throws.
                    int i6 = flowCounterA + 42 - 1;
                    flowCounterB = i6 % 128;
                    if ((i6 % 2 == 0 ? 48 : 75) != 48) {
                        return;
                    }
                    try {
                        throw null;
                    } catch (Throwable e2) {
                        throw e2;
                    }
                }
                // Both branches on flowCounterB + 89 set MISSING_SESSION. An even sum returns
                // through l5; an odd one then fails on a null array length.
                int i4 = flowCounterB;
                int i5 = (i4 & 0x59) + (i4 | 0x59);
                flowCounterA = i5 % 128;
                int i6 = i5 % 2;
                l5: {
                    try {
                        if (false) {
                            throw (JSONException) null;
                        }
                        if ((i6 != 0 ? 1 : i1) == 0) {
                            this.commandResult.setStatus(ResultStatus.MISSING_SESSION);
                            break l5;
                        }
                        this.commandResult.setStatus(ResultStatus.MISSING_SESSION);
                    } catch (JSONException e2) {
                        break l1;
                    }
                    try {
                        try {
                            if (false) {
                                throw (JSONException) null;
                            }
                            int length = ((Object[]) null).length;
                        } catch (JSONException e2) {
                            break l1;
                        }
                    } catch (Throwable e2) {
                        throw e2;
                    }
                }
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    return;
                } catch (JSONException e2) {
                    break l1;
                }
            }
            // No requestKey section. Both branches on flowCounterA + 49 set
            // MISSING_AUTHENTICATION_DATA. An odd sum returns at once; an even one goes on to a
            // division by zero.
            int i4 = flowCounterA + 50 - 1;
            flowCounterB = i4 % 128;
            int i5 = i4 % 2;
            try {
                if (false) {
                    throw (JSONException) null;
                }
                if ((i5 == 0 ? 0 : 1) == 1) {
                    this.commandResult.setStatus(ResultStatus.MISSING_AUTHENTICATION_DATA);
                    return;
                }
                this.commandResult.setStatus(ResultStatus.MISSING_AUTHENTICATION_DATA);
            } catch (JSONException e2) {
                break l1;
            }
            try {
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    int i6 = 51 / 0;
                    return;
                } catch (JSONException e2) {
                    // falls through to the failure status below
                }
            } catch (Throwable e2) {
                throw e2;
            }
        }
        // Reached when a JSONException broke out of l1 while the section was being read; the step
        // ends with MALFORMED_RESPONSE.
        resultHolder = this.commandResult;
        status = ResultStatus.MALFORMED_RESPONSE;
        resultHolder.setStatus(status);
    }

    /**
     * Prints through the superclass. An odd flowCounterA + 81 avoids the division by zero and
     * stores the sum in flowCounterB; flowCounterB + 111 must then be even to return. Example:
     * flowCounterA 0 gives 81, then 192, so the method returns.
     */
    @Override
    public final void dump(FileDescriptor descriptor, PrintWriter writer, String[] args) {
        int current = flowCounterA;
        int i1 = (current & 0x51) + (current | 0x51);
        flowCounterB = i1 % 128;
        if ((i1 % 2 == 0 ? 3 : 7) != 7) {
            super.dump(descriptor, writer, args);
            try {
                int i2 = 23 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        } else {
            super.dump(descriptor, writer, args);
        }
        int i2 = flowCounterB + 112 - 1;
        flowCounterA = i2 % 128;
        if ((i2 % 2 != 0 ? 65 : 75) != 65) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * The superclass throws SecurityException when the permission is missing, so only a granted
     * check reaches the counter test. That test returns when flowCounterB + 15 is even, with
     * flowCounterB just set to flowCounterA + 107. Example: flowCounterA 0 gives 107, then 122, so
     * the method returns.
     */
    @Override
    public final void enforceCallingOrSelfPermission(String permission, String message) {
        int current = flowCounterA;
        int i1 = ((current | 0x6b) << 1) - (current ^ 0x6b);
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        super.enforceCallingOrSelfPermission(permission, message);
        int i3 = flowCounterB + 15;
        flowCounterA = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) == 1) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * A failed check ends in SecurityException from the superclass. An even flowCounterB + 87
     * avoids the division by zero and becomes flowCounterA, and that plus 49 must be odd to
     * return. Example: flowCounterB 1 gives 88, then 137, so the method returns.
     */
    @Override
    public final void enforceCallingOrSelfUriPermission(Uri uri, int modeFlags, String message) {
        int i2 = flowCounterB;
        int i3 = 1;
        int i4 = (i2 ^ 0x57) + ((i2 & 0x57) << 1);
        flowCounterA = i4 % 128;
        if ((i4 % 2 != 0 ? 1 : 0) != 0) {
            super.enforceCallingOrSelfUriPermission(uri, modeFlags, message);
            try {
                int i5 = 77 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        } else {
            super.enforceCallingOrSelfUriPermission(uri, modeFlags, message);
        }
        int current = flowCounterA;
        int i5 = (current & 0x31) + (current | 0x31);
        flowCounterB = i5 % 128;
        if ((i5 % 2 == 0 ? 0 : i3) != 0) {
            return;
        }
        try {
            int i6 = 31 / 0;
            return;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Enforced by the superclass either way. An odd flowCounterA + 53 returns (53 for flowCounterA
     * 0), and an even one throws afterwards.
     */
    @Override
    public final void enforceCallingPermission(String permission, String message) {
        int i1 = flowCounterA + 53;
        flowCounterB = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) == 1) {
            super.enforceCallingPermission(permission, message);
            return;
        }
        super.enforceCallingPermission(permission, message);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * A missing URI grant throws SecurityException from the superclass; the counter steps test no
     * parity.
     */
    @Override
    public final void enforceCallingUriPermission(Uri uri, int modeFlags, String message) {
        int current = flowCounterA;
        int i2 = (current & 0x5b) + (current | 0x5b);
        flowCounterB = i2 % 128;
        int i3 = i2 % 2;
        super.enforceCallingUriPermission(uri, modeFlags, message);
        int i4 = flowCounterA + 51;
        flowCounterB = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * The check runs in the superclass. flowCounterA + 109 must be odd to return, for example 109
     * for flowCounterA 0. The first step writes only flowCounterB, so it does not change this sum.
     */
    @Override
    public final void enforcePermission(String permission, int pid, int uid, String message) {
        int i3 = flowCounterA + 67;
        flowCounterB = i3 % 128;
        int i4 = i3 % 2;
        super.enforcePermission(permission, pid, uid, message);
        int current = flowCounterA;
        int i5 = (current ^ 0x6d) + ((current & 0x6d) << 1);
        flowCounterB = i5 % 128;
        if ((i5 % 2 == 0 ? 47 : 99) != 47) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * An odd flowCounterA + 7 enforces and stores the sum in flowCounterB; that plus 81 must be
     * even to return. Example: flowCounterA 0 gives 7, then 88, so the method returns. An even
     * first sum enforces and throws.
     */
    @Override
    public final void enforceUriPermission(Uri uri, int pid, int uid, int modeFlags, String message) {
        int current = flowCounterA;
        int i4 = (current ^ 7) + ((current & 7) << 1);
        flowCounterB = i4 % 128;
        if ((i4 % 2 == 0 ? 3 : 30) == 30) {
            super.enforceUriPermission(uri, pid, uid, modeFlags, message);
            int i5 = flowCounterB;
            int i6 = (i5 & 0x51) + (i5 | 0x51);
            flowCounterA = i6 % 128;
            if ((i6 % 2 != 0 ? 0 : 57) != 0) {
                return;
            }
            try {
                int i7 = 18 / 0;
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        super.enforceUriPermission(uri, pid, uid, modeFlags, message);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Enforces the read or write permission pair through the superclass. flowCounterA + 51 must be
     * odd to return; the earlier step writes only flowCounterB.
     */
    @Override
    public final void enforceUriPermission(Uri uri, String readPermission, String writePermission, int pid, int uid,
            int modeFlags, String message) {
        int i4 = flowCounterA + 22 - 1;
        flowCounterB = i4 % 128;
        int i5 = i4 % 2;
        super.enforceUriPermission(uri, readPermission, writePermission, pid, uid, modeFlags, message);
        int current = flowCounterA;
        int i6 = (current ^ 0x33) + ((current & 0x33) << 1);
        flowCounterB = i6 % 128;
        if ((i6 % 2 == 0 ? 92 : 53) == 53) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Equality comes from the superclass. The result is returned when flowCounterB + 65 is even,
     * for example 66 for flowCounterB 1.
     */
    @Override
    public final boolean equals(Object o) {
        int i1 = flowCounterB;
        int i2 = (i1 & 0x41) + (i1 | 0x41);
        flowCounterA = i2 % 128;
        if ((i2 % 2 != 0 ? 26 : 33) != 26) {
            boolean equals = super.equals(o);
            int current = flowCounterA;
            int i3 = (current ^ 0x75) + ((current & 0x75) << 1);
            flowCounterB = i3 % 128;
            int i4 = i3 % 2;
            return equals;
        }
        super.equals(o);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * An even flowCounterB + 3 returns the file list directly (4 for flowCounterB 1). An odd sum
     * divides by zero after fetching it.
     */
    @Override
    public final String[] fileList() {
        int i1 = flowCounterB + 3;
        flowCounterA = i1 % 128;
        String[] files;
        if ((i1 % 2 != 0 ? 3 : 90) != 3) {
            files = super.fileList();
        } else {
            files = super.fileList();
            try {
                int i2 = 90 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return files;
    }

    /**
     * Object.finalize declares Throwable, so the outer catch passes anything it throws through
     * sneakyThrow. A return needs flowCounterB + 17 to be even, for example 18 for flowCounterB 1.
     */
    @Override
    public final void finalize() {
        try {
            int i1 = flowCounterB;
            int i2 = (i1 ^ 0x5b) + ((i1 & 0x5b) << 1);
            flowCounterA = i2 % 128;
            int i3 = i2 % 2;
            super.finalize();
            int i4 = flowCounterB + 17;
            flowCounterA = i4 % 128;
            if ((i4 % 2 != 0 ? 88 : 27) == 27) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * The application context is returned when flowCounterB + 43 is even, for example 44 for
     * flowCounterB 1. The first step writes only flowCounterA.
     */
    @Override
    public final Context getApplicationContext() {
        int i1 = flowCounterB + 23;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        Context applicationContext = super.getApplicationContext();
        int i3 = flowCounterB + 44 - 1;
        flowCounterA = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 0) {
            return applicationContext;
        }
        try {
            int i4 = 7 / 0;
            return applicationContext;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Chained: flowCounterB + 59 is stored in flowCounterA, and 69 more must be odd to return.
     * Example: flowCounterB 1 gives 60, then 129, so the info is returned.
     */
    @Override
    public final ApplicationInfo getApplicationInfo() {
        int i1 = flowCounterB;
        int i2 = ((i1 | 0x3b) << 1) - (i1 ^ 0x3b);
        flowCounterA = i2 % 128;
        int i3 = i2 % 2;
        ApplicationInfo applicationInfo = super.getApplicationInfo();
        int i4 = flowCounterA + 70 - 1;
        flowCounterB = i4 % 128;
        if ((i4 % 2 != 0 ? 0 : 1) != 0) {
            try {
                int length = ((Object[]) null).length;
                return applicationInfo;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return applicationInfo;
    }

    /**
     * flowCounterB + 53 must be even to avoid a failure on a null array length; it becomes
     * flowCounterA, and 3 more must be odd to return. Example: flowCounterB 1 gives 54, then 57,
     * so the assets are returned.
     */
    @Override
    public final AssetManager getAssets() {
        int i1 = flowCounterB;
        int i2 = (i1 ^ 0x35) + ((i1 & 0x35) << 1);
        flowCounterA = i2 % 128;
        int i3 = i2 % 2;
        int i4 = 0;
        AssetManager assets;
        if ((i3 != 0 ? 0 : 1) != 0) {
            assets = super.getAssets();
        } else {
            assets = super.getAssets();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        int i5 = flowCounterA + 3;
        flowCounterB = i5 % 128;
        if ((i5 % 2 == 0 ? 1 : i4) == 0) {
            return assets;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * The base context set in attachBaseContext is returned when flowCounterB + 5 is even, for
     * example 6 for flowCounterB 1.
     */
    @Override
    public final Context getBaseContext() {
        int i1 = flowCounterB + 5;
        flowCounterA = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : 1) == 1) {
            Context baseContext = super.getBaseContext();
            int i2 = flowCounterB;
            int i3 = (i2 & 3) + (i2 | 3);
            flowCounterA = i3 % 128;
            int i4 = i3 % 2;
            return baseContext;
        }
        super.getBaseContext();
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * The cache directory passes through unchanged; no parity is tested.
     */
    @Override
    public final File getCacheDir() {
        int i1 = flowCounterB;
        int i2 = ((i1 | 0x79) << 1) - (i1 ^ 0x79);
        flowCounterA = i2 % 128;
        int i3 = i2 % 2;
        File cacheDir = super.getCacheDir();
        int current = flowCounterA;
        int i4 = ((current | 3) << 1) - (current ^ 3);
        flowCounterB = i4 % 128;
        int i5 = i4 % 2;
        return cacheDir;
    }

    /**
     * The class loader passes through unchanged; both counter steps write flowCounterB and test
     * nothing.
     */
    @Override
    public final ClassLoader getClassLoader() {
        int current = flowCounterA;
        int i1 = ((current | 0x5b) << 1) - (current ^ 0x5b);
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        ClassLoader classLoader = super.getClassLoader();
        int current2 = flowCounterA;
        int i3 = (current2 & 0x6f) + (current2 | 0x6f);
        flowCounterB = i3 % 128;
        int i4 = i3 % 2;
        return classLoader;
    }

    /**
     * Returns the directory when flowCounterB + 89 is even, for example 90 for flowCounterB 1; an
     * odd sum fetches it and throws.
     */
    @Override
    public final File getCodeCacheDir() {
        int i1 = flowCounterB + 89;
        flowCounterA = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : 22) == 22) {
            File codeCacheDir = super.getCodeCacheDir();
            int current = flowCounterA;
            int i2 = (current & 0x39) + (current | 0x39);
            flowCounterB = i2 % 128;
            int i3 = i2 % 2;
            return codeCacheDir;
        }
        super.getCodeCacheDir();
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * An odd flowCounterA + 17 returns the resolver directly (17 for flowCounterA 0). An even sum
     * divides by zero after fetching it.
     */
    @Override
    public final ContentResolver getContentResolver() {
        int current = flowCounterA;
        int i1 = (current ^ 0x11) + ((current & 0x11) << 1);
        flowCounterB = i1 % 128;
        ContentResolver contentResolver;
        if ((i1 % 2 == 0 ? 48 : 66) != 48) {
            contentResolver = super.getContentResolver();
        } else {
            contentResolver = super.getContentResolver();
            try {
                int i2 = 15 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return contentResolver;
    }

    /**
     * An odd flowCounterA + 39 takes the plain branch (39 for flowCounterA 0). An even sum divides
     * by zero after fetching the directory.
     */
    @Override
    public final File getDataDir() {
        int i1 = flowCounterA + 39;
        flowCounterB = i1 % 128;
        File dataDir;
        if ((i1 % 2 == 0 ? 49 : 91) != 91) {
            dataDir = super.getDataDir();
            try {
                int i2 = 99 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        } else {
            dataDir = super.getDataDir();
        }
        return dataDir;
    }

    /**
     * An even flowCounterB + 123 returns the path directly (124 for flowCounterB 1). An odd sum
     * fails on a null array length after building it.
     */
    @Override
    public final File getDatabasePath(String name) {
        int i1 = flowCounterB;
        int i2 = (i1 ^ 0x7b) + ((i1 & 0x7b) << 1);
        flowCounterA = i2 % 128;
        File databasePath;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            databasePath = super.getDatabasePath(name);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        } else {
            databasePath = super.getDatabasePath(name);
        }
        return databasePath;
    }

    /**
     * The superclass creates the directory if needed. The result is returned directly when
     * flowCounterB + 121 is even, for example 122 for flowCounterB 1.
     */
    @Override
    public final File getDir(String name, int mode) {
        int i2 = flowCounterB;
        int i3 = (i2 & 0x79) + (i2 | 0x79);
        flowCounterA = i3 % 128;
        File dir;
        if ((i3 % 2 != 0 ? 1 : 0) != 1) {
            dir = super.getDir(name, mode);
        } else {
            dir = super.getDir(name, mode);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return dir;
    }

    /**
     * An even flowCounterB + 85 returns the directory (86 for flowCounterB 1). An odd sum divides
     * by zero after the call.
     */
    @Override
    public final File getExternalCacheDir() {
        int i1 = flowCounterB;
        int i2 = (i1 ^ 0x55) + ((i1 & 0x55) << 1);
        flowCounterA = i2 % 128;
        File externalCacheDir;
        if ((i2 % 2 != 0 ? 39 : 1) != 1) {
            externalCacheDir = super.getExternalCacheDir();
            try {
                int i3 = 92 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        } else {
            externalCacheDir = super.getExternalCacheDir();
        }
        return externalCacheDir;
    }

    /**
     * The array is returned when flowCounterA + 101 is odd, for example 101 for flowCounterA 0. An
     * even sum fetches it and throws.
     */
    @Override
    public final File[] getExternalCacheDirs() {
        int i1 = flowCounterA + 101;
        flowCounterB = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) != 0) {
            File[] externalCacheDirs = super.getExternalCacheDirs();
            int i2 = flowCounterB + 106 - 1;
            flowCounterA = i2 % 128;
            int i3 = i2 % 2;
            return externalCacheDirs;
        }
        super.getExternalCacheDirs();
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * flowCounterA + 3 is stored in flowCounterB, and 59 more must be even to return. Example:
     * flowCounterA 0 gives 3, then 62, so the directory is returned.
     */
    @Override
    public final File getExternalFilesDir(String type) {
        int i1 = flowCounterA + 4 - 1;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        File externalFilesDir = super.getExternalFilesDir(type);
        int i3 = flowCounterB + 59;
        flowCounterA = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 0) {
            try {
                int i4 = 60 / 0;
                return externalFilesDir;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return externalFilesDir;
    }

    /**
     * An odd flowCounterA + 45 takes the plain branch (45 for flowCounterA 0). An even sum divides
     * by zero after the call.
     */
    @Override
    public final File[] getExternalFilesDirs(String type) {
        int i1 = flowCounterA + 46 - 1;
        flowCounterB = i1 % 128;
        File[] externalFilesDirs;
        if ((i1 % 2 != 0 ? 0 : 1) != 0) {
            externalFilesDirs = super.getExternalFilesDirs(type);
            try {
                int i2 = 5 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        } else {
            externalFilesDirs = super.getExternalFilesDirs(type);
        }
        return externalFilesDirs;
    }

    /**
     * Both flowCounterB + 7 and flowCounterB + 13 must be even to return; the first sum goes to
     * flowCounterA only. Example: flowCounterB 1 gives 8 and 14, so the array is returned.
     */
    @Override
    public final File[] getExternalMediaDirs() {
        int i1 = flowCounterB;
        int i2 = (i1 & 7) + (i1 | 7);
        flowCounterA = i2 % 128;
        if ((i2 % 2 != 0 ? 3 : 34) != 3) {
            File[] externalMediaDirs = super.getExternalMediaDirs();
            int i3 = flowCounterB + 14 - 1;
            flowCounterA = i3 % 128;
            if ((i3 % 2 != 0 ? 22 : 52) == 52) {
                return externalMediaDirs;
            }
            try {
                throw null;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        super.getExternalMediaDirs();
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * The file path passes through unchanged; no parity is tested.
     */
    @Override
    public final File getFileStreamPath(String name) {
        int i1 = flowCounterB;
        int i2 = ((i1 | 0x6f) << 1) - (i1 ^ 0x6f);
        flowCounterA = i2 % 128;
        int i3 = i2 % 2;
        File fileStreamPath = super.getFileStreamPath(name);
        int i4 = flowCounterB + 125;
        flowCounterA = i4 % 128;
        int i5 = i4 % 2;
        return fileStreamPath;
    }

    /**
     * The files directory passes through unchanged; no parity is tested.
     */
    @Override
    public final File getFilesDir() {
        int i1 = flowCounterB + 50 - 1;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        File filesDir = super.getFilesDir();
        int i3 = flowCounterB + 63;
        flowCounterA = i3 % 128;
        int i4 = i3 % 2;
        return filesDir;
    }

    /**
     * The main-thread executor passes through unchanged; no parity is tested.
     */
    @Override
    public final Executor getMainExecutor() {
        int current = flowCounterA;
        int i1 = ((current | 0x2f) << 1) - (current ^ 0x2f);
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        Executor mainExecutor = super.getMainExecutor();
        int i3 = flowCounterA + 119;
        flowCounterB = i3 % 128;
        int i4 = i3 % 2;
        return mainExecutor;
    }

    /**
     * An odd flowCounterA + 77 returns the looper directly (77 for flowCounterA 0). An even sum
     * fails on a null array length after fetching it.
     */
    @Override
    public final Looper getMainLooper() {
        int current = flowCounterA;
        int i1 = ((current | 0x4d) << 1) - (current ^ 0x4d);
        flowCounterB = i1 % 128;
        Looper mainLooper;
        if ((i1 % 2 == 0 ? 0 : 1) != 0) {
            mainLooper = super.getMainLooper();
        } else {
            mainLooper = super.getMainLooper();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        int i2 = flowCounterB;
        int i3 = (i2 ^ 0x69) + ((i2 & 0x69) << 1);
        flowCounterA = i3 % 128;
        int i4 = i3 % 2;
        return mainLooper;
    }

    /**
     * flowCounterA + 41 must be odd to return, for example 41 for flowCounterA 0. The first step
     * writes only flowCounterB.
     */
    @Override
    public final File getNoBackupFilesDir() {
        int current = flowCounterA;
        int i1 = (current & 0x41) + (current | 0x41);
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        File noBackupFilesDir = super.getNoBackupFilesDir();
        int current2 = flowCounterA;
        int i3 = (current2 & 0x29) + (current2 | 0x29);
        flowCounterB = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 0) {
            return noBackupFilesDir;
        }
        try {
            int length = ((Object[]) null).length;
            return noBackupFilesDir;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * flowCounterA + 21 must be odd to return the directory (21 for flowCounterA 0); an even sum
     * fails on a null array length.
     */
    @Override
    public final File getObbDir() {
        int i1 = flowCounterA + 29;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        File obbDir = super.getObbDir();
        int i3 = flowCounterA + 21;
        flowCounterB = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 0) {
            return obbDir;
        }
        try {
            int length = ((Object[]) null).length;
            return obbDir;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * An odd flowCounterA + 115 fetches the directories and stores the sum in flowCounterB, and
     * that plus 31 must be even to return. Example: flowCounterA 0 gives 115, then 146, so they
     * are returned.
     */
    @Override
    public final File[] getObbDirs() {
        int current = flowCounterA;
        int i1 = (current ^ 0x73) + ((current & 0x73) << 1);
        flowCounterB = i1 % 128;
        if ((i1 % 2 == 0 ? 73 : 55) != 73) {
            File[] obbDirs = super.getObbDirs();
            int i2 = flowCounterB + 31;
            flowCounterA = i2 % 128;
            if ((i2 % 2 != 0 ? 1 : 0) != 1) {
                return obbDirs;
            }
            try {
                int i3 = 15 / 0;
                return obbDirs;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        super.getObbDirs();
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * flowCounterA + 119 is stored in flowCounterB, and 9 more must be even to return. Example:
     * flowCounterA 0 gives 119, then 128, so the path is returned.
     */
    @Override
    public final String getPackageCodePath() {
        int i1 = flowCounterA + 120 - 1;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        String packageCodePath = super.getPackageCodePath();
        int i3 = flowCounterB;
        int i4 = (i3 ^ 9) + ((i3 & 9) << 1);
        flowCounterA = i4 % 128;
        if ((i4 % 2 != 0 ? 13 : 23) == 23) {
            return packageCodePath;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * The package manager is returned when flowCounterA + 95 is odd, for example 95 for
     * flowCounterA 0. The first step writes only flowCounterB.
     */
    @Override
    public final PackageManager getPackageManager() {
        int current = flowCounterA;
        int i1 = ((current | 0x43) << 1) - (current ^ 0x43);
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        PackageManager packageManager = super.getPackageManager();
        int i3 = flowCounterA + 96 - 1;
        flowCounterB = i3 % 128;
        if ((i3 % 2 == 0 ? 35 : 53) != 35) {
            return packageManager;
        }
        try {
            int length = ((Object[]) null).length;
            return packageManager;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * flowCounterB + 73 is stored in flowCounterA, and 123 more must be odd to return. Example:
     * flowCounterB 1 gives 74, then 197, so the name is returned.
     */
    @Override
    public final String getPackageName() {
        int i1 = flowCounterB;
        int i2 = ((i1 | 0x49) << 1) - (i1 ^ 0x49);
        flowCounterA = i2 % 128;
        int i3 = i2 % 2;
        String packageName = super.getPackageName();
        int current = flowCounterA;
        int i4 = (current & 0x7b) + (current | 0x7b);
        flowCounterB = i4 % 128;
        if ((i4 % 2 == 0 ? 1 : 0) != 1) {
            return packageName;
        }
        try {
            int length = ((Object[]) null).length;
            return packageName;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * An odd flowCounterA + 43 fetches the path and stores the sum in flowCounterB, and that plus
     * 57 must be even to return. Example: flowCounterA 0 gives 43, then 100.
     */
    @Override
    public final String getPackageResourcePath() {
        int i1 = flowCounterA + 44 - 1;
        flowCounterB = i1 % 128;
        String packageResourcePath;
        if ((i1 % 2 == 0 ? 88 : 2) != 88) {
            packageResourcePath = super.getPackageResourcePath();
        } else {
            packageResourcePath = super.getPackageResourcePath();
            try {
                int i2 = 29 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        int i2 = flowCounterB + 57;
        flowCounterA = i2 % 128;
        if ((i2 % 2 != 0 ? 37 : 69) != 37) {
            return packageResourcePath;
        }
        try {
            int i3 = 92 / 0;
            return packageResourcePath;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * flowCounterB + 119 is stored in flowCounterA, and 125 more must be odd to return. Example:
     * flowCounterB 1 gives 120, then 245, so the resources are returned.
     */
    @Override
    public final Resources getResources() {
        int i1 = flowCounterB;
        int i2 = (i1 & 0x77) + (i1 | 0x77);
        flowCounterA = i2 % 128;
        int i3 = i2 % 2;
        Resources resources = super.getResources();
        int current = flowCounterA;
        int i4 = ((current | 0x7d) << 1) - (current ^ 0x7d);
        flowCounterB = i4 % 128;
        if ((i4 % 2 == 0 ? 17 : 76) != 76) {
            try {
                int i5 = 49 / 0;
                return resources;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return resources;
    }

    /**
     * The preferences for the given name and mode pass through unchanged; no parity is tested.
     */
    @Override
    public final SharedPreferences getSharedPreferences(String name, int mode) {
        int i2 = flowCounterA + 63;
        flowCounterB = i2 % 128;
        int i3 = i2 % 2;
        SharedPreferences sharedPreferences = super.getSharedPreferences(name, mode);
        int i4 = flowCounterB + 91;
        flowCounterA = i4 % 128;
        int i5 = i4 % 2;
        return sharedPreferences;
    }

    /**
     * The service object is returned when flowCounterB + 99 is even, for example 100 for
     * flowCounterB 1. An odd sum looks it up, drops it and throws.
     */
    @Override
    public final Object getSystemService(String name) {
        int i1 = flowCounterB;
        int i2 = ((i1 | 0x63) << 1) - (i1 ^ 0x63);
        flowCounterA = i2 % 128;
        if ((i2 % 2 != 0 ? 53 : 11) != 53) {
            return super.getSystemService(name);
        }
        super.getSystemService(name);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * An odd flowCounterA + 49 looks up the name and stores the sum in flowCounterB, and that plus
     * 107 must be even to return. Example: flowCounterA 0 gives 49, then 156.
     */
    @Override
    public final String getSystemServiceName(Class<?> serviceClass) {
        int current = flowCounterA;
        int i1 = (current & 0x31) + (current | 0x31);
        flowCounterB = i1 % 128;
        String systemServiceName;
        if ((i1 % 2 == 0 ? 79 : 84) != 79) {
            systemServiceName = super.getSystemServiceName(serviceClass);
        } else {
            systemServiceName = super.getSystemServiceName(serviceClass);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        int i2 = flowCounterB;
        int i3 = (i2 & 0x6b) + (i2 | 0x6b);
        flowCounterA = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 0) {
            return systemServiceName;
        }
        try {
            int length = ((Object[]) null).length;
            return systemServiceName;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * The theme passes through unchanged; no parity is tested.
     */
    @Override
    public final Resources.Theme getTheme() {
        int i1 = flowCounterA + 61;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        Resources.Theme theme = super.getTheme();
        int i3 = flowCounterA + 99;
        flowCounterB = i3 % 128;
        int i4 = i3 % 2;
        return theme;
    }

    /**
     * flowCounterB + 67 is stored in flowCounterA, and 109 more must be odd to return. Example:
     * flowCounterB 1 gives 68, then 177, so the drawable is returned.
     */
    @Override
    public final Drawable getWallpaper() {
        int i1 = flowCounterB + 67;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        Drawable wallpaper = super.getWallpaper();
        int current = flowCounterA;
        int i3 = ((current | 0x6d) << 1) - (current ^ 0x6d);
        flowCounterB = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int length = ((Object[]) null).length;
                return wallpaper;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return wallpaper;
    }

    /**
     * The height passes through unchanged; no parity is tested.
     */
    @Override
    public final int getWallpaperDesiredMinimumHeight() {
        int i1 = flowCounterB;
        int i2 = (i1 ^ 0x6f) + ((i1 & 0x6f) << 1);
        flowCounterA = i2 % 128;
        int i3 = i2 % 2;
        int wallpaperDesiredMinimumHeight = super.getWallpaperDesiredMinimumHeight();
        int current = flowCounterA;
        int i4 = ((current | 0x71) << 1) - (current ^ 0x71);
        flowCounterB = i4 % 128;
        int i5 = i4 % 2;
        return wallpaperDesiredMinimumHeight;
    }

    /**
     * An even flowCounterB + 9 takes the plain branch (10 for flowCounterB 1). An odd sum divides
     * by zero after the call.
     */
    @Override
    public final int getWallpaperDesiredMinimumWidth() {
        int i1 = flowCounterB;
        int i2 = (i1 & 9) + (i1 | 9);
        flowCounterA = i2 % 128;
        int wallpaperDesiredMinimumWidth;
        if ((i2 % 2 != 0 ? 1 : 0) != 1) {
            wallpaperDesiredMinimumWidth = super.getWallpaperDesiredMinimumWidth();
        } else {
            wallpaperDesiredMinimumWidth = super.getWallpaperDesiredMinimumWidth();
            try {
                int i3 = 21 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        int i3 = flowCounterB + 101;
        flowCounterA = i3 % 128;
        int i4 = i3 % 2;
        return wallpaperDesiredMinimumWidth;
    }

    /**
     * The grant is made on both branches. Only an odd flowCounterB + 123 is followed by a failure
     * on a null array length; 124 for flowCounterB 1 avoids it.
     */
    @Override
    public final void grantUriPermission(String toPackage, Uri uri, int modeFlags) {
        int i2 = flowCounterB;
        int i3 = (i2 ^ 0x7b) + ((i2 & 0x7b) << 1);
        flowCounterA = i3 % 128;
        if ((i3 % 2 != 0 ? 1 : 0) != 1) {
            super.grantUriPermission(toPackage, uri, modeFlags);
        } else {
            super.grantUriPermission(toPackage, uri, modeFlags);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        }
    }

    /**
     * Not final, unlike the other overrides here. The superclass hash passes through unchanged.
     */
    @Override
    public int hashCode() {
        int i1 = flowCounterB + 20 - 1;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        int hashCode = super.hashCode();
        int i3 = flowCounterA + 13;
        flowCounterB = i3 % 128;
        int i4 = i3 % 2;
        return hashCode;
    }

    /**
     * An odd flowCounterA + 17 takes the plain branch (17 for flowCounterA 0). An even sum divides
     * by zero after the call.
     */
    @Override
    public final boolean isDeviceProtectedStorage() {
        int current = flowCounterA;
        int i1 = (current ^ 0x11) + ((current & 0x11) << 1);
        flowCounterB = i1 % 128;
        boolean deviceProtectedStorage;
        if ((i1 % 2 == 0 ? 1 : 0) != 1) {
            deviceProtectedStorage = super.isDeviceProtectedStorage();
        } else {
            deviceProtectedStorage = super.isDeviceProtectedStorage();
            try {
                int i2 = 35 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return deviceProtectedStorage;
    }

    /**
     * Returns the flag when flowCounterB + 121 is even, for example 122 for flowCounterB 1. The
     * first step writes only flowCounterA, so it does not change this sum.
     */
    @Override
    public final boolean isRestricted() {
        int i1 = flowCounterB;
        int i2 = ((i1 | 0x63) << 1) - (i1 ^ 0x63);
        flowCounterA = i2 % 128;
        int i3 = i2 % 2;
        boolean restricted = super.isRestricted();
        int i4 = flowCounterB + 121;
        flowCounterA = i4 % 128;
        if ((i4 % 2 != 0 ? 86 : 33) != 33) {
            try {
                int length = ((Object[]) null).length;
                return restricted;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return restricted;
    }

    /**
     * The move result passes through unchanged; no parity is tested.
     */
    @Override
    public final boolean moveDatabaseFrom(Context sourceContext, String name) {
        int current = flowCounterA;
        int i1 = (current ^ 0x5b) + ((current & 0x5b) << 1);
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        boolean moveDatabaseFrom = super.moveDatabaseFrom(sourceContext, name);
        int i3 = flowCounterB;
        int i4 = (i3 & 0x49) + (i3 | 0x49);
        flowCounterA = i4 % 128;
        int i5 = i4 % 2;
        return moveDatabaseFrom;
    }

    /**
     * An odd flowCounterA + 11 takes the plain branch (11 for flowCounterA 0). An even sum fails
     * on a null array length after the move.
     */
    @Override
    public final boolean moveSharedPreferencesFrom(Context sourceContext, String name) {
        int i1 = flowCounterA + 11;
        flowCounterB = i1 % 128;
        boolean moveSharedPreferencesFrom;
        if ((i1 % 2 == 0 ? 36 : 24) != 24) {
            moveSharedPreferencesFrom = super.moveSharedPreferencesFrom(sourceContext, name);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        } else {
            moveSharedPreferencesFrom = super.moveSharedPreferencesFrom(sourceContext, name);
        }
        return moveSharedPreferencesFrom;
    }

    /**
     * Every bind gets the same LocalBinder, whatever the intent; the intent is not inspected.
     */
    @Override
    public final IBinder onBind(Intent intent) {
        int i1 = flowCounterA + 1;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        IBinder binder = this.binder;
        int i3 = flowCounterB;
        int i4 = (i3 ^ 0x7d) + ((i3 & 0x7d) << 1);
        flowCounterA = i4 % 128;
        int i5 = i4 % 2;
        return binder;
    }

    /**
     * The new configuration reaches the superclass on both branches. An even flowCounterB + 87
     * returns (88 for flowCounterB 1), and an odd one throws afterwards.
     */
    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        int i1 = flowCounterB;
        int i2 = (i1 & 0x57) + (i1 | 0x57);
        flowCounterA = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            super.onConfigurationChanged(configuration);
            return;
        }
        super.onConfigurationChanged(configuration);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Both branches store this service as context right after super.onCreate, so binder calls made
     * later find it set. An even flowCounterA + 63 then divides by zero.
     */
    @Override
    public final void onCreate() {
        int i1 = flowCounterA + 63;
        flowCounterB = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) != 0) {
            super.onCreate();
            context = this;
        } else {
            super.onCreate();
            context = this;
            try {
                int i2 = 40 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        }
    }

    /**
     * Only the superclass is called. The counter steps test no parity, and the fields and running
     * tasks are left as they are.
     */
    @Override
    public final void onDestroy() {
        int i1 = flowCounterB + 75;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        super.onDestroy();
        int current = flowCounterA;
        int i3 = ((current | 0x53) << 1) - (current ^ 0x53);
        flowCounterB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * Stores the location. locationDone becomes true when flowCounterB + 73 is even and false when
     * it is odd, and startProvisioning then checks it in either case. Example: flowCounterB 1
     * gives 74, which is even, so the first step can start.
     */
    @Override
    public final void onLocationObtained(Location location) {
        int i1 = flowCounterB + 74 - 1;
        flowCounterA = i1 % 128;
        if ((i1 % 2 != 0 ? 58 : 50) != 58) {
            this.location = location;
            locationDone = true;
        } else {
            this.location = location;
            locationDone = false;
        }
        startProvisioning();
        int i2 = flowCounterB;
        int i3 = ((i2 | 0x67) << 1) - (i2 ^ 0x67);
        flowCounterA = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * An odd flowCounterA + 47 calls the superclass and stores the sum in flowCounterB, and that
     * plus 87 must be even to return. Example: flowCounterA 0 gives 47, then 134, so the method
     * returns.
     */
    @Override
    public final void onLowMemory() {
        int current = flowCounterA;
        int i1 = ((current | 0x2f) << 1) - (current ^ 0x2f);
        flowCounterB = i1 % 128;
        if ((i1 % 2 == 0 ? 53 : 24) != 53) {
            super.onLowMemory();
        } else {
            super.onLowMemory();
            try {
                int i2 = 99 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        int i2 = flowCounterB;
        int i3 = ((i2 | 0x57) << 1) - (i2 ^ 0x57);
        flowCounterA = i3 % 128;
        if ((i3 % 2 != 0 ? 47 : 54) != 47) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Only the superclass is called, with no parity test.
     */
    @Override
    public final void onRebind(Intent intent) {
        int i1 = flowCounterB;
        int i2 = (i1 ^ 0x4f) + ((i1 & 0x4f) << 1);
        flowCounterA = i2 % 128;
        int i3 = i2 % 2;
        super.onRebind(intent);
        int current = flowCounterA;
        int i4 = ((current | 0x3d) << 1) - (current ^ 0x3d);
        flowCounterB = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * An even flowCounterB + 23 calls the superclass and stores the sum in flowCounterA, and that
     * plus 85 must be odd to return. Example: flowCounterB 1 gives 24, then 109, so the method
     * returns.
     */
    @Override
    public final void onStart(Intent intent, int startId) {
        int i2 = flowCounterB + 24 - 1;
        flowCounterA = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            super.onStart(intent, startId);
            try {
                int i3 = 77 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        } else {
            super.onStart(intent, startId);
        }
        int current = flowCounterA;
        int i3 = (current ^ 0x55) + ((current & 0x55) << 1);
        flowCounterB = i3 % 128;
        if ((i3 % 2 == 0 ? 10 : 66) == 66) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * The return value 2 is START_NOT_STICKY, so the system does not recreate the service after
     * killing it. A null intent stops the service at once. Otherwise the action is read and
     * ignored, because the work starts through the binder. An odd flowCounterB + 111 fails on a
     * null array length instead.
     */
    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        int i3 = flowCounterB + 111;
        flowCounterA = i3 % 128;
        int i4 = i3 % 2;
        int i5 = 0;
        if ((i4 != 0 ? 0 : 1) != 1) {
            int i6;
            try {
                int length = ((Object[]) null).length;
                i6 = intent == null ? 43 : 82;
            } catch (Throwable e1) {
                throw e1;
            }
            if (i6 != 82) {
                stopSelf();
                return 2;
            }
        } else if ((intent != null ? 1 : i5) == 0) {
            stopSelf();
            return 2;
        }
        intent.getAction();
        int i6 = flowCounterB + 11;
        flowCounterA = i6 % 128;
        int i7 = i6 % 2;
        return 2;
    }

    /**
     * Only the superclass is called, with no parity test.
     */
    @Override
    public final void onTaskRemoved(Intent intent) {
        int current = flowCounterA;
        int i1 = ((current | 0x59) << 1) - (current ^ 0x59);
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        super.onTaskRemoved(intent);
        int i3 = flowCounterB;
        int i4 = ((i3 | 0x15) << 1) - (i3 ^ 0x15);
        flowCounterA = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * flowCounterB + 89 and flowCounterB + 29 must both be even to return; the first sum goes to
     * flowCounterA only. Example: flowCounterB 1 gives 90 and 30, so the method returns.
     */
    @Override
    public final void onTrimMemory(int level) {
        int i2 = flowCounterB;
        int i3 = (i2 & 0x59) + (i2 | 0x59);
        flowCounterA = i3 % 128;
        if ((i3 % 2 != 0 ? 44 : 18) == 18) {
            super.onTrimMemory(level);
            int i4 = flowCounterB;
            int i5 = ((i4 | 0x1d) << 1) - (i4 ^ 0x1d);
            flowCounterA = i5 % 128;
            if ((i5 % 2 != 0 ? 31 : 29) != 31) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        super.onTrimMemory(level);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * An odd flowCounterA + 123 calls the superclass and stores the sum in flowCounterB, and that
     * plus 63 must be even to return its result. Example: flowCounterA 0 gives 123, then 186.
     */
    @Override
    public final boolean onUnbind(Intent intent) {
        int i1 = flowCounterA + 123;
        flowCounterB = i1 % 128;
        boolean onUnbind;
        if ((i1 % 2 == 0 ? 40 : 76) != 76) {
            onUnbind = super.onUnbind(intent);
            try {
                int i2 = 10 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        } else {
            onUnbind = super.onUnbind(intent);
        }
        int i2 = flowCounterB;
        int i3 = (i2 ^ 0x3f) + ((i2 & 0x3f) << 1);
        flowCounterA = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 0) {
            return onUnbind;
        }
        try {
            int i4 = 33 / 0;
            return onUnbind;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * The superclass declares FileNotFoundException, which this override does not, so the outer
     * catch forwards it through sneakyThrow. flowCounterB + 57 is stored in flowCounterA, and 65
     * more must be odd to return. Example: flowCounterB 1 gives 58, then 123.
     */
    @Override
    public final FileInputStream openFileInput(String name) {
        try {
            int i1 = flowCounterB + 58 - 1;
            flowCounterA = i1 % 128;
            int i2 = i1 % 2;
            FileInputStream stream = super.openFileInput(name);
            int current = flowCounterA;
            int i3 = ((current | 0x41) << 1) - (current ^ 0x41);
            flowCounterB = i3 % 128;
            if ((i3 % 2 == 0 ? 0 : 1) != 0) {
                return stream;
            }
            try {
                int length = ((Object[]) null).length;
                return stream;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * FileNotFoundException from the superclass is forwarded through sneakyThrow. An even
     * flowCounterB + 125 returns the stream (126 for flowCounterB 1); an odd sum opens it and then
     * divides by zero.
     */
    @Override
    public final FileOutputStream openFileOutput(String name, int mode) {
        try {
            int i2 = flowCounterB;
            int i3 = ((i2 | 0x7d) << 1) - (i2 ^ 0x7d);
            flowCounterA = i3 % 128;
            FileOutputStream stream;
            if ((i3 % 2 == 0 ? 0 : 1) != 0) {
                stream = super.openFileOutput(name, mode);
                try {
                    int i4 = 10 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                stream = super.openFileOutput(name, mode);
            }
            return stream;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * An odd flowCounterA + 5 returns the database directly (5 for flowCounterA 0). An even sum
     * opens it and then fails on a null array length.
     */
    @Override
    public final SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        int current = flowCounterA;
        int i2 = (current & 5) + (current | 5);
        flowCounterB = i2 % 128;
        SQLiteDatabase database;
        if ((i2 % 2 == 0 ? 0 : 1) != 1) {
            database = super.openOrCreateDatabase(name, mode, factory);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        } else {
            database = super.openOrCreateDatabase(name, mode, factory);
        }
        return database;
    }

    /**
     * An odd flowCounterA + 71 takes the plain branch (71 for flowCounterA 0) and stores the sum
     * in flowCounterB. The closing step, flowCounterB + 61, tests no parity.
     */
    @Override
    public final SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory,
            DatabaseErrorHandler errorHandler) {
        int current = flowCounterA;
        int i2 = (current ^ 0x47) + ((current & 0x47) << 1);
        flowCounterB = i2 % 128;
        SQLiteDatabase database;
        if ((i2 % 2 == 0 ? 90 : 31) != 90) {
            database = super.openOrCreateDatabase(name, mode, factory, errorHandler);
        } else {
            database = super.openOrCreateDatabase(name, mode, factory, errorHandler);
            try {
                int i3 = 41 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        int i3 = flowCounterB + 61;
        flowCounterA = i3 % 128;
        int i4 = i3 % 2;
        return database;
    }

    /**
     * An odd flowCounterA + 119 peeks and stores the sum in flowCounterB, and that plus 45 must be
     * even to return. Example: flowCounterA 0 gives 119, then 164, so the drawable is returned.
     */
    @Override
    public final Drawable peekWallpaper() {
        int i1 = flowCounterA + 120 - 1;
        flowCounterB = i1 % 128;
        Drawable drawable;
        if ((i1 % 2 == 0 ? 0 : 1) != 1) {
            drawable = super.peekWallpaper();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        } else {
            drawable = super.peekWallpaper();
        }
        int i2 = flowCounterB + 45;
        flowCounterA = i2 % 128;
        if ((i2 % 2 != 0 ? 22 : 66) != 22) {
            return drawable;
        }
        try {
            int i3 = 88 / 0;
            return drawable;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * flowCounterB + 83 is stored in flowCounterA, and 9 more must be odd to return. Example:
     * flowCounterB 1 gives 84, then 93, so the method returns.
     */
    @Override
    public final void registerComponentCallbacks(ComponentCallbacks callbacks) {
        int i1 = flowCounterB + 83;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        super.registerComponentCallbacks(callbacks);
        int i3 = flowCounterA + 10 - 1;
        flowCounterB = i3 % 128;
        if ((i3 % 2 == 0 ? 22 : 62) == 62) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Returns the sticky intent, or null, from the superclass when flowCounterB + 85 is even (86
     * for flowCounterB 1). The first step writes only flowCounterA.
     */
    @Override
    public final Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        int i1 = flowCounterB + 24 - 1;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        Intent intent = super.registerReceiver(receiver, filter);
        int i3 = flowCounterB;
        int i4 = (i3 & 0x55) + (i3 | 0x55);
        flowCounterA = i4 % 128;
        if ((i4 % 2 != 0 ? 33 : 5) != 5) {
            try {
                int i5 = 32 / 0;
                return intent;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return intent;
    }

    /**
     * flowCounterA + 13 is stored in flowCounterB, and 83 more must be even to return. Example:
     * flowCounterA 0 gives 13, then 96, so the superclass result is returned.
     */
    @Override
    public final Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, int flags) {
        int current = flowCounterA;
        int i2 = (current & 0xd) + (current | 0xd);
        flowCounterB = i2 % 128;
        int i3 = i2 % 2;
        Intent intent = super.registerReceiver(receiver, filter, flags);
        int i4 = flowCounterB;
        int i5 = ((i4 | 0x53) << 1) - (i4 ^ 0x53);
        flowCounterA = i5 % 128;
        if ((i5 % 2 == 0 ? 0 : 1) != 0) {
            try {
                int length = ((Object[]) null).length;
                return intent;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return intent;
    }

    /**
     * The superclass result is returned when flowCounterB + 13 is even, for example 14 for
     * flowCounterB 1. An odd sum registers, drops the result and throws.
     */
    @Override
    public final Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission,
            Handler scheduler) {
        int i1 = flowCounterB + 13;
        flowCounterA = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 1) {
            return super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
        }
        super.registerReceiver(receiver, filter, broadcastPermission, scheduler);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * An odd flowCounterA + 91 registers and stores the sum in flowCounterB, and that plus 95 must
     * be even to return. Example: flowCounterA 0 gives 91, then 186, so the intent is returned.
     */
    @Override
    public final Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission,
            Handler scheduler, int flags) {
        int current = flowCounterA;
        int i2 = ((current | 0x5b) << 1) - (current ^ 0x5b);
        flowCounterB = i2 % 128;
        Intent intent;
        if ((i2 % 2 == 0 ? 49 : 14) != 49) {
            intent = super.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
        } else {
            intent = super.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        int i3 = flowCounterB + 96 - 1;
        flowCounterA = i3 % 128;
        if ((i3 % 2 != 0 ? 44 : 22) != 44) {
            return intent;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * The SuppressLint annotation only silences the lint check for the missing permission; it
     * grants nothing at run time. An odd flowCounterA + 71 returns (71 for flowCounterA 0).
     */
    @Override
    @SuppressLint("MissingPermission")
    public final void removeStickyBroadcast(Intent intent) {
        int current = flowCounterA;
        int i1 = (current & 0x47) + (current | 0x47);
        flowCounterB = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) == 1) {
            super.removeStickyBroadcast(intent);
            return;
        }
        super.removeStickyBroadcast(intent);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Removal runs on both branches. Only an odd flowCounterB + 5 is followed by a failure on a
     * null array length; 6 for flowCounterB 1 avoids it.
     */
    @Override
    @SuppressLint("MissingPermission")
    public final void removeStickyBroadcastAsUser(Intent intent, UserHandle user) {
        int i1 = flowCounterB;
        int i2 = ((i1 | 5) << 1) - (i1 ^ 5);
        flowCounterA = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) != 1) {
            super.removeStickyBroadcastAsUser(intent, user);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        } else {
            super.removeStickyBroadcastAsUser(intent, user);
        }
    }

    /**
     * Revocation goes to the superclass; the counter steps test no parity.
     */
    @Override
    public final void revokeUriPermission(Uri uri, int modeFlags) {
        int current = flowCounterA;
        int i2 = (current ^ 0x55) + ((current & 0x55) << 1);
        flowCounterB = i2 % 128;
        int i3 = i2 % 2;
        super.revokeUriPermission(uri, modeFlags);
        int i4 = flowCounterB + 70 - 1;
        flowCounterA = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * An even flowCounterB + 13 revokes and stores the sum in flowCounterA, while flowCounterB +
     * 113 must be even to return. Example: flowCounterB 1 gives 14 and 114, so the method returns.
     */
    @Override
    public final void revokeUriPermission(String targetPackage, Uri uri, int modeFlags) {
        int i2 = flowCounterB + 13;
        flowCounterA = i2 % 128;
        if ((i2 % 2 != 0 ? 41 : 95) != 41) {
            super.revokeUriPermission(targetPackage, uri, modeFlags);
        } else {
            super.revokeUriPermission(targetPackage, uri, modeFlags);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        int i3 = flowCounterB + 114 - 1;
        flowCounterA = i3 % 128;
        if ((i3 % 2 != 0 ? 29 : 14) != 29) {
            return;
        }
        try {
            int i4 = 63 / 0;
            return;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * The broadcast is sent before any test. flowCounterB + 49 must be even to return, for example
     * 50 for flowCounterB 1. The first step writes only flowCounterA.
     */
    @Override
    public final void sendBroadcast(Intent intent) {
        int i1 = flowCounterB + 98 - 1;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        super.sendBroadcast(intent);
        int i3 = flowCounterB + 49;
        flowCounterA = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int i4 = 64 / 0;
            return;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * The broadcast goes to the superclass; the counter steps test no parity.
     */
    @Override
    public final void sendBroadcast(Intent intent, String receiverPermission) {
        int i1 = flowCounterA + 48 - 1;
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        super.sendBroadcast(intent, receiverPermission);
        int current = flowCounterA;
        int i3 = ((current | 0x1b) << 1) - (current ^ 0x1b);
        flowCounterB = i3 % 128;
        int i4 = i3 % 2;
    }

    /**
     * An odd flowCounterA + 77 sends and stores the sum in flowCounterB, and that plus 21 must be
     * even to return. Example: flowCounterA 0 gives 77, then 98, so the method returns.
     */
    @Override
    @SuppressLint("MissingPermission")
    public final void sendBroadcastAsUser(Intent intent, UserHandle user) {
        int current = flowCounterA;
        int i1 = ((current | 0x4d) << 1) - (current ^ 0x4d);
        flowCounterB = i1 % 128;
        if ((i1 % 2 == 0 ? 0 : 1) != 0) {
            super.sendBroadcastAsUser(intent, user);
            int i2 = flowCounterB;
            int i3 = (i2 & 0x15) + (i2 | 0x15);
            flowCounterA = i3 % 128;
            if ((i3 % 2 != 0 ? 6 : 42) == 42) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        super.sendBroadcastAsUser(intent, user);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * The broadcast goes to the superclass; the counter steps test no parity.
     */
    @Override
    @SuppressLint("MissingPermission")
    public final void sendBroadcastAsUser(Intent intent, UserHandle user, String receiverPermission) {
        int current = flowCounterA;
        int i1 = (current ^ 1) + ((current & 1) << 1);
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        super.sendBroadcastAsUser(intent, user, receiverPermission);
        int i3 = flowCounterB;
        int i4 = (i3 & 0x67) + (i3 | 0x67);
        flowCounterA = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * An even flowCounterB + 51 sends and stores the sum in flowCounterA, and that plus 29 must be
     * odd to end normally. Example: flowCounterB 1 gives 52, then 81, so the method returns.
     */
    @Override
    public final void sendOrderedBroadcast(Intent intent, String receiverPermission) {
        int i1 = flowCounterB + 52 - 1;
        flowCounterA = i1 % 128;
        if ((i1 % 2 != 0 ? 0 : 1) != 0) {
            super.sendOrderedBroadcast(intent, receiverPermission);
        } else {
            super.sendOrderedBroadcast(intent, receiverPermission);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        int current = flowCounterA;
        int i2 = (current ^ 0x1d) + ((current & 0x1d) << 1);
        flowCounterB = i2 % 128;
        if ((i2 % 2 == 0 ? 33 : 3) != 3) {
            try {
                int i3 = 7 / 0;
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        }
    }

    /**
     * The ordered broadcast is sent first. flowCounterA + 69 must be odd to return, for example 69
     * for flowCounterA 0; the first step writes only flowCounterB.
     */
    @Override
    public final void sendOrderedBroadcast(Intent intent, String receiverPermission, BroadcastReceiver resultReceiver,
            Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        int current = flowCounterA;
        int i2 = (current & 0x6f) + (current | 0x6f);
        flowCounterB = i2 % 128;
        int i3 = i2 % 2;
        super.sendOrderedBroadcast(intent, receiverPermission, resultReceiver, scheduler, initialCode, initialData,
                initialExtras);
        int i4 = flowCounterA + 70 - 1;
        flowCounterB = i4 % 128;
        if ((i4 % 2 == 0 ? 87 : 13) == 13) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * The broadcast is sent on both branches. An even flowCounterB + 5 returns (6 for flowCounterB
     * 1), and an odd one throws afterwards.
     */
    @Override
    @SuppressLint("MissingPermission")
    public final void sendOrderedBroadcastAsUser(Intent intent, UserHandle user, String receiverPermission,
            BroadcastReceiver resultReceiver, Handler scheduler, int initialCode, String initialData,
            Bundle initialExtras) {
        int i2 = flowCounterB;
        int i3 = (i2 ^ 5) + ((i2 & 5) << 1);
        flowCounterA = i3 % 128;
        if ((i3 % 2 != 0 ? 0 : 1) == 1) {
            super.sendOrderedBroadcastAsUser(intent, user, receiverPermission, resultReceiver, scheduler, initialCode,
                    initialData, initialExtras);
            int i4 = flowCounterB;
            int i5 = (i4 ^ 0x17) + ((i4 & 0x17) << 1);
            flowCounterA = i5 % 128;
            int i6 = i5 % 2;
            return;
        }
        super.sendOrderedBroadcastAsUser(intent, user, receiverPermission, resultReceiver, scheduler, initialCode,
                initialData, initialExtras);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * The sticky broadcast is sent on both branches. Only an odd flowCounterB + 85 is followed by
     * a failure on a null array length; 86 for flowCounterB 1 avoids it.
     */
    @Override
    @SuppressLint("MissingPermission")
    public final void sendStickyBroadcast(Intent intent) {
        int i1 = flowCounterB + 85;
        flowCounterA = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 1) {
            super.sendStickyBroadcast(intent);
        } else {
            super.sendStickyBroadcast(intent);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        }
    }

    /**
     * The broadcast is sent on both branches. An even flowCounterB + 119 returns (120 for
     * flowCounterB 1), and an odd one throws afterwards.
     */
    @Override
    @SuppressLint("MissingPermission")
    public final void sendStickyBroadcastAsUser(Intent intent, UserHandle user) {
        int i1 = flowCounterB;
        int i2 = (i1 ^ 0x77) + ((i1 & 0x77) << 1);
        flowCounterA = i2 % 128;
        if ((i2 % 2 != 0 ? 0 : 1) == 1) {
            super.sendStickyBroadcastAsUser(intent, user);
            return;
        }
        super.sendStickyBroadcastAsUser(intent, user);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * An even flowCounterB + 5 sends and stores the sum in flowCounterA, and flowCounterB + 43
     * must be even to return. Example: flowCounterB 1 gives 6 and 44, so the method returns.
     */
    @Override
    @SuppressLint("MissingPermission")
    public final void sendStickyOrderedBroadcast(Intent intent, BroadcastReceiver resultReceiver, Handler scheduler,
            int initialCode, String initialData, Bundle initialExtras) {
        int i2 = flowCounterB;
        int i3 = (i2 ^ 5) + ((i2 & 5) << 1);
        flowCounterA = i3 % 128;
        if ((i3 % 2 != 0 ? 6 : 92) != 6) {
            super.sendStickyOrderedBroadcast(intent, resultReceiver, scheduler, initialCode, initialData,
                    initialExtras);
        } else {
            super.sendStickyOrderedBroadcast(intent, resultReceiver, scheduler, initialCode, initialData,
                    initialExtras);
            try {
                int i4 = 27 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        int i4 = flowCounterB;
        int i5 = (i4 ^ 0x2b) + ((i4 & 0x2b) << 1);
        flowCounterA = i5 % 128;
        if ((i5 % 2 != 0 ? 95 : 76) == 76) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Sent on both branches; an odd flowCounterA + 3 returns (3 for flowCounterA 0), and an even
     * one throws afterwards.
     */
    @Override
    @SuppressLint("MissingPermission")
    public final void sendStickyOrderedBroadcastAsUser(Intent intent, UserHandle user, BroadcastReceiver resultReceiver,
            Handler scheduler, int initialCode, String initialData, Bundle initialExtras) {
        int i2 = flowCounterA + 3;
        flowCounterB = i2 % 128;
        if ((i2 % 2 == 0 ? 58 : 74) != 58) {
            super.sendStickyOrderedBroadcastAsUser(intent, user, resultReceiver, scheduler, initialCode, initialData,
                    initialExtras);
            return;
        }
        super.sendStickyOrderedBroadcastAsUser(intent, user, resultReceiver, scheduler, initialCode, initialData,
                initialExtras);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * The theme is set on both branches. An odd flowCounterA + 37 returns (37 for flowCounterA 0),
     * and an even one throws afterwards.
     */
    @Override
    public final void setTheme(int resid) {
        int current = flowCounterA;
        int i2 = (current ^ 0x25) + ((current & 0x25) << 1);
        flowCounterB = i2 % 128;
        if ((i2 % 2 == 0 ? 0 : 1) != 0) {
            super.setTheme(resid);
            return;
        }
        super.setTheme(resid);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * IOException from the superclass is forwarded through sneakyThrow. An odd flowCounterA + 107
     * sets the wallpaper without the division by zero (107 for flowCounterA 0).
     */
    @Override
    public final void setWallpaper(Bitmap bitmap) {
        try {
            int current = flowCounterA;
            int i1 = (current ^ 0x6b) + ((current & 0x6b) << 1);
            flowCounterB = i1 % 128;
            if ((i1 % 2 != 0 ? 0 : 1) != 0) {
                super.setWallpaper(bitmap);
                try {
                    int i2 = 45 / 0;
                } catch (Throwable e1) {
                    throw e1;
                }
            } else {
                super.setWallpaper(bitmap);
            }
            int i2 = flowCounterB;
            int i3 = (i2 & 0x45) + (i2 | 0x45);
            flowCounterA = i3 % 128;
            int i4 = i3 % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * IOException is forwarded through sneakyThrow. flowCounterA + 107 is stored in flowCounterB,
     * and 53 more must be even to end normally. Example: flowCounterA 0 gives 107, then 160.
     */
    @Override
    public final void setWallpaper(InputStream stream) {
        try {
            int current = flowCounterA;
            int i1 = (current & 0x6b) + (current | 0x6b);
            flowCounterB = i1 % 128;
            int i2 = i1 % 2;
            super.setWallpaper(stream);
            int i3 = flowCounterB;
            int i4 = (i3 ^ 0x35) + ((i3 & 0x35) << 1);
            flowCounterA = i4 % 128;
            if ((i4 % 2 != 0 ? 0 : 1) != 1) {
                try {
                    int i5 = 83 / 0;
                    return;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * A Service is not an Activity context, so the intents need FLAG_ACTIVITY_NEW_TASK for the
     * superclass to start them; the counter steps test no parity.
     */
    @Override
    public final void startActivities(Intent[] intents) {
        int i1 = flowCounterB;
        int i2 = ((i1 | 0x13) << 1) - (i1 ^ 0x13);
        flowCounterA = i2 % 128;
        int i3 = i2 % 2;
        super.startActivities(intents);
        int i4 = flowCounterB + 50 - 1;
        flowCounterA = i4 % 128;
        int i5 = i4 % 2;
    }

    /**
     * Started on both branches. An odd flowCounterA + 53 returns (53 for flowCounterA 0), and an
     * even one throws afterwards.
     */
    @Override
    public final void startActivities(Intent[] intents, Bundle options) {
        int i1 = flowCounterA + 54 - 1;
        flowCounterB = i1 % 128;
        if ((i1 % 2 == 0 ? 38 : 53) == 53) {
            super.startActivities(intents, options);
            return;
        }
        super.startActivities(intents, options);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * flowCounterB + 9 is stored in flowCounterA, and 119 more must be odd to return. Example:
     * flowCounterB 1 gives 10, then 129, so the method returns.
     */
    @Override
    public final void startActivity(Intent intent) {
        int i1 = flowCounterB;
        int i2 = ((i1 | 9) << 1) - (i1 ^ 9);
        flowCounterA = i2 % 128;
        int i3 = i2 % 2;
        super.startActivity(intent);
        int i4 = flowCounterA + 119;
        flowCounterB = i4 % 128;
        if ((i4 % 2 == 0 ? 78 : 68) == 68) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Started on both branches. Only an odd flowCounterB + 115 is followed by a division by zero;
     * 116 for flowCounterB 1 avoids it.
     */
    @Override
    public final void startActivity(Intent intent, Bundle options) {
        int i1 = flowCounterB + 115;
        flowCounterA = i1 % 128;
        if ((i1 % 2 != 0 ? 61 : 82) != 61) {
            super.startActivity(intent, options);
        } else {
            super.startActivity(intent, options);
            try {
                int i2 = 83 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        }
    }

    /**
     * The superclass result is returned when flowCounterA + 69 is odd, for example 69 for
     * flowCounterA 0. An even sum starts the service, drops the result and throws.
     */
    @Override
    public final ComponentName startForegroundService(Intent service) {
        int i1 = flowCounterA + 69;
        flowCounterB = i1 % 128;
        if ((i1 % 2 == 0 ? 30 : 6) != 30) {
            return super.startForegroundService(service);
        }
        super.startForegroundService(service);
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * The boolean passes through unchanged; no parity is tested.
     */
    @Override
    public final boolean startInstrumentation(ComponentName className, String profileFile, Bundle arguments) {
        int current = flowCounterA;
        int i1 = (current ^ 0x5b) + ((current & 0x5b) << 1);
        flowCounterB = i1 % 128;
        int i2 = i1 % 2;
        boolean startInstrumentation = super.startInstrumentation(className, profileFile, arguments);
        int i3 = flowCounterB + 122 - 1;
        flowCounterA = i3 % 128;
        int i4 = i3 % 2;
        return startInstrumentation;
    }

    /**
     * The superclass declares IntentSender.SendIntentException, which is forwarded through
     * sneakyThrow. An odd flowCounterA + 51 returns (51 for flowCounterA 0).
     */
    @Override
    public final void startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues,
            int extraFlags) {
        try {
            int current = flowCounterA;
            int i4 = (current & 0x33) + (current | 0x33);
            flowCounterB = i4 % 128;
            if ((i4 % 2 == 0 ? 85 : 20) == 20) {
                super.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags);
                return;
            }
            super.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags);
            try {
                throw null;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * SendIntentException is forwarded through sneakyThrow. An odd flowCounterA + 63 returns (63
     * for flowCounterA 0), and an even one throws afterwards.
     */
    @Override
    public final void startIntentSender(IntentSender intent, Intent fillInIntent, int flagsMask, int flagsValues,
            int extraFlags, Bundle options) {
        try {
            int current = flowCounterA;
            int i4 = ((current | 0x3f) << 1) - (current ^ 0x3f);
            flowCounterB = i4 % 128;
            if ((i4 % 2 == 0 ? 0 : 1) != 0) {
                super.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags, options);
                return;
            }
            super.startIntentSender(intent, fillInIntent, flagsMask, flagsValues, extraFlags, options);
            try {
                throw null;
            } catch (Throwable e1) {
                throw e1;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * An even flowCounterB + 73 returns the component directly (74 for flowCounterB 1). An odd sum
     * starts the service and then fails on a null array length.
     */
    @Override
    public final ComponentName startService(Intent service) {
        int i1 = flowCounterB;
        int i2 = ((i1 | 0x49) << 1) - (i1 ^ 0x49);
        flowCounterA = i2 % 128;
        ComponentName name;
        if ((i2 % 2 != 0 ? 0 : 1) != 0) {
            name = super.startService(service);
        } else {
            name = super.startService(service);
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return name;
    }

    /**
     * An even flowCounterB + 39 stops the service and stores the sum in flowCounterA, and that
     * plus 125 must be odd to return. Example: flowCounterB 1 gives 40, then 165.
     */
    @Override
    public final boolean stopService(Intent service) {
        int i1 = flowCounterB + 39;
        flowCounterA = i1 % 128;
        boolean stopService;
        if ((i1 % 2 != 0 ? 0 : 1) != 0) {
            stopService = super.stopService(service);
        } else {
            stopService = super.stopService(service);
            try {
                int i2 = 64 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        int current = flowCounterA;
        int i2 = ((current | 0x7d) << 1) - (current ^ 0x7d);
        flowCounterB = i2 % 128;
        if ((i2 % 2 == 0 ? 86 : 89) != 89) {
            try {
                int length = ((Object[]) null).length;
                return stopService;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        return stopService;
    }

    /**
     * The superclass string is returned when flowCounterA + 83 is odd, for example 83 for
     * flowCounterA 0; an even sum builds it and throws.
     */
    @Override
    public final String toString() {
        int current = flowCounterA;
        int i1 = (current & 0x53) + (current | 0x53);
        flowCounterB = i1 % 128;
        if ((i1 % 2 == 0 ? 43 : 22) == 22) {
            return super.toString();
        }
        super.toString();
        try {
            throw null;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * flowCounterB + 43 is stored in flowCounterA, and 121 more must be odd to return. Example:
     * flowCounterB 1 gives 44, then 165, so the method returns.
     */
    @Override
    public final void unbindService(ServiceConnection connection) {
        int i1 = flowCounterB + 43;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        super.unbindService(connection);
        int i3 = flowCounterA + 122 - 1;
        flowCounterB = i3 % 128;
        if ((i3 % 2 == 0 ? 1 : 0) != 1) {
            return;
        }
        try {
            int i4 = 91 / 0;
            return;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * flowCounterB + 97 is stored in flowCounterA, and 19 more must be odd to return. Example:
     * flowCounterB 1 gives 98, then 117, so the method returns.
     */
    @Override
    public final void unregisterComponentCallbacks(ComponentCallbacks callbacks) {
        int i1 = flowCounterB + 98 - 1;
        flowCounterA = i1 % 128;
        int i2 = i1 % 2;
        super.unregisterComponentCallbacks(callbacks);
        int current = flowCounterA;
        int i3 = (current & 0x13) + (current | 0x13);
        flowCounterB = i3 % 128;
        if ((i3 % 2 == 0 ? 0 : 1) != 0) {
            return;
        }
        try {
            int i4 = 60 / 0;
            return;
        } catch (Throwable e1) {
            throw e1;
        }
    }

    /**
     * Unregistered on both branches. Only an odd flowCounterB + 7 is followed by a division by
     * zero; 8 for flowCounterB 1 avoids it.
     */
    @Override
    public final void unregisterReceiver(BroadcastReceiver receiver) {
        int i1 = flowCounterB + 8 - 1;
        flowCounterA = i1 % 128;
        if ((i1 % 2 != 0 ? 1 : 0) != 1) {
            super.unregisterReceiver(receiver);
        } else {
            super.unregisterReceiver(receiver);
            try {
                int i2 = 97 / 0;
            } catch (Throwable e1) {
                throw e1;
            }
        }
        int i2 = flowCounterB + 20 - 1;
        flowCounterA = i2 % 128;
        int i3 = i2 % 2;
    }

    // Rethrows a checked exception from an override that does not declare it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so the cast is not checked at run time and the original Throwable is thrown
        // unchanged. The RuntimeException return type never yields a value; it lets callers write
        // throw sneakyThrow(t) so the compiler sees the path end.
        throw (T) thrown;
    }

    /**
     * Second half of a run. doInBackground calls doAuthenticateMobile, stores header values,
     * updates WalletSessionManager and schedules the service; onPostExecute then settles the
     * callback and stops the service on the main thread.
     */
    static final class AuthenticateTask extends AsyncTask {
        /**
         * The task's own counter pair, stepped like flowCounterA and flowCounterB but separate
         * from them.
         */
        public static int authCounterA;
        public static int authCounterB = 1;
        /**
         * Service whose commandResult, context and callback the task reads. It is set once in the
         * constructor and held for the task's whole life.
         */
        public ProvisioningService service;

        public AuthenticateTask(ProvisioningService service) {
            this.service = service;
        }

        @Override
        public final Object doInBackground(Object[] params) {
            int b1 = authCounterB;
            int i1 = ((b1 | 0x47) << 1) - (b1 ^ 0x47);
            authCounterA = i1 % 128;
            int i2 = i1 % 2;
            // Runs the second request on this background thread. The code below reads the
            // commandResult that it leaves behind.
            service.doAuthenticateMobile();
            // The timestamp and session key from the headers are stored whatever the status turned
            // out to be.
            TimestampStore.saveTimestamp(service.context, service.commandResult.getHeaders().getTimestamp());
            SessionStore.saveSession(service.context, service.commandResult.getHeaders().getSessionKey());
            // A READY status resets the wallet session state for the service context.
            if (service.commandResult.getStatus() == ResultStatus.READY) {
                int b2 = authCounterB;
                int i3 = (b2 ^ 0x6d) + ((b2 & 0x6d) << 1);
                authCounterA = i3 % 128;
                int i4 = i3 % 2;
                WalletSessionManager.reset(service.context);
                int a1 = authCounterA;
                int i5 = (a1 ^ 0x5f) + ((a1 & 0x5f) << 1);
                authCounterB = i5 % 128;
                if (i5 % 2 == 0) {}
            }
            // ACTIVE or LOCKED passes the lock reason from the headers to lockWithReason. The flag
            // is true only for LOCKED, and then only when authCounterA + 25 is odd; ACTIVE always
            // passes false. Example: authCounterA 0 there gives 25, which is odd, so a LOCKED
            // status locks.
            if ((service.commandResult.getStatus() != ResultStatus.ACTIVE ? 0 : 1) == 1
                    || (service.commandResult.getStatus() == ResultStatus.LOCKED ? 70 : 2) == 70) {
                Context context = service.context;
                WalletLockReason walletConfig = service.commandResult.getHeaders().getReason();
                boolean locked;
                if ((service.commandResult.getStatus() == ResultStatus.LOCKED ? 0 : 1) == 0) {
                    int i3 = authCounterA + 26 - 1;
                    authCounterB = i3 % 128;
                    if ((i3 % 2 == 0 ? 1 : 0) != 1) {
                        locked = true;
                    } else {
                        locked = false;
                    }
                } else {
                    locked = false;
                }
                WalletSessionManager.lockWithReason(context, walletConfig, locked);
                int b2 = authCounterB;
                int i3 = ((b2 | 0x3b) << 1) - (b2 ^ 0x3b);
                authCounterA = i3 % 128;
                if (i3 % 2 != 0) {}
            }
            // The service is scheduled after every outcome of the second step, failures included.
            ServiceLocator.getInstance().getScheduler().schedule(service);
            return null;
        }

        /**
         * Runs on the main thread after doInBackground. doProvisioning is cleared first, so a new
         * beginProvisioning is accepted again. A hard failure, meaning not successful and not
         * PENDING, gets dispose with the result; success or PENDING gets unbind. stopSelf follows
         * in both cases.
         */
        @Override
        public final void onPostExecute(Object result) {
            int a1 = authCounterA;
            int i1 = ((a1 | 0x1d) << 1) - (a1 ^ 0x1d);
            authCounterB = i1 % 128;
            int i2 = i1 % 2;
            ProvisioningService owner = service;
            int i3 = 0;
            owner.doProvisioning = false;
            l1: {
                if ((!service.commandResult.isSuccessful() ? 1 : 0) == 1) {
                    int i4 = authCounterA + 112 - 1;
                    authCounterB = i4 % 128;
                    int i5 = i4 % 2;
                    if ((service.commandResult.getStatus() != ResultStatus.PENDING ? 41 : 49) == 41) {
                        int b1 = authCounterB;
                        int i6 = (b1 & 0x4d) + (b1 | 0x4d);
                        authCounterA = i6 % 128;
                        int i7 = i6 % 2;
                        // The callback may be null, so dispose is called only when one was given,
                        // through a cast to ProvisioningEngine.
                        if ((service.provisioningServiceCallback != null ? 75 : 28) != 28) {
                            int a2 = authCounterA;
                            int i8 = (a2 ^ 0x55) + ((a2 & 0x55) << 1);
                            authCounterB = i8 % 128;
                            int i9 = i8 % 2;
                            ProvisioningCallback callback = service.provisioningServiceCallback;
                            PageLoader commandResult = service.commandResult;
                            ((ProvisioningEngine) callback).dispose(commandResult);
                            int a3 = authCounterA;
                            int i10 = (a3 ^ 0x49) + ((a3 & 0x49) << 1);
                            authCounterB = i10 % 128;
                            int i11 = i10 % 2;
                        }
                        break l1;
                    }
                }
                if ((service.provisioningServiceCallback != null ? 80 : 62) != 62) {
                    int b1 = authCounterB;
                    int i4 = (b1 ^ 9) + ((b1 & 9) << 1);
                    authCounterA = i4 % 128;
                    int i5 = i4 % 2;
                    ((ProvisioningEngine) service.provisioningServiceCallback).unbind();
                }
            }
            // The stop comes after either callback call. A service that still has bound clients
            // stays alive until they unbind. authCounterB + 1 must then be even to return
            // normally.
            service.stopSelf();
            int b1 = authCounterB;
            int i4 = (b1 ^ 1) + ((b1 & 1) << 1);
            authCounterA = i4 % 128;
            if ((i4 % 2 == 0 ? 1 : i3) == 1) {
                return;
            }
            try {
                throw null;
            } catch (Throwable e1) {
                throw e1;
            }
        }
    }

    /**
     * First half of a run. doInBackground calls initializeWallet and updates the stores and
     * WalletSessionManager; onPostExecute either stops the service on a hard failure or starts
     * AuthenticateTask.
     */
    static final class InitializeTask extends AsyncTask {
        public static int initCounterA;
        public static int initCounterB = 1;
        public ProvisioningService service;

        public InitializeTask(ProvisioningService service) {
            this.service = service;
        }

        @Override
        public final Object doInBackground(Object[] params) {
            int i1 = initCounterA + 116 - 1;
            initCounterB = i1 % 128;
            int i2 = i1 % 2;
            ProvisioningService owner = service;
            // initializeWallet reads provisioningInputData, which beginProvisioning stored before
            // startProvisioning could create this task.
            owner.initializeWallet(owner.provisioningInputData);
            // Only the timestamp is stored after the first step; AuthenticateTask stores the
            // session key after the second.
            TimestampStore.saveTimestamp(service.context, service.commandResult.getHeaders().getTimestamp());
            // A READY status resets the session manager. When initCounterB + 31 is odd, the reset
            // is done and then followed by a throw.
            int i3 = service.commandResult.getStatus() == ResultStatus.READY ? 55 : 51;
            boolean locked = false;
            if (i3 != 51) {
                int b1 = initCounterB;
                int i4 = ((b1 | 0x1f) << 1) - (b1 ^ 0x1f);
                initCounterA = i4 % 128;
                if ((i4 % 2 != 0 ? 1 : 0) == 1) {
                    WalletSessionManager.reset(service.context);
                    try {
                        throw null;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                WalletSessionManager.reset(service.context);
            }
            l1: {
                // Any status other than ACTIVE or LOCKED skips the lock call. Here the flag is
                // true exactly for LOCKED, with no counter condition, unlike in AuthenticateTask.
                if ((service.commandResult.getStatus() != ResultStatus.ACTIVE ? 64 : 58) != 58) {
                    int b1 = initCounterB;
                    int i4 = (b1 ^ 0x7d) + ((b1 & 0x7d) << 1);
                    initCounterA = i4 % 128;
                    int i5 = i4 % 2;
                    if ((service.commandResult.getStatus() == ResultStatus.LOCKED ? 1 : 0) != 1) {
                        break l1;
                    }
                }
                Context context = service.context;
                WalletLockReason walletConfig = service.commandResult.getHeaders().getReason();
                if ((service.commandResult.getStatus() == ResultStatus.LOCKED ? 0 : 1) == 0) {
                    int i4 = initCounterA + 88 - 1;
                    initCounterB = i4 % 128;
                    int i5 = i4 % 2;
                    int i6 = initCounterB + 120 - 1;
                    initCounterA = i6 % 128;
                    int i7 = i6 % 2;
                    locked = true;
                }
                WalletSessionManager.lockWithReason(context, walletConfig, locked);
                int i4 = initCounterA + 22 - 1;
                initCounterB = i4 % 128;
                int i5 = i4 % 2;
            }
            // The service is scheduled after every outcome of the first step, before onPostExecute
            // decides whether the second step runs.
            ServiceLocator.getInstance().getScheduler().schedule(service);
            int a1 = initCounterA;
            int i4 = (a1 ^ 0x3b) + ((a1 & 0x3b) << 1);
            initCounterB = i4 % 128;
            if ((i4 % 2 == 0 ? 3 : 71) != 71) {
                try {
                    int length = ((Object[]) null).length;
                    return null;
                } catch (Throwable e1) {
                    throw e1;
                }
            }
            return null;
        }

        /**
         * Decides whether the second step starts. A result that is neither successful nor PENDING
         * ends with dispose and stopSelf; otherwise notifyReady is sent and a new AuthenticateTask
         * starts, so a pending first step also goes on.
         */
        @Override
        public final void onPostExecute(Object result) {
            int a1 = initCounterA;
            int i1 = ((a1 | 0x2b) << 1) - (a1 ^ 0x2b);
            initCounterB = i1 % 128;
            int i2 = i1 % 2;
            if ((!service.commandResult.isSuccessful() ? 35 : 80) == 35) {
                int i3 = initCounterA + 72 - 1;
                initCounterB = i3 % 128;
                int i4 = i3 % 2;
                int i5 = 9;
                // The sum is initCounterA + 71. An even sum throws here; an odd sum goes on to the
                // PENDING test.
                if ((i4 == 0 ? 37 : 9) != 9) {
                    service.commandResult.getStatus();
                    ResultStatus pending = ResultStatus.PENDING;
                    try {
                        throw null;
                    } catch (Throwable e1) {
                        throw e1;
                    }
                }
                // Hard failure. If initCounterB + 111 is even, doProvisioning is set to false; if
                // it is odd, it is set to true. Either way dispose is called when there is a
                // callback, and the service stops.
                if ((service.commandResult.getStatus() != ResultStatus.PENDING ? 99 : i5) == 99) {
                    int i6 = initCounterB + 112 - 1;
                    initCounterA = i6 % 128;
                    ProvisioningCallback callback;
                    PageLoader commandResult;
                    if ((i6 % 2 != 0 ? 1 : 0) != 1) {
                        service.doProvisioning = false;
                        if ((service.provisioningServiceCallback != null ? 83 : 66) == 83) {
                            callback = service.provisioningServiceCallback;
                            commandResult = service.commandResult;
                            ((ProvisioningEngine) callback).dispose(commandResult);
                        }
                    } else {
                        service.doProvisioning = true;
                        if ((service.provisioningServiceCallback != null ? 52 : 54) == 52) {
                            callback = service.provisioningServiceCallback;
                            commandResult = service.commandResult;
                            ((ProvisioningEngine) callback).dispose(commandResult);
                        }
                    }
                    service.stopSelf();
                    int i7 = initCounterA + 16 - 1;
                    initCounterB = i7 % 128;
                    int i8 = i7 % 2;
                    return;
                }
            }
            // Success or PENDING: notifyReady goes to the callback if there is one. The
            // authentication task is then created and executed here on the main thread, where
            // AsyncTask.execute is meant to be called.
            if (service.provisioningServiceCallback != null) {
                ((ProvisioningEngine) service.provisioningServiceCallback).notifyReady();
                int a2 = initCounterA;
                int i3 = (a2 & 0x2b) + (a2 | 0x2b);
                initCounterB = i3 % 128;
                int i4 = i3 % 2;
            }
            ProvisioningService owner = service;
            owner.authenticateTask = new AuthenticateTask(owner);
            service.authenticateTask.execute(new Void[0]);
        }
    }

    /**
     * Marker with no methods. The tasks treat every instance as a ProvisioningEngine.
     */
    interface ProvisioningCallback {}

    /**
     * An inner (non-static) class, so each binder belongs to one service instance and
     * beginProvisioning writes straight into that service's fields. Clients in the same process
     * reach it by casting the IBinder from onBind.
     */
    final class LocalBinder extends Binder {
        /**
         * Values XORed into every output char of decodeMessage's main rule, together with a state
         * char.
         */
        public static long keyLong;
        public static int keyInt = -1340079371;
        public static char keyChar;
        /**
         * The binder's own counter pair, stepped in decodeMessage and beginProvisioning like the
         * service counters.
         */
        public static int binderCounterA;
        public static int binderCounterB = 1;

        public LocalBinder() {}

        // Decodes a message with the key stream of CharCipher.
        public static String decodeMessage(char seed, int shift, String data, String key, String state) {
            Object keyObject = key;
            Object dataObject = data;
            int i2 = binderCounterA + 115;
            binderCounterB = i2 % 128;
            int i3 = i2 % 2;
            // Each of the three strings is needed in practice: state and key are cloned and data
            // is measured below, so a null for any of them ends in NullPointerException.
            char[] stateChars = (char[]) (state != null ? state.toCharArray() : state);
            if ((key != null ? 1 : 0) != 0) {
                int i4 = binderCounterB + 21;
                binderCounterA = i4 % 128;
                int i5 = i4 % 2;
                keyObject = key.toCharArray();
            }
            char[] keyChars = (char[]) keyObject;
            char[] dataChars = (char[]) ((data != null ? 45 : 66) == 45 ? data.toCharArray() : dataObject);
            // Working copies of the state and key. stateCopy needs at least 4 chars and keyCopy at
            // least 3 for the indexes used here, plus whatever CharCipher.step reads.
            char[] stateCopy = (char[]) stateChars.clone();
            char[] keyCopy = (char[]) keyChars.clone();
            // Before the first step, the seed is XORed into the first state char and shift is
            // added to the third key char, cut to char.
            stateCopy[0] = (char) (seed ^ stateCopy[0]);
            keyCopy[2] += (char) shift;
            int length = dataChars.length;
            char[] out = new char[length];
            int index = 0;
            while (index < length) {
                // binderCounterB is not written inside the loop, so one call stays on one branch.
                // An even binderCounterB + 101 uses the XOR rule and steps by 1; an odd sum uses a
                // remainder rule and steps by 101. Example: binderCounterA 0 makes binderCounterB
                // 115 above, giving 216, which is even, so XOR.
                int i5 = binderCounterB + 101;
                binderCounterA = i5 % 128;
                if ((i5 % 2 != 0 ? 0 : 1) != 1) {
                    CharCipher.step(stateCopy, keyCopy, index);
                    out[index] = (char) (int) ((dataChars[index] & stateCopy[index + 5 + 3]) % keyLong % keyInt % keyChar);
                    index += 101;
                    continue;
                }
                // CharCipher.step advances stateCopy and keyCopy for this index before use. The
                // output char is the data char XOR state[(index + 3) % 4] XOR keyLong, keyInt and
                // keyChar, cut to 16 bits.
                CharCipher.step(stateCopy, keyCopy, index);
                out[index] = (char) (int) (dataChars[index] ^ stateCopy[(index + 3) % 4] ^ keyLong ^ keyInt ^ keyChar);
                index++;
            }
            return new String(out);
        }

        /**
         * Entry point for clients. It refuses the call while doProvisioning is set; otherwise it
         * stores the inputs, starts the location fetch and tries to start the first step.
         * startProvisioning may call AsyncTask.execute from here, so callers are expected to be on
         * the main thread.
         */
        public final void beginProvisioning(BaseRecord provisioningInputData, WalletSessionManager walletSessionManager,
                WalletCore walletManager, ProvisioningCallback callback) {
            // A new PageLoader with ClientConfig.DEFAULT becomes commandResult at the start of
            // every call, before the in-progress check.
            ProvisioningService.this.commandResult = new PageLoader(ClientConfig.DEFAULT);
            boolean inProgress = ProvisioningService.this.doProvisioning;
            int i1 = 1;
            // A run is already in progress: status INVALID with a path from decodeMessage, and no
            // other field changes. The parity of binderCounterB + 35 only decides whether a null
            // array length failure follows.
            if ((inProgress ? 0 : 1) != 1) {
                int current = binderCounterB;
                int i2 = (current & 0x23) + (current | 0x23);
                binderCounterA = i2 % 128;
                if ((i2 % 2 != 0 ? 40 : 30) != 30) {
                    ProvisioningService.this.commandResult.setStatus(ResultStatus.INVALID);
                    ProvisioningService.this.commandResult
                            .setPath(decodeMessage('\uf08d', 1988469415,
                            "",
                            "", "").intern());
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e2) {
                        throw e2;
                    }
                } else {
                    ProvisioningService.this.commandResult.setStatus(ResultStatus.INVALID);
                    ProvisioningService.this.commandResult
                            .setPath(decodeMessage('\uf08d', 1988469415,
                            "",
                            "", "").intern());
                }
                return;
            }
            // The fetch starts before the other fields are set. If onLocationObtained runs during
            // this call, its startProvisioning finds doProvisioning false and does nothing, and
            // the call below then starts the task.
            new LocationFetcher(ProvisioningService.this.context, walletManager, ProvisioningService.this)
                    .fetchCurrentLocation();
            // The callback, input record and both wallet objects are stored for initializeWallet
            // and the two tasks.
            ProvisioningService.this.provisioningServiceCallback = callback;
            ProvisioningService owner = ProvisioningService.this;
            owner.provisioningInputData = provisioningInputData;
            owner.innerWallet = walletManager;
            ProvisioningService.this.welvivikWalletManager = walletSessionManager;
            // Set just before the call below, so that if the location is not known yet, a later
            // onLocationObtained can start the task.
            ProvisioningService.this.doProvisioning = true;
            ProvisioningService.this.startProvisioning();
            // The sum is binderCounterA + 7. An odd sum returns normally; an even one divides by
            // zero.
            int i2 = binderCounterA + 8 - 1;
            binderCounterB = i2 % 128;
            if ((i2 % 2 == 0 ? 0 : i1) != 0) {
                return;
            }
            try {
                int i3 = 37 / 0;
                return;
            } catch (Throwable e1) {
                throw e1;
            }
        }
    }
}
