package wallet.provisioning;

import android.content.Context;
import android.content.pm.PackageManager;

import app.config.DeviceReporter;

/**
 * The device report that sends the server the code that confirms a wallet's provisioning, with the
 * device's data, the application's and the device's place.
 */
public final class ProvisioningModule extends DeviceReporter {

    public ProvisioningModule(Context context) throws PackageManager.NameNotFoundException {
        super(context, 1);
    }

    /**
     * The request's path is among the strings the code hides; none is put in its place.
     */
    @Override
    public final String getUrl() {
        return "";
    }

    @Override
    public final void fillPayload() {
        addTimestampField();
        collectDeviceInfo();
        addAppInfo();
        addLocation();
    }
}
