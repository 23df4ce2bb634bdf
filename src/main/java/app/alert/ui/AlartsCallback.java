package app.alert.ui;

import app.model.Alert;

import java.util.List;

import m.b_2;
import m.d_2;
import m.u;

public class AlartsCallback implements d_2<List<Alert>> {
    public final AlartListFragment fragment;

    public AlartsCallback(AlartListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b_2<List<Alert>> call, u<List<Alert>> response) {
        // When response.b is null, both lists keep their contents. Otherwise both get the same
        // alerts, so a filter typed earlier is dropped until the next filter run.
        final List<Alert> alarts = response.b;
        if (alarts != null) {
            AlartAdapter adapter = fragment.getAdapter();
            adapter.filteredAlarts.clear();
            adapter.filteredAlarts.addAll(alarts);
            adapter.allAlarts.clear();
            adapter.allAlarts.addAll(alarts);
            // notify observers that the whole data set changed
            adapter.a_76.b();
        }
    }

    @Override
    public void a(b_2<List<Alert>> call, Throwable t) {

    }
}
