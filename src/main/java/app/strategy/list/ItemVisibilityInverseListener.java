/*
 * Toggles one strategy row between expanded and collapsed and records the result as the adapter's
 * single selected row. The expanded flag is the row's state when the listener was built, so a
 * click collapses an expanded row and expands a collapsed one.
 */
package app.strategy.list;

import android.view.View;

import androidx.transition.TransitionManager;

public class ItemVisibilityInverseListener implements View.OnClickListener {
        public final StrategyAdapter owner;
        public final boolean expanded;
        public final StrategyAdapter.StrategyViewHolder holder;
        public final int index;

        public ItemVisibilityInverseListener(StrategyAdapter owner, boolean expanded, StrategyAdapter.StrategyViewHolder holder, int index) {
            this.owner = owner;
            this.expanded = expanded;
            this.holder = holder;
            this.index = index;
        }

        @Override
        public void onClick(View v) {
            // Only the collapse is animated; the expand branch changes visibility without a
            // transition.
            if (expanded) {
                TransitionManager.beginDelayedTransition(holder.hiddenPart, null);
                holder.expandButton.setVisibility(View.VISIBLE);
                holder.collapseButton.setVisibility(View.GONE);
                holder.hiddenPart.setVisibility(View.GONE);
            } else {
                holder.expandButton.setVisibility(View.GONE);
                holder.collapseButton.setVisibility(View.VISIBLE);
                holder.hiddenPart.setVisibility(View.VISIBLE);
            }

            // A collapse leaves no row selected (-1); an expand selects this row, so index 3 gives
            // selectedPosition 3.
            owner.selectedPosition = expanded ? -1 : index;
            // A full refresh makes every row rebind against the new selectedPosition.
            owner.notifyDataSetChanged();
        }
}
