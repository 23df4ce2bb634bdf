package app.checkout;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service that runs checkout transactions the checkout manager hands it.
 */
public abstract class WallpaperDownloadService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
