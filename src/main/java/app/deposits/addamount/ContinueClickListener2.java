package app.deposits.addamount;

import android.view.View;

import androidx.lifecycle.LiveData;

import app.databinding.BaseActivity;

import com.evnenix.ui.new_deposits.add_amount.FibiNewDepositsAddAmountActivity;

public final class ContinueClickListener2 implements View.OnClickListener {
    public final AddAmountStepTwoFragment fragment;

    /**
     * Acts only when the fragment has a callback, and that callback must be an
     * AddAmountChildListener or the cast throws. The progress bar is shown and back is disabled
     * before submitting. The result is observed with the activity as owner.
     */
    @Override
    public final void onClick(View it) {
        AddAmountStepTwoFragment.Callback2 callback = fragment.callback;
        if (callback != null) {
            FibiNewDepositsAddAmountActivity.AddAmountChildListener action = (FibiNewDepositsAddAmountActivity.AddAmountChildListener) callback;

            ((BaseActivity) action.this$0).fibiHeader.setProgressBarVisibility(true);
            ((BaseActivity) action.this$0).fibiHeader.setIsBackButton(false);
            LiveData data = FibiNewDepositsAddAmountActivity.getAddAmountViewModel(action.this$0).submitStep3();
            FibiNewDepositsAddAmountActivity activity = action.this$0;
            data.observe(activity, activity.new SubmitResultObserver());
        }
    }

    public ContinueClickListener2(AddAmountStepTwoFragment fragment) {
        this.fragment = fragment;
    }
}
