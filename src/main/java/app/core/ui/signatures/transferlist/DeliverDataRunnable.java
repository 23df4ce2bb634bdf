package app.core.ui.signatures.transferlist;

import android.os.Bundle;

import app.signatures.transferlist.SuccessTransferListFragment;

import com.evnenix.data.signatures.SignaturesTransferListResponseData;
import com.evnenix.ui.signatures.transfer_list.SignaturesTransferListActivity;

/**
 * Shows the answer to the forwarding request (step 2) with the same arguments step 1 gets, and
 * records STEP2 as the shown step.
 */
public class DeliverDataRunnable implements Runnable {

    public final SignaturesTransferListActivity.ForwardingCallback callback;
    public final SignaturesTransferListResponseData data;

    public DeliverDataRunnable(SignaturesTransferListActivity.ForwardingCallback callback, SignaturesTransferListResponseData data) {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        SignaturesTransferListActivity activity = this.callback.activity;
        SuccessTransferListFragment successFragment = new SuccessTransferListFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("DATA_KEY", this.data);
        bundle.putBoolean("APPROVE_KEY", activity.approveDeny);
        bundle.putString("EXEC_DATE_KEY", activity.getIntent().getStringExtra("EXEC_DATE"));
        successFragment.setArguments(bundle);
        activity.openFragment(successFragment, false);
        activity.currentStep = SignaturesTransferListActivity.Step.STEP2;
        activity.setLoading(false);
    }
}
