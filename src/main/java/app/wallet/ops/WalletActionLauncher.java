/*
 * Starts wallet card actions on behalf of a caller-supplied ActionCallback. Each public launch
 * method checks the host Context and that WalletCore reports ready. It then builds one reporter or
 * uploader bound to the host, a wrapper listener and the shared WalletCore, fills in its inputs
 * and starts it. Validation failures surface as WalletValidationException with codes Mandatory,
 * WrongState, InvalidFormat or Unknown, and every throwable is rethrown unchanged through
 * sneakyThrow. Error messages come from decode, which turns ciphered char pairs into text using
 * the four static keys.
 */
package app.wallet.ops;

import android.content.Context;

import app.card.CardRequest;
import app.card.CardRequestException;
import app.emv.CardInfo;
import app.emv2.EmvApplicationActivator;
import app.error.WalletCore;
import app.location.LocationUploader;
import app.location3.LocationReporter;

import lib.text.cipher.CharCipher;

import fr.welvivik.sdk.exception.WalletValidationErrorCode;
import fr.welvivik.sdk.exception.WalletValidationException;

public final class WalletActionLauncher {
    // Keys passed to CharCipher when decoding strings.
    public static char firstKey = '\u6c8b';
    public static char secondKey = '\ub19e';
    public static char thirdKey = '\u50c5';
    public static char fourthKey = '\u8bae';
    // Counters of the control-flow obfuscation.
    public static int cycle;
    public static int phase = 1;
    /**
     * Shared with every action the launcher builds. Its readiness and card store gate each launch.
     */
    public WalletCore walletManager;

    public WalletActionLauncher(WalletCore walletManager) {
        this.walletManager = walletManager;
    }

