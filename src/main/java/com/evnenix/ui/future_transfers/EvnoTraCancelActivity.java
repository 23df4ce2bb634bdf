/*
 * Runs the two-step cancellation of one future transfer. onCreate builds cancelRequestParams from
 * the intent's list data and chosen item, then sends a first CancelObvaRo request. Its
 * CancelDataCallback stores the reply in cancelData. submitCancel then copies values from
 * cancelData into the same params and sends a second request, whose CancelResultCallback marks the
 * activity result RESULT_OK. cancelData must be set before submitCancel runs, and both params and
 * reply are kept across recreation in the saved state. Fragments are added under their class name
 * so onRestoreInstanceState can find them and reattach CancelFinishListener, which closes the
 * screen.
 */
package com.evnenix.ui.future_transfers;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.intent.ViewUtils;
import app.databinding.BaseFibiActivity;
import app.evnotra.CancelObvaRo;
import app.network.result.NetworkResult;
import app.obvaro.ui.CancelRequestFragment;
import app.obvaro.ui.CancelSuccessFragment;
import app.obvaro.ui.CancelTransferErrorRunnable;
import app.obvaro.ui.CancelTransferFailureRunnable;
import app.obvaro.ui.CancelTransferRetryRunnable;
import app.obvaro.ui.CancelTransferSuccessRunnable;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.future_transfers.CancelObvaRoData;
import com.evnenix.data.future_transfers.CancelObvaRoRequestParams;
import com.evnenix.data.future_transfers.ObvaRoData;
import com.evnenix.data.future_transfers.ObvaRoDataItem;
import com.evnenix.ui.views.fibi_header.FibiHeader;

public class EvnoTraCancelActivity extends BaseFibiActivity {

    public ObvaRoDataItem transferItem;
    public ObvaRoData transferData;
    public FibiHeader fibiHeader;
    public CancelObvaRoRequestParams cancelRequestParams;
    public CancelObvaRoData cancelData;
    /**
     * Status filter string passed from the list screen. It is copied into the request but not put
     * in the saved state, so it is read from the intent again on each onCreate.
     */
    public String statuses;

    /**
     * Both request steps send the same cancelRequestParams object; only the callback passed in
     * decides how the reply is handled.
     */
    public final void runCancelRequest(CancelObvaRo.CancelObvaRoCallback callback) {

        fibiHeader.setProgressBarVisibility(true);

        CancelObvaRo transfer = new CancelObvaRo(callback, cancelRequestParams);

        getRequestManager().enqueue(transfer);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.title_activity);

        fibiHeader = findViewById(R.id.fibiHeader);

        fibiHeader.setIsBackButton(false);
        String fibiSubtitle = ((FibiApplication) ViewUtils.setHeaderTitle(this, R.string.future_transfers_fibi_header_title, fibiHeader)).getDataRepository()
                .getHeaderSubtitle();

        fibiHeader.setSubtitle(fibiSubtitle);

        // Intent extras are read on every creation, fresh or recreated, because only the params
        // and the reply go into the saved state.
        transferData = getIntent().getParcelableExtra("EXTRA_FUTURE_TRANSFER_DATA");
        transferItem = getIntent().getParcelableExtra("EXTRA_FUTURE_TRANSFER_DATA_ITEM");
        statuses = getIntent().getStringExtra("EXTRA_PARAM_STATUSES");

        if (savedInstanceState != null) {

            cancelRequestParams = savedInstanceState.getParcelable("EXTRA_CANCEL_REQUEST_PARAMS");
            cancelData = savedInstanceState.getParcelable("EXTRA_DATA");
        }

        // True on a fresh start and also when the state was saved before the first reply arrived;
        // in both cases the params are rebuilt and the first request is sent again. transferData
        // and transferItem must be non-null here, or the getter calls throw NullPointerException.
        if (cancelData == null) {


            cancelRequestParams = new CancelObvaRoRequestParams();

            // The first step goes out with shlvibud "F"; submitCancel later replaces it with the
            // value returned in cancelData.
            cancelRequestParams.setShlvibud("F");

            cancelRequestParams.setStatuses(statuses);

            cancelRequestParams.setAction(transferData.getAction());
            cancelRequestParams.setKeyDaf(transferData.getKeyDaf());
            cancelRequestParams.setMispDaf(transferData.getMispDaf());

            cancelRequestParams.setFromTr(transferData.getTrFrom());
            cancelRequestParams.setTillTr(transferData.getTrTill());
            // These limits come from the list data for the first step and are overwritten from
            // cancelData in submitCancel.
            cancelRequestParams.setTrLmtB(transferData.getTrTokefMin());
            cancelRequestParams.setTrLmtE(transferData.getTrTokefMax());

            cancelRequestParams.setTimestamp(transferItem.getTsDeal());

            runCancelRequest(new CancelDataCallback());
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);

