/*
 * Checks that the step-two terms checkbox is ticked before a confirm tap can proceed. When it is
 * ticked, the tapped button is disabled, the checkbox error is hidden and the fragment's
 * DataObserver is attached to the view model's reloadDeposit result. When it is not ticked, the
 * fragment's checkbox error is shown.
 */
package app.deposits.depositing;

import android.view.View;
import android.widget.CheckBox;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

public final class CheckBoxClickListener implements View.OnClickListener {
    public final DepositStepTwoFragment fragment;

    public CheckBoxClickListener(DepositStepTwoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        CheckBox checkBox = DepositStepTwoFragment.getBinding(this.fragment).checkBox;
        Intrinsics.checkExpressionValueIsNotNull(checkBox, "mainBinding.checkBox");
        if (checkBox.isChecked()) {
            Intrinsics.checkExpressionValueIsNotNull(v, "it");
            // Disabling the tapped view keeps further taps from starting another reload and adding
            // another observer.
            v.setEnabled(false);
            DepositStepTwoFragment.setCheckboxError(this.fragment,  false);

            LiveData getDepositReviewResult = DepositStepTwoFragment.getViewModel(this.fragment).reloadDeposit();

            if (getDepositReviewResult != null) {
                getDepositReviewResult.observe(this.fragment, this.fragment.new DataObserver());
            }
        } else {
            DepositStepTwoFragment.setCheckboxError(this.fragment,  true);
        }
    }
}
