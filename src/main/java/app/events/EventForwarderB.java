package app.events;

import app.request3.PageLoader;
import app.state.WalletValidator;

/**
 * Tells the wallet listener how the validation that checks the customer's credentials ended:
 * those given to authenticate or to unlock the wallet.
 */
public final class EventForwarderB implements WalletValidator.Callback {
    public final CustomerAuthManager manager;

    public EventForwarderB(CustomerAuthManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onState(PageLoader result) {
        if (CustomerAuthManager.getListener(this.manager) != null) {
            CustomerAuthManager.getListener(this.manager).onCheckError(result);
        }
    }

    @Override
    public final void onFinish() {
        if (CustomerAuthManager.getListener(this.manager) != null) {
            CustomerAuthManager.getListener(this.manager).onCheckSuccess();
        }
    }
}
