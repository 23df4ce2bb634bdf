/*
 * Starts wallet validation runs on behalf of a caller-supplied listener and decodes message text
 * through a lookup table. Each execute variant first requires wallet.isReady(); if the wallet is
 * not ready, it throws WalletValidationException with error code WrongState. Otherwise it wraps
 * this manager in an event forwarder, builds a WalletValidator from the stored context, that
 * forwarder and the wallet, and starts it with the given ResponseCache and a new IdentityStageA.
 * Most methods advance the shared static counters, and getListener and clearListener read and drop
 * the listener field.
 */
package app.events;

import android.content.Context;

import app.identity.PushDispatcher;
import app.request2.ResponseCache;
import app.state.WalletValidator;
import fr.welvivik.sdk.exception.WalletValidationErrorCode;
import fr.welvivik.sdk.exception.WalletValidationException;

public final class CustomerAuthManager {
    // cursor and stateIndex are rolling counters; their parity picks between equivalent branches.
    public static int cursor = 1;
    public static int stateIndex;
    /**
     * Lookup table for decodeString. Each decoded character is a table entry minus alphabetOffset.
     */
    public static char[] alphabet = new char[0];
    /**
     * Together with useDirectDecode, selects the decodeString mode. useDirectDecode takes
     * precedence and decodes the bytes of textFallback; otherwise checkEnabled picks the
     * characters of textOverride, and with both false the indices array is used.
     */
    public static boolean checkEnabled = true;
    public static int alphabetOffset = 199;
    public static boolean useDirectDecode = true;

    /**
     * context and wallet are handed to every WalletValidator that the execute methods build, and
     * wallet also supplies the readiness check.
     */
    public Context context;
    /**
     * Set to null by clearListener, after which getListener returns null.
     */
    public WalletListener listener;
    public app.error.WalletCore wallet;

    public CustomerAuthManager(Context context, WalletListener listener, app.error.WalletCore wallet) {
        this.context = context;
        this.listener = listener;
        this.wallet = wallet;
    }

