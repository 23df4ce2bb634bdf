/*
 * Shows or hides the holder's switch hint on each click and flips the holder's pending flag.
 */
package app.strategy.list;

import android.view.View;

public class DetailsToggleListener implements View.OnClickListener {

    public final StrategyAdapter.StrategyViewHolder holder;

    public DetailsToggleListener(StrategyAdapter.StrategyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        boolean pending;
        // pending true means the hint is hidden: the click shows it and sets pending false, and
        // the reverse on the next click.
        if (holder.pending) {
            holder.switchHintText.setVisibility(View.VISIBLE);
            pending = false;
        } else {
            holder.switchHintText.setVisibility(View.GONE);
            pending = true;
        }
        holder.pending = pending;
    }
}
