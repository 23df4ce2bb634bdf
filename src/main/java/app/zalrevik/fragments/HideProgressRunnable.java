/*
 * Hides the graph fragment's progress layout and makes its error layout visible, leaving the graph
 * image unchanged; unlike GraphUpdateRunnable it takes no graph data.
 */
package app.zalrevik.fragments;

import android.view.View;

public class HideProgressRunnable implements Runnable {

    public final GraphFragment.GraphResultCallback callback;

    public HideProgressRunnable(GraphFragment.GraphResultCallback callback) {
        this.callback = callback;
    }


    @Override
    public void run() {
        GraphFragment.getProgressBarLayout(callback.fragment).setVisibility(View.GONE);
        callback.fragment.errorLayout.setVisibility(View.VISIBLE);
    }
}
