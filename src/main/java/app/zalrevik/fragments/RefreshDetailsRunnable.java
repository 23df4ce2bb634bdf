/*
 * Runs LandscapeDetailFragment.refreshViews on the UI thread after a landscape reload succeeds;
 * the callback has already stored the new stockData.
 */
package app.zalrevik.fragments;

public class RefreshDetailsRunnable implements Runnable {

    public final LandscapeDetailFragment.LandscapeDataCallback owner;

    public RefreshDetailsRunnable(LandscapeDetailFragment.LandscapeDataCallback landscapeDataCallback) {
        this.owner = landscapeDataCallback;
    }

    @Override
    public void run() {
        owner.fragment.refreshViews();
    }
}
