package app.ui.listeners;

import app.levent.NavigationHelper;
import app.model.Instrument;

import java.util.List;

public class InstrumentsCallback implements m.d_2<List<Instrument>> {
    public final SecondStepFragment2 owner;

    public InstrumentsCallback(SecondStepFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void a(m.b_2<List<Instrument>> call, m.u<List<Instrument>> response) {
        NavigationHelper.getInstance().refresh();
        owner.items = response.b;
        if (owner.items != null) {
            SecondStepFragment2.updateAdapter(owner);
            SecondStepFragment2.tabHost.hideLoading();
        }
    }

    @Override
    public void a(m.b_2<List<Instrument>> call, Throwable throwable) {
    }
}
