/*
 * Sends the click to the activity's back handling, as if the back key were pressed; the fragment
 * argument is not stored.
 */
package app.ui.listeners;

import android.app.Activity;
import android.view.View;

/**
 * Listener for return to activity button.
 */
public class StartTimeBackListener implements View.OnClickListener {

    public final Activity activity;

    public StartTimeBackListener(StartTimeFragment fragment, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
