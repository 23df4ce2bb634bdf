package app.ui.listeners;

import android.view.View;

import app.model.Strategy;

/**
 * Confirm handler for the fifth step: goes on once any leg of the strategy has an exit condition.
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final FifthStepFragment host;

    public ConfirmClickListener(FifthStepFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Strategy mainStrategy = host.strategy.primary;
        Strategy secondStrategy = host.strategy.secondary;
        Strategy thirdStrategy = host.strategy.tertiary;

        boolean mainValid = mainStrategy != null && mainStrategy.exitConditions != null && !mainStrategy.exitConditions.isEmpty();
        boolean secondValid = secondStrategy != null && secondStrategy.exitConditions != null && !secondStrategy.exitConditions.isEmpty();
        boolean thirdValid = thirdStrategy != null && thirdStrategy.exitConditions != null && !thirdStrategy.exitConditions.isEmpty();

        if (mainValid || secondValid || thirdValid) {
            FifthStepFragment.goNext(host);
        } else {
            FifthStepFragment.showSelectionError(host);
        }
    }
}
