package app.wallet.session;

import android.content.Context;

import app.auth.AuthMethodCache;
import app.request3.PageLoader;
import app.state.PayloadSource;

import lib.util.array.copy.ArrayRotator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WalletRequest extends PayloadSource {
    public static int index;
    public static int counter = 1;
    public static char[] tableChars = {};
    public WalletValidationTask owner;

    @Override  // app.state.PayloadSource
    public final JSONObject buildPayload() {
        try {
            new AuthMethodCache();
            Context context = this.owner.getContext();
            this.owner.getConfig();
            JSONArray array = AuthMethodCache.buildJsonArray(context,
                    WalletValidationTask.isApprovalRequired(this.owner),
                    WalletValidationTask.getWallets(this.owner));
            JSONObject object = new JSONObject();
            // Decodes the payload key from the packed character table
            int[] params = {};
            byte[] bytes = "".getBytes("ISO-8859-1");
            int offset = params[0];
            int length = params[1];
            int shift = params[2];
            int rotation = params[3];
            char[] table = tableChars;
            char[] chars = new char[length];
            System.arraycopy(table, offset, chars, 0, length);
            char[] unpacked;
            if ((bytes != null ? 1 : 0) != 1) {
                unpacked = chars;
            } else {
                unpacked = new char[length];
                char previous = '\0';
                for (int pos = 0; pos < length; pos++) {
                    int next = index + 57;
                    counter = next % 128;
                    if (next % 2 == 0 ? bytes[pos] == 0 : bytes[pos] == 1) {
                        unpacked[pos] = (char) ((chars[pos] << 1) + 1 - previous);
                    } else {
                        unpacked[pos] = (char) ((chars[pos] << 1) - previous);
                    }
                    previous = unpacked[pos];
                }
            }
            int zero;
            if (rotation > 0) {
                char[] buffer = new char[length];
                zero = 0;
                ArrayRotator.rotate(unpacked, 0, buffer, 0, length, length, rotation, buffer, 0, unpacked, rotation,
                        buffer, rotation, unpacked, 0);
            } else {
                zero = 0;
            }
            int next = index + 7;
            counter = next % 128;
            char[] reversed;
            int pos;
            if (next % 2 == 0) {
                reversed = new char[length];
                pos = 1;
            } else {
                reversed = new char[length];
                pos = 0;
            }
            while (true) {
                if ((pos < length ? 87 : 62) != 87) {
                    if ((shift > 0 ? 1 : 0) != 0) {
                        for (int k = 0; (k < length ? 72 : 27) == 72; k++) {
                            reversed[k] -= params[2];
                        }
                    }
                    object.put(new String(reversed).intern(), array);
                    int after = index + 112 - 1;
                    counter = after % 128;
                    if ((after % 2 == 0 ? 1 : zero) != 0) {
                        try {
                            int nullLength = ((Object[]) null).length;
                            return object;
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    return object;
                }
                int round = index + 67;
                counter = round % 128;
                if (round % 2 == 0) {
                    reversed[pos] = unpacked[length * pos >> 1];
                    pos += 17;
                    continue;
                }
                reversed[pos] = unpacked[length - pos - 1];
                pos++;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public WalletRequest(WalletValidationTask owner) {
        super();
        this.owner = owner;
    }

    @Override  // app.state.PayloadSource
    public final PageLoader transform(PageLoader result) {
        new AuthMethodCache();
        AuthMethodCache.applyStatus(this.owner.getConfig(), WalletValidationTask.isApprovalRequired(this.owner),
                WalletValidationTask.getWallets(this.owner), result.isSuccessful());
        boolean enabled = this.owner.getConfig().getSessionManager().hasData();
        int one = 1;
        if ((enabled ? 0 : 1) != 1) {
            int next = counter + 78 - 1;
            index = next % 128;
            if ((next % 2 != 0 ? 51 : 77) != 77) {
                this.owner.getConfig().getSessionManager().save(this.owner.getContext());
                try {
                    int length = ((Object[]) null).length;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                this.owner.getConfig().getSessionManager().save(this.owner.getContext());
            }
            int after = index + 1;
            counter = after % 128;
            int parity = after % 2;
        }
        int current = index;
        int last = (current ^ 0x39) + ((current & 0x39) << 1);
        counter = last % 128;
        if ((last % 2 == 0 ? 0 : one) != 0) {
            return result;
        }
        try {
            int trap = 18 / 0;
            return result;
        } catch (Throwable e) {
            throw e;
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
