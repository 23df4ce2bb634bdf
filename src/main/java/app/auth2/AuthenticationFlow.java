/*
 * Drives a stepwise customer authentication over a pattern of authentication modes that is looked
 * up in the wallet's config store by key. startWithListener starts the steps, and startSession
 * opens a session without them. runFlow asks the pattern for each step's modes, handles what it
 * can locally and hands the rest to the listener. ListenerAdapter resumes runFlow once the loader
 * reports completion. Shared state lives in operations, pendingId and pendingByIndex. When the
 * pattern runs out, stale locally handled steps are rolled back; otherwise the subclass, which
 * must be a WalletSession, starts its upload task.
 */
package app.auth2;

import android.content.Context;

import fr.welvivik.sdk.WelvivikErrorCode;

import app.auth.AbstractAuthenticationMethod;
import app.auth.AuthCapability;
import app.auth.AuthMethodCache;
import app.auth.CipherMode;
import app.auth.ScreenUnlockAuthenticator;
import app.auth.pattern2.AuthenticationPatternSet;
import app.cache.RecentCache;
import app.error.WalletCore;
import app.json.AppHelper;
import app.payment.mapping.WelvivikResult;
import app.request2.RequestHandler;
import app.request2.ResponseCache;
import app.sca.push.CompletionListener;
import app.sca.push.SessionEventHandler;
import app.sca.push.WalletSession;
import app.session5.ActionRequest;
import app.session5.ActionResult;
import app.session5.SessionRecord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public abstract class AuthenticationFlow<CredentialsLoader extends RequestHandler> {
    /**
     * Subtracted from every character in decodeString; it is mutable and static, so changing it
     * changes the output of every later decode in every flow.
     */
    public static int offset = 119;
    public final CredentialsLoader loader;
    public final AuthCapability config;
    public final String key;

    // Authentication modes handled so far in this flow
    public final List<CipherMode> operations = new ArrayList<>();
    public AuthenticationProcessListener listener;
    public WalletCore session;
    // Pattern provider for current flow
    public AuthenticationPatternSet authenticator;
    public boolean authenticated = false;
    /**
     * Index of the next pattern step to query; it stays null until startWithListener sets it to 0,
     * and canAuthenticate treats null as not started.
     */
    public Integer pendingId;
    /**
     * Set only by startSession; once true, both startSession and startWithListener refuse to run.
     */
    public boolean finished = false;
    /**
     * Queried for the modes newer than the session's state level, to decide whether a mode can
     * count as handled without asking the user.
     */
    public final RecentCache recordCache = new RecentCache();
    // Modes handled locally, keyed by the step at which they were handled
    public final TreeMap<Integer, CipherMode> pendingByIndex = new TreeMap<>();

    /**
     * Each output char is input char plus key minus offset, then the array is rotated left by
     * shift and optionally reversed. Rotation example: with len 3 and shift 1, [a,b,c] becomes
     * [b,c,a]; reversing that gives [a,c,b]. The input must have at least len chars.
     */
    public static String decodeString(int len, int shift, String s, boolean reverse, int key) {
        char[] temp = s == null ? null : s.toCharArray();

        char[] encryptedData = new char[len];

        for (int i = 0; i < len; i++) {
            encryptedData[i] = (char) (temp[i] + key);
            encryptedData[i] -= offset;
        }

        if (shift > 0) {
            // Rotate left by shift positions
            char[] tempArray = new char[len];

            System.arraycopy(encryptedData, 0, tempArray, 0, len);
            System.arraycopy(tempArray, 0, encryptedData, len - shift, shift);
            System.arraycopy(tempArray, shift, encryptedData, 0, len - shift);
        }

        if (reverse) {
            char[] tempArray = new char[len];

            for (int i = 0; i < len; i++) {
                tempArray[i] = encryptedData[len - i - 1];
            }
            encryptedData = tempArray;
        }

        return new String(encryptedData);
    }

    /**
     * These static accessors let ListenerAdapter reach the flow's live list, runFlow and listener.
     */
    public static List getOperationsOf(AuthenticationFlow flow) {
        return flow.operations;
    }

    public static void runFlowOf(AuthenticationFlow flow, Context context) {
        flow.runFlow(context);
    }

    public static AuthenticationProcessListener getListenerOf(AuthenticationFlow flow) {
        return flow.listener;
    }

    /**
     * Loops one pattern step per pass and returns when it must wait for the listener, on error, or
     * when the pattern is exhausted.
     */
    public final void runFlow(Context context) {
        steps:
        while (true) {
            // Precondition: must be ready and have prerequisite state
            if (!canAuthenticate()) {
                return;
            }

            // Select preferred authentication methods from pattern for the next step
            pendingId = pendingId + 1;
            CipherMode[] selectedModes = authenticator.filterPatterns(pendingId - 1, config, isReady());

            if (selectedModes == null) {
                // No further step: roll back to the first locally handled mode that is no longer recent
                Iterator<Map.Entry<Integer, CipherMode>> iterator = pendingByIndex.entrySet().iterator();
                Iterator<Map.Entry<Integer, CipherMode>> removalIterator = pendingByIndex.entrySet().iterator();
                // Steps whose mode is still newer than the state level stay valid. The first stale
                // one drops itself and every later entry, together with their modes in operations.
                // The flow then restarts from that step. The labeled continue abandons the outer
                // iterator, so the removals made through the second iterator are never observed by
                // it.
                while (iterator.hasNext()) {
                    Map.Entry<Integer, CipherMode> entry = iterator.next();
                    if (recordCache.getKeysNewerThan(
                            session.getConfigStore().getStateCache().getLevel()
                    ).contains(entry.getValue())) {
                        continue;
                    }
                    while (removalIterator.hasNext()) {
                        Map.Entry<Integer, CipherMode> candidate = removalIterator.next();
                        if (candidate.getKey().intValue() >= entry.getKey().intValue()) {
                            removalIterator.remove();
                            operations.remove(candidate.getValue());
                        }
                    }
                    pendingId = entry.getKey();
                    continue steps;
                }

                // All locally handled steps are still valid, so the flow counts as authenticated;
                // the cast requires the concrete flow to be a WalletSession.
                authenticated = true;
                listener.onProcessStart();
                WalletCore currentSession = this.session;
                ResponseCache cache = loader.getCache();
                WalletSession walletSession = (WalletSession) this;
                walletSession.startUploadTask(context, currentSession, cache,
                        new SessionEventHandler(walletSession), false, walletSession.getTimeout());
                return;
            }

            new AuthMethodCache();
            List<AbstractAuthenticationMethod> methods = AppHelper.getValuesForKeys(
                    AuthMethodCache.getMethods(),
                    selectedModes
            );

            boolean someProcessed = false;

            // One handled method is enough to satisfy the step; any that are not handled are
            // simply skipped.
            for (AbstractAuthenticationMethod m : methods) {
                // SESSION is resolved directly with no listener and always counts as handled.
                if (m.getCustomer() == CipherMode.SESSION) {
                    loader.resolve(context, new SessionRecord(), null);
                    operations.add(m.getCustomer());
                    someProcessed = true;
                    continue;
                }

                if (m.getCustomer() == CipherMode.SCREEN_UNLOCK) {
                    if (ScreenUnlockAuthenticator.awaitSuccess(context, loader)) {
                        operations.add(m.getCustomer());
                        someProcessed = true;
                        continue;
                    }
                    // If screen unlock fails, fall through and handle it like any other method
                }

                // Modes handled in an earlier step satisfy this step again without any new work.
                if (operations.contains(m.getCustomer())) {
                    someProcessed = true;
                    continue;
                }

                // Only a ready flow may reuse a recent mode. Its step index is recorded so that
                // the rollback above can undo it if the mode goes stale. When the flow is not
                // ready, the method is left to the listener.
                if (isReady()) {
                    boolean supportsSca = recordCache.getKeysNewerThan(
                            session.getConfigStore().getStateCache().getLevel()
                    ).contains(m.getCustomer());

                    if (supportsSca) {
                        // Remember the step at which this mode was handled
                        pendingByIndex.put(pendingId - 1, m.getCustomer());
                        operations.add(m.getCustomer());
                        someProcessed = true;
                    }
                    continue;
                }
            }

            // An empty result means none of the selected modes has a registered method, so the
            // step can never be satisfied.
            if (methods.size() == 0) {
                // None of the preferred methods are available with current configuration
                listener.onProcessError(new WelvivikResult(WelvivikErrorCode.CustomerAuthenticationImpossible));
                return;
            } else if (!someProcessed) {
                // Nothing could be handled locally; let the listener run the authentication
                listener.startAuthentication(methods);
                return;
            }
        }
    }

    /**
     * Opens a session without running the authentication steps.
     *
     * @param context Android context
     * @param sdkInstance The wallet instance
     */
    public final synchronized void startSession(Context context, WalletCore sdkInstance) {
        try {
            if (!sdkInstance.isReady()) {
                throw new ConnectionException(ConnectionException.ScaStepKind.NOT_READY);
            }

            // Only allowed when neither authenticated nor already started
            if (!isAuthenticated() && !isFinished()) {
                finished = true;

                ResponseCache cache = this.loader.getCache();
                WalletSession walletSession = (WalletSession) this;
                walletSession.startUploadTask(
                        context, sdkInstance, cache,
                        new CompletionListener(), true, walletSession.getTimeout()
                );
                return;
            }

            throw new ConnectionException(ConnectionException.ScaStepKind.INVALID_STATE);
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, including checked exceptions, without
            // wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    public AuthenticationFlow(CredentialsLoader loader, AuthCapability capabilities, String key) {
        this.loader = loader;
        this.config = capabilities;
        this.key = key;
    }

    public final List<CipherMode> getAuthenticationMethods() {
        return operations;
    }

    /**
     * Starts authentication flow with provided listener and session.
     *
     * @param context Android context
     * @param listener Callback for authentication completion
     * @param session The wallet session
     */
    public final synchronized void startWithListener(Context context, AuthenticationProcessListener listener, WalletCore session) {
        try {
            if (!session.isReady()) {
                throw new ConnectionException(ConnectionException.ScaStepKind.NOT_READY);
            }

            // Only allowed when no flow is in progress and no session was started
            if (!canAuthenticate() && !isFinished()) {
                this.listener = listener;
                this.session = session;
                this.authenticator = (AuthenticationPatternSet) session.getConfigStore()
                        .getPendingIndex().getEntries().get(key);

                // pendingId and operations are reset before the pattern check. If the pattern is
                // missing, canAuthenticate stays false and the call can be retried.
                this.pendingId = 0;
                operations.clear();

                if (this.authenticator == null) {
                    throw new ConnectionException(ConnectionException.ScaStepKind.MISSING_PATTERN);
                }

                this.runFlow(context);
                return;
            }

            throw new ConnectionException(ConnectionException.ScaStepKind.INVALID_STATE);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Processes authentication response and executes the selected operation.
     *
     * <p>The requested mode must belong to the pattern of the current step.
     *
     * @param context Android context
     * @param request User's authentication choice
     */
    public final synchronized void onAuthResponse(Context context, ActionRequest request) {
        try {
            // Validate authentication in progress
            if (!canAuthenticate()) {
                throw new ConnectionException(ConnectionException.ScaStepKind.INVALID_STATE);
            }

            if (!session.isReady()) {
                throw new ConnectionException(ConnectionException.ScaStepKind.NOT_READY);
            }
            // The chosen mode must belong to the step runFlow last queried, which is pendingId -
            // 1.
            if (!authenticator.hasPattern(request.getKeyProvider(), pendingId - 1)) {
                throw new ConnectionException(ConnectionException.ScaStepKind.UNSUPPORTED);
            }

            ActionResult result = loader.resolve(context, request, new ListenerAdapter(this, context));

            // Only CONTINUE is accepted, because the flow then proceeds through the adapter's
            // callback; every other result is rejected as UNSUPPORTED.
            switch (result) {
                case CONTINUE:
                    return;
                default:
                    throw new ConnectionException(ConnectionException.ScaStepKind.UNSUPPORTED);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final boolean isAuthenticated() {
        return authenticated;
    }

    public final WalletCore getSession() {
        return session;
    }

    public final boolean isFinished() {
        return finished;
    }

    /**
     * All four fields are set together only by startWithListener, so true means a flow is in
     * progress.
     */
    public final boolean canAuthenticate() {
        return session != null && listener != null && authenticator != null && pendingId != null;
    }

    /**
     * Subclasses implement this to declare whether their flow is 'ready' to proceed.
     */
    public abstract boolean isReady();

    public final AuthenticationProcessListener getListener() {
        return this.listener;
    }

    public final String getKey() {
        return this.key;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();

        // Appends decoded labels between the config, key, operations, authenticator and pendingId
        // fields.
        sb.append(decodeString(40, 11, "", true, 222).intern())
                .append(this.config)

                .append(decodeString(15, 10, "", true, 207).intern())
                .append(this.key)
                .append('\'')

                .append(decodeString(23, 6, "", false, 216).intern())
                .append(AppHelper.joinValues(decodeString(3, 1, "", false, 181).intern(), this.operations.iterator()))

                .append(decodeString(10, 9, "", false, 209).intern())
                .append(this.authenticator)

                .append(decodeString(12, 2, "", true, 209).intern())
                .append(this.pendingId)

                .append('}');

        return sb.toString();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
