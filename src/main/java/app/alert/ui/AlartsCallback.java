/*
 * Receives the alert list from the server and copies it into both of AlartAdapter's lists, so the
 * display starts unfiltered. A null body leaves the current rows untouched, and network failures
 * are ignored.
 */
package app.alert.ui;

import app.model.Alert;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlartsCallback implements Callback<List<Alert>> {
    public final AlartListFragment fragment;

    public AlartsCallback(AlartListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<Alert>> call, Response<List<Alert>> response) {
        final List<Alert> alarts = response.body();
        if (alarts != null) {
            AlartAdapter adapter = fragment.getAdapter();
            // Both lists are cleared first, so each load replaces rather than appends.
            adapter.filteredAlarts.clear();
            adapter.filteredAlarts.addAll(alarts);
            adapter.allAlarts.clear();
            adapter.allAlarts.addAll(alarts);
            // notify observers that the whole data set changed
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFailure(Call<List<Alert>> call, Throwable t) {

    }
}
