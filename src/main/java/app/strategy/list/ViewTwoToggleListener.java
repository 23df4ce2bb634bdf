package app.strategy.list;

import android.view.View;

/**
 * Toggles the second question text, mirroring ViewOneToggleListener.
 */
public class ViewTwoToggleListener implements View.OnClickListener {
    public final StrategyAdapter.StrategyViewHolder holder;

    public ViewTwoToggleListener(StrategyAdapter.StrategyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        if (!StrategyAdapter.StrategyViewHolder.isSelected(holder)) {
            // Opening the second text closes the first and clears its flag, keeping the two texts
            // exclusive.
            if (StrategyAdapter.StrategyViewHolder.isExpanded(holder)) {
                StrategyAdapter.StrategyViewHolder.getQuestionText(holder).setVisibility(View.GONE);
                StrategyAdapter.StrategyViewHolder.setExpanded(holder, false);
            }
            StrategyAdapter.StrategyViewHolder.getQuestionTextSecond(holder).setVisibility(View.VISIBLE);
            StrategyAdapter.StrategyViewHolder.setSelected(holder, true);
        } else {
            StrategyAdapter.StrategyViewHolder.getQuestionTextSecond(holder).setVisibility(View.GONE);
            StrategyAdapter.StrategyViewHolder.setSelected(holder, false);
        }
    }
}
