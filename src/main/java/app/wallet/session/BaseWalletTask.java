package app.wallet.session;

import android.content.Context;

import app.error.WalletCore;
import app.request2.ResponseCache;

public abstract class BaseWalletTask {
    public static int cursor;
    public static int step = 1;
    public final Context context;
    public final ConnectionCallback callback;
    public final WalletCore config;

    public BaseWalletTask(Context context, ConnectionCallback callback, WalletCore config) {
        this.context = context;
        this.callback = callback;
        this.config = config;
    }

    public abstract void execute(ResponseCache responseCache);

    public final Context getContext() {
        int current = step;
        int next = (current & 0x41) + (current | 0x41);
        cursor = next % 128;
        Context context;
        if ((next % 2 != 0 ? 0 : 1) != 0) {
            context = this.context;
        } else {
            context = this.context;
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
        return context;
    }

    public final WalletCore getConfig() {
        int current = step;
        int next = (current & 0x71) + (current | 0x71);
        cursor = next % 128;
        int parity = next % 2;
        WalletCore config = this.config;
        int latest = step;
        int after = (latest & 0x35) + (latest | 0x35);
        cursor = after % 128;
        int afterParity = after % 2;
        return config;
    }

    public final ConnectionCallback getCallback() {
        int current = step;
        int next = (current ^ 0x59) + ((current & 0x59) << 1);
        cursor = next % 128;
        if ((next % 2 != 0 ? 15 : 44) != 15) {
            ConnectionCallback callback = this.callback;
            int after = cursor + 91;
            step = after % 128;
            int parity = after % 2;
            return callback;
        }
        ConnectionCallback callback = this.callback;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    @Override  // java.lang.Object
    public final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }
}
