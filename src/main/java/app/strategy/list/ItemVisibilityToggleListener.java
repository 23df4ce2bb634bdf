/*
 * Expands or collapses one strategy row based on the expanded flag captured at construction. It
 * then stores the outcome as the adapter's selected row and refreshes the list. Here the expand is
 * animated and the collapse is not.
 */
package app.strategy.list;

import android.view.View;

import androidx.transition.TransitionManager;

public class ItemVisibilityToggleListener implements View.OnClickListener {
    public final StrategyAdapter owner;
    public final boolean expanded;
    public final StrategyAdapter.StrategyViewHolder holder;
    public final int index;

    public ItemVisibilityToggleListener(StrategyAdapter owner, boolean expanded, StrategyAdapter.StrategyViewHolder holder, int index) {
        this.owner = owner;
        this.expanded = expanded;
        this.holder = holder;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        if (!expanded) {
            // beginDelayedTransition must run before the visibility changes so the transition can
            // capture the starting layout.
            TransitionManager.beginDelayedTransition(holder.hiddenPart, null);
            holder.expandButton.setVisibility(View.GONE);
            holder.collapseButton.setVisibility(View.VISIBLE);
            holder.hiddenPart.setVisibility(View.VISIBLE);
        } else {
            holder.expandButton.setVisibility(View.VISIBLE);
            holder.collapseButton.setVisibility(View.GONE);
            holder.hiddenPart.setVisibility(View.GONE);
        }

        // -1 marks that no row is selected after a collapse; otherwise this row's index is stored.
        owner.selectedPosition = expanded ? -1 : index;
        owner.notifyDataSetChanged();
    }
}
