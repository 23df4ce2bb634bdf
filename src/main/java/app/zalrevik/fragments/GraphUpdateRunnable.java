/*
 * Applies a loaded graph on the UI thread: it hides the fragment's progress and error layouts and
 * puts the result's bitmap into the graph image. GraphResultCallback.onLoaded posts it only after
 * dropping stale results.
 */
package app.zalrevik.fragments;

import android.view.View;

import com.evnenix.data.CapitalForeignMarketGraphData;

public class GraphUpdateRunnable implements Runnable {

    public final GraphFragment.GraphResultCallback callback;
    public final CapitalForeignMarketGraphData graphData;

    public GraphUpdateRunnable(GraphFragment.GraphResultCallback callback, CapitalForeignMarketGraphData result) {
        this.callback = callback;
        this.graphData = result;
    }


    @Override
    public void run() {
        GraphFragment.getProgressBarLayout(callback.fragment).setVisibility(View.GONE);
        callback.fragment.errorLayout.setVisibility(View.GONE);
        GraphFragment.getGraphImage(callback.fragment).setImageBitmap(graphData.getBitmap());
    }
}
