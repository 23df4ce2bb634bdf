/*
 * Turns a customer authentication credential into an ActionRequest by testing its concrete type
 * and building the matching seed, stamped with CUSTOMER as source and the current time. Before any
 * branching, createRequest decodes the validation message from the static key, and every
 * WalletValidationException thrown here carries that message. Any Throwable from the body passes
 * through sneakyThrow and is rethrown unchanged, so checked exceptions escape without a throws
 * clause. WrappedIssuerCredentials lets an already-built ActionRequest pass straight through.
 */
package app.auth.request;

import fr.welvivik.sdk.authentication.CustomerAuthenticationCredentials;
import fr.welvivik.sdk.authentication.CustomerAuthenticationIssuerPasscode;
import fr.welvivik.sdk.authentication.CustomerAuthenticationPasscode;
import fr.welvivik.sdk.authentication.CustomerConsentCredentials;
import fr.welvivik.sdk.authentication.CustomerDeviceBiometricAuthenticationCredentials;
import fr.welvivik.sdk.authentication.CustomerScreenUnlockAuthenticationCredentials;
import fr.welvivik.sdk.exception.WalletValidationErrorCode;
import fr.welvivik.sdk.exception.WalletValidationException;

import app.payment.mapping.ScrambledBytes;
import app.session5.ActionRequest;
import app.session5.CipherSeed;
import app.session5.Base64Seed;
import app.session5.KeyBuffer;
import app.session5.PrimarySeed;
import app.session5.SecondarySeed;
import app.session5.TertiarySeed;

import lib.text.cipher.CharCipher;

import java.util.Date;

import javax.crypto.Cipher;

public final class AuthenticationRequestFactory {
    // Key used to decode the validation error message
    public static long stringKey = -6999725414497896470L;
    // Counters of the opaque branch predicates of the prompt result handler.
    public static int flowCounter;
    public static int flowStep = 1;

    public AuthenticationRequestFactory() {
    }

    public static ActionRequest createRequest(CustomerAuthenticationCredentials credentials) {
        try {
            char[] chars = CharCipher.decode(stringKey, "".toCharArray());
            // The first four chars are the key stream for the rest of the message
            for (int index = 4; index < chars.length; index++) {
                // Each char after the first four is XORed with one of those four, cycling by index
                // % 4, and with the low 16 bits of (index - 4) * stringKey. For example, index 5
                // uses chars[1] and 1 * stringKey.
                chars[index] = (char) (chars[index] ^ chars[index % 4] ^ (index - 4) * stringKey);
            }
            // The four key chars are dropped. intern returns the pooled instance of the message.
            String message = new String(chars, 4, chars.length - 4).intern();

            // Null credentials yield a null request rather than an exception.
            if (credentials == null) {
                return null;
            } else if (credentials instanceof CustomerAuthenticationIssuerPasscode) {
                CustomerAuthenticationIssuerPasscode issuerPasscode = (CustomerAuthenticationIssuerPasscode) credentials;
                KeyBuffer passcode = issuerPasscode.getPasscode();
                KeyBuffer cryptogram = issuerPasscode.getCryptogram();
                // A missing or empty passcode or cryptogram is rejected with InvalidFormat.
                if (passcode == null || passcode.getCount() == 0 || cryptogram == null || cryptogram.getCount() == 0) {
                    throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat, message);
                } else if (cryptogram.getCount() > 8192) {
                    throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat, message);
                } else {
                    byte[] extraData = issuerPasscode.getCryptogramExtraData();
                    // Extra data is optional: null is accepted, while an array longer than 1024
                    // bytes is rejected.
                    if (extraData != null) {
                        if (extraData.length > 1024) {
                            throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat, message);
                        }
                    }

                    // The extra data is read again from the credential, so the seed receives
                    // whatever the getter returns now.
                    return new Base64Seed(ActionRequest.IssuerSource.CUSTOMER, new Date(), passcode, cryptogram, issuerPasscode.getCryptogramExtraData());
                }
            } else if (!(credentials instanceof CustomerAuthenticationPasscode)) {
                if (credentials instanceof CustomerConsentCredentials) {
                    return new PrimarySeed(ActionRequest.IssuerSource.CUSTOMER, new Date());
                } else if (credentials instanceof CustomerScreenUnlockAuthenticationCredentials) {
                    // A screen unlock carries no secret, so the seed gets an empty key buffer.
                    return new SecondarySeed(ActionRequest.IssuerSource.CUSTOMER, new Date(), new KeyBuffer(new byte[0]));
                } else if (credentials instanceof CustomerDeviceBiometricAuthenticationCredentials) {
                    Cipher cipher = ((CustomerDeviceBiometricAuthenticationCredentials) credentials).getCipher();
                    if (cipher == null) {
                        throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat, message);
                    } else {
                        // Only the cipher is supplied; the third argument is left null.
                        return new CipherSeed(ActionRequest.IssuerSource.CUSTOMER, new Date(), null, cipher);
                    }
                } else {
                    // Any credential type not matched above is rejected as InvalidFormat.
                    if (!(credentials instanceof WrappedIssuerCredentials)) {
                        throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat, message);
                    } else {
                        return ((WrappedIssuerCredentials) credentials).getReference();
                    }
                }
            } else {
                CustomerAuthenticationPasscode customerPasscode = (CustomerAuthenticationPasscode) credentials;
                ScrambledBytes value = customerPasscode.getValue();
                // The passcode must be present and non-empty. The cast below requires the value to
                // be a KeyBuffer, and a ClassCastException would be rethrown by the catch.
                if (value != null && value.getCount() != 0) {
                    return new TertiarySeed(ActionRequest.IssuerSource.CUSTOMER, new Date(), (KeyBuffer) customerPasscode.getValue());
                } else {
                    throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat, message);
                }
            }
        } catch (Throwable thrown) {
            // This also rethrows the WalletValidationExceptions raised above, unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable is thrown as is. The declared return type lets the caller write
        // throw, ending that path for the compiler.
        throw (T) thrown;
    }
}
