/*
 * Lets the fourth step advance only when at least one of the primary, secondary or tertiary
 * strategies has entry conditions; otherwise it shows a toast and stays on the step.
 */
package app.ui.listeners;

import android.view.View;

import app.intent.ViewUtils;
import app.model.Strategy;

public class ValidateStepsClickListener implements View.OnClickListener {
    public final FourthStepFragment host;

    public ValidateStepsClickListener(FourthStepFragment host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Strategy mainStrategy = FourthStepFragment.getStrategy(host).primary;
        Strategy firstStrategy = FourthStepFragment.getStrategy(host).secondary;
        Strategy secondStrategy = FourthStepFragment.getStrategy(host).tertiary;

        // Each check allows a null strategy or a null list. Example: primary with an empty list
        // and secondary with one condition still proceed, because the three results are combined
        // with OR.
        boolean mainValid = mainStrategy != null && mainStrategy.entryConditions != null && !mainStrategy.entryConditions.isEmpty();
        boolean firstValid = firstStrategy != null && firstStrategy.entryConditions != null && !firstStrategy.entryConditions.isEmpty();
        boolean secondValid = secondStrategy != null && secondStrategy.entryConditions != null && !secondStrategy.entryConditions.isEmpty();

        boolean canProceed = mainValid || firstValid || secondValid;

        if (canProceed) {
            FourthStepFragment.advanceStep(host);
        } else {
            ViewUtils.showToast(host, "נא לבחור תנאי כניסה", 0);
        }
    }
}
