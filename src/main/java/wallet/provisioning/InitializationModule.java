package wallet.provisioning;

import android.content.Context;
import android.content.pm.PackageManager;

import app.state.WalletReporter;

/**
 * The device report that asks the server to set up a wallet for the provisioning
 * record.
 */
public final class InitializationModule extends WalletReporter {

    public InitializationModule(Context context) throws PackageManager.NameNotFoundException {
        super(context, 0);
    }
}
