/*
 * Receives the portfolio instruments requested by PortfolioFragment, stores them in the fragment
 * and builds its list. NavigationHelper's refresh runs first on every response. A null body shows
 * a fixed toast instead, and network failures are ignored.
 */
package app.alert.ui;

import app.intent.ViewUtils;
import app.levent.NavigationHelper;
import app.model.Instrument;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class InstrumentsCallback implements Callback<List<Instrument>> {
    public final PortfolioFragment fragment;

    public InstrumentsCallback(PortfolioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<Instrument>> call, Response<List<Instrument>> response) {
        NavigationHelper.getInstance().refresh();
        // Overwrites the empty list set in onViewCreated; setupRecycler needs a non-null value.
        fragment.instruments = response.body();
        if (fragment.instruments != null) {
            fragment.setupRecycler();
        } else {
            ViewUtils.showToast(fragment,
                    "א ניתן להשלים את הפעולה", 1);
        }
    }

    @Override
    public void onFailure(Call<List<Instrument>> call, Throwable t) {

    }
}
