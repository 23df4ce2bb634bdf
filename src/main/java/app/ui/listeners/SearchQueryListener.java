package app.ui.listeners;

import androidx.appcompat.widget.SearchView;

/**
 * Keeps the typed query and reloads the strategies filtered by it.
 */
public class SearchQueryListener implements SearchView.OnQueryTextListener {
    public final DashboardFragment owner;

    public SearchQueryListener(DashboardFragment owner) {
        this.owner = owner;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return onQueryTextChange(query);
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        owner.searchQuery = newText;
        DashboardFragment.requestReload(owner);
        return true;
    }
}
