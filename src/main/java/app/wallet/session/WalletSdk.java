package app.wallet.session;

import android.content.Context;

import app.auth.CipherMode;
import app.error.WalletCore;
import app.request2.ResponseCache;

import fr.welvivik.sdk.exception.WalletValidationErrorCode;
import fr.welvivik.sdk.exception.WalletValidationException;

public final class WalletSdk {
    public static int magicKey = 1204828775;
    public static short[] stringTable;
    public static int cursor;
    public static int counter = 1;
    public static byte[] byteTable = {};
    public static int xorKey = 33;
    public static int baseKey = 1752842033;
    public BaseWalletTask task;
    public Context context;
    public SessionHandle handle;
    public WalletCore config;

    public WalletSdk(Context context, SessionHandle handle, WalletCore config) {
        this.context = context;
        this.handle = handle;
        this.config = config;
    }

    public static SessionHandle getHandle(WalletSdk session) {
        int next = cursor + 35;
        counter = next % 128;
        int parity = next % 2;
        SessionHandle handle = session.handle;
        int current = cursor;
        int after = (current ^ 0xf) + ((current & 0xf) << 1);
        counter = after % 128;
        if ((after % 2 == 0 ? 77 : 7) != 77) {
            return handle;
        }
        try {
            int length = ((Object[]) null).length;
            return handle;
        } catch (Throwable e) {
            throw e;
        }
    }

    // Decodes a string from the byte table (or the short table when it is missing), reading backwards
    public static String decodeString(short delta, byte xorMask, int baseKey2, int charBase, int lenOffset) {
        StringBuilder builder = new StringBuilder();
        int length = lenOffset + xorKey;
        int adjustment;
        if (length == -1) {
            int next = counter + 33;
            cursor = next % 128;
            if (next % 2 != 0) {}
            adjustment = 1;
        } else {
            adjustment = 0;
        }
        if (adjustment != 0) {
            if ((byteTable != null ? 1 : 0) != 0) {
                length = (byte) (byteTable[baseKey + baseKey2] + xorKey);
            } else {
                length = (short) (stringTable[baseKey + baseKey2] + xorKey);
            }
        }
        if ((length > 0 ? 1 : 0) == 1) {
            int index = baseKey2 + length - 2 + baseKey + (adjustment != 0 ? 1 : 0);
            char code = (char) (charBase + magicKey);
            builder.append(code);
            int position = 1;
            while (position < length) {
                int nextIndex;
                short value;
                if ((byteTable != null ? 0 : 1) != 0) {
                    short[] table = stringTable;
                    nextIndex = index - 1;
                    value = (short) (table[index] + delta);
                } else {
                    byte[] table = byteTable;
                    nextIndex = index - 1;
                    value = (byte) (table[index] + delta);
                }
                code += value ^ xorMask;
                index = nextIndex;
                builder.append(code);
                position++;
                int next = cursor + 89;
                counter = next % 128;
                if (next % 2 == 0) {}
            }
        }
        String result = builder.toString();
        int last = cursor + 39;
        counter = last % 128;
        int finalCheck = last % 2;
        return result;
    }

    public final void clearHandle() {
        int current = cursor;
        int next = ((current | 0x6b) << 1) - (current ^ 0x6b);
        counter = next % 128;
        int parity = next % 2;
        this.handle = null;
        int after = cursor + 25;
        counter = after % 128;
        int afterParity = after % 2;
    }

    public final void connect(CipherMode options, boolean requiresApproval, ResponseCache responseCache) {
        try {
            int current = counter;
            int next = (current ^ 0x51) + ((current & 0x51) << 1);
            cursor = next % 128;
            if ((next % 2 != 0 ? 43 : 91) == 91) {
                if (!this.config.isReady()) {
                    throw new WalletValidationException(WalletValidationErrorCode.WrongState,
                            decodeString((short) 19, (byte) 0, -1752842033, -1204828688, -27).intern(),
                            decodeString((short) 2, (byte) 0, -1752842028, -1204828688, 9).intern());
                }
                ConnectionHandler callback = new ConnectionHandler(this);
                this.task = new WalletValidationTask(this.context, callback, this.config, requiresApproval, options);
                this.task.execute(responseCache);
                int after = counter + 120 - 1;
                cursor = after % 128;
                if ((after % 2 != 0 ? 49 : 68) != 49) {
                    return;
                }
                try {
                    int trap = 35 / 0;
                    return;
                } catch (Throwable e) {
                    throw e;
                }
            }
            this.config.isReady();
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
