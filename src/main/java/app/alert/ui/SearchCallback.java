package app.alert.ui;

import app.intent.ViewUtils;
import app.levent.NavigationHelper;
import app.model.Instrument;

import java.util.List;

import m.b_2;
import m.d_2;
import m.u;

/**
 * AlartSearchFragment.search creates a new one for each query.
 */
public class SearchCallback implements d_2<List<Instrument>> {
    public final AlartSearchFragment fragment;

    public SearchCallback(AlartSearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b_2<List<Instrument>> call, u<List<Instrument>> response) {
        NavigationHelper.getInstance().refresh();
        fragment.instruments = response.b;
        // Progress is hidden before the null check, so it clears whether or not response.b holds a
        // list.
        fragment.hideProgress();
        if (fragment.instruments != null) {
            fragment.setupSearchList();
        } else {
            ViewUtils.showToast(fragment,
                    "Empty response", 1);
        }
    }

    @Override
    public void a(b_2<List<Instrument>> call, Throwable t) {

    }
}
