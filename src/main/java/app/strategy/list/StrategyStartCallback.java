package app.strategy.list;

import app.levent.NavigationHelper;

public class StrategyStartCallback implements m.d_2<String> {
    public final StrategyAdapter owner;

    public StrategyStartCallback(StrategyAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void a(m.b_2<String> call, m.u<String> response) {
        // Navigation refreshes for every response. The list reloads only when response.a() is
        // true.
        NavigationHelper.getInstance().refresh();
        if (response.a()) {
            owner.callback.reloadStrategies((Runnable) null);
        }
    }

    /**
     * On failure there is no refresh and no reload.
     */
    @Override
    public void a(m.b_2<String> call, Throwable t) {
    }
}
