package app.gto.stocklist;

// Runnable that updates the header content alpha
public class AlphaUpdater implements Runnable {

    public final GtoOverviewAdapter.HeaderHolder holder;

    // Set alpha to 1 (shown) or 0 (hidden) based on overlayHidden
    @Override
    public void run() {
        // overlayHidden is read when the runnable runs, not when it is posted, so the latest state
        // applies.
        float alpha = holder.outerAdapter.overlayHidden ? 0 : 1;
        GtoOverviewAdapter.HeaderHolder.getBinding(holder).button.setAlpha(alpha);
    }

    public AlphaUpdater(GtoOverviewAdapter.HeaderHolder holder) {
        this.holder = holder;
    }
}
