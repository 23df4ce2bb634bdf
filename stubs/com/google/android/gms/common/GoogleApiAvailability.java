// Stand-in for Google Play services (not served, and absent on this host): reports the services as present.
package com.google.android.gms.common;

import android.content.Context;

public class GoogleApiAvailability {

    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    public boolean isUserResolvableError(int errorCode) {
        return errorCode == ConnectionResult.SERVICE_MISSING
                || errorCode == ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED
                || errorCode == ConnectionResult.SERVICE_DISABLED;
    }

    public String getErrorString(int errorCode) {
        return ConnectionResult.toString(errorCode);
    }

    public void showErrorNotification(Context context, int errorCode) {
    }

    // A plain dialog with the error's text; cancelling it calls the listener.
    public android.app.Dialog getErrorDialog(android.app.Activity activity, int errorCode, int requestCode,
                                             android.content.DialogInterface.OnCancelListener cancelListener) {
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(activity)
                .setMessage(getErrorString(errorCode)).create();
        dialog.setOnCancelListener(cancelListener);
        return dialog;
    }
}
