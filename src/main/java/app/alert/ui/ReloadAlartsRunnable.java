/*
 * Serves as AlartAdapter's onChanged hook; each run fetches the alert list again for the stored
 * fragment.
 */
package app.alert.ui;

public class ReloadAlartsRunnable implements Runnable {
    public final AlartListFragment fragment;

    public ReloadAlartsRunnable(AlartListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        AlartListFragment.loadAlarts(fragment);
    }
}
