package app.wallet.session;

import android.content.Context;

import app.auth.AbstractAuthenticationMethod;
import app.auth.AuthMethodCache;
import app.auth.AuthState;
import app.auth.CipherMode;
import app.error.WalletCore;
import app.request2.ResponseCache;
import app.state.WalletValidator;

import lib.text.cipher.CharCipher;

import fr.welvivik.sdk.exception.WalletValidationErrorCode;
import fr.welvivik.sdk.exception.WalletValidationException;

import java.util.ArrayList;
import java.util.List;

public final class WalletValidationTask extends BaseWalletTask {
    public static int seed;
    public static int phase = 1;
    public static int[] keyWords = {};
    public List<AbstractAuthenticationMethod> wallets;
    public boolean requiresApproval;
    public CipherMode options;

    public WalletValidationTask(Context context, ConnectionCallback callback, WalletCore config,
            boolean requiresApproval, CipherMode options) {
        super(context, callback, config);
        this.requiresApproval = requiresApproval;
        this.options = options;
    }

    // Decodes a string packed as pairs of ints, four characters per pair
    public static String decodeString(int[] array, int length) {
        int next = seed + 89;
        phase = next % 128;
        char[] decoded;
        int[] key;
        char[] block;
        int start;
        if ((next % 2 == 0 ? 1 : 0) != 1) {
            block = new char[4];
            decoded = new char[array.length << 1];
            key = keyWords.clone();
            start = 0;
        } else {
            block = new char[3];
            decoded = new char[array.length >>> 1];
            key = keyWords.clone();
            start = 1;
        }
        int check = seed + 89;
        phase = check % 128;
        if (check % 2 == 0) {}
        for (; (start < array.length ? 0 : 83) != 83; start += 2) {
            int round = phase + 43;
            seed = round % 128;
            int parity = round % 2;
            block[0] = (char) (array[start] >> 16);
            block[1] = (char) array[start];
            int second = start + 1;
            block[2] = (char) (array[second] >> 16);
            block[3] = (char) array[second];
            CharCipher.decipher(block, key, false);
            int offset = start << 1;
            decoded[offset] = block[0];
            decoded[offset + 1] = block[1];
            decoded[offset + 2] = block[2];
            decoded[offset + 3] = block[3];
        }
        String result = new String(decoded, 0, length);
        int last = phase + 109;
        seed = last % 128;
        int parity = last % 2;
        return result;
    }

    public static boolean isApprovalRequired(WalletValidationTask task) {
        int current = seed;
        int next = ((current | 0x47) << 1) - (current ^ 0x47);
        phase = next % 128;
        boolean required;
        if ((next % 2 == 0 ? 70 : 65) != 65) {
            required = task.requiresApproval;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            required = task.requiresApproval;
        }
        return required;
    }

    public static List getWallets(WalletValidationTask task) {
        int current = seed;
        int next = (current ^ 0x29) + ((current & 0x29) << 1);
        phase = next % 128;
        List<AbstractAuthenticationMethod> wallets;
        if ((next % 2 == 0 ? 0 : 1) != 1) {
            wallets = task.wallets;
            try {
                int trap = 13 / 0;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            wallets = task.wallets;
        }
        return wallets;
    }

    @Override
    public final void execute(ResponseCache responseCache) {
        try {
            int current = phase;
            int next = (current ^ 0xf) + ((current & 0xf) << 1);
            seed = next % 128;
            int parity = next % 2;
            if (this.options == null) {
                throw new WalletValidationException(WalletValidationErrorCode.Mandatory,
                        decodeString(new int[]{}, 28).intern());
            }
            new AuthMethodCache();
            AbstractAuthenticationMethod method = AuthMethodCache.getMethod(this.options);
            if (method == null) {
                throw new WalletValidationException(WalletValidationErrorCode.Unknown,
                        decodeString(new int[]{}, 28).intern());
            }
            if ((this.requiresApproval ? 92 : 43) != 43) {
                int check = phase + 98 - 1;
                seed = check % 128;
                if ((check % 2 != 0 ? 0 : 1) != 1) {
                    method.getState().equals(AuthState.ACTIVE);
                    try {
                        throw null;
                    } catch (Throwable e) {
                        throw e;
                    }
                }
                if (!method.getState().equals(AuthState.ACTIVE)) {
                    throw new WalletValidationException(WalletValidationErrorCode.WrongState,
                            decodeString(new int[]{}, 28).intern(),
                            decodeString(new int[]{}, 84).intern());
                }
            } else if (!method.getState().equals(AuthState.INACTIVE)) {
                throw new WalletValidationException(WalletValidationErrorCode.WrongState,
                        decodeString(new int[]{}, 28).intern(),
                        decodeString(new int[]{}, 67).intern());
            }
            this.wallets = new ArrayList<>();
            this.wallets.add(method);
            WalletRequest request = new WalletRequest(this);
            ResultRelay relay = new ResultRelay(this);
            new WalletValidator(this.getContext(), relay, this.getConfig(), (byte) 0).start(responseCache, null, request);
            int latest = phase;
            int last = (latest ^ 0x59) + ((latest & 0x59) << 1);
            seed = last % 128;
            int lastParity = last % 2;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
