/*
 * A Runnable posted to the UI thread when the newest graph request fails; it hides the progress
 * layout of the graph fragment that owns the callback.
 */
package app.zalrevik.fragments;

import android.view.View;

public class HideProgressTask implements Runnable {

    public final ZalreVikGraphFragment.GraphRequestCallback callback;

    public HideProgressTask(ZalreVikGraphFragment.GraphRequestCallback c) {
        callback = c;
    }

    @Override
    public void run() {
        callback.fragment.progressLayout.setVisibility(View.GONE);
    }
}
