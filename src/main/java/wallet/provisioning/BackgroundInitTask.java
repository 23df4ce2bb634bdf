package wallet.provisioning;

/**
 * Goes on with the provisioner's set-up on its worker thread once the permissions are granted.
 */
public final class BackgroundInitTask implements Runnable {
    public final WalletProvisioner provisioner;

    public BackgroundInitTask(WalletProvisioner provisioner) {
        this.provisioner = provisioner;
    }

    @Override
    public final void run() {
        WalletProvisioner.notifyAndStop(this.provisioner);
    }
}
