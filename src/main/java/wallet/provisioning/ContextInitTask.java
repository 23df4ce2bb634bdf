package wallet.provisioning;

import android.content.Context;

/**
 * Starts the provisioner's set-up on its worker thread: the permissions come first.
 */
public final class ContextInitTask implements Runnable {
    public final WalletProvisioner provisioner;
    public final Context context;

    public ContextInitTask(WalletProvisioner provisioner, Context context) {
        this.provisioner = provisioner;
        this.context = context;
    }

    @Override
    public final void run() {
        WalletProvisioner.checkPermissions(this.provisioner, this.context);
    }
}
