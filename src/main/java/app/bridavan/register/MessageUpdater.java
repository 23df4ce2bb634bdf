/*
 * Applies a failed registers request to the outer BridaVanRegisterFragment. The response is
 * ignored unless its requestId still equals the fragment's registerRequestCount. Otherwise it
 * shows the account spinner only when accounts are pending and more than one account exists, and
 * shows the result's message as an error.
 */
package app.bridavan.register;

import android.view.View;

import app.network.result.NetworkResult;

import com.evnenix.FibiApplication;

public class MessageUpdater implements Runnable {
    public final BridaVanRegisterFragment.RegistersCallback holder;
    public final NetworkResult message;

    @Override
    public void run() {
        // Only the response of the latest request is applied
        if (this.holder.requestId != this.holder.outer.registerRequestCount) {
            return;
        }
        // Same spinner-or-subtitle rule as ServiceItemsUpdater.
        if (this.holder.outer.hasPendingAccounts() && ((FibiApplication) this.holder.outer.getActivity().getApplication()).getDataRepository().getAccountNumbers().size() > 1) {
            this.holder.outer.accountSpinner.setVisibility(View.VISIBLE);
            this.holder.outer.subtitleLayout.setVisibility(View.GONE);
        } else {
            this.holder.outer.accountSpinner.setVisibility(View.GONE);
            this.holder.outer.subtitleLayout.setVisibility(View.VISIBLE);
        }
        this.holder.outer.showError(this.message.message);
    }

    public MessageUpdater(BridaVanRegisterFragment.RegistersCallback callback, NetworkResult result) {
        this.holder = callback;
        this.message = result;
    }
}
