package app.ui.listeners;

import app.levent.NavigationHelper;
import app.model.Instrument;

import java.util.List;

public class InstrumentsCallback implements retrofit2.Callback<List<Instrument>> {
    public final SecondStepFragment2 owner;

    public InstrumentsCallback(SecondStepFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onResponse(retrofit2.Call<List<Instrument>> call, retrofit2.Response<List<Instrument>> response) {
        NavigationHelper.getInstance().refresh();
        owner.items = response.body();
        if (owner.items != null) {
            SecondStepFragment2.updateAdapter(owner);
            SecondStepFragment2.tabHost.hideLoading();
        }
    }

    @Override
    public void onFailure(retrofit2.Call<List<Instrument>> call, Throwable throwable) {
        SecondStepFragment2.tabHost.hideLoading();
    }
}
