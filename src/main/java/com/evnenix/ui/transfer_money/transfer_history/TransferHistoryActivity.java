/*
 * Shows the transfer history of one account and returns a chosen transfer row to the screen that
 * started it. onCreate titles the screen with the account number passed in, then enqueues a
 * history request on the application's request queue. HistoryLoadCallback either shows a message
 * or opens TransfersHistoryFragment with the returned rows. Rows picked in the fragment go through
 * OpenTransactionsListener to an item details screen. A result that comes back with request code 2
 * ends this activity with that row, while back ends it with RESULT_CANCELED.
 */
package com.evnenix.ui.transfer_money.transfer_history;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import app.databinding.BaseFibiActivity;
import api.request.BaseRequest;
import transfers.TransfersHistoryRequest;
import app.network.result.NetworkResult;
import app.transfer.steps.TransferHistoryItem;
import app.transfer.history.HideListRunnable;
import app.transfer.history.ShowMessageRunnable;
import app.transfer.history.TransfersHistoryFragment;
import zen.ZenItemHolder;
import zen.ZenItemType;
import app.network2.RequestQueue;
import app.http.client.params.RequestParams;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.TransfersHistoryData;
import app.intent.ViewUtils;

import java.util.ArrayList;

public class TransferHistoryActivity extends BaseFibiActivity {

    /**
     * Set once in onCreate, from the layout and the launching intent.
     */
    public View errorMessageLayout;
    public TextView errorMessageText;
    public String accountNumber;
    public View activityFrameLayout;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request code 2 is handled; any other code or a cancel
        // leaves this screen open. The returned intent must hold a TransferHistoryItem under
        // "chosenZenDataTransfer", or the row lookup below throws a NullPointerException.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            TransferHistoryItem selectedItem = (TransferHistoryItem)data.getParcelableExtra("chosenZenDataTransfer");
            final TransfersHistoryData.TransferRow row = selectedItem.row;
            setResultAndFinish(row);
        }
    }

    @Override
    public boolean isSessionValid() {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    @Override
    public void onBackPressed() {
        // Back, including the header back button, always ends the screen with RESULT_CANCELED and
        // an empty intent, so the caller gets no transferRowData.
        setResult(RESULT_CANCELED, new Intent());
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.transfers_history_activity);

        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws. A missing "userAccountNumber" leaves accountNumber null, and the title then ends
        // in the text null.
        accountNumber = getIntent().getExtras().getString("userAccountNumber");
        String accountNumberTitle = getString(R.string.transfers_list_title)+ " " +accountNumber;

        ((TextView)findViewById(R.id.titleName)).setText(accountNumberTitle);
        findViewById(R.id.backButton).setOnClickListener(new BackClickListener());
        errorMessageLayout = findViewById(R.id.errorMessageLayout);
        errorMessageText = (TextView)findViewById(R.id.errorMessageText);
        activityFrameLayout = findViewById(R.id.activityFrameLayout);
        activityFrameLayout.setOnTouchListener(new HideKeyboardOnTouchListener());

        FibiApplication application = (FibiApplication)getApplication();
        RequestQueue requestQueue = application.getSession();
        // The listener is given at construction, so the response comes back through
        // HistoryLoadCallback.
        BaseRequest<TransfersHistoryData> historyRequest = new TransfersHistoryRequest(new HistoryLoadCallback());
        RequestParams params = historyRequest.getParams();
        // The four filter values are put into the request's own params before enqueue, so the
        // queued request already carries them.
        params.values.put("fromDate", "");
        params.values.put("toDate", "");
        params.values.put("fromAmount", "");
        params.values.put("toAmount", "");
        requestQueue.enqueue(historyRequest);

    }


    /**
     * Packs the row under "transferRowData" and finishes with RESULT_OK; this is the only path in
     * this class that returns a row.
     */
    public final void setResultAndFinish (TransfersHistoryData.TransferRow row) {
        Intent resultIntent = new Intent();
        resultIntent.putExtra("transferRowData",row);
        setResult(RESULT_OK, resultIntent);
        finish();
    }

    public final void updateErrorMessage(boolean isAdd, String message) {
        // true posts ShowMessageRunnable with the text, and false posts HideListRunnable. Both go
        // through runOnUiThread, so the view changes run on the main thread whichever thread calls
        // this.
        runOnUiThread(isAdd ?
                new ShowMessageRunnable(this, message):
                new HideListRunnable(this));
    }

    public void openFragment(final Fragment fragment, boolean shouldAddToBackStack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Places the fragment in bodyFrameLayout. A back stack entry is added only when asked, and
        // onSuccess never asks.
        ViewUtils.addFragmentWithClassName(fragment, transaction, R.id.bodyFrameLayout, fragment);
        if (shouldAddToBackStack) {
            ViewUtils.addClassName(fragment, transaction);
        }
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved, where commit() would throw.
        transaction.commitAllowingStateLoss();
    }

    private class HideKeyboardOnTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Hides the soft keyboard on any touch of the frame. Returning false leaves the touch
            // unconsumed, so normal handling goes on.
            ViewUtils.hideKeyboard(getBaseContext(), v);
            return false;
        }
    }

    private class BackClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            onBackPressed();
        }
    }

    //The callback which is sent to TransferHistory request.

    public class HistoryLoadCallback implements TransfersHistoryRequest.TransfersHistoryListener {

        @Override
        public void onSuccess(TransfersHistoryData historyData) {
            // Responses that arrive after the screen is finishing or destroyed are dropped, so no
            // fragment is opened and no view is changed on a dead activity.
            if (!isDestroyed() && !isFinishing()) {
                if (historyData.getTransfersRow().length > 0) {
                    updateErrorMessage(false, null);
                    TransfersHistoryData.TransferRow[] transferHistoryArray = historyData.getTransfersRow();
                    TransfersHistoryFragment fragment = new TransfersHistoryFragment();
                    Bundle args = new Bundle();
                    args.putParcelableArray("transfersHistoryData", transferHistoryArray);
                    fragment.setArguments(args);
                    // The fragment reports selected rows back through this listener.
                    fragment.filterListener = new OpenTransactionsListener();
                    openFragment(fragment, false);
                } else {
                    // An empty row array goes down the message path with empty text instead of
                    // opening the list.
                    updateErrorMessage(true, "");
                }
            }
        }
        @Override
        public void onError(NetworkResult result) {
            if (!isDestroyed() && !isFinishing()) {
                updateErrorMessage(true, result.message);
            }
        }
    }

    public class OpenTransactionsListener implements TransfersHistoryFragment.FilterListener {

        public final TransferHistoryActivity activity = TransferHistoryActivity.this;


        /**
         * Wraps each row in a TransferHistoryItem in the same order, so startPos still points at
         * the same row in the item list. For example, startPos 2 opens on the third row.
         */
        public void onTransfersSelected(ArrayList<TransfersHistoryData.TransferRow> transfersData, int startPos) {
            ArrayList<ZenItemHolder> listItems = new ArrayList<>();
            for (TransfersHistoryData.TransferRow transaction : transfersData) {
                listItems.add(new TransferHistoryItem(transaction));
            }
            ViewUtils.openItemDetails(TransferHistoryActivity.this, listItems, startPos, ZenItemType.TYPE_TRANSFER, null);
        }
    }

}
