package app.strategy.list;

import app.levent.NavigationHelper;

/**
 * Refreshes navigation on response but never reloads the list. The switch has already updated the
 * item locally.
 */
public class StrategyEditCallback implements m.d_2<Void> {
    public StrategyEditCallback(StrategyAdapter owner) {
    }

    @Override
    public void a(m.b_2<Void> call, m.u<Void> response) {
        NavigationHelper.getInstance().refresh();
        Void data = response.b;
    }

    @Override
    public void a(m.b_2<Void> call, Throwable t) {
    }
}
