package app.ui.listeners;

import java.util.List;

import app.levent.NavigationHelper;
import app.model.Instrument;

/**
 * Handles the "bymostup" instrument list requested by MostUpListFragment.
 */
public class MostUpCallback implements m.d_2<List<Instrument>> {

    public final MostUpListFragment owner;

    public MostUpCallback(MostUpListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(m.b_2<List<Instrument>> call, m.u<List<Instrument>> response) {
        NavigationHelper.getInstance().refresh();
        // A null body leaves the previous list on screen and the loading indicator showing.
        owner.items = response.b;
        if(owner.items != null) {
            MostUpListFragment.reloadList(owner);
            MostUpListFragment.dataStore.hideLoading();
        }
    }

    /**
     * Failures are ignored, so loading stays visible.
     */
    @Override public void a(m.b_2<List<Instrument>> call, Throwable t) {
    }

}
