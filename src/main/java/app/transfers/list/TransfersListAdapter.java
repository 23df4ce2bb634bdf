/*
 * Binds transfer rows to RecyclerView items, showing a title and an amount for each. The title
 * falls back between two name fields, nameHide picks which field is preferred, and isPresent
 * decides whether a name is usable. A tap on an item casts the stored listener to the activity's
 * row listener, rebuilds the activity's items and opens the details for the tapped position.
 */
package app.transfers.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;

import app.databinding2.TransferTransactionItemBinding;
import app.navigation.SpanUtils;
import zen.ZenItemType;

import com.evnenix.R;
import com.evnenix.data.TransfersHistoryData;
import com.evnenix.ui.transfer_money.transfer_transactions.TransferTransactionsActivity;

import java.util.ArrayList;

@SuppressWarnings({"SameParameterValue", "SameReturnValue"})
public class TransfersListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // A name containing this text counts as absent in isPresent, so the other name field is shown
    // instead.
    private final String TRANSFER_CODE = "מוטב";

    public ArrayList<TransfersHistoryData.TransferRow> transferRows;
    public ItemClickListener listener;
    // When true, the title prefers getMutav over getShemMutav; when false, the order is reversed.
    public boolean nameHide;

    public TransfersListAdapter(
        ArrayList<TransfersHistoryData.TransferRow> rows,
        ItemClickListener listener,
        boolean nameHide
    ) {
        this.transferRows = rows;
        this.listener = listener;
        this.nameHide = nameHide;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TransferRowViewHolder(
            ViewUtils.inflateLayout(parent, R.layout.transfers_transactions_list_item, parent, false)
        );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransferRowViewHolder vh = (TransferRowViewHolder) holder;
        Context context = vh.itemView.getContext();
        TransfersHistoryData.TransferRow transferRow = transferRows.get(position);
        // The background is picked from the row's position and the total row count.
        TransferRowViewHolder.getBinding(vh).contentLayout.setBackground(SpanUtils.getItemBackground(position, transferRows.size(), context));
        // The preferred field is used when isPresent accepts it, otherwise the other field is
        // shown unchecked. With nameHide false, an empty getShemMutav and a getMutav of "X", the
        // title becomes "X"; if both fail isPresent, the fallback field still appears as is.
        TransferRowViewHolder.getBinding(vh).titleView.setText(
            nameHide
                ? isPresent(transferRow.getMutav()) ? transferRow.getMutav() : transferRow.getShemMutav()
                : isPresent(transferRow.getShemMutav()) ? transferRow.getShemMutav() : transferRow.getMutav());
        // The amount text comes straight from getSchum with no formatting.
        TransferRowViewHolder.getBinding(vh).amountView.setText(transferRow.getSchum());
    }

    // Accepts a name only if it is non-null, non-empty and free of TRANSFER_CODE; null, "" or any
    // name containing that text all give false.
    public final boolean isPresent(String name) {
        return name != null && !name.isEmpty() && !name.contains(TRANSFER_CODE);
    }

    @Override
    public int getItemCount() {
        return transferRows.size();
    }

    @SuppressWarnings({"WeakerAccess", "unused"})
    public interface ItemClickListener {
    }

    // Binds the item view once and attaches the click listener once in the constructor, so
    // rebinding a recycled holder adds no further listeners.
    public class TransferRowViewHolder extends RecyclerView.ViewHolder {
        public TransferTransactionItemBinding binding;

        public TransferRowViewHolder(View view) {
            super(view);
            binding = TransferTransactionItemBinding.bind(view);
            binding.contentLayout.setOnClickListener(new TransactionClickListener());
        }

        public static TransferTransactionItemBinding getBinding(TransferRowViewHolder holder) {
            return holder.binding;
        }

        private class TransactionClickListener implements View.OnClickListener {
            @Override
            public void onClick(View view) {
                ItemClickListener listener = getOuterAdapter().listener;
                // The position is read at click time, so it reflects the holder's current place in
                // the adapter rather than the one it was bound at.
                int position = TransferRowViewHolder.this.getAdapterPosition();
                // The listener is always the activity's own item listener
                TransferTransactionsActivity.RowClickListener itemListener = (TransferTransactionsActivity.RowClickListener) listener;
                // Rebuilds the activity's adapterItems before they are read, so the details screen
                // receives the activity's current items.
                itemListener.activity.initAdapterItems();
                TransferTransactionsActivity activity = itemListener.activity;
                // Opens the details for the tapped position within the activity's items, marked as
                // a transfer item.
                ViewUtils.openItemDetails(activity, activity.adapterItems, position, ZenItemType.TYPE_TRANSFER, null);
            }
        }

        /**
         * Gives the nested click listener access to the enclosing adapter and its listener field.
         */
        final TransfersListAdapter getOuterAdapter() {
            return TransfersListAdapter.this;
        }
    }
}
