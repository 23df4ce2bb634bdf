package app.state;

import android.content.Context;
import android.content.pm.PackageManager;

import app.config.DeviceReporter;

/**
 * The device report that validates the wallet with the server, with the device's data, the
 * application's and the device's place. The wallet's other reports are made the same way.
 */
public class WalletReporter extends DeviceReporter {

    public WalletReporter(Context context) throws PackageManager.NameNotFoundException {
        this(context, 4);
    }

    public WalletReporter(Context context, int appId) throws PackageManager.NameNotFoundException {
        super(context, appId);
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
        addApplicationFields();
        addLocation();
    }
}
