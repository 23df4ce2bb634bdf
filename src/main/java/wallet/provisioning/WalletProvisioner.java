package wallet.provisioning;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;

import fr.welvivik.sdk.WelvivikError;
import fr.welvivik.sdk.EligibilityDenialReason;
import fr.welvivik.sdk.WalletProvisioningCallback;
import fr.welvivik.sdk.exception.WalletValidationErrorCode;
import fr.welvivik.sdk.exception.WalletValidationException;

import app.callback2.WalletSessionManager;
import app.data2.BaseRecord;
import app.data2.Payload;
import app.data2.TextRecord;
import app.eligibility.EligibilityTask;
import app.error.ApplicationHolder;
import app.error.WalletCore;
import app.crypto3.IntegrityChecker;
import app.crypto3.ScmCipher;
import app.identity.PushDispatcher;
import app.identity.TokenFetcher;
import app.json.AppHelper;
import app.json.CharDecoder;
import app.json.DeviceInfo;
import app.payment.mapping.WelvivikResult;
import app.request3.ClientConfig;
import app.request3.PageLoader;
import app.request3.ResultStatus;
import app.security.DeviceCheck;
import app.strings3.AppStrings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Entry point for wallet provisioning.
 * <p>
 * It checks the required permissions and the device eligibility, provisions a wallet
 * and reports every outcome to a {@link WalletProvisioningCallback}.
 */
public final class WalletProvisioner implements EligibilityTask.EligibilityCallback, ProvisioningEngine.Listener {

    // --- Constants ---------------------------------------------------------

    /** Encoded string table read by {@link #decode(int, char, int)}. */
    public static char[] encodedChars = {};

    /** Key used by {@link #decode(int, char, int)}. */
    public static long encodingKey = -4832117887667641974L;

    // --- Fields ------------------------------------------------------------

    /** Managed Android context. */
    public Context context;

    /** Identifier obtained during set-up and given to each provisioning record. */
    public String walletId;

    /** Optional application payload (can be null). */
    public Object userData;

    /** Callback receiving the provisioning events. */
    public WalletProvisioningCallback callback;

    /** Set once the set-up step has returned an identifier. */
    public boolean initialized;

    /** Wallet managers. */
    public WalletSessionManager cardStore;
    public WalletCore cardSession;

    /** Provisioning engine. */
    public ProvisioningEngine eventRelay;

    /** Eligibility task. */
    public EligibilityTask eligibilityChecker;

    /** Handler to send results back to the main thread. */
    public Handler mainHandler;

    /** Background thread for the set-up work. */
    public HandlerThread workerThread;

    /** Handler bound to the worker thread. */
    public Handler workerHandler;

    /**
     * Runs the set-up step, posts its result to the main thread and stops the worker thread.
     *
     * @param provisioner the provisioner to notify
     */
    public static void notifyAndStop(WalletProvisioner provisioner) {
        PageLoader pageLoader = provisioner.buildState();
        provisioner.mainHandler.post(new ProvisioningResultTask(provisioner, pageLoader));
        provisioner.workerThread.quitSafely();
    }

    public static WalletProvisioningCallback getCallback(WalletProvisioner provisioner) {
        return provisioner.callback;
    }

    public static Object getUserData(WalletProvisioner provisioner) {
        return provisioner.userData;
    }

    /**
     * Decodes a string from the encoded string table.
     */
    public static String decode(int offset, char key, int length) {
        char[] chars = new char[length];
        for (int index = 0; index < length; index++) {
            chars[index] = (char) (encodedChars[offset + index] ^ index * encodingKey ^ key);
        }
        return new String(chars);
    }

    /**
     * Checks a value against the expected format.
     */
    public static boolean isValidNumber(String value) {
        if (value != null) {
            String normalized = AppHelper.normalizeText(value);
            if (normalized != null && normalized.matches(decode(279, '\u54f2', 9).intern())) {
                return true;
            }
        }
        return false;
    }

    public final PageLoader buildState() {

        final PageLoader pageLoader = new PageLoader(ClientConfig.DEFAULT);

        PushDispatcher.sendToken(pageLoader, context);

        if (!pageLoader.isSuccessful()) {
            return pageLoader;
        }

        // Without an identifier the result carries the reason of the failure.
        final String fcmToken = new TokenFetcher(context).fetchToken(context);
        if (fcmToken == null) {
            DeviceInfo.getInstance();
            if (DeviceInfo.isSupported(context)) {
                pageLoader.setStatus(ResultStatus.TOKEN_UNAVAILABLE);
                pageLoader.setPath(decode(179, '\0', 47).intern());
            } else {
                pageLoader.setStatus(ResultStatus.UNSUPPORTED_DEVICE);
                pageLoader.setPath(decode(146, '\0', 33).intern());
            }
            return pageLoader;
        }

        this.walletId = fcmToken;
        this.initialized = true;

        return pageLoader;
    }

