package app.core.ui.home;

import android.view.ViewTreeObserver;

import com.evnenix.ui.home_screen.HomeScreenActivity;

/**
 * Places the insight panel under the banner once the home screen has its first layout.
 */
public class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final HomeScreenActivity activity;

    public GlobalLayoutListener(HomeScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first: adjustTalviraMargin requests a layout, which would call this again.
        activity.currentScreenLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        activity.adjustTalviraMargin();
    }
}
