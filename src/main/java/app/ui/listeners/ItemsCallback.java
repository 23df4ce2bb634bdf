package app.ui.listeners;

import app.levent.NavigationHelper;
import app.model.Instrument;

import java.util.List;

public class ItemsCallback implements m.d_2<List<Instrument>> {
    public final MostDownListFragment owner;

    public ItemsCallback(MostDownListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void a(m.b_2<List<Instrument>> call, m.u<List<Instrument>> response) {
        NavigationHelper.getInstance().refresh();
        owner.items = response.b;
        if (owner.items != null) {
            MostDownListFragment.dataStore.hideLoading();
            MostDownListFragment.reloadList(owner);
        }
    }

    @Override
    public void a(m.b_2<List<Instrument>> call, Throwable throwable) {
    }
}
