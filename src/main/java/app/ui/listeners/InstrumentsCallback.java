/*
 * Retrofit callback for the most-active instruments request. It stores the body in the owning
 * fragment, rebuilds that fragment's adapter, and hides the shared tab host's loading state.
 */
package app.ui.listeners;

import app.levent.NavigationHelper;
import app.model.Instrument;

import java.util.List;

public class InstrumentsCallback implements retrofit2.Callback<List<Instrument>> {
    public final MostActiveListFragment owner;

    public InstrumentsCallback(MostActiveListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(retrofit2.Call<List<Instrument>> call, retrofit2.Response<List<Instrument>> response) {
        // Runs for every HTTP response, successful or not, before the body is checked.
        NavigationHelper.getInstance().refresh();
        owner.items = response.body();
        // A null body, as from an error response, leaves items null, the adapter unchanged and
        // loading visible.
        if (owner.items != null) {
            MostActiveListFragment.updateAdapter(owner);
            MostActiveListFragment.tabHost.hideLoading();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<Instrument>> call, Throwable throwable) {
        // On a network failure only the loading state is hidden.
        MostActiveListFragment.tabHost.hideLoading();
    }
}
