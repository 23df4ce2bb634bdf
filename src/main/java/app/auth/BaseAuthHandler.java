package app.auth;

import android.content.Context;

import app.bytes2.HexCodec;
import app.auth.callback.SecureStore;
import app.auth.callback.StorageException;
import app.crypto3.ScmCipher;
import app.request3.PageLoader;
import lib.text.cipher.CharCipher;

import org.json.JSONObject;

public abstract class BaseAuthHandler<Provider extends SecureStore> extends AbstractAuthenticationMethod {
    // Counters that drive the opaque branch predicates below.
    public static int flowCounter;
    public static int flowSeed = 1;
    // Substitution table and row width used by decode.
    public static char[] cipherTable = {};
    public static char cipherWidth = '\u0005';
    public final Provider provider;

    @Override
    public final void onLoad(Context context) {
        int seed = flowSeed;
        int step = (seed & 0x69) + (seed | 0x69);
        flowCounter = step % 128;
        int baseStep = AbstractAuthenticationMethod.flowSeed + 33;
        AbstractAuthenticationMethod.flowCounter = baseStep % 128;
        if (baseStep % 2 == 0) {
            if (!tryRestoreKey(context)) {
                int resetStep = flowCounter + 65;
                flowSeed = resetStep % 128;
                if (resetStep % 2 == 0) {
                    setState(AuthState.NOT_ACTIVATED);
                    int length = ((Object[]) null).length;
                } else {
                    setState(AuthState.NOT_ACTIVATED);
                }
                int counter = flowCounter;
                int nextStep = (counter ^ 0xd) + ((counter & 0xd) << 1);
                flowSeed = nextStep % 128;
            }
            int counter = flowCounter;
            int finalStep = (counter ^ 0x51) + ((counter & 0x51) << 1);
            flowSeed = finalStep % 128;
            if (finalStep % 2 != 0) {
                return;
            }
            int length = ((Object[]) null).length;
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Decodes a string encoded with a digraph substitution over the cipher table.
     */
    public static String decode(String encoded, byte offset, int length) {
        Object source = encoded;
        int index = 0;
        if (encoded != null) {
            int step = flowSeed + 11;
            flowCounter = step % 128;
            if (step % 2 != 0) {
                source = encoded.toCharArray();
                int fault = 83 / 0;
            } else {
                source = encoded.toCharArray();
            }
        }
        char[] chars = (char[]) source;
        char[] table = cipherTable;
        char width = cipherWidth;
        char[] result = new char[length];
        if (length % 2 != 0) {
            length--;
            result[length] = (char) (chars[length] - offset);
            int step = flowSeed + 1;
            flowCounter = step % 128;
        }
        if (length > 1) {
            int step = flowCounter + 83;
            flowSeed = step % 128;
            for (; index < length; index += 2) {
                int loopStep = flowSeed + 117;
                flowCounter = loopStep % 128;
                char first = chars[index];
                int next = index + 1;
                char second = chars[next];
                if (first == second) {
                    result[index] = (char) (first - offset);
                    result[next] = (char) (second - offset);
                } else {
                    int firstRow = first / width;
                    int firstColumn = first % width;
                    int secondRow = second / width;
                    int secondColumn = second % width;
                    if (firstColumn == secondColumn) {
                        int shiftedFirst = CharCipher.rotate(firstRow, width);
                        int shiftedSecond = CharCipher.rotate(secondRow, width);
                        result[index] = table[shiftedFirst * width + firstColumn];
                        result[next] = table[shiftedSecond * width + secondColumn];
                    } else if (firstRow == secondRow) {
                        int shiftedFirst = CharCipher.rotate(firstColumn, width);
                        int shiftedSecond = CharCipher.rotate(secondColumn, width);
                        result[index] = table[firstRow * width + shiftedFirst];
                        result[next] = table[secondRow * width + shiftedSecond];
                    } else {
                        result[index] = table[firstRow * width + secondColumn];
                        result[next] = table[secondRow * width + firstColumn];
                    }
                }
            }
        }
        return new String(result);
    }

    public BaseAuthHandler(CipherMode cipherMode, Provider provider) {
        super(cipherMode);
        this.provider = provider;
    }

    @Override
    public final JSONObject setUp(Context context, boolean bluetoothEnabled, PageLoader pageLoader) {
        int step = flowSeed + 8 - 1;
        flowCounter = step % 128;
        if (step % 2 == 0) {
            JSONObject object = super.setUp(context, bluetoothEnabled, pageLoader);
            AuthState state = resolveState(context);
            if (state == AuthState.ACTIVATED) {
                if (!bluetoothEnabled) {
                    setState(AuthState.NOT_ACTIVATED);
                    int nextStep = flowSeed + 88 - 1;
                    flowCounter = nextStep % 128;
                } else {
                    int counter = flowCounter;
                    int nextStep = ((counter | 0x1d) << 1) - (counter ^ 0x1d);
                    flowSeed = nextStep % 128;
                    if (nextStep % 2 == 0) {
                        setState(AuthState.ACTIVATED);
                        int fault = 30 / 0;
                    } else {
                        setState(AuthState.ACTIVATED);
                    }
                }
            } else {
                setState(state);
                int counter = flowCounter;
                int nextStep = (counter & 0x21) + (counter | 0x21);
                flowSeed = nextStep % 128;
            }
            if (!tryRestoreKey(context)) {
                int counter = flowCounter;
                int resetStep = (counter ^ 0x6b) + ((counter & 0x6b) << 1);
                flowSeed = resetStep % 128;
                if (resetStep % 2 == 0) {
                    setState(AuthState.NOT_ACTIVATED);
                    int fault = 93 / 0;
                } else {
                    setState(AuthState.NOT_ACTIVATED);
                }
                int nextStep = flowSeed + 41;
                flowCounter = nextStep % 128;
            }
            return object;
        }
        super.setUp(context, bluetoothEnabled, pageLoader);
        resolveState(context);
        throw new NullPointerException();
    }

    @Override
    public final void configure(Context context, boolean bluetoothEnabled) {
        int step = flowCounter + 87;
        flowSeed = step % 128;
        AuthState previous;
        AuthState resolved;
        if (step % 2 == 0) {
            previous = getState();
            resolved = resolveState(context);
            int length = ((Object[]) null).length;
        } else {
            previous = getState();
            resolved = resolveState(context);
        }
        if (resolved != AuthState.ACTIVATED) {
            setState(resolved);
        } else {
            int enableStep = flowCounter + 6 - 1;
            flowSeed = enableStep % 128;
            if (enableStep % 2 == 0) {
                int fault = 91 / 0;
            }
            if (!bluetoothEnabled) {
                setState(AuthState.NOT_ACTIVATED);
                int counter = flowCounter;
                int nextStep = (counter & 5) + (counter | 5);
                flowSeed = nextStep % 128;
            } else {
                int activateStep = flowSeed + 3;
                flowCounter = activateStep % 128;
                if (activateStep % 2 != 0) {
                    setState(AuthState.ACTIVATED);
                    int fault = 25 / 0;
                } else {
                    setState(AuthState.ACTIVATED);
                }
            }
        }
        AuthState current = getState();
        if (current == AuthState.ACTIVATED && previous != AuthState.ACTIVATED) {
            int restoreStep = flowCounter + 31;
            flowSeed = restoreStep % 128;
            boolean restored;
            if (restoreStep % 2 == 0) {
                restored = tryRestoreKey(context);
                int length = ((Object[]) null).length;
            } else {
                restored = tryRestoreKey(context);
            }
            if (!restored) {
                setState(AuthState.NOT_ACTIVATED);
                int nextStep = flowSeed + 101;
                flowCounter = nextStep % 128;
            }
        }
        int counter = flowCounter;
        int finalStep = ((counter | 0x59) << 1) - (counter ^ 0x59);
        flowSeed = finalStep % 128;
        if (finalStep % 2 != 0) {
            return;
        }
        throw new NullPointerException();
    }

    @Override
    public final void applyJson(Context context, boolean bluetoothEnabled, JSONObject json) {
        int step = flowSeed + 81;
        flowCounter = step % 128;
        super.applyJson(context, bluetoothEnabled, json);
        AuthState state = resolveState(context);
        if (state != AuthState.ACTIVATED) {
            setState(state);
            int counter = flowCounter;
            int nextStep = (counter & 0x63) + (counter | 0x63);
            flowSeed = nextStep % 128;
            return;
        }
        int seed = flowSeed;
        int enableStep = ((seed | 0x6d) << 1) - (seed ^ 0x6d);
        flowCounter = enableStep % 128;
        if (!bluetoothEnabled) {
            setState(AuthState.NOT_ACTIVATED);
            return;
        }
        int activateStep = flowCounter + 106 - 1;
        flowSeed = activateStep % 128;
        setState(AuthState.ACTIVATED);
        int finalStep = flowCounter + 72 - 1;
        flowSeed = finalStep % 128;
        if (finalStep % 2 != 0) {
            return;
        }
        int fault = 50 / 0;
    }

    public final boolean tryRestoreKey(Context context) {
        int step = flowCounter + 24 - 1;
        flowSeed = step % 128;
        if (getState() == AuthState.ACTIVATED) {
            String storedKey = new ScmCipher(context).fetchString(getKeyName());
            try {
                byte[] keyBytes = HexCodec.hexToBytes(storedKey);
                provider.store(keyBytes);
                return true;
            } catch (IllegalArgumentException e) {
                return false;
            }
        }
        int nextStep = flowSeed + 107;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            return true;
        }
        throw new NullPointerException();
    }

    public final AuthState resolveState(Context context) {
        int counter = flowCounter;
        int step = (counter ^ 9) + ((counter & 9) << 1);
        flowSeed = step % 128;
        if (step % 2 != 0) {
            AuthState authState;
            if (!provider.isEnabled(context)) {
                authState = AuthState.DISABLED;
                int seed = flowSeed;
                int nextStep = (seed ^ 0x29) + ((seed & 0x29) << 1);
                flowCounter = nextStep % 128;
            } else {
                int current = flowCounter;
                int nextStep = (current & 0x3b) + (current | 0x3b);
                flowSeed = nextStep % 128;
                if (provider.isSupported(context)) {
                    int provisionStep = flowSeed + 99;
                    flowCounter = provisionStep % 128;
                    boolean provisioned;
                    if (provisionStep % 2 == 0) {
                        provisioned = provider.isProvisioned();
                    } else {
                        provisioned = provider.isProvisioned();
                        int length = ((Object[]) null).length;
                    }
                    if (provisioned) {
                        authState = AuthState.ACTIVATED;
                        int activeStep = flowCounter + 125;
                        flowSeed = activeStep % 128;
                        return authState;
                    }
                    authState = AuthState.NOT_ACTIVATED;
                } else {
                    authState = AuthState.UNSUPPORTED;
                    int unsupportedStep = flowCounter + 117;
                    flowSeed = unsupportedStep % 128;
                }
            }
            return authState;
        }
        provider.isEnabled(context);
        throw new NullPointerException();
    }

    public final byte[] getKeyBytes(Context context) throws AuthException {
        int step = flowSeed + 52 - 1;
        flowCounter = step % 128;
        byte[] retrieve;
        try {
            retrieve = provider.retrieve(context);
        } catch (StorageException e) {
            throw sneakyThrow(new AuthException(decode("",
                    (byte) 27, 21).intern()));
        }
        int nextStep = flowSeed + 125;
        flowCounter = nextStep % 128;
        if (nextStep % 2 == 0) {
            return retrieve;
        }
        throw new NullPointerException();
    }

    public final void resetStore() throws AuthException {
        int seed = flowSeed;
        int step = (seed & 0x67) + (seed | 0x67);
        flowCounter = step % 128;
        try {
            if (step % 2 == 0) {
                provider.reset();
                return;
            }
            provider.reset();
            int length = ((Object[]) null).length;
        } catch (StorageException e) {
            throw sneakyThrow(new AuthException(decode("",
                    (byte) 109, 19).intern()));
        }
    }

    public final Provider getProvider() {
        int counter = flowCounter;
        int step = (counter & 0x15) + (counter | 0x15);
        flowSeed = step % 128;
        Provider current = this.provider;
        if (step % 2 == 0) {
            int fault = 5 / 0;
        }
        return current;
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
