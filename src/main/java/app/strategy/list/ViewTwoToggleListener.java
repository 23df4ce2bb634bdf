/*
 * Toggles the second question text on each click, tracking it in holder.selected. Showing it also
 * hides the first question text, matching ViewOneToggleListener.
 */
package app.strategy.list;

import android.view.View;

public class ViewTwoToggleListener implements View.OnClickListener {
    public final StrategyAdapter.StrategyViewHolder holder;

    public ViewTwoToggleListener(StrategyAdapter.StrategyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!holder.selected) {
            // If the first text is open, it is hidden and expanded is cleared first, so at most
            // one text is visible.
            if (holder.expanded) {
                holder.questionText.setVisibility(View.GONE);
                holder.expanded = false;
            }
            holder.questionTextSecond.setVisibility(View.VISIBLE);
            holder.selected = true;
        } else {
            holder.questionTextSecond.setVisibility(View.GONE);
            holder.selected = false;
        }
    }
}