    /**
     * Validates host and readiness, then hands the CardRequest to an app.card LocationReporter
     * whose ResultForwarder relays events to cb. A null host gives Mandatory, and a WalletCore
     * that is not ready gives WrongState.
     */
    public final void launchWithRequest(Context host, CardRequest request, ActionCallback cb) {
        try {
            int current = WalletActionLauncher.phase;
            int i = (current & 0x35) + (current | 0x35);
            cycle = i % 128;
            int i1 = i % 2;
            if (host == null) {
                throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decode("").intern());
            }
            if (!this.walletManager.isReady()) {
                throw new WalletValidationException(WalletValidationErrorCode.WrongState, decode("").intern(), decode("").intern());
            }
            // The action is created only after both checks pass, so a rejected call builds
            // nothing.
            app.card.LocationReporter action = new app.card.LocationReporter(host, new ResultForwarder(cb), this.walletManager);
            try {
                if (false) {
                    throw (CardRequestException) null;
                }
                // A CardRequestException from this call is rewrapped as InvalidFormat, with the
                // original message kept as the detail.
                action.initFromResponse(request);
            } catch (CardRequestException e) {
                throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat, decode("").intern(), e.getMessage());
            }
            int value = WalletActionLauncher.phase;
            int i2 = ((value | 0x43) << 1) - (value ^ 0x43);
            cycle = i2 % 128;
            if ((i2 % 2 != 0 ? 0 : 1) != 0) {
                return;
            }
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally. Writing throw here lets this catch end the
            // method on every path.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Validates host and readiness, then runs an app.location5 LocationReporter with the EMV
     * activator as session and CardInfo as identity. FinishNotifier maps the reporter's finish and
     * result events to cb.
     */
    public final void launchWithOptions(Context host, EmvApplicationActivator emvSdk, CardInfo options, ActionCallback cb) {
        try {
            int current = cycle;
            int i = (current & 0x35) + (current | 0x35);
            phase = i % 128;
            int i1 = i % 2;
            int i2 = 0;
            // Both parity branches leave this block early only for a null host, which then reaches
            // the Mandatory exception placed after the block.
            validHost: {
                if ((i1 == 0 ? 1 : 0) != 1) {
                    if (host == null) {
                        break validHost;
                    }
                } else {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                    if (host == null) {
                        break validHost;
                    }
                }
                // Readiness is checked only once the host is known to be non-null.
                if (!this.walletManager.isReady()) {
                    throw new WalletValidationException(WalletValidationErrorCode.WrongState, decode("").intern(), decode("").intern());
                }
                app.location5.LocationReporter action = new app.location5.LocationReporter(host, new FinishNotifier(cb), this.walletManager);
                // Steps the reporter's static counters around start, with stateJump taking
                // stateIndex + 51 modulo 128.
                int i3 = app.location5.LocationReporter.stateIndex + 51;
                app.location5.LocationReporter.stateJump = i3 % 128;
                int i4 = i3 % 2;
                // Both inputs are stored on the action before start is invoked.
                action.session = emvSdk;
                action.identity = options;
                action.start();
                int i5 = app.location5.LocationReporter.stateIndex;
                int i6 = (i5 ^ 0x51) + ((i5 & 0x51) << 1);
                app.location5.LocationReporter.stateJump = i6 % 128;
                if ((i6 % 2 != 0 ? 1 : i2) == 0) {
                    try {
                        int length = ((Object[]) null).length;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                int value = cycle;
                int i7 = (value ^ 5) + ((value & 5) << 1);
                phase = i7 % 128;
                int i8 = i7 % 2;
                return;
            }
            throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decode("").intern(), "");
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Checks host, keyId, readiness and then whether keyId is a key of the card store's map. The
     * first failing check decides the error code, and a key absent from the map gives Unknown.
     */
    public final void launchWithKey(Context host, String keyId, ActionCallback cb) {
        try {
            int current = cycle;
            int i = (current & 0x71) + (current | 0x71);
            phase = i % 128;
            int i1 = i % 2;
            if (host == null) {
                throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decode("").intern(), "");
            }
            if (keyId == null) {
                throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decode("").intern());
            }
            if (!this.walletManager.isReady()) {
                throw new WalletValidationException(WalletValidationErrorCode.WrongState, decode("").intern(), decode("").intern());
            }
            if (!this.walletManager.getCardStore().getCardMap().containsKey(keyId)) {
                throw new WalletValidationException(WalletValidationErrorCode.Unknown, decode("").intern());
            }
            // The app.location3 reporter receives keyId as payload3, and ClosableListener forwards
            // its result and close events to cb.
            LocationReporter action = new LocationReporter(host, new ClosableListener(cb), this.walletManager);
            int i2 = LocationReporter.seedA;
            // (x & 0xd) + (x | 0xd) is seedA + 13, stored into seedB modulo 128.
            int i3 = (i2 & 0xd) + (i2 | 0xd);
            LocationReporter.seedB = i3 % 128;
            int i4 = i3 % 2;
            action.payload3 = keyId;
            action.start();
            int i5 = LocationReporter.seedA;
            int i6 = ((i5 | 0x53) << 1) - (i5 ^ 0x53);
            LocationReporter.seedB = i6 % 128;
            if ((i6 % 2 == 0 ? 0 : 1) == 0) {
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable th) {
                    throw th;
                }
            }
            int value = cycle;
            int i7 = (value & 0x75) + (value | 0x75);
            phase = i7 % 128;
            int i8 = i7 % 2;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Starts a LocationUploader for the given card data and date string, wrapped by AbortNotifier
     * so that results and aborts reach cb. The uploader is built before transactionDate is
     * checked.
     */
    public final void launchWithReference(Context host, EmvApplicationActivator cardData, String transactionDate, ActionCallback cb) {
        try {
            int i = cycle + 35;
            phase = i % 128;
            int i1 = i % 2;
            if (host == null) {
                throw new WalletValidationException(WalletValidationErrorCode.Mandatory, decode("").intern(), "");
            }
            if (!this.walletManager.isReady()) {
                throw new WalletValidationException(WalletValidationErrorCode.WrongState, decode("").intern(), decode("").intern());
            }
            LocationUploader action = new LocationUploader(host, new AbortNotifier(cb), this.walletManager);
            int cursor = LocationUploader.decodeCursor;
            int i2 = (cursor & 0x21) + (cursor | 0x21);
            LocationUploader.decodeState = i2 % 128;
            // (x & 0x21) + (x | 0x21) is decodeCursor + 33. Only when that sum is odd does this
            // branch validate and use transactionDate.
            if ((i2 % 2 == 0 ? 87 : 74) == 74) {
                action.locationData = cardData;
                if (transactionDate == null) {
                    // A null date gives Mandatory.
                    throw new WalletValidationException(WalletValidationErrorCode.Mandatory, LocationUploader.decodeChars(0, '\u7a94', 14).intern(), "");
                }
                // The length limit is inclusive: 48 chars are accepted and 49 give InvalidFormat.
                if (transactionDate.length() > 48) {
                    throw new WalletValidationException(WalletValidationErrorCode.InvalidFormat, LocationUploader.decodeChars(0, '\u7a94', 14).intern(), "");
                }
                // The checked date is stored as userId, and then the upload is started.
                action.userId = transactionDate;
                action.start();
                int nextCursor = LocationUploader.decodeCursor;
                int i3 = (nextCursor & 0x4b) + (nextCursor | 0x4b);
                LocationUploader.decodeState = i3 % 128;
                if ((i3 % 2 == 0 ? 37 : 55) == 55) {
                    int current = cycle;
                    int i4 = (current ^ 0x73) + ((current & 0x73) << 1);
                    phase = i4 % 128;
                    if ((i4 % 2 != 0 ? 0 : 1) != 0) {
                        try {
                            int i5 = 70 / 0;
                            return;
                        } catch (Throwable th) {
                            throw th;
                        }
                    }
                    return;
                }
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            action.locationData = cardData;
            try {
                throw null;
            } catch (Throwable th) {
                throw th;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Decodes an obfuscated string pair by pair; the first decoded char holds the length.
    public static String decode(String input) {
        Object fallback = input;
        // cycle takes phase + 43 modulo 128. Only an even sum, that is an odd phase, leads to
        // decoding.
        int i = phase + 43;
        cycle = i % 128;
        if (i % 2 == 0) {
            char[] cArr = (char[]) ((input != null ? 50 : 64) == 50 ? input.toCharArray() : fallback);
            // The input must have an even length, since each step reads one char and the one after
            // it.
            char[] buf = new char[cArr.length];
            char[] pair = new char[2];
            int i1 = cycle + 107;
            phase = i1 % 128;
            int i2 = i1 % 2;
            for (int i3 = 0; (i3 < cArr.length ? 17 : 26) == 17; i3 += 2) {
                pair[0] = cArr[i3];
                int i4 = i3 + 1;
                pair[1] = cArr[i4];
                // CharCipher.transform rewrites the pair in place with the four static keys, and
                // the result is copied back to the same positions in buf.
                CharCipher.transform(pair, firstKey, secondKey, thirdKey, fourthKey);
                buf[i3] = pair[0];
                buf[i4] = pair[1];
            }
            char count = buf[0];
            // For example, if buf[0] decodes to 3, the result is buf[1] through buf[3]. A count
            // larger than the buffer length minus one fails in the String constructor.
            return new String(buf, 1, count);
        }
        try {
            throw null;
        } catch (Throwable th) {
            throw th;
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the same throwable object reaches the caller,
        // and a checked exception needs no throws clause.
        throw (T) thrown;
    }
}
