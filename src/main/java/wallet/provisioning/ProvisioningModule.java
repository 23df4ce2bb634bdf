package wallet.provisioning;

import android.content.Context;
import android.content.pm.PackageManager;

import app.state.WalletReporter;

/**
 * The device report that sends the server the code that confirms a wallet's
 * provisioning.
 */
public final class ProvisioningModule extends WalletReporter {

    public ProvisioningModule(Context context) throws PackageManager.NameNotFoundException {
        super(context, 1);
    }
}
