package app.strategy.list;

import android.view.View;

/**
 * Toggles the first question text. At most one of the two question texts is visible at a time.
 */
public class ViewOneToggleListener implements View.OnClickListener {

    public final StrategyAdapter.StrategyViewHolder holder;

    public ViewOneToggleListener(StrategyAdapter.StrategyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (!StrategyAdapter.StrategyViewHolder.isExpanded(holder)) {
            // Opening the first text closes the second and clears its flag, keeping the two texts
            // exclusive.
            if (StrategyAdapter.StrategyViewHolder.isSelected(holder)) {
                StrategyAdapter.StrategyViewHolder.getQuestionTextSecond(holder).setVisibility(View.GONE);
                StrategyAdapter.StrategyViewHolder.setSelected(holder, false);
            }
            StrategyAdapter.StrategyViewHolder.getQuestionText(holder).setVisibility(View.VISIBLE);
            StrategyAdapter.StrategyViewHolder.setExpanded(holder, true);
        } else {
            StrategyAdapter.StrategyViewHolder.getQuestionText(holder).setVisibility(View.GONE);
            StrategyAdapter.StrategyViewHolder.setExpanded(holder, false);
        }
    }
}
