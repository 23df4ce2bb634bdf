package app.ui.listeners;

/**
 * Ends the swipe-refresh spinner once the strategies of a swipe have arrived.
 */
public class StopRefreshTask implements Runnable {
    public final DashboardFragment owner;

    public StopRefreshTask(DashboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        DashboardFragment.getRefreshLayout(owner).setRefreshing(false);
    }
}
