/*
 * Smoothly scrolls the horizontal scroll view in a RenvevioOverviewFragment's main binding to one
 * of three horizontal offsets, chosen by kind. The vertical offset is always 0. The width is read
 * from getRecycleWidth when run executes, so it reflects the fragment's state at that moment.
 */
package unnamed;

import app.renvevio.overview.RenvevioOverviewFragment;

public final class ScrollRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public ScrollRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // Kind 0 scrolls right to the full recycle width.
                RenvevioOverviewFragment.getMainBinding((RenvevioOverviewFragment) target).horizontalScroll.smoothScrollTo(RenvevioOverviewFragment.getRecycleWidth((RenvevioOverviewFragment) target), 0);
                return;
            }
            case 1: {
                // Kind 1 divides the width by 4.5 and truncates toward zero; a width of 900 gives
                // an offset of 200.
                RenvevioOverviewFragment.getMainBinding((RenvevioOverviewFragment) target).horizontalScroll.smoothScrollTo((int) (RenvevioOverviewFragment.getRecycleWidth((RenvevioOverviewFragment) target) / 4.500000000000000000000000000000000000000000000000000000000000), 0);
                return;
            }
            case 2: {
                // Kind 2 scrolls back to the start.
                RenvevioOverviewFragment.getMainBinding((RenvevioOverviewFragment) target).horizontalScroll.smoothScrollTo(0, 0);
                return;
            }
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }
    }
}