        // The tags match the class-name tags used by showFragment, so fragments restored by the
        // fragment manager get a listener bound to this new activity instance.
        String cancelStatementTag = CancelRequestFragment.class.getName();
        CancelRequestFragment cancelRequestFragment = (CancelRequestFragment) getSupportFragmentManager().findFragmentByTag(cancelStatementTag);
        if (cancelRequestFragment != null) {
            cancelRequestFragment.setListener(new CancelFinishListener());
        }

        String cancelSuccessTag = CancelSuccessFragment.class.getName();
        CancelSuccessFragment cancelSuccessFragment = (CancelSuccessFragment) getSupportFragmentManager().findFragmentByTag(cancelSuccessTag);
        if (cancelSuccessFragment != null) {
            cancelSuccessFragment.setListener(new CancelFinishListener());
        }
    }

    public class CancelResultCallback implements CancelObvaRo.CancelObvaRoCallback {

        public final EvnoTraCancelActivity activity = EvnoTraCancelActivity.this;


        @Override
        public void onSuccess(CancelObvaRoData data) {

            Intent result = new Intent();
            result.putExtra("EXTRA_RETURN_TO_TRANSACTIONS_LIST", true);
            // ObvaRoTransactionsActivity.onActivityResult checks for RESULT_OK before reloading
            // its list, so the code is set as soon as the final step succeeds, before the UI
            // runnable is posted.
            EvnoTraCancelActivity.this.setPersistentResult(RESULT_OK, result);

            EvnoTraCancelActivity.setCancelData(EvnoTraCancelActivity.this, data);

            EvnoTraCancelActivity.this.runOnUIThreadSafe(new CancelTransferRetryRunnable(this));
        }

        @Override
        public void onError(NetworkResult result) {

            EvnoTraCancelActivity.this.runOnUIThreadSafe(new CancelTransferFailureRunnable(this, result));
        }
    }

    public class CancelDataCallback implements CancelObvaRo.CancelObvaRoCallback {

        public final EvnoTraCancelActivity activity = EvnoTraCancelActivity.this;


        @Override
        public void onSuccess(CancelObvaRoData data) {

            // The reply is stored before the runnable is posted, so it is available through
            // getCancelData on the UI thread; submitCancel also copies from it.
            EvnoTraCancelActivity.setCancelData(EvnoTraCancelActivity.this, data);

            EvnoTraCancelActivity.this.runOnUIThreadSafe(new CancelTransferSuccessRunnable(this));
        }

        @Override
        public void onError(NetworkResult result) {

            EvnoTraCancelActivity.this.runOnUIThreadSafe(new CancelTransferErrorRunnable(this, result));
        }
    }

    public class CancelFinishListener implements CancelRequestFragment.CancelRequestListener, CancelSuccessFragment.CancelSuccessListener {

        public void onCancelFinished() {

            Intent result = new Intent();
            result.putExtra("EXTRA_RETURN_TO_TRANSACTIONS_LIST", true);
            // Reuses the stored result code instead of a fixed one. RESULT_OK from a completed
            // cancel is kept, and finishing after only the first step keeps whatever code was
            // stored before.
            EvnoTraCancelActivity.this.setPersistentResult(EvnoTraCancelActivity.this.getPersistentResultCode(), result);

            finish();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        outState.putParcelable("EXTRA_CANCEL_REQUEST_PARAMS", cancelRequestParams);
        outState.putParcelable("EXTRA_DATA", cancelData);
    }

    /**
     * Adds the fragment without a back stack entry; the class-name tag is what
     * onRestoreInstanceState searches for.
     */
    public static void showFragment(EvnoTraCancelActivity activity, Fragment fragment) {

        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();

        fragmentTransaction.add(R.id.fragmentLayout, fragment, fragment.getClass().getName());
        fragmentTransaction.commit();
    }

    public static FibiHeader getFibiHeader(EvnoTraCancelActivity activity) {
        return activity.fibiHeader;
    }

    public static void submitCancel(EvnoTraCancelActivity activity) {
        // Requires cancelData from a successful first step; if it is null this line throws
        // NullPointerException. Shlvibud takes the returned value, shlvibudBack is set to "Z", and
        // the limits and tsKfilut come from the reply.
        activity.cancelRequestParams.setShlvibud(activity.cancelData.getShlvibud());
        activity.cancelRequestParams.setShlvibudBack("Z");
        activity.cancelRequestParams.setTrLmtB(activity.cancelData.getTrTokefMin());
        activity.cancelRequestParams.setTrLmtE(activity.cancelData.getTrTokefMax());
        activity.cancelRequestParams.setTsKfilut(activity.cancelData.getTskfilut());

        activity.runCancelRequest(activity.new CancelResultCallback());
    }

    public static ObvaRoDataItem getTransferItem(EvnoTraCancelActivity activity) {
        return activity.transferItem;
    }

    public static CancelObvaRoData setCancelData(EvnoTraCancelActivity activity, CancelObvaRoData transferData) {
        activity.cancelData = transferData;
        return transferData;
    }

    public static CancelObvaRoData getCancelData(EvnoTraCancelActivity activity) {
        return activity.cancelData;
    }
}
