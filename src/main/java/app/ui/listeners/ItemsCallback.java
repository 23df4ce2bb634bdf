/*
 * Retrofit callback for the most-down instruments request. It stores the body in the owning
 * fragment, then hides the loading state and reloads that fragment's list.
 */
package app.ui.listeners;

import app.levent.NavigationHelper;
import app.model.Instrument;

import java.util.List;

public class ItemsCallback implements retrofit2.Callback<List<Instrument>> {
    public final MostDownListFragment owner;

    public ItemsCallback(MostDownListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(retrofit2.Call<List<Instrument>> call, retrofit2.Response<List<Instrument>> response) {
        NavigationHelper.getInstance().refresh();
        // A null body leaves items null, and loading and the list untouched.
        owner.items = response.body();
        if (owner.items != null) {
            MostDownListFragment.dataStore.hideLoading();
            MostDownListFragment.reloadList(owner);
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<Instrument>> call, Throwable throwable) {
    }
}
