package app.wallet.session;

import app.request3.PageLoader;
import app.state.WalletValidator;

public final class ResultRelay implements WalletValidator.Callback {
    public static int cursor;
    public static int step = 1;
    public WalletValidationTask owner;

    public ResultRelay(WalletValidationTask owner) {
        super();
        this.owner = owner;
    }

    @Override  // app.state.WalletValidator$Callback
    public final void onState(PageLoader result) {
        int next = step + 69;
        cursor = next % 128;
        int parity = next % 2;
        ((ConnectionHandler) this.owner.getCallback()).sendMessage(result);
        int after = cursor + 89;
        step = after % 128;
        if ((after % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 45 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    @Override  // app.state.WalletValidator$Callback
    public final void onFinish() {
        int current = cursor;
        int next = (current & 0x7d) + (current | 0x7d);
        step = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            ((ConnectionHandler) this.owner.getCallback()).disconnect();
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        } else {
            ((ConnectionHandler) this.owner.getCallback()).disconnect();
        }
        int latest = cursor;
        int after = (latest & 0x4d) + (latest | 0x4d);
        step = after % 128;
        int parity = after % 2;
    }
}
