package app.ui.listeners;

/**
 * Reloads the strategies and schedules itself again, so the dashboard refreshes every 30 seconds
 * while it is started.
 */
public class RefreshTask implements Runnable {
    public final DashboardFragment owner;

    public RefreshTask(DashboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.fetchStrategies(null);
        DashboardFragment.scheduleRefresh(owner);
    }
}
