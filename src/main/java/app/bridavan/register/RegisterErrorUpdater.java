/*
 * Runs on the UI thread after a submit fails and shows the error's message, but only when that
 * submit is still the latest, so an older failure cannot overwrite the screen.
 */
package app.bridavan.register;

import app.network.result.NetworkResult;

public class RegisterErrorUpdater implements Runnable {

    public final BridaVanRegisterFragment.RequestCallback callback;
    public final NetworkResult error;

    public RegisterErrorUpdater(BridaVanRegisterFragment.RequestCallback requestCallback, NetworkResult networkResult){
        this.callback = requestCallback;
        this.error = networkResult;
    }

    @Override
    public void run() {
        if (callback.requestId == callback.fragment.balanceRequestCount) {
            callback.fragment.showError(error.message);
        }
    }

}
