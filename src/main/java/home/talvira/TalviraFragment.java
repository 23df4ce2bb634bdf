/*
 * Shows the home screen insight dashboard: the view comes from the host's insightController and is
 * added into talviraRootView.
 */
package home.talvira;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.ui.base.PermissionFragment;

import com.evnenix.R;
import com.evnenix.ui.home_screen.HomeScreenActivity;

public class TalviraFragment extends PermissionFragment {

    public TalviraHost host;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.home_screen_talvira, container, false);
        FrameLayout layout = (FrameLayout) root.findViewById(R.id.talviraRootView);

        // host must be set before the view is created and must be a
        // HomeScreenActivity.InsightCallback, or the cast fails.
        layout.addView(((HomeScreenActivity.InsightCallback) host).outer.insightController.createDashboardView());
        return root;
    }
}
