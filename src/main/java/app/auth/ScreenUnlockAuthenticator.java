/*
 * Handles screen-unlock authentication on a SecureKeyStore provider. It builds an UnlockPrompt
 * route, accepting screen-unlock prompts only, and mirrors the validity counter into the provider.
 * When copied state changes that validity, it re-resolves the authentication state. notifyListener
 * passes the provider's decrypted payload to the callback, turning storage failures into status
 * codes. awaitSuccess blocks the calling thread until a RequestHandler answers through a
 * LatchCallback.
 */
package app.auth;

import android.content.Context;

import app.auth.callback.KeyStorageException;
import app.auth.callback.SecureKeyStore;
import app.auth.callback.StorageException;
import app.error.WalletCore;
import app.fetch.SharedSettingsProvider;
import app.request2.RequestHandler;
import app.route.Route;
import app.screenunlock.UnlockPrompt;
import app.session5.ActionRequest;
import app.session5.KeyBuffer;
import app.session5.SecondarySeed;
import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationPrompt;
import fr.welvivik.sdk.authentication.prompt.ScreenUnlockCustomerAuthenticationPrompt;
import fr.welvivik.sdk.exception.WalletValidationErrorCode;
import fr.welvivik.sdk.exception.WalletValidationException;
import lib.text.cipher.CharCipher;
import protocol.state.CallbackStatus;
import protocol.state.ResultCallback;

import java.util.Date;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Authentication handler for the screen unlock customer authentication method.
 */
public final class ScreenUnlockAuthenticator extends BaseAuthHandler<SecureKeyStore> {
    public static char radix2 = 4;
    public static char[] symbols = {};

    @Override // app.auth.BaseAuthHandler
    public final Route createAuthenticationRequest(Context context, CustomerAuthenticationPrompt prompt) {
        // Any other prompt type is rejected with an InvalidFormat WalletValidationException,
        // thrown through sneakyThrow so the method need not declare it.
        if (!(prompt instanceof ScreenUnlockCustomerAuthenticationPrompt)) {
            WalletValidationErrorCode code = WalletValidationErrorCode.InvalidFormat;
            // Decodes the error message, two characters at a time, through the symbol table
            char[] encoded = "".toCharArray();
            char[] table = symbols;
            char size = radix2;
            char[] decoded = new char[28];
            // Works on 14 pairs of input characters, filling the 28 output slots two at a time.
            for (int i = 0; i < 28; i += 2) {
                int first = encoded[i];
                int second = encoded[i + 1];
                if (first == second) {
                    decoded[i] = (char) (first - 111);
                    decoded[i + 1] = (char) (second - 111);
                } else {
                    // The table is read as a size-by-size grid. With radix2 at 4, a code of 9 sits
                    // at row 2, column 1.
                    int row1 = first / size;
                    int col1 = first % size;
                    int row2 = second / size;
                    int col2 = second % size;
                    // When both characters share a column, each row goes through CharCipher.wrap
                    // before the table is indexed. A shared row does the same with the columns.
                    if (col1 == col2) {
                        int wrap = CharCipher.wrap(row1, size);
                        int wrap2 = CharCipher.wrap(row2, size);
                        decoded[i] = table[wrap * size + col1];
                        decoded[i + 1] = table[wrap2 * size + col2];
                    } else if (row1 == row2) {
                        int wrap = CharCipher.wrap(col1, size);
                        int wrap2 = CharCipher.wrap(col2, size);
                        decoded[i] = table[row1 * size + wrap];
                        decoded[i + 1] = table[row2 * size + wrap2];
                    } else {
                        // Otherwise each character keeps its own row and takes the other's column.
                        decoded[i] = table[row1 * size + col2];
                        decoded[i + 1] = table[row2 * size + col1];
                    }
                }
            }
            // sneakyThrow never returns. The leading throw only satisfies the compiler's flow
            // analysis.
            throw sneakyThrow(new WalletValidationException(code, new String(decoded).intern()));
        }
        ScreenUnlockCustomerAuthenticationPrompt screenUnlockPrompt = (ScreenUnlockCustomerAuthenticationPrompt) prompt;
        return new UnlockPrompt(context, screenUnlockPrompt.getTitle(), screenUnlockPrompt.getSubtitle(), this);
    }

