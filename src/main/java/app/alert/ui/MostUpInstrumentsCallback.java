/*
 * Receives the result of the "bymostup" instruments request that MostUpTabFragment enqueues, and
 * hands the list to that fragment.
 */
package app.alert.ui;

import app.levent.NavigationHelper;
import app.model.Instrument;

import java.util.List;

public class MostUpInstrumentsCallback implements retrofit2.Callback<List<Instrument>> {
    @Override
    public void onFailure(retrofit2.Call<List<Instrument>> call, Throwable t) {

    }

    public final MostUpTabFragment fragment;

    public MostUpInstrumentsCallback(final MostUpTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(retrofit2.Call<List<Instrument>> call, retrofit2.Response<List<Instrument>> response) {
        NavigationHelper.getInstance().refresh();
        // The body always overwrites the fragment's list, so a null body leaves instruments null
        // and keeps the old adapter on screen.
        fragment.instruments = response.body();
        if (fragment.instruments != null) {
            MostUpTabFragment.refreshList(fragment);
        }
    }
}
