package wallet.provisioning;

import app.payment.mapping.WelvivikResult;
import app.request3.PageLoader;

import fr.welvivik.sdk.WalletProvisioningCallback;
import fr.welvivik.sdk.WelvivikError;

/**
 * Tells the provisioning callback, on the main thread, how the provisioner's set-up ended.
 */
public final class ProvisioningResultTask implements Runnable {
    public final WalletProvisioner provisioner;
    public final PageLoader result;

    public ProvisioningResultTask(WalletProvisioner provisioner, PageLoader result) {
        this.provisioner = provisioner;
        this.result = result;
    }

    @Override
    public final void run() {
        WalletProvisioningCallback callback = WalletProvisioner.getCallback(this.provisioner);
        if (callback == null) {
            return;
        }
        if (this.result.isSuccessful()) {
            callback.onInitializationSuccess(WalletProvisioner.getUserData(this.provisioner));
        } else {
            callback.onInitializationError(new WelvivikError(WelvivikResult.fromResult(this.result)), WalletProvisioner.getUserData(this.provisioner));
        }
    }
}
