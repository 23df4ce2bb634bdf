/*
 * Toggles the first question text on each click, tracking it in holder.expanded. Showing it also
 * hides the second question text, so the two never appear together.
 */
package app.strategy.list;

import android.view.View;

public class ViewOneToggleListener implements View.OnClickListener {

    public final StrategyAdapter.StrategyViewHolder holder;

    public ViewOneToggleListener(StrategyAdapter.StrategyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (!holder.expanded) {
            // If the second text is open, it is hidden and selected is cleared before the first
            // text is shown.
            if (holder.selected) {
                holder.questionTextSecond.setVisibility(View.GONE);
                holder.selected = false;
            }
            holder.questionText.setVisibility(View.VISIBLE);
            holder.expanded = true;
        } else {
            holder.questionText.setVisibility(View.GONE);
            holder.expanded = false;
        }
    }
}
