/*
 * Shows the list of future transfers and fetches it again whenever a filter changes. The date
 * range, single item filter and status selection paths, and a successful cancel reported through
 * onActivityResult, each edit the shared requestParams, call resetRequestParams, then call
 * loadTransfers. Each new query therefore starts with cleared key fields and shlvibud "F".
 * loadTransfers sends an EvnoTra request with a TransactionsFetchCallback, and the fetched data
 * and params are kept in the saved state. Choosing a transfer to cancel starts
 * EvnoTraCancelActivity with request code 0, passing the list data, the item and the current
 * statuses.
 */
package com.evnenix.ui.future_transfers;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.intent.ViewUtils;
import app.databinding.BaseFibiActivity;
import app.evnotra.EvnoTra;
import app.obvaro.ui.ObvaRoCancelParams;
import app.obvaro.ui.ObvaRoTransactionsFragment;
import app.navigation.DatePattern;


import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.GeneralItemEntity;
import com.evnenix.data.future_transfers.ObvaRoData;
import com.evnenix.data.future_transfers.ObvaRoDataItem;
import com.evnenix.data.future_transfers.EvnoTraRequestParams;
import com.evnenix.ui.views.fibi_header.FibiHeader;

import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public class ObvaRoTransactionsActivity extends BaseFibiActivity {

    public FibiHeader fibiHeader;
    /**
     * Read and written here only through the static setInProgress and isInProgress helpers.
     */
    public boolean inProgress;
    public ObvaRoData transferData;
    public EvnoTraRequestParams requestParams;

    public static void setDateRange(ObvaRoTransactionsActivity activity, Date fromDate, Date toDate) {
        // A date range always uses action "8", with both dates formatted as day/month/year
        // separated by slashes.
        activity.requestParams.setAction("8");
        activity.requestParams.setFromTr(ViewUtils.formatDate(fromDate, DatePattern.DDMMYYYY_WithSlash));
        activity.requestParams.setTillTr(ViewUtils.formatDate(toDate, DatePattern.DDMMYYYY_WithSlash));
        activity.resetRequestParams();

        activity.loadTransfers(true);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 0, which openCancel uses, and code 2 are handled; any other code is
        // ignored.
        if (requestCode != 0 && requestCode != 2) {
            return;
        }

        // EvnoTraCancelActivity sets RESULT_OK after a successful cancel. Only then is the
        // list fetched again.
        if (resultCode == RESULT_OK) {

            resetRequestParams();
            loadTransfers(true);
        }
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

        if (savedInstanceState != null) {

            transferData = savedInstanceState.getParcelable("EXTRA_DATA");
            requestParams = savedInstanceState.getParcelable("EXTRA_REQUEST_PARAMS");
        }

        // A fresh start, or a state saved before any list data was stored, begins with new params
        // and fetches at once. Otherwise the restored data and params are reused without a new
        // request.
        if (transferData == null) {


            requestParams = new EvnoTraRequestParams();

            requestParams.setShlvibud("F");


            loadTransfers(true);
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);

        // The tag matches showFragment's class-name tag; the restored fragment gets a listener
        // bound to this new activity instance.
        String selectionTag = ObvaRoTransactionsFragment.class.getName();
        ObvaRoTransactionsFragment transactionsFragment = (ObvaRoTransactionsFragment) getSupportFragmentManager().findFragmentByTag(selectionTag);

        if (transactionsFragment != null) {
            transactionsFragment.setListener(new TransactionsSelectionListener());
        }
    }

    public class TransactionsFetchCallback implements EvnoTra.EvnoTraCallback {

        public final ObvaRoTransactionsActivity activity = ObvaRoTransactionsActivity.this;

    }

    public class TransactionsSelectionListener implements ObvaRoTransactionsFragment.TransactionsFragmentListener {

        public final ObvaRoTransactionsActivity activity = ObvaRoTransactionsActivity.this;


        @Override
        public void onStatusesChosen(HashSet<GeneralItemEntity> behaviorSelection) {

            applySelectionFrom(ObvaRoTransactionsActivity.this, behaviorSelection);
        }

        public void showTransfersDialog(int dialogTitle, List<ObvaRoDataItem> dataItemList) {


            // Passes the loaded list data, the chosen items and the current status filter, the
            // same statuses value that openCancel sends.
            ObvaRoCancelParams params = new ObvaRoCancelParams(getTransferData(ObvaRoTransactionsActivity.this), dataItemList, getRequestParams(ObvaRoTransactionsActivity.this).getStatuses());
            ViewUtils.openItemDetails(ObvaRoTransactionsActivity.this, null, dialogTitle, null, params);
        }

        @Override
        public void onFilterPicked(GeneralItemEntity itemEntity) {
            applyItemFilter(ObvaRoTransactionsActivity.this, itemEntity);
        }
    }

    public static void applyItemFilter(ObvaRoTransactionsActivity activity, GeneralItemEntity itemEntity) {

        // The chosen item's id becomes the action, and the date range is emptied so dates from
        // setDateRange do not carry over into this query.
        activity.requestParams.setAction(itemEntity.getId());
        activity.requestParams.setFromTr("");
        activity.requestParams.setTillTr("");
        activity.resetRequestParams();

        activity.loadTransfers(true);
    }

    public final void applySelection(HashSet<GeneralItemEntity> behaviorSelection) {


        String codesList = "";

        Iterator<GeneralItemEntity> codesIterator = behaviorSelection.iterator();

        // Joins the selected ids into a comma separated list
        while (codesIterator.hasNext()) {

            GeneralItemEntity codeItem = codesIterator.next();

            codesList = ViewUtils.newStringBuilder(codesList).append(codeItem.getId()).append(",").toString();
        }

        // For ids "1" and "3" the loop builds "1,3," and this substring drops the final comma,
        // giving "1,3". HashSet has no fixed order, so "3,1" is equally possible. The selection
        // must hold at least one item: with none, codesList stays "" and substring(0, -1) throws
        // StringIndexOutOfBoundsException.
        codesList = codesList.substring(0, codesList.length() - 1);


        requestParams.setStatuses(codesList);


        resetRequestParams();

        loadTransfers(true);
    }

    public final void loadTransfers(boolean showLoader) {


        // Each request gets a new callback object and uses requestParams as they stand, so callers
        // change the params before calling this.
        EvnoTra future = new EvnoTra(new TransactionsFetchCallback(), requestParams);
        getRequestManager().enqueue(future);

        // Visibility follows showLoader; every call in this class except loadTransfersFor passes
        // true.
        fibiHeader.setProgressBarVisibility(showLoader);
    }

    public final void resetRequestParams() {


        // Puts shlvibud back to "F", the value onCreate starts with. It also empties MispDaf, the
        // KeyDaf fields and LineCtr, so a new filter is not sent with values left in the shared
        // params by earlier requests.
        requestParams.setShlvibud("F");

        requestParams.setMispDaf("");
        requestParams.setKeydafNext("");
        requestParams.setKeydafPrev("");
        requestParams.setKeyDaf("");
        requestParams.setLineCtr("");
    }

    public void openCancel(ObvaRoDataItem transferItem) {

        Intent cancelIntent = new Intent(this, EvnoTraCancelActivity.class);
        cancelIntent.putExtra("EXTRA_FUTURE_TRANSFER_DATA_ITEM", transferItem);
        cancelIntent.putExtra("EXTRA_FUTURE_TRANSFER_DATA", transferData);
        cancelIntent.putExtra("EXTRA_PARAM_STATUSES", requestParams.getStatuses());

        // Request code 0 is accepted by onActivityResult. The cancel screen returns RESULT_OK
        // after a completed cancel, which triggers a reload.
        startActivityForResult(cancelIntent, 0);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);

        outState.putParcelable("EXTRA_DATA", transferData);
        outState.putParcelable("EXTRA_REQUEST_PARAMS", requestParams);
    }

    public static void showFragment(ObvaRoTransactionsActivity activity, Fragment fragment, boolean addBackStack) {

        FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();

        if (addBackStack) {
            // With a back stack entry, pressing back removes this fragment before leaving the
            // activity.
            fragmentTransaction.addToBackStack(null);
        }

        fragmentTransaction.add(R.id.fragmentLayout, fragment, fragment.getClass().getName());
        fragmentTransaction.commit();
    }

    public static ObvaRoData setTransferData(ObvaRoTransactionsActivity activity, ObvaRoData transferData) {
        activity.transferData = transferData;
        return transferData;
    }

    public static ObvaRoData getTransferData(ObvaRoTransactionsActivity activity) {
        return activity.transferData;
    }

    public static boolean setInProgress(ObvaRoTransactionsActivity activity, boolean enabled) {
        activity.inProgress = enabled;
        return enabled;
    }

    public static FibiHeader getFibiHeader(ObvaRoTransactionsActivity activity) {
        return activity.fibiHeader;
    }

    public static void loadTransfersFor(ObvaRoTransactionsActivity activity, boolean show) {
        activity.loadTransfers(show);
    }

    public static boolean isInProgress(ObvaRoTransactionsActivity activity) {
        return activity.inProgress;
    }

    public static EvnoTraRequestParams getRequestParams(ObvaRoTransactionsActivity activity) {
        return activity.requestParams;
    }

    public static void applySelectionFrom(ObvaRoTransactionsActivity activity, HashSet behaviorSelection) {
        activity.applySelection(behaviorSelection);
    }
}
