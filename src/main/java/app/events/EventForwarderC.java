package app.events;

import app.request3.PageLoader;
import app.state.WalletValidator;

/**
 * Tells the wallet listener how the validation that changes the customer's credentials ended.
 */
public final class EventForwarderC implements WalletValidator.Callback {
    public final CustomerAuthManager manager;

    public EventForwarderC(CustomerAuthManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onState(PageLoader result) {
        if (CustomerAuthManager.getListener(this.manager) != null) {
            CustomerAuthManager.getListener(this.manager).onChangeError(result);
        }
    }

    @Override
    public final void onFinish() {
        if (CustomerAuthManager.getListener(this.manager) != null) {
            CustomerAuthManager.getListener(this.manager).onChangeSuccess();
        }
    }
}
