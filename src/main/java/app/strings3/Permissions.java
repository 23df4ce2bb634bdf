package app.strings3;

import android.content.Context;
import android.content.pm.PackageManager;

public final class Permissions {

    // Whether the app holds the runtime permission.
    public static boolean isGranted(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