    @Override // app.auth.BaseAuthHandler
    public final void setCounter(int counter) {
        // Stores the counter locally and in the provider, so both hold the same validity seconds.
        this.validity = counter;
        getProvider().setAuthValiditySeconds(counter);
    }

    @Override // app.auth.BaseAuthHandler
    public final void copyStateFrom(Context context, AbstractAuthenticationMethod abstractAuthenticationMethod) {
        // The validity is captured before the super copy, because the copy may replace it and the
        // comparison below needs the old value.
        Integer previousCounter = getValidity();
        super.copyStateFrom(context, abstractAuthenticationMethod);
        // If the validity is unchanged, the provider and the state are left as they were.
        if (previousCounter.compareTo(getValidity()) == 0) {
            return;
        }
        getProvider().setAuthValiditySeconds(getValidity().intValue());
        // The state is re-resolved only when the provider is already provisioned.
        if (getProvider().isProvisioned()) {
            try {
                // Called only for its side effects, since any AuthException is ignored.
                getKeyBytes(context);
            } catch (AuthException ignored) {
                // the state is resolved below whatever the check reports
            }
            boolean authenticated = SharedSettingsProvider.shared.isAuthenticated(getCustomer());
            // The state from before this change is kept to detect a transition into READY below.
            AuthState authState = getState();
            AuthState resolveState = resolveState(context);
            // A resolved state other than READY wins. READY is kept only if the shared settings
            // report the customer as authenticated; otherwise the state becomes FAILED.
            if (resolveState != AuthState.READY) {
                setState(resolveState);
            } else if (authenticated) {
                setState(AuthState.READY);
            } else {
                setState(AuthState.FAILED);
            }
            // On a fresh transition into READY the key must be restored, or the state drops to
            // FAILED.
            if (getState() == AuthState.READY && authState != AuthState.READY) {
                if (!tryRestoreKey(context)) {
                    setState(AuthState.FAILED);
                }
            }
        }
    }

    public static boolean awaitSuccess(Context context, RequestHandler requestHandler) {
        // A count of 1 means the first callback, success or failure, releases the wait.
        CountDownLatch countDownLatch = new CountDownLatch(1);
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // The request carries a CARD source, the current time and an empty key buffer.
        requestHandler.resolve(context, new SecondarySeed(ActionRequest.IssuerSource.CARD, new Date(), new KeyBuffer(new byte[0])), new LatchCallback(atomicBoolean, countDownLatch));
        try {
            countDownLatch.await();
        } catch (InterruptedException e) {
            return atomicBoolean.get();
        }
        return atomicBoolean.get();
    }

    public ScreenUnlockAuthenticator() {
        // The handler always works in ENCRYPT mode with its own new key store.
        super(CipherMode.ENCRYPT, new SecureKeyStore());
    }

    @Override // app.auth.BaseAuthHandler
    public final void notifyListener(Context context, AuthCapability authCapability, ActionRequest actionRequest, ResultCallback resultCallback, JsonRecorder jsonRecorder) {
        try {
            // The callback receives either a seed with the WALLET source and the decrypted bytes,
            // or one of two status codes for key or storage failures.
            byte[] decryptPayload = getProvider().decryptPayload();
            resultCallback.handle(new SecondarySeed(ActionRequest.IssuerSource.WALLET, new Date(), new KeyBuffer(decryptPayload)));
        } catch (KeyStorageException e) {
            resultCallback.handle(CallbackStatus.KEY_ERROR);
        } catch (StorageException e) {
            resultCallback.handle(CallbackStatus.STORAGE_ERROR);
        }
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so any Throwable passes through without being
        // declared.
        throw (T) thrown;
    }
}