    /**
     * Requests the permissions that are still missing, or continues with the set-up
     * when none are missing.
     */
    public static void checkPermissions(WalletProvisioner provisioner, Context context) {
        List<String> allPermissions = Arrays.asList(AppStrings.LOOKUP_NAMES);
        List<String> normalPermissions = Arrays.asList(AppStrings.EXTRA_NAMES);
        List<String> installedPermissions = new ArrayList<>();
        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS);
            String[] permissions = pi != null ? pi.requestedPermissions : null;

            if (permissions != null) {
                List<String> requestedPermissions = Arrays.asList(permissions);

                for (String permission : normalPermissions) {
                    if (requestedPermissions.contains(permission)) {
                        installedPermissions.add(permission);
                    }
                }
            }

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        List<String> permissions = new ArrayList<>();
        permissions.addAll(allPermissions);
        permissions.addAll(installedPermissions);

        // Filter permissions that need to be requested.
        permissions = AppStrings.filterInstalled(context, permissions);

        if (permissions.isEmpty()) {
            PageLoader data = provisioner.buildState();
            provisioner.mainHandler.post(new ProvisioningResultTask(provisioner, data));
            provisioner.workerThread.quitSafely();
            return;
        }

        if (context instanceof Activity) {

            // Ask the activity to request the missing permissions.
            androidx.core.app.ActivityCompat
                    .requestPermissions((Activity) context, permissions.toArray(new String[0]), 1042);

        } else {

            // Without an activity the permissions cannot be requested: report them all as denied.
            String[] missingPermissions = permissions.toArray(new String[0]);
            int[] grantResults = new int[missingPermissions.length];

            Arrays.fill(grantResults, PackageManager.PERMISSION_DENIED);
            try {
                provisioner.onPermissionsResult(-1, missingPermissions, grantResults);
            } catch (WalletValidationException e) {
                return;
            }
        }
    }

    /**
     * Checks the device eligibility and reports the outcome to this provisioner.
     *
     * @param partial flag handed to the eligibility task
     */
    public final void checkEligibility(final boolean partial) {

        this.eligibilityChecker = new EligibilityTask(context, cardSession, this);
        EligibilityTask checker = this.eligibilityChecker;
        checker.requestFlag = partial;

        boolean empty = AppStrings.getInstalled(checker.getContext()).isEmpty();
        if (!empty) {
            // Some permissions are still missing.
            AppStrings.getInstance();
            new ScmCipher(checker.getContext()).releaseNative();
            checker.getResult().setStatus(ResultStatus.MISSING_PERMISSIONS);
            checker.getResult().setPath(EligibilityTask.decode(28, 21,
                    "",
                    true, 213).intern());
            if (checker.getCallback() != null) {
                ((WalletProvisioner) checker.getCallback()).onEligibilityFailed(checker.getResult());
            }
        } else if (!DeviceCheck.isCpuArchitectureSupported(checker.getContext())) {
            if (checker.getCallback() != null) {
                ((WalletProvisioner) checker.getCallback()).notifyDeviceNotEligible(
                        EligibilityDenialReason.CpuArchitectureNotSupported, null);
            }
        } else if (!IntegrityChecker.isCacheValid(checker.getContext())) {
            checker.start();
        } else {
            checker.getResult().setStatus(ResultStatus.DEVICE_TAMPERED);
            if (checker.getCallback() != null) {
                ((WalletProvisioner) checker.getCallback()).onEligibilityFailed(checker.getResult());
            }
        }
    }

    // --- Interface utils ---------------------------------------------------

    /**
     * Notify the device eligibility.
     *
     * @param eligible the eligibility check result
     * @param list the items handed to the callback
     */
    public void onEligibilityResult(final boolean eligible,
                                    final List<ApplicationHolder> list) {

        if (callback == null) {
            return;
        }
        callback.onDeviceEligible(eligible,
                list != null ? AppHelper.collectValues(list) : null,
                userData);
    }

    /**
     * Notify that the provisioning succeeded.
     */
    @Override
    public void done() {
        if (callback != null) {
            callback.onProvisioningSuccess(userData);
        }
    }

    /**
     * Notify that the provisioning is still pending.
     */
    @Override
    public void pending() {
        if (callback != null) {
            callback.onProvisioningPending(userData);
        }
    }

    /**
     * Notify an error during the provisioning.
     *
     * @param pageLoader the result containing the error details
     */
    @Override
    public void failure(final PageLoader pageLoader) {
        WalletProvisioningCallback callback = this.callback;
        if (callback != null) {
            WelvivikResult result = WelvivikResult.fromResult(pageLoader);
            callback.onProvisioningError(new WelvivikError(result), userData);
        }
    }

    /**
     * Notify an error during the check of the eligibility.
     *
     * @param pageLoader the result containing the error details
     */
    public void onEligibilityFailed(final PageLoader pageLoader) {
        WalletProvisioningCallback callback = this.callback;
        if (callback != null) {
            WelvivikResult result = WelvivikResult.fromResult(pageLoader);
            callback.onCheckEligibilityError(new WelvivikError(result), userData);
        }
    }

    /**
     * Notify that the device does not fulfill all the requirements.
     *
     * @param reason the denial reason
     * @param denialReasonDetails additional explanation
     */
    public final void notifyDeviceNotEligible(final EligibilityDenialReason reason, final String denialReasonDetails) {
        if (callback != null) {
            callback.onDeviceNotEligible(reason, userData, denialReasonDetails);
        }
    }

    /**
     * Clears the references and stops the running work.
     */
    public final void release() {
        walletId = null;
        callback = null;
        userData = null;
        if (eventRelay != null) {
            eventRelay.release();
        }
        if (eligibilityChecker != null) {
            eligibilityChecker.cancel();
        }
        if (workerThread != null) {
            workerThread.quitSafely();
        }
    }

    // --- Service data ------------------------------------------------------

    /**
     * Provision a wallet with the given parameters.
     *
     * @param id the identifier (may be null)
     * @param alias an optional alias
     * @param cardholderName the cardholder name
     * @param cardholderOpaquePin an optional value passed to the record
     * @throws WalletValidationException if parameters are invalid
     */
    public final void provision(final String id,
                         final String alias,
                         final String cardholderName,
                         final String cardholderOpaquePin) throws WalletValidationException {

        if (id != null &&
                !isValidNumber(id)) {
            throw new WalletValidationException(
                    WalletValidationErrorCode.InvalidFormat,
                    decode(246, '\0', 8).intern());
        }

        if (alias != null &&
                !isValidNumber(alias)) {
            throw new WalletValidationException(
                    WalletValidationErrorCode.InvalidFormat,
                    decode(254, '\u616d', 8).intern());
        }

        if (cardholderName == null) {
            throw new WalletValidationException(
                    WalletValidationErrorCode.Mandatory,
                    decode(262, '\ue13f', 17).intern());
        }

        if (!isValidNumber(cardholderName)) {
            throw new WalletValidationException(
                    WalletValidationErrorCode.InvalidFormat,
                    decode(262, '\ue13f', 17).intern());
        }

        if (cardholderOpaquePin != null &&
                !CharDecoder.isValidPattern(cardholderOpaquePin)) {
            throw new WalletValidationException(
                    WalletValidationErrorCode.InvalidFormat,
                    decode(240, '\u21be', 6).intern());
        }

        final TextRecord record = new TextRecord();

        record.title = id;
        record.extra = alias;
        record.hint = cardholderName;
        record.setLabel(cardholderOpaquePin);

        // Common provisioning.
        provisionRecord(record);
    }

    /**
     * Provision a wallet with the given key.
     *
     * @param key a 16-byte value
     * @param cardholderOpaquePin an optional value passed to the record
     * @throws WalletValidationException if parameters are invalid
     */
    public final void provisionWithKey(final byte[] key,
                                final String cardholderOpaquePin) throws WalletValidationException {

        if (key == null) {
            throw new WalletValidationException(
                    WalletValidationErrorCode.Mandatory,
                    decode(226, '\0', 14).intern());
        }

        if (key.length != 16) {
            throw new WalletValidationException(
                    WalletValidationErrorCode.InvalidFormat,
                    decode(226, '\0', 14).intern());
        }

        if (cardholderOpaquePin != null &&
                !CharDecoder.isValidPattern(cardholderOpaquePin)) {
            throw new WalletValidationException(
                    WalletValidationErrorCode.InvalidFormat,
                    decode(240, '\u21be', 6).intern());
        }

        final Payload record = new Payload();

        record.bodyBytes = key;
        record.setLabel(cardholderOpaquePin);

        // Common provisioning.
        provisionRecord(record);
    }

    /**
     * Common provisioning process.
     *
     * @param record the provisioning record to process.
     */
    public final void provisionRecord(BaseRecord record) throws WalletValidationException {

        // The set-up step must have succeeded.
        if (!initialized) {
            throw new WalletValidationException(
                    WalletValidationErrorCode.WrongState,
                    decode(288, '\0', 18).intern(),
                    decode(306, '\ue763', 37).intern()
            );
        }

        // Check that no wallet has already been set-up.
        if (WalletSessionManager.isSetUp(context)) {
            throw new WalletValidationException(
                    WalletValidationErrorCode.WrongState,
                    decode(343, '\u1a74', 6).intern(),
                    decode(349, '\0', 29).intern()
            );
        }

        record.setBody(this.walletId);

        eventRelay.provision(record);
    }

    // --- Constructor -------------------------------------------------------

    /**
     * Create a new WalletProvisioner instance and start its set-up on a worker thread.
     *
     * @param context the Android context
     * @param callback the callback receiving provisioning events
     * @param userData an optional application payload handed back to the callback
     * @throws WalletValidationException if the context is null
     */
    public WalletProvisioner(final Context context,
                             final WalletProvisioningCallback callback,
                             final Object userData) throws WalletValidationException {

        // Check that Context has been provided.
        if (context == null) {
            throw new WalletValidationException(
                    WalletValidationErrorCode.Mandatory,
                    decode(0, '\ue932', 7).intern()
            );
        }

        this.context = context;

        // Initially, the SDK has not been initialized.
        this.initialized = false;

        this.callback = callback;
        this.userData = userData;

        // Initialize wallet manager
        cardStore = new WalletSessionManager(context, null);
        cardSession = WalletCore.getInstance();
        if (!cardSession.isInitialized()) {
            cardSession.init(context);
        }
        eventRelay = new ProvisioningEngine(context, cardStore, cardSession, this);

        // Handler bound to the main thread.
        mainHandler = new Handler();

        // Background thread creation and setup.
        workerThread = new HandlerThread(decode(7, '\u35fe', 44).intern());
        workerThread.start();
        workerHandler = new Handler(workerThread.getLooper());

        // Start the set-up on the worker thread.
        workerHandler.post(new ContextInitTask(this, context));
    }

    /**
     * Handle the result of permission requests.
     *
     * @param requestCode the request code
     * @param permissions the permission names
     * @param grantResults the grant results for each permission
     */
    public final void onPermissionsResult(int requestCode,
                                          String[] permissions,
                                          int[] grantResults) throws WalletValidationException {

        // Arguments are controlled (not null and array sizes).
        if (permissions == null) {
            throw new WalletValidationException(
                    WalletValidationErrorCode.Mandatory,
                    decode(51, '\0', 16).intern());
        }
        if (grantResults == null) {
            throw new WalletValidationException(
                    WalletValidationErrorCode.Mandatory,
                    decode(51, '\0', 16).intern());
        }

        if (permissions.length != grantResults.length) {
            throw new WalletValidationException(
                    WalletValidationErrorCode.InvalidFormat,
                    decode(51, '\0', 16).intern(),
                    decode(67, '\u0f4b', 79).intern());
        }

        final String[] permissionsCopy = Arrays.copyOf(permissions, permissions.length);
        final int[] grantResultsCopy = Arrays.copyOf(grantResults, grantResults.length);

        // Collect names of denied permissions (for this request code only).
        final List<String> list = new ArrayList<>();
        if (requestCode == 1042) {
            for (int i = 0; i < grantResultsCopy.length; i++) {
                if (grantResultsCopy[i] != PackageManager.PERMISSION_GRANTED) {
                    list.add(permissionsCopy[i]);
                }
            }
        }

        AppStrings.getInstance();
        final List<String> missingPermissions = AppStrings.getInstalled(context);

        if (missingPermissions.isEmpty()) {
            // All permissions granted: continue on the worker thread.
            workerHandler.post(new BackgroundInitTask(this));
            return;
        }

        AppStrings.getInstance();
        new ScmCipher(context).releaseNative();

        if (callback != null) {
            callback.onPermissionNotGranted(missingPermissions.toArray(new String[0]), userData);
        }
        workerThread.quitSafely();
    }
}