    /**
     * Reads manager.listener, so a null manager throws NullPointerException. The trailing
     * arithmetic only advances cursor.
     */
    public static WalletListener getListener(CustomerAuthManager manager) {
        int current = cursor;
        int step = (current ^ 0x47) + ((current & 0x47) << 1);
        stateIndex = step % 128;
        WalletListener listener;
        if ((step % 2 != 0 ? 80 : 91) != 80) {
            listener = manager.listener;
        } else {
            listener = manager.listener;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        int next = stateIndex + 122 - 1;
        cursor = next % 128;
        int parity = next % 2;
        return listener;
    }

    /**
     * Decodes by reversing the selected input: output position i takes input element length-1-i,
     * that element offset by shift indexes alphabet, and alphabetOffset is subtracted from the
     * entry found. For a three-element input, result[0] comes from element 2 and result[2] from
     * element 0. In bytes mode shift is added to the index; in the characters and indices modes it
     * is subtracted.
     */
    public static String decodeString(int[] indices, int shift, String textOverride, String textFallback) {
        // getBytes(String) declares UnsupportedEncodingException. The outer catch passes it, and
        // any lookup failure, to the caller unchanged through sneakyThrow.
        try {
            Object source = textOverride;
            int step = cursor + 125;
            stateIndex = step % 128;
            int parity = step % 2;
            byte[] bytes = (textFallback != null ? textFallback.getBytes("") : null);
            int index = 0;
            // Both parity branches convert textOverride to a char array. With a null textOverride,
            // chars stays null, so the characters mode needs a non-null override.
            if (textOverride != null) {
                int step2 = stateIndex + 33;
                cursor = step2 % 128;
                if ((step2 % 2 == 0 ? 61 : 34) != 34) {
                    source = textOverride.toCharArray();
                    try {
                        int trap = 8 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                } else {
                    source = textOverride.toCharArray();
                }
            }
            char[] chars = (char[]) source;
            char[] table = alphabet;
            int offset = alphabetOffset;
            if (useDirectDecode) {
                // Bytes are signed, so values above 0x7F produce negative table indices unless
                // shift compensates. With shift 127, byte -1 maps to entry 126.
                int length = bytes.length;
                char[] result = new char[length];
                for (; index < length; index++) {
                    result[index] = (char) (table[bytes[length - 1 - index] + shift] - offset);
                }
                String decoded = new String(result);
                int step3 = cursor + 11;
                stateIndex = step3 % 128;
                int parity3 = step3 % 2;
                return decoded;
            }
            // Characters mode uses the same reversal, but shift is subtracted from each char code.
            if ((checkEnabled ? 59 : 14) != 14) {
                int length = chars.length;
                char[] result = new char[length];
                for (; (index < length ? 69 : 21) == 69; index++) {
                    int step3 = cursor + 79;
                    stateIndex = step3 % 128;
                    int parity3 = step3 % 2;
                    result[index] = (char) (table[chars[length - 1 - index] - shift] - offset);
                }
                return new String(result);
            }
            // Indices mode is reached only when useDirectDecode and checkEnabled are both false,
            // and indices must be non-null here.
            int length = indices.length;
            char[] result = new char[length];
            for (; index < length; index++) {
                int step3 = stateIndex + 29;
                cursor = step3 % 128;
                int parity3 = step3 % 2;
                result[index] = (char) (table[indices[length - 1 - index] - shift] - offset);
            }
            return new String(result);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Drops the listener reference, so any later getListener(this) returns null.
     */
    public final void clearListener() {
        int step = stateIndex + 124 - 1;
        cursor = step % 128;
        int parity = step % 2;
        listener = null;
        int current = cursor;
        int step2 = (current & 0x49) + (current | 0x49);
        stateIndex = step2 % 128;
        if ((step2 % 2 != 0 ? 85 : 77) != 85) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Uses EventForwarderB and passes no push dispatcher. The readiness check runs before any
     * forwarder or validator is built, so an unready wallet starts nothing.
     */
    public final void execute(ResponseCache responseCache) {
        try {
            int step = cursor + 79;
            stateIndex = step % 128;
            int parity = step % 2;
            if (wallet.isReady() ^ true) {
                // Both message arguments come from identical decodeString calls, in bytes mode
                // with shift 127 under the default flags.
                throw new WalletValidationException(WalletValidationErrorCode.WrongState, decodeString(null, 127, null, "").intern(), decodeString(null, 127, null, "").intern());
            }
            EventForwarderB forwarder = new EventForwarderB(this);
            WalletValidator validator = new WalletValidator(this.context, forwarder, this.wallet);
            validator.start(responseCache, null, new IdentityStageA());
            int current = stateIndex;
            int step2 = (current & 0x21) + (current | 0x21);
            cursor = step2 % 128;
            if ((step2 % 2 == 0 ? 1 : 0) != 1) {
                return;
            }
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable e) {
            // Rethrows WalletValidationException and anything the validator throws as is.
            // sneakyThrow itself throws; the outer throw is only there so the method body is seen
            // to end.
            throw sneakyThrow(e);
        }
    }

    /**
     * Same flow as execute, but with EventForwarderC, and the given pushDispatcher is passed on to
     * WalletValidator.start.
     */
    public final void executeWith(ResponseCache responseCache, PushDispatcher pushDispatcher) {
        try {
            int current = stateIndex;
            int step = (current ^ 0x6b) + ((current & 0x6b) << 1);
            cursor = step % 128;
            // Each parity branch calls isReady once. Breaking out of the labelled block skips the
            // validator and reaches the WrongState throw below it.
            checked: {
                if ((step % 2 == 0 ? 0 : 1) != 1) {
                    boolean ready = wallet.isReady();
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!ready) {
                        break checked;
                    }
                } else if (!wallet.isReady()) {
                    break checked;
                }
                EventForwarderC forwarder = new EventForwarderC(this);
                WalletValidator validator = new WalletValidator(this.context, forwarder, this.wallet);
                validator.start(responseCache, pushDispatcher, new IdentityStageA());
                int after = stateIndex;
                int step2 = ((after | 0x2d) << 1) - (after ^ 0x2d);
                cursor = step2 % 128;
                int parity = step2 % 2;
                return;
            }
            throw new WalletValidationException(WalletValidationErrorCode.WrongState, decodeString(null, 127, null, "").intern(), decodeString(null, 127, null, "").intern());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Same flow as execute, with EventForwarderB and no push dispatcher, but written with the
     * labelled-block readiness check of executeWith.
     */
    public final void executeAlternate(ResponseCache responseCache) {
        try {
            int current = stateIndex;
            int step = ((current | 0x6d) << 1) - (current ^ 0x6d);
            cursor = step % 128;
            checked: {
                if ((step % 2 == 0 ? 96 : 93) != 93) {
                    boolean ready = wallet.isReady();
                    try {
                        int trap = 52 / 0;
                    } catch (Throwable e) {
                        throw e;
                    }
                    if (!ready) {
                        break checked;
                    }
                } else if (!wallet.isReady()) {
                    break checked;
                }
                EventForwarderB forwarder = new EventForwarderB(this);
                WalletValidator validator = new WalletValidator(this.context, forwarder, this.wallet);
                validator.start(responseCache, null, new IdentityStageA());
                int after = cursor;
                int step2 = (after ^ 0x23) + ((after & 0x23) << 1);
                stateIndex = step2 % 128;
                int parity = step2 % 2;
                return;
            }
            throw new WalletValidationException(WalletValidationErrorCode.WrongState, decodeString(null, 127, null, "").intern(), decodeString(null, 127, null, "").intern());
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows any throwable without having to declare checked exceptions.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
