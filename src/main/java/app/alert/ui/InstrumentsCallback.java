package app.alert.ui;

import app.intent.ViewUtils;
import app.levent.NavigationHelper;
import app.model.Instrument;

import java.util.List;

import m.b_2;
import m.d_2;
import m.u;

public class InstrumentsCallback implements d_2<List<Instrument>> {
    public final PortfolioFragment fragment;

    public InstrumentsCallback(PortfolioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(b_2<List<Instrument>> call, u<List<Instrument>> response) {
        NavigationHelper.getInstance().refresh();
        // fragment.instruments takes response.b even when it is null, which replaces the empty
        // list from onViewCreated. setupRecycler runs only for a non-null value.
        fragment.instruments = response.b;
        if (fragment.instruments != null) {
            fragment.setupRecycler();
        } else {
            ViewUtils.showToast(fragment,
                    "א ניתן להשלים את הפעולה", 1);
        }
    }

    @Override
    public void a(b_2<List<Instrument>> call, Throwable t) {

    }
}
