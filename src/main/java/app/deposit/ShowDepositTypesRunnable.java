package app.deposit;

import androidx.fragment.app.FragmentActivity;

import app.deposit.ui.DepositTypeSelectionFragment;

import com.evnenix.data.DepositTypesData;

/**
 * Shows the deposit products that getDepositTypes brought on the type selection list (run on the UI
 * thread).
 */
public class ShowDepositTypesRunnable implements Runnable {
    private final DepositTypeSelectionFragment fragment;
    private final DepositTypesData data;
    private final FragmentActivity activity;

    public ShowDepositTypesRunnable(DepositTypeSelectionFragment fragment, DepositTypesData data, FragmentActivity activity) {
        this.fragment = fragment;
        this.data = data;
        this.activity = activity;
    }

    @Override
    public void run() {
        fragment.header.setProgressBarVisibility(false);
        fragment.expandableList.setAdapter(fragment.new DepositTypesAdapter(activity, data.message.deposits));
    }
}
