/*
 * Rebuilds filteredAlarts from allAlarts, keeping alerts whose name contains the trimmed query,
 * ignoring case, then redraws the whole list.
 */
package app.alert.ui;

import app.model.Alert;

public class FilterAlartsRunnable implements Runnable {
    public final AlartListFragment fragment;
    public final String query;

    public FilterAlartsRunnable(AlartListFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public void run() {
        AlartAdapter adapter = fragment.getAdapter();
        adapter.filteredAlarts.clear();
        // query must be non-null. A blank or whitespace-only query restores every alert, and a
        // query of " Gold " matches any name containing "gold" in any case.
        String lowerQuery = query.trim().toLowerCase();
        if (lowerQuery.isEmpty()) {
            adapter.filteredAlarts.addAll(adapter.allAlarts);
        } else {
            for (Alert alert : adapter.allAlarts) {
                if (alert.getName().toLowerCase().contains(lowerQuery)) {
                    adapter.filteredAlarts.add(alert);
                }
            }
        }
        // notify observers that the whole data set changed
        adapter.notifyDataSetChanged();
    }
}
