/*
 * Handles a dialog's positive button by opening the system location source settings screen through
 * the fragment given to the constructor. The dialog itself is not touched here.
 */
package app.branch.finder;

import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

public class LocationSettingsClickListener implements DialogInterface.OnClickListener {
    public final FindBranchFilterFragment fragment;

    public LocationSettingsClickListener(FindBranchFilterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
