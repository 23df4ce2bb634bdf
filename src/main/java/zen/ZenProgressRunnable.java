/*
 * Shows or hides a ZenBaseFragment's progress bar. setProgressVisible posts it to the UI thread
 * after checking that the bar exists and the fragment is added.
 */
package zen;

import android.view.View;

public class ZenProgressRunnable implements Runnable {
    public final boolean visible;
    public final ZenBaseFragment fragment;

    public ZenProgressRunnable(
            ZenBaseFragment fragment,
            boolean visible) {

        this.fragment = fragment;
        this.visible = visible;
    }

    public void run() {
        this.fragment.progressBar.setVisibility(this.visible ? View.VISIBLE : View.GONE);

    }
}
