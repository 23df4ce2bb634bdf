package app.events;

import app.request3.PageLoader;
import app.state.WalletValidator;

/**
 * Tells the wallet listener how the validation that changes the customer's credentials ended.
 */
public final class EventForwarderC implements WalletValidator.Callback2 {
    public final WalletManager2 manager;

    public EventForwarderC(WalletManager2 manager) {
        this.manager = manager;
    }

    @Override
    public final void onState(PageLoader result) {
        if (WalletManager2.getListener(this.manager) != null) {
            WalletManager2.getListener(this.manager).onChangeError(result);
        }
    }

    @Override
    public final void onFinish() {
        if (WalletManager2.getListener(this.manager) != null) {
            WalletManager2.getListener(this.manager).onChangeSuccess();
        }
    }
}
