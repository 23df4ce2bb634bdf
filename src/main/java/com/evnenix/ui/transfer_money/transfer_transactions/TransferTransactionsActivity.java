/*
 * Shows the transfer rows of one date in a vertical list, worded by whether the transfers are from
 * or to the account. Callers build the launch intent with createIntent. onCreate reads its three
 * extras back to fill the header, the direction label, the date subtitle and a
 * TransfersListAdapter. initAdapterItems separately wraps the same rows as TransferHistoryItem
 * holders for later use.
 */
package com.evnenix.ui.transfer_money.transfer_transactions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.databinding.BaseFibiActivity;
import app.databinding2.TransfersTransactionsBinding;
import app.transfer.steps.TransferHistoryItem;
import app.transfers.list.TransfersListAdapter;
import zen.ZenItemHolder;
import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.TransfersHistoryData;

import java.util.ArrayList;

public class TransferTransactionsActivity extends BaseFibiActivity {

    /**
     * Keys shared by createIntent and onCreate, so the writer and the reader use the same names.
     */
    private static final String EXTRA_TRANSFERS_DATE = "EXTRA_TRANSFERS_DATE";
    private static final String EXTRA_TRANSFERS_ROWS = "EXTRA_TRANSFERS_ROWS";
    private static final String EXTRA_IS_FROM_ACCOUNT = "EXTRA_IS_FROM_ACCOUNT";

    public TransfersTransactionsBinding binding;
    public ArrayList<TransfersHistoryData.TransferRow> transferRows;
    public ArrayList<ZenItemHolder> adapterItems;
    public String transfersDate;
    public boolean isFromAccount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = TransfersTransactionsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // A missing direction extra defaults to true, which selects the from-account wording.
        isFromAccount = getIntent().getBooleanExtra(EXTRA_IS_FROM_ACCOUNT, true);
        transfersDate = getIntent().getStringExtra(EXTRA_TRANSFERS_DATE);
        if (getIntent() != null) {
            String userName = ((FibiApplication) getApplication()).getDataRepository().getAccountName();
            // The title's name comes from the stored account name in the data repository, not from
            // the intent.
            binding.header.setTitle(getString(R.string.transfers_transactions_title, userName));
            binding.header.setTitleColor(getResources().getColor(R.color.t1));
            binding.header.setLeftButtonImage(R.drawable.back_arrow);
            binding.header.setNoSubTitle(true);
            binding.text.setText(getString(isFromAccount ? R.string.transfer_from_account_at : R.string.transfer_to_account_at));
            binding.subtitle.setText(transfersDate);
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // setHasFixedSize tells RecyclerView that content changes do not resize the list view
            // itself, so it can skip a full relayout.
            binding.recyclerView.setHasFixedSize(true);
            // This list is shared with the adapter and with initAdapterItems; a missing extra
            // leaves it null.
            transferRows = getIntent().getParcelableArrayListExtra(EXTRA_TRANSFERS_ROWS);
            TransfersListAdapter adapter = new TransfersListAdapter(transferRows, new RowClickListener(), isFromAccount);
            binding.recyclerView.setAdapter(adapter);
        }
    }

    /**
     * Every value put here is read back under the same key in onCreate.
     */
    public static Intent createIntent(Activity activity, String transfersDate, ArrayList<TransfersHistoryData.TransferRow> transferRows, boolean isFromAccount) {
        Intent intent = new Intent(activity, TransferTransactionsActivity.class);
        intent.putExtra(EXTRA_TRANSFERS_DATE, transfersDate);
        intent.putParcelableArrayListExtra(EXTRA_TRANSFERS_ROWS, transferRows);
        intent.putExtra(EXTRA_IS_FROM_ACCOUNT, isFromAccount);
        return intent;
    }

    public class RowClickListener implements TransfersListAdapter.ItemClickListener {
        public final TransferTransactionsActivity activity = TransferTransactionsActivity.this;
    }

    // Builds the list items once, on first use
    public void initAdapterItems() {
        // Later calls reuse the first list, even if transferRows has changed since. transferRows
        // must already be set by onCreate, or the loop throws. Each item gets the date, the flag
        // true and the direction.
        if (adapterItems == null) {
            adapterItems = new ArrayList<>();
            for (TransfersHistoryData.TransferRow row : transferRows) {
                adapterItems.add(new TransferHistoryItem(transfersDate, row, true, isFromAccount));
            }
        }
    }
}
