/*
 * Sends a page view once for each open-account screen and offers an event helper. Subclasses name
 * the screen through getTrackScreenName, and returning null turns the page view off.
 */
package app.openaccount.base;

import android.os.Bundle;

import app.session.AnalyticsTracker;

import androidx.fragment.app.Fragment;

import com.evnenix.R;

abstract public class OpenAccountBaseFragment extends Fragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A null state means this is the first creation, so a screen restored after recreation is
        // not counted again.
        if (savedInstanceState == null) {
            String name = getTrackScreenName();
            if (name != null) {
                AnalyticsTracker.getOpenAccountTracker().sendPageView(getString(R.string.open_account_track_main_title), name);
            }
        }
    }

    public void trackEvent(String category, String action, String label) {
        AnalyticsTracker.getOpenAccountTracker().sendEvent(category, action, label, 0.0f);
    }

    public abstract String getTrackScreenName();
}
