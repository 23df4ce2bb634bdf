/*
 * Collects device, SIM, app-integrity and app-specific fields into one shared JSON payload,
 * encrypts it and posts it over HTTPS, returning a parsed Result. A subclass implements
 * fillPayload, which is expected to call the add* helpers and putEventObject to fill the payload,
 * and getUrl, whose value goes into the request body. process drives the order: fillPayload, then
 * upload to encrypt the payload into body, then adding the install time and the encoded URL, then
 * the device and security-provider checks, and finally send. Setters store the timeout, location,
 * session, account, timestamp and signed data, which upload, addLocation, addTimestampField and
 * send read later.
 */
package app.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import fr.welvivik.sdk.EmptyStringArrays;

import app.apkverify.ApkBufferVerifier;
import app.apkverify.ApkIntegrityChecker;
import app.apkverify.SignatureVerifier;
import app.apkverify.Tokens;
import app.bytes2.HexCodec;
import app.context.AppContext;
import net.melbetec.CookieResult;
import app.crypto3.ScmCipher;
import app.deviceinfo.ConfigKinds;
import app.deviceinfo.DeviceIdProvider;
import app.deviceinfo.DeviceIdSource;
import app.hash.HashUtil;
import app.identity.PushDispatcher;
import app.identity.TokenFetcher;
import app.integrity.IntegrityChecker;
import app.json.AppHelper;
import app.json.CharsetLocale;
import app.json.DeviceInfo;
import app.request3.ResultStatus;
import app.strings3.DecodeException;
import app.strings3.Permissions;
import app.payment.mapping.TextLoader;
import net.ralmero.ConnectionFactory;
import net.ralmero.PinningException;
import app.probe.DeviceProbe;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.IntBuffer;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class DeviceReporter {
    /**
     * Character table that decodeString reads for every JSON key, header name and message; the
     * static block fills it with 716 chars.
     */
    public static char[] encodedChars;
    /**
     * Per-position multiplier mixed into every char that decodeString produces.
     */
    public static long stringKey;
    /**
     * Holds the cipher output after upload; process then replaces it with the same JSON plus the
     * install time and the encoded URL, and send writes it as the request body.
     */
    public String body;
    /**
     * Key of the event object stored by putEventObject; upload looks this key up, so
     * putEventObject must run before upload.
     */
    public String eventName;
    public JSONObject metadata;
    /**
     * When true, process treats a failed upload as success and parses whatever body holds.
     */
    public boolean flagged;
    public Long timestamp;
    /**
     * Read by send as the connect timeout; the default 0 gives an HttpURLConnection with no
     * connect timeout.
     */
    public int timeoutSeconds;
    public Location location;
    public CookieResult session;
    public PushDispatcher account;
    /**
     * Key material copied from ReportBuilder by setSignedData and passed unchanged to the cipher.
     */
    public byte[][] keys;
    public final Context context;
    /**
     * Passed to the cipher as its first argument; setMode overwrites the constructor value with
     * 16.
     */
    public int appId;
    /**
     * Parsed from manifest meta-data in the constructor and added to the outgoing body by process;
     * it stays 0 when the context is null.
     */
    public long installTime;
    /**
     * Shared accumulator: every add* method, putEventObject and upload write into this one object,
     * so call order decides what is serialized.
     */
    public JSONObject payload;

    static {
        try {
            // The highest slot ever read is decodeString(715, ..., 1), so 716 chars cover every
            // offset used in this class.
            char[] chars = new char[716];
            ByteBuffer.wrap(""
                    .getBytes("")).asCharBuffer().get(chars, 0, 716);
            encodedChars = chars;
            stringKey = -2039218362919870235L;
        } catch (Throwable thrown) {
            // Any failure here escapes class initialization unwrapped, so the class cannot be
            // loaded.
            throw rethrow(thrown);
        }
    }

    public DeviceReporter(Context context, int appId) throws PackageManager.NameNotFoundException {
        this.context = context;
        this.appId = appId;
        Context appContext = this.context;
        if (appContext != null) {
            // Long.parseLong throws NumberFormatException when the meta-data value is not a plain
            // integer, and the lookup can throw NameNotFoundException, so construction fails in
            // both cases.
            this.installTime = Long.parseLong(AppHelper.getManifestMetaData(appContext, decodeString(0, '\u89c1', 25).intern()));
        }
        this.payload = new JSONObject();
    }

    /**
     * Builds a nested object of device fields and attaches it to payload only at the end, so an
     * exception partway through leaves payload holding just the timestamp. Checked exceptions such
     * as DecodeException and ConfigKinds reach the caller unchanged through rethrow, and process
     * maps them to statuses. refresh=true skips the SIM polling wait and the token fetch.
     */
    public final void addDeviceInfo(boolean refresh) {
        try {
            DeviceInfo.getInstance();
            // Whole seconds since the epoch; the same value is sent as a field and is also hashed
            // into the signature field below, so that hash differs between calls.
            long now = new Date().getTime() / 1000L;
            this.payload.put(decodeString(25, '\0', 9).intern(), String.valueOf(now));
            JSONObject target = this.payload;
            String deviceKey = decodeString(34, '\u633f', 9).intern();
            JSONObject json = new JSONObject();
            IntegrityChecker checker = new IntegrityChecker(this.context);
            json.put(decodeString(43, '\u9ba4', 8).intern(), Build.VERSION.SDK_INT);
            json.put(decodeString(51, '\u11e8', 5).intern(), Build.MANUFACTURER);
            json.put(decodeString(56, '\u980e', 12).intern(), Build.MODEL);
            json.put(decodeString(68, '\0', 4).intern(), checker.fetchToken());
            String releaseKey = decodeString(72, '\uaa0c', 9).intern();
            DeviceInfo.getInstance();
            json.put(releaseKey, Build.VERSION.RELEASE);
            String nativeKey = decodeString(81, '\0', 2).intern();
            DeviceInfo.getInstance();
            json.put(nativeKey, DeviceInfo.decodeString(7, 6, "", false, 291).intern());

            String fingerprintKey = decodeString(83, '\u2972', 17).intern();
            // From API 23 on the permission must be granted before the check
            if (Build.VERSION.SDK_INT >= 23
                    && !Permissions.isGranted(checker.context, IntegrityChecker.decodeString('\0', 0,
                    "",
                    "", "").intern())) {
                throw new DecodeException(IntegrityChecker.decodeString('\uac11', -1073370187,
                        "",
                        "", "").intern());
            }
            DeviceInfo.getInstance();
            boolean fingerprintSupported = DeviceInfo.hasFingerprintHardware(checker.context);
            json.put(fingerprintKey, fingerprintSupported);

            DeviceInfo.getInstance();
            // refresh is passed through unchanged, so that helper sees the same mode as the SIM
            // logic below.
            int networkMode = DeviceInfo.getInfoCode(this.context, refresh);
            json.put(decodeString(100, '\0', 4).intern(), String.valueOf(networkMode));

            AppContext appContext = new AppContext(this.context);
            String integrityKey = decodeString(104, '\0', 8).intern();
            // The verifyZip, verifyBuffer, checkDevice and verifySignature results count as
            // passing only when equal to 1, as tested further down.
            int apkVerify = ApkIntegrityChecker.verifyZip(appContext.context);
            Context bufferContext = appContext.context;
            int apkVerifyBuffer = ApkBufferVerifier.verifyBuffer(bufferContext,
                    IntBuffer.allocate(8).put(-340721953).put(423796889)
                    .put(-1299725349).put(16741153).put(1645552769).put(-1414351161).put(-875711814).put(1486137192));
            Context probeContext = appContext.context;
            int devices = DeviceProbe.checkDevice(probeContext);
            int signature = SignatureVerifier.verifySignature(appContext.context);
            Context reflectionContext = appContext.context;
            ApplicationInfo info;
            // Looks up a class and a no-argument method by name through reflection and invokes it
            // on the context to obtain the ApplicationInfo.
            try {
                Class<?> contextClass = Class.forName(SignatureVerifier.decodeString((byte) SignatureVerifier.table[126],
                        (short) SignatureVerifier.table[548], (byte) SignatureVerifier.table[29]));
                byte nameSeed = (byte) SignatureVerifier.table[23];
                info = (ApplicationInfo) contextClass.getMethod(SignatureVerifier.decodeString(nameSeed,
                        (short) (nameSeed & 0x1c8 | nameSeed ^ 0x1c8), (byte) SignatureVerifier.table[63]),
                        (Class<?>[]) null).invoke(reflectionContext, (Object[]) null);
            } catch (Throwable thrown) {
                // Reflection wraps failures of the invoked method, so the cause is rethrown when
                // present, letting callers see the real exception.
                Throwable cause = thrown.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw thrown;
            }
            int signatureState;
            // Only non-debuggable apps go on to the token query; the debuggable branch forces the
            // state to 0.
            if ((info.flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
                Tokens.ReflectionProbe probe = new Tokens.ReflectionProbe();
                boolean matched;
                try {
                    matched = Tokens.query(reflectionContext,
                            SignatureVerifier.decodeString((byte) SignatureVerifier.table[91], (short) 495,
                            (byte) SignatureVerifier.table[86]), probe) == 1;
                } catch (Exception exception) {
                    // A failing query counts as no match rather than aborting the collection.
                    matched = false;
                }
                // Without a match and without probe data the state counts as passing; otherwise
                // the value read from the probe decides.
                if (!matched && !probe.available()) {
                    signatureState = 1;
                } else {
                    signatureState = probe.read(11);
                }
            } else {
                // Debuggable builds never pass the signature check
                signatureState = 0;
            }
            // Both the signature check and the state must equal 1 for the signature to count as
            // valid.
            int signatureValid = signature == 1 && signatureState == 1 ? 1 : 0;
            // Sends 0 only when all four checks pass, and 1 otherwise. Example: apkVerify=1,
            // apkVerifyBuffer=1, devices=1, signature=1, but a debuggable build gives
            // signatureState=0, so signatureValid=0 and integrity=1.
            int integrity = apkVerify == 1 && apkVerifyBuffer == 1 && devices == 1 && signatureValid == 1 ? 0 : 1;
            json.put(integrityKey, integrity);

            String rootKey = decodeString(112, '\0', 3).intern();
            DeviceInfo.getInstance();
            boolean rooted = DeviceInfo.hasRoot(checker.context);
            json.put(rootKey, rooted);
            String vulnerabilityKey = decodeString(115, '\u7e6b', 3).intern();
            DeviceInfo.getInstance();
            boolean vulnerable = DeviceInfo.getVulnerabilities(checker.context);
            json.put(vulnerabilityKey, vulnerable);
            DeviceIdSource source = DeviceIdProvider.getInstance();
            String tokenKey = decodeString(118, '\u9d4e', 11).intern();
            Context tokenContext = this.context;
            DeviceIdProvider deviceProvider = (DeviceIdProvider) source;
            json.put(tokenKey, deviceProvider.getInstanceToken(tokenContext));

            String signatureKey = decodeString(129, '\0', 2).intern();
            Context signatureContext = this.context;
            String signatureSource;
            // Non-empty markers leave the source null, so the hash is computed from the app's
            // signing bytes; otherwise a fixed decoded string is hashed instead.
            if (EmptyStringArrays.SIGNATURE_MARKERS.length != 0) {
                signatureSource = null;
            } else {
                signatureSource = DeviceIdProvider.decodeString(0, '\u5cd8', 59).intern();
            }
            String signatureHash;
            if (signatureSource == null) {
                DeviceInfo.getInstance();
                byte[] signatureBytes = DeviceInfo.getSignatureBytes(signatureContext);
                // With no signing bytes the field is sent as an empty string instead of failing.
                if (signatureBytes == null) {
                    signatureHash = "";
                } else {
                    signatureSource = HexCodec.toHexString(signatureBytes, DeviceIdProvider.decodeString(59, '\0', 1).intern());
                    // The signature text is hex-encoded with a decoded separator, then
                    // SHA-256(signature) is XORed byte by byte with SHA-256(current seconds), so
                    // the value changes every second.
                    signatureHash = HexCodec.toHex(HexCodec.xorBytes(HashUtil.sha256(signatureSource),
                            HashUtil.sha256(String.valueOf(now))));
                }
            } else {
                signatureHash = HexCodec.toHex(HexCodec.xorBytes(HashUtil.sha256(signatureSource),
                        HashUtil.sha256(String.valueOf(now))));
            }
            json.put(signatureKey, signatureHash);

            String simKey = decodeString(131, '\0', 2).intern();
            Context simContext = this.context;
            String simValue = "";
            // Below API 23 the SIM value is built from five TelephonyManager fields; from API 23
            // the ICCID of one active subscription is used.
            if (Build.VERSION.SDK_INT < 23) {
                DeviceInfo.getInstance();
                int simState;
                if (simContext != null) {
                    simState = ((TelephonyManager) simContext.getSystemService(DeviceInfo.decodeString(5, 3,
                            "", true, 298).intern())).getSimState();
                } else {
                    // With a null context the state is 0; the getSystemService call just below
                    // still dereferences simContext.
                    simState = 0;
                }
                TelephonyManager telephonyManager = (TelephonyManager) simContext.getSystemService(
                        DeviceIdProvider.decodeString(116, '\0', 5).intern());
                // A SIM that is neither absent nor ready aborts with ConfigKinds MISSING, but only
                // when DeviceIdProvider requires a ready SIM.
                if (simState != TelephonyManager.SIM_STATE_ABSENT && simState != TelephonyManager.SIM_STATE_READY
                        && DeviceIdProvider.requiresSimReady()) {
                    throw new ConfigKinds(ConfigKinds.ConfigKind.MISSING, DeviceIdProvider.decodeString(121, '\0', 21).intern());
                }
                String simCountryIso = telephonyManager.getSimCountryIso();
                // Every TelephonyManager string is mapped from null to empty, so the emptiness
                // tests and the concatenation below never see null.
                if (simCountryIso == null) {
                    simCountryIso = "";
                }
                String simOperator = telephonyManager.getSimOperator();
                if (simOperator == null) {
                    simOperator = "";
                }
                String simOperatorName = telephonyManager.getSimOperatorName();
                if (simOperatorName == null) {
                    simOperatorName = "";
                }
                String simSerialNumber = telephonyManager.getSimSerialNumber();
                if (simSerialNumber == null) {
                    simSerialNumber = "";
                }
                String subscriberId = telephonyManager.getSubscriberId();
                if (subscriberId == null) {
                    subscriberId = "";
                }
                // Polling happens only in non-refresh mode with a ready SIM and only until the
                // preference flag has been set once.
                if (!refresh && simState == TelephonyManager.SIM_STATE_READY) {
                    SharedPreferences preference = simContext.getSharedPreferences(
                            DeviceIdProvider.decodeString(142, '\u87de', 47).intern(), 0);
                    if (!preference.getBoolean(DeviceIdProvider.decodeString(189, '\u9083', 4).intern(), false)) {
                        // Wait up to two seconds for the SIM details to become available
                        long startTime = System.currentTimeMillis();
                        while (simCountryIso.isEmpty() || simOperator.isEmpty() || simOperatorName.isEmpty()
                                || simSerialNumber.isEmpty() || subscriberId.isEmpty()) {
                            // Polls every 200 ms for a little over 2 s, about ten rounds; on
                            // timeout it sets the flag so later calls skip the wait. The flag
                            // stays unset when all fields fill in time.
                            if (System.currentTimeMillis() - startTime > 2000L) {
                                preference.edit().putBoolean(DeviceIdProvider.decodeString(189, '\u9083', 4).intern(), true)
                                        .commit();
                                break;
                            }
                            try {
                                Thread.sleep(200L);
                            } catch (InterruptedException e) {
                                // An interrupt is only printed and polling continues; the thread's
                                // interrupt status is not restored.
                                e.printStackTrace();
                            }
                            simCountryIso = telephonyManager.getSimCountryIso();
                            if (simCountryIso == null) {
                                simCountryIso = "";
                            }
                            simOperator = telephonyManager.getSimOperator();
                            if (simOperator == null) {
                                simOperator = "";
                            }
                            simOperatorName = telephonyManager.getSimOperatorName();
                            if (simOperatorName == null) {
                                simOperatorName = "";
                            }
                            simSerialNumber = telephonyManager.getSimSerialNumber();
                            if (simSerialNumber == null) {
                                simSerialNumber = "";
                            }
                            subscriberId = telephonyManager.getSubscriberId();
                            if (subscriberId == null) {
                                subscriberId = "";
                            }
                        }
                    }
                }
                // Fields are joined without separators, so field boundaries cannot be recovered
                // from the value.
                simValue = simCountryIso + simOperator + simOperatorName + simSerialNumber + subscriberId;
            } else {
                // Remembers which SIM was used by storing a URL-safe, unpadded-line Base64 hash of
                // its ICCID, so later calls keep reporting the same SIM while it stays active.
                SubscriptionManager subscriptionManager = simContext.getSystemService(SubscriptionManager.class);
                SharedPreferences preference = simContext.getSharedPreferences(
                        DeviceIdProvider.decodeString(142, '\u87de', 47).intern(), 0);
                String storedHash = preference.getString(DeviceIdProvider.decodeString(193, '\0', 3).intern(), "");
                if (!storedHash.isEmpty()) {
                    List<SubscriptionInfo> activeSubscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                    if (activeSubscriptionInfoList == null) {
                        // When the active list is null the stored hash is cleared and the SIM
                        // value stays empty; the next call then picks and stores a new SIM.
                        preference.edit().putString(DeviceIdProvider.decodeString(193, '\0', 3).intern(), "").commit();
                    } else {
                        SubscriptionInfo matching = null;
                        for (SubscriptionInfo activeSubscriptionInfo : activeSubscriptionInfoList) {
                            // Each ICCID is hashed the same way as when it was stored, so string
                            // equality identifies the same SIM.
                            if (activeSubscriptionInfo != null
                                    && Base64.encodeToString(HashUtil.hashBytes(activeSubscriptionInfo.getIccId()
                                    .getBytes(CharsetLocale.getCharset())), Base64.URL_SAFE | Base64.NO_WRAP)
                                    .equals(storedHash)) {
                                matching = activeSubscriptionInfo;
                                break;
                            }
                        }
                        if (matching != null) {
                            simValue = matching.getIccId();
                        } else {
                            // No stored SIM is present any more: remember the first active one
                            SubscriptionInfo first = null;
                            for (SubscriptionInfo activeSubscriptionInfo : activeSubscriptionInfoList) {
                                if (activeSubscriptionInfo != null) {
                                    first = activeSubscriptionInfo;
                                    break;
                                }
                            }
                            if (first != null) {
                                // The first non-null subscription replaces the old stored hash;
                                // null entries in the list are skipped.
                                String iccIdHash = Base64.encodeToString(HashUtil.hashBytes(first.getIccId()
                                        .getBytes(CharsetLocale.getCharset())), Base64.URL_SAFE | Base64.NO_WRAP);
                                preference.edit().putString(DeviceIdProvider.decodeString(193, '\0', 3).intern(), iccIdHash)
                                        .commit();
                                simValue = first.getIccId();
                            }
                        }
                    }
                } else {
                    // With no stored hash, the first non-null active subscription is chosen and
                    // its hash saved; a null or empty list leaves the value empty and stores
                    // nothing.
                    List<SubscriptionInfo> subscriptionInfoList = subscriptionManager.getActiveSubscriptionInfoList();
                    SubscriptionInfo first = null;
                    if (subscriptionInfoList != null) {
                        for (SubscriptionInfo subscriptionInfo : subscriptionInfoList) {
                            if (subscriptionInfo != null) {
                                first = subscriptionInfo;
                                break;
                            }
                        }
                    }
                    if (first != null) {
                        String iccIdHash = Base64.encodeToString(HashUtil.hashBytes(first.getIccId()
                                .getBytes(CharsetLocale.getCharset())), Base64.URL_SAFE | Base64.NO_WRAP);
                        preference.edit().putString(DeviceIdProvider.decodeString(193, '\0', 3).intern(), iccIdHash).commit();
                        simValue = first.getIccId();
                    }
                }
            }
            // Normalization is applied only to non-empty values; an empty SIM value is sent as-is.
            if (simValue.length() != 0) {
                simValue = AppHelper.normalizeText(simValue);
            }
            json.put(simKey, simValue);
            json.put(decodeString(133, '\u9ce5', 2).intern(), deviceProvider.getPackageHash(this.context));
            json.put(decodeString(135, '\u17fa', 2).intern(), deviceProvider.getHashedAdvertisingId(this.context));
            json.put(decodeString(137, '\0', 18).intern(), Build.FINGERPRINT);
            String androidIdKey = decodeString(155, '\0', 14).intern();
            DeviceInfo.getInstance();
            json.put(androidIdKey, DeviceInfo.getAndroidId(this.context));
            String fetchedToken;
            // The token is fetched only in non-refresh mode, and its key is left out entirely when
            // the fetch yields null.
            if (!refresh) {
                fetchedToken = new TokenFetcher(this.context).fetchToken(this.context);
            } else {
                fetchedToken = null;
            }
            if (fetchedToken != null) {
                json.put(decodeString(169, '\ub7f9', 16).intern(), fetchedToken);
            }
            // The device object is attached only after every field above succeeded.
            target.put(deviceKey, json);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Stops at the first failing stage and records a status for it; only when every stage passes
     * does send perform the request. The subclass's fillPayload runs first, so its checked
     * exceptions become JSON_ERROR, DECODE_ERROR or a ConfigKinds-specific status.
     */
    public final Result process() {
        Result result = new Result();
        try {
            fillPayload();
        } catch (JSONException exception) {
            result.setStatus(ResultStatus.JSON_ERROR, decodeString(491, '\ud591', 50).intern());
            return result;
        } catch (DecodeException exception) {
            result.setStatus(ResultStatus.DECODE_ERROR, decodeString(541, '\0', 54).intern());
            return result;
        } catch (ConfigKinds exception) {
            // The kind's ordinal is looked up in a mapping array; a kind that maps to no listed
            // case leaves the status unset.
            switch (EnumSwitchMap.kindMap[exception.kind.ordinal()]) {
                case 1:
                    result.setStatus(ResultStatus.DECODE_ERROR, "");
                    break;
                case 2:
                    result.setStatus(ResultStatus.CONFIG_ERROR, "");
                    break;
                case 3:
                    result.setStatus(ResultStatus.CONFIG_FALLBACK, "");
                    break;
                default:
                    break;
            }
            return result;
        }
        // upload returns false on a cipher or JSON failure; with flagged set, body is still
        // parsed, and setJson marks the result EMPTY_RESPONSE if body is null or empty.
        if (!upload()) {
            if (flagged) {
                result.success = true;
                result.setJson(body);
                return result;
            }
            result.setStatus(ResultStatus.ENCRYPTION_ERROR, TextLoader.loadText(this.context));
            return result;
        }
        boolean prepared = false;
        // A true upload guarantees body is non-empty, but it must also parse as JSON here, or the
        // request stops with LOAD_ERROR.
        if (body != null) {
            try {
                JSONObject jsonPayload = new JSONObject(body);
                jsonPayload.put(decodeString(702, '\0', 13).intern(), installTime);
                byte[] urlBytes = getUrl().getBytes(CharsetLocale.getCharset());
                // Version byte in front of the encoded value
                byte[] prefixed = new byte[urlBytes.length + 1];
                prefixed[0] = 1;
                System.arraycopy(urlBytes, 0, prefixed, 1, urlBytes.length);
                String encodedUrl = Base64.encodeToString(prefixed, Base64.URL_SAFE | Base64.NO_WRAP);
                jsonPayload.put(decodeString(715, '\0', 1).intern(), encodedUrl);
                body = jsonPayload.toString();
                prepared = true;
            } catch (JSONException ignored) {
            }
        }
        // Reached when body is null or is not a JSON object.
        if (!prepared) {
            result.setStatus(ResultStatus.LOAD_ERROR, TextLoader.loadText(this.context));
            return result;
        }
        DeviceInfo.getInstance();
        if (!DeviceInfo.isSupported(this.context)) {
            result.setStatus(ResultStatus.DEVICE_BLOCKED, decodeString(595, '\ua710', 33).intern());
            return result;
        }
        try {
            // Updates the platform security provider through Google Play services before any TLS
            // connection; each of its two exceptions maps to its own status.
            ProviderInstaller.installIfNeeded(this.context);
        } catch (GooglePlayServicesRepairableException exception) {
            result.setStatus(ResultStatus.PROVIDER_ERROR, decodeString(628, '\0', 36).intern());
            return result;
        } catch (GooglePlayServicesNotAvailableException exception) {
            result.setStatus(ResultStatus.SERVICE_ERROR, decodeString(664, '\0', 38).intern());
            return result;
        }
        return send(result);
    }

    /**
     * Attaches a features object; a JSONException while filling it is swallowed, so a partly
     * filled object is still attached.
     */
    public final void addFeatures() {
        try {
            JSONObject target = this.payload;
            String featuresKey = decodeString(199, '\u1cb8', 15).intern();
            JSONObject object = new JSONObject();
            try {
                object.put(decodeString(246, '\0', 3).intern(), false);
                String primaryKey = decodeString(249, '\u224c', 4).intern();
                // Values are read from ValueMaps for the listed key arrays and sent as JSON
                // arrays.
                List primaryValues = AppHelper.getValuesForKeys(ValueMaps.primary, EmptyStringArrays.PRIMARY_KEYS);
                object.put(primaryKey, new JSONArray(primaryValues));
                String secondaryKey = decodeString(253, '\0', 8).intern();
                Map secondaryMap = ValueMaps.secondary;
                DeviceInfo.getInstance();
                String[] secondaryKeys = EmptyStringArrays.SECONDARY_KEYS;
                List secondaryValues = AppHelper.getValuesForKeys(secondaryMap, secondaryKeys);
                object.put(secondaryKey, new JSONArray(secondaryValues));
                object.put(decodeString(261, '\u9c6e', 3).intern(), decodeString(264, '\0', 10).intern());
            } catch (JSONException ignored) {
            }
            target.put(featuresKey, object);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Decodes a string from the obfuscated character table.
    public static String decodeString(int offset, char mask, int length) {
        char[] arrayOfChar = new char[length];
        for (int index = 0; index < length; index++) {
            // Each output char is table[offset+index] XOR (index*stringKey) XOR mask, cut to 16
            // bits; at index 0 the key term is zero, so the first char is just table[offset] XOR
            // mask. offset+length must stay within 716 or the array read fails.
            arrayOfChar[index] = (char) (encodedChars[offset + index] ^ index * stringKey ^ mask);
        }
        return new String(arrayOfChar);
    }

    /**
     * Opens a connection from ConnectionFactory, sets headers, posts body and parses a 2xx
     * response into the result. Every failure path calls setJson(null) before setStatus, so the
     * EMPTY_RESPONSE set by setJson is overwritten by the specific error.
     */
    public Result send(Result result) {
        try {
            HttpsURLConnection connection;
            try {
                new ConnectionFactory();
                connection = ConnectionFactory.open(this.context);
            } catch (PinningException exception) {
                result.setJson(null);
                result.setStatus(ResultStatus.PINNING_ERROR, exception.getMessage());
                return result;
            } catch (PackageManager.NameNotFoundException exception) {
                result.setJson(null);
                result.setStatus(ResultStatus.CONNECTION_PACKAGE_ERROR, exception.getMessage());
                return result;
            }
            try {
                try {
                    connection.setRequestMethod(decodeString(378, '\0', 4).intern());
                    // Seconds are turned into milliseconds, e.g. 30 becomes 30000; only the
                    // connect timeout is set, not a read timeout.
                    connection.setConnectTimeout(timeoutSeconds * 1000);
                    connection.setRequestProperty(decodeString(382, '\0', 15).intern(),
                            decodeString(397, '\0', 8).intern());
                    connection.setRequestProperty(decodeString(405, '\u55ea', 12).intern(),
                            decodeString(417, '\u7882', 16).intern());
                    connection.setRequestProperty(decodeString(433, '\ud7b0', 11).intern(),
                            AppHelper.getManifestMetaData(this.context, decodeString(444, '\u9fb5', 19).intern()));
                    new IntegrityChecker(this.context);
                    String headerToken = IntegrityChecker.getHeaderToken();
                    // The header value is a fixed decoded prefix followed by the token from
                    // IntegrityChecker.
                    String headerValue = decodeString(463, '\0', 7).intern() + headerToken;
                    connection.setRequestProperty(decodeString(470, '\u1954', 9).intern(), headerValue);
                    // A fresh random UUID is sent with each request.
                    String requestId = UUID.randomUUID().toString();
                    connection.setRequestProperty(decodeString(479, '\0', 12).intern(), requestId);
                    connection.setUseCaches(false);
                    connection.setDoInput(true);
                    connection.setDoOutput(true);
                    OutputStream outputStream = connection.getOutputStream();
                    // body must be non-null here; process only calls send after preparing it.
                    outputStream.write(body.getBytes(CharsetLocale.getCharset()));
                    outputStream.flush();
                    outputStream.close();
                    int responseCode = connection.getResponseCode();
                    // Any 2xx code counts as success; the response is read in 1024-byte chunks
                    // until end of stream.
                    if (responseCode >= 200 && responseCode < 300) {
                        InputStream inputStream = connection.getInputStream();
                        byte[] buffer = new byte[1024];
                        StringBuilder builder = new StringBuilder();
                        BufferedInputStream stream = new BufferedInputStream(inputStream);
                        int read;
                        while ((read = stream.read(buffer)) != -1) {
                            builder.append(new String(buffer, 0, read, CharsetLocale.getCharset()));
                        }
                        stream.close();
                        String response = builder.toString();
                        result.setJson(response);
                        return result;
                    }
                    result.setJson(null);
                    // Non-2xx codes report the server's response message as the error text.
                    result.setStatus(ResultStatus.HTTP_ERROR, connection.getResponseMessage());
                    return result;
                } catch (DecodeException exception) {
                    result.setJson(null);
                    result.setStatus(ResultStatus.DECODE_ERROR, exception.getMessage());
                    return result;
                } catch (IOException exception) {
                    result.setJson(null);
                    result.setStatus(ResultStatus.NETWORK_ERROR, exception.getMessage());
                    return result;
                } catch (PackageManager.NameNotFoundException exception) {
                    result.setJson(null);
                    result.setStatus(ResultStatus.REQUEST_PACKAGE_ERROR, exception.getMessage());
                    return result;
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        } catch (Throwable thrown) {
            // Unchecked exceptions from the request code propagate to the caller unwrapped.
            throw rethrow(thrown);
        }
    }

    public abstract String getUrl();

    public final void setTimeoutSeconds(int seconds) {
        this.timeoutSeconds = seconds;
    }

    public final void setLocation(Location loc) {
        this.location = loc;
    }

    public final void setSignedData(ReportBuilder data) {
        // Stores the key data for the cipher and the JSON form that upload adds to payload.
        keys = data.copyData();
        metadata = data.toJson();
    }

    public final void setSession(CookieResult result) {
        this.session = result;
    }

    public final void setAccount(PushDispatcher account) {
        this.account = account;
    }

    public final void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The event object is put at the top level of payload under the event name; a later call
     * changes which entry upload reads, but earlier entries stay in payload.
     */
    public final void putEventObject(String event, JSONObject data) {
        try {
            this.eventName = event;
            this.payload.put(event, data);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void addApplicationFields() {
        try {
            // Formats the decoded template with five decoded parts and stores the resulting string
            // in payload.
            this.payload.put(decodeString(185, '\u69df', 14).intern(),
                    String.format(decodeString(224, '\ucfdc', 15).intern(), decodeString(239, '\0', 2).intern(),
                    decodeString(239, '\0', 2).intern(), decodeString(241, '\ua5a3', 1).intern(),
                    decodeString(242, '\uebe2', 2).intern(), decodeString(244, '\0', 2).intern()));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Always throws, so a reporter instance cannot be cloned.
        throw new CloneNotSupportedException();
    }

    public final Context getContext() {
        return context;
    }

    /**
     * Puts the DeviceIdProvider instance token at the top level of payload; addDeviceInfo also
     * sends it inside the device object under another key.
     */
    public final void addAdId() {
        try {
            JSONObject target = this.payload;
            String tokenKey = decodeString(279, '\0', 11).intern();
            DeviceIdSource source = DeviceIdProvider.getInstance();
            Context tokenContext = this.context;
            target.put(tokenKey, ((DeviceIdProvider) source).getInstanceToken(tokenContext));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final void addTimestampField() {
        try {
            // With no timestamp the key is still written, holding JSON null, so the field is
            // always present.
            if (this.timestamp == null) {
                this.payload.put(decodeString(290, '\u3ad7', 20).intern(), JSONObject.NULL);
                return;
            }
            this.payload.put(decodeString(290, '\u3ad7', 20).intern(), this.timestamp);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public final void finalize() {
    }

    public abstract void fillPayload() throws JSONException, DecodeException, ConfigKinds;

    public final void addLocation() {
        try {
            // Latitude and longitude are added together, and only when a location has been set.
            if (this.location != null) {
                this.payload.put(decodeString(310, '\u4195', 3).intern(), this.location.getLatitude());
                this.payload.put(decodeString(313, '\u5db7', 3).intern(), this.location.getLongitude());
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Currently adds only the instance token, through addAdId.
     */
    public final void addIds() {
        addAdId();
    }

    // Encrypts the payload into body; false when that fails or gives nothing.
    public boolean upload() {
        try {
            ScmCipher cipher = new ScmCipher(this.context);
            // Throws JSONException when no event object is stored under eventName, and upload then
            // returns false.
            JSONObject json = this.payload.getJSONObject(this.eventName);
            byte[] accountBytes;
            // Account and session fields are written into the event object before serialization,
            // so they end up inside the encrypted text.
            if (this.account != null) {
                accountBytes = this.account.getPayload();
                json.put(decodeString(316, '\0', 11).intern(), this.account.getTokenString());
            } else {
                accountBytes = null;
            }
            byte[] sessionBytes = null;
            byte[] sessionData;
            if (this.session != null) {
                sessionBytes = this.session.getBytes();
                json.put(decodeString(327, '\ua426', 8).intern(), this.session.getPath());
                json.put(decodeString(335, '\u6b9a', 12).intern(), this.session.getKey());
                sessionData = this.session.getData();
                json.put(decodeString(347, '\0', 16).intern(), this.session.getValue());
            } else {
                sessionData = null;
            }
            // Signed metadata goes to the top level of payload, beside the event object.
            if (this.metadata != null) {
                this.payload.put(decodeString(363, '\uac56', 15).intern(), this.metadata);
            }
            String serialized = this.payload.toString();
            // Any byte array left null above is passed to the cipher as null; an empty or null
            // result counts as failure.
            this.body = cipher.execute(this.appId, 0, serialized, sessionBytes, accountBytes, sessionData, this.keys);
            if (this.body == null) {
                return false;
            }
            if (this.body.isEmpty()) {
                return false;
            }
        } catch (JSONException exception) {
            // Only JSONException is turned into false; other exceptions from the cipher propagate
            // to process.
            return false;
        }
        return true;
    }

    public final void collectDeviceInfo() {
        // Runs the full collection, including the SIM wait and the token fetch.
        addDeviceInfo(false);
    }

    public final JSONObject getPayload() {
        return this.payload;
    }

    public final void setMode() {
        // Overwrites the constructor's appId with 16; only upload reads it, so it must be called
        // before upload.
        this.appId = 16;
    }

    public final void addInstalledApps() {
        try {
            // Stores a fixed decoded value under a decoded key; nothing is gathered from the
            // device here.
            this.payload.put(decodeString(214, '\u7714', 10).intern(), decodeString(274, '\u06e3', 5).intern());
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generic erasure makes the cast unchecked, so checked exceptions leave without being
        // declared; the RuntimeException return type lets callers write throw rethrow(...).
        throw (T) thrown;
    }

    /**
     * Outcome returned by process and send: parsed response JSON, a success flag and a status with
     * message.
     */
    public static final class Result {
        public JSONObject json;
        public boolean success;
        public SessionState status = new SessionState();

        public final SessionState getStatus() {
            return this.status;
        }

        /**
         * Sets status and message together, replacing anything set earlier.
         */
        public final void setStatus(ResultStatus resultStatus, String message) {
            this.status.setStatus(resultStatus);
            this.status.setErrorMessage(message);
        }

        public final void setJson(String data) {
            // A null or empty string sets EMPTY_RESPONSE and invalid JSON sets PARSE_ERROR, and
            // both clear json; valid JSON leaves the status untouched.
            if (data != null && !data.isEmpty()) {
                try {
                    this.json = new JSONObject(data);
                } catch (JSONException ex) {
                    status.setStatus(ResultStatus.PARSE_ERROR);
                    json = null;
                }
                return;
            }
            status.setStatus(ResultStatus.EMPTY_RESPONSE);
            json = null;
        }

        public final JSONObject getJson() {
            return this.json;
        }
    }
}
