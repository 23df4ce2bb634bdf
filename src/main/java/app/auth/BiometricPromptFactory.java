/*
 * Builds a biometric prompt route from a device-biometric customer prompt, and rejects any other
 * prompt type with an InvalidFormat WalletValidationException whose message is assembled at run
 * time from the static tables. After the prompt completes, notifyListener runs the returned cipher
 * through the key store from getProvider() and passes the callback either a device-issued
 * CipherSeed or a status. createCipher yields a cipher only while the handler state is READY.
 * Every method reads and writes the shared static counters, and their parity decides whether a
 * step continues or throws.
 */
package app.auth;

import android.content.Context;

import app.auth.callback.BiometricKeyStore;
import app.auth.callback.StorageException;
import app.biometric.DeviceBiometricPrompt;
import app.route.Route;
import app.session5.ActionRequest;
import app.session5.CipherSeed;
import app.session5.KeyBuffer;
import protocol.state.CallbackStatus;
import protocol.state.ResultCallback;

import fr.welvivik.sdk.authentication.prompt.CustomerAuthenticationPrompt;
import fr.welvivik.sdk.authentication.prompt.DeviceBiometricCustomerAuthenticationPrompt;
import fr.welvivik.sdk.exception.WalletValidationErrorCode;
import fr.welvivik.sdk.exception.WalletValidationException;

import java.util.Date;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

public final class BiometricPromptFactory extends BaseAuthHandler<BiometricKeyStore> {

    public static int charBase = -892662563;
    public static short[] shortTable;

    // Control-flow counters; their parity picks the branch taken.
    public static int flowCounter;
    public static int flowStep = 1;

    public static byte[] byteTable = {};
    public static int lengthOffset = 87;
    public static int tableOffset = 1908703938;

    public BiometricPromptFactory() {
        // Registers this handler under BIOMETRIC and gives the base class a new BiometricKeyStore,
        // which getProvider() later returns.
        super(CipherMode.BIOMETRIC, new BiometricKeyStore());
    }

    @Override
    public final Route createAuthenticationRequest(Context context, CustomerAuthenticationPrompt customerAuthenticationPrompt) {
        int entryStep = flowStep + 93;
        flowCounter = entryStep % 128;
        boolean isBiometricPrompt = customerAuthenticationPrompt instanceof DeviceBiometricCustomerAuthenticationPrompt;
        // With the initial flowStep of 1 the step is 94, which is even, so the first call gets
        // past this check.
        if (entryStep % 2 != 0) {
            throw null;
        }
        if (!isBiometricPrompt) {
            WalletValidationErrorCode code = WalletValidationErrorCode.InvalidFormat;
            StringBuilder builder = new StringBuilder();
            // With the default lengthOffset of 87 the length is -1, and -1 means the real message
            // length must be read from the table instead.
            int length = -88 + lengthOffset;
            boolean fromTable = length == -1;
            if (fromTable) {
                int tableStep = flowStep + 7;
                flowCounter = tableStep % 128;
                if (tableStep % 2 != 0) {
                    throw null;
                }
                if (byteTable != null) {
                    flowCounter = (flowStep + 77) % 128;
                    // The table entry at index 0 (tableOffset minus its own constant) plus
                    // lengthOffset gives the message length, and byteTable is preferred over
                    // shortTable when it exists.
                    length = (byte) (byteTable[tableOffset - 1908703938] + lengthOffset);
                } else {
                    length = (short) (shortTable[tableOffset - 1908703938] + lengthOffset);
                }
            }
            if (length > 0) {
                flowCounter = (flowStep + 113) % 128;
                // The read position starts near the end of the message entries and moves
                // backwards, with one extra step when the length came from the table.
                int position = -1908703938 + length - 2 + tableOffset;
                if (fromTable) {
                    flowStep = (flowCounter + 73) % 128;
                    position++;
                }
                char current = (char) (892662630 + charBase);
                builder.append(current);
                for (int count = 1; count < length; count++) {
                    int charStep = flowCounter + 89;
                    flowStep = charStep % 128;
                    if (charStep % 2 == 0) {
                        throw null;
                    }
                    short delta;
                    if (byteTable != null) {
                        delta = (byte) (byteTable[position--] - 4);
                    } else {
                        delta = (short) (shortTable[position--] - 4);
                    }
                    // Each table entry, minus 4 and XORed with 60, is added to the previous
                    // character, so every character depends on all the ones before it.
                    current += delta ^ 60;
                    builder.append(current);
                }
            }
            // rethrowUnchecked lets the checked WalletValidationException escape even though this
            // method declares no throws clause.
            throw rethrowUnchecked(new WalletValidationException(code, builder.toString().intern()));
        }
        DeviceBiometricCustomerAuthenticationPrompt deviceBiometricCustomerAuthenticationPrompt = (DeviceBiometricCustomerAuthenticationPrompt) customerAuthenticationPrompt;
        // The prompt receives this handler so the biometric result can come back to
        // notifyListener.
        Route biometricPrompt = new DeviceBiometricPrompt(context, deviceBiometricCustomerAuthenticationPrompt.getTitle(), deviceBiometricCustomerAuthenticationPrompt.getSubtitle(), this);
        flowCounter = (flowStep + 53) % 128;
        return biometricPrompt;
    }

    @Override
    public final void notifyListener(Context context, AuthCapability request, ActionRequest response, ResultCallback callback, JsonRecorder recorder) {
        // The response must be a CipherSeed that carries the cipher unlocked by the prompt.
        Cipher cipher = ((CipherSeed) response).getCipher();
        try {
            byte[] output = getProvider().runCipher(cipher);
            // The cipher output is wrapped in a KeyBuffer inside a new CipherSeed marked DEVICE
            // and stamped with the current time.
            callback.handle(new CipherSeed(ActionRequest.IssuerSource.DEVICE, new Date(), new KeyBuffer(output), null));
        } catch (StorageException e) {
            callback.handle(CallbackStatus.UNAVAILABLE);
            return;
        } catch (BadPaddingException | IllegalBlockSizeException | IllegalArgumentException e2) {
            callback.handle(CallbackStatus.DECRYPTION_FAILED);
            return;
        }
        flowCounter = (flowStep + 1) % 128;
    }

    public final Cipher createCipher() {
        int entryStep = flowStep + 125;
        flowCounter = entryStep % 128;
        // Any StorageException raised inside this block makes the method return null rather than
        // propagate.
        try {
            AuthState state = getState();
            if (entryStep % 2 != 0) {
                // Always fails on this branch.
                int trap = 51 / 0;
            }
            // A state other than READY gives null, so callers must handle a missing cipher.
            if (state != AuthState.READY) {
                flowStep = (flowCounter + 41) % 128;
                return null;
            }
            getProvider();
            Cipher cipher = BiometricKeyStore.createCipher();
            // The cipher is returned only when exitStep is odd; on an even step the method throws.
            int exitStep = flowCounter + 45;
            flowStep = exitStep % 128;
            if (exitStep % 2 != 0) {
                return cipher;
            }
            throw null;
        } catch (StorageException e) {
            return null;
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // rethrowUnchecked(...).
        throw (T) thrown;
    }
}
