/*
 * Handles instrument search replies for AlartSearchFragment, hiding the progress overlay on every
 * outcome. A non-null body replaces instruments and rebuilds the result list, and a null body
 * shows an empty-response toast. A network failure shows the network error string, but only while
 * the fragment has an activity.
 */
package app.alert.ui;

import app.intent.ViewUtils;
import app.levent.NavigationHelper;
import app.model.Instrument;

import com.example.levent.levent.R;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchCallback implements Callback<List<Instrument>> {
    public final AlartSearchFragment fragment;

    public SearchCallback(AlartSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<List<Instrument>> call, Response<List<Instrument>> response) {
        NavigationHelper.getInstance().refresh();
        fragment.instruments = response.body();
        fragment.hideProgress();
        if (fragment.instruments != null) {
            fragment.setupSearchList();
        } else {
            ViewUtils.showToast(fragment,
                    "Empty response", 1);
        }
    }

    @Override
    public void onFailure(Call<List<Instrument>> call, Throwable t) {
        fragment.hideProgress();
        // getString needs the fragment to be attached, so after detach the toast is skipped.
        if (fragment.getActivity() != null) {
            ViewUtils.showToast(fragment, fragment.getString(R.string.network_error), 1);
        }
    }
}
