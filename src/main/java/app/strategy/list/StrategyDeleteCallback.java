package app.strategy.list;

import app.levent.NavigationHelper;

public class StrategyDeleteCallback implements m.d_2<Void> {
    public final StrategyAdapter owner;

    public StrategyDeleteCallback(StrategyAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void a(m.b_2<Void> call, m.u<Void> response) {
        // Navigation refreshes for every response. The list reloads only when response.a() is
        // true.
        NavigationHelper.getInstance().refresh();
        Void data = response.b;
        if (response.a()) {
            owner.callback.reloadStrategies((Runnable) null);
        }
    }

    /**
     * On failure there is no refresh and no reload.
     */
    @Override
    public void a(m.b_2<Void> call, Throwable t) {
        t.getMessage();
    }
}
