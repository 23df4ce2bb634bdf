package app.wallet.session;

import app.payment.mapping.WalletController;
import app.request3.PageLoader;

public final class ConnectionHandler implements ConnectionCallback {
    public static int cursor;
    public static int step = 1;
    public WalletSdk session;

    public ConnectionHandler(WalletSdk session) {
        super();
        this.session = session;
    }

    public final void disconnect() {
        int next = cursor + 90 - 1;
        step = next % 128;
        if ((next % 2 == 0 ? 17 : 15) != 17) {
            if ((WalletSdk.getHandle(this.session) != null ? 29 : 84) != 84) {
                ((WalletController) WalletSdk.getHandle(this.session)).onSyncSuccess();
            }
        } else {
            SessionHandle handle = WalletSdk.getHandle(this.session);
            int marker;
            try {
                int length = ((Object[]) null).length;
                marker = handle != null ? 27 : 78;
            } catch (Throwable e) {
                throw e;
            }
            if (marker != 78) {
                ((WalletController) WalletSdk.getHandle(this.session)).onSyncSuccess();
            }
        }
        int after = step + 92 - 1;
        cursor = after % 128;
        if ((after % 2 != 0 ? 31 : 9) != 9) {
            try {
                int trap = 65 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final void sendMessage(PageLoader result) {
        int current = cursor;
        int next = (current & 0x3f) + (current | 0x3f);
        step = next % 128;
        int parity = next % 2;
        if ((WalletSdk.getHandle(this.session) != null ? 1 : 0) != 0) {
            int stepValue = step;
            int inner = ((stepValue | 0x19) << 1) - (stepValue ^ 0x19);
            cursor = inner % 128;
            int innerParity = inner % 2;
            ((WalletController) WalletSdk.getHandle(this.session)).onSyncError(result);
            int after = step + 24 - 1;
            cursor = after % 128;
            int afterParity = after % 2;
        }
        int latest = step;
        int last = (latest ^ 0x65) + ((latest & 0x65) << 1);
        cursor = last % 128;
        if ((last % 2 != 0 ? 59 : 49) != 59) {
            return;
        }
        try {
            int length = ((Object[]) null).length;
            return;
        } catch (Throwable e) {
            throw e;
        }
    }
}
