/*
 * Copies the backtesting view's current width into chartWidth. getWidth is 0 before layout, so the
 * value counts only after layout.
 */
package app.ui.listeners;

public class WidthUpdater implements Runnable {
    public final BacktestingFragment owner;

    public WidthUpdater(BacktestingFragment backtestingFragment) {
        owner = backtestingFragment;
    }

    @Override
    public void run() {
        owner.chartWidth = owner.backtestingView.getWidth();
    }
}
