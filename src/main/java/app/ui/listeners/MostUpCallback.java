/*
 * Receives the "bymostup" instrument list for a MostUpListFragment. A non-null body replaces the
 * fragment's items, rebuilds its list and hides the shared loading indicator.
 */
package app.ui.listeners;

import java.util.List;

import app.levent.NavigationHelper;
import app.model.Instrument;

public class MostUpCallback implements retrofit2.Callback<List<Instrument>> {

    public final MostUpListFragment owner;

    public MostUpCallback(MostUpListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(retrofit2.Call<List<Instrument>> call, retrofit2.Response<List<Instrument>> response) {
        NavigationHelper.getInstance().refresh();
        owner.items = response.body();
        // A null body still replaces items with null, and the loading indicator stays visible.
        if(owner.items != null) {
            MostUpListFragment.reloadList(owner);
            MostUpListFragment.dataStore.hideLoading();
        }
    }

    /**
     * Failures hide the loading indicator and keep the previous list.
     */
    @Override public void onFailure(retrofit2.Call<List<Instrument>> call, Throwable t) {
        MostUpListFragment.dataStore.hideLoading();
    }

}
