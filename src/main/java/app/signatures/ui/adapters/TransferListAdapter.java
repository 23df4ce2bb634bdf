/*
 * Binds transfer-list items into RecyclerView rows built from one row layout. onCreateViewHolder
 * inflates the row and the holder caches its views. onBindViewHolder colours the row and its texts
 * by the item's active flag, then fills amount, payee, bank subtitle, status, reason, name in bank
 * and type from the item at that position. The adapter keeps the context and the list in public
 * fields and reads the list directly on every call.
 */
package app.signatures.ui.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evnenix.R;
import com.evnenix.data.signatures.SignaturesTransferListResponseData;
import com.evnenix.ui.views.AmountTextView;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;

public class TransferListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Held by reference and never copied; it must not be null, since getItemCount calls size() on
     * it.
     */
    public ArrayList<SignaturesTransferListResponseData.TransferListItem> items;

    public TransferListAdapter(Context context, ArrayList<SignaturesTransferListResponseData.TransferListItem> list) {
        this.context = context;
        this.items = list;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.signatures_transfer_list_adapter_pattern, parent, false);
        return new TransferListViewHolder(view);
    }

    /**
     * Unlike striping by position, every colour here follows item.isActive(), so an inactive row
     * greys its background and all its texts together.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransferListViewHolder h = (TransferListViewHolder) holder;
        SignaturesTransferListResponseData.TransferListItem item = items.get(position);
        // Active rows use t1 for the background and t3, t5 and t8 for text; inactive rows use t7
        // for the background and t6 for every text.
        boolean activeRow = item.isActive();
        h.baseLayout.setBackgroundColor(context.getResources().getColor(activeRow ? R.color.t1 : R.color.t7));
        // The headline views (amount and payee name) share one colour pair, t3 or t6; null entries
        // are skipped.
        TextView[] headlineViews = {
                h.amountView,
                h.payeePersonNameView
        };
        for (TextView textView : headlineViews) {
            if (textView != null) {
                textView.setTextColor(context.getResources().getColor(activeRow ? R.color.t3 : R.color.t6));
            }
        }
        // The secondary label views share a second colour pair, t5 or t6.
        TextView[] labelViews = {
                h.subtitleView,
                h.transferReasonView,
                h.nameInBankView,
                h.typeView
        };
        for (TextView textView : labelViews) {
            if (textView != null) {
                textView.setTextColor(context.getResources().getColor(activeRow ? R.color.t5 : R.color.t6));
            }
        }
        h.statusView.setTextColor(context.getResources().getColor(activeRow ? R.color.t8 : R.color.t6));
        h.amountView.setText(item.getAmount());
        h.payeePersonNameView.setText(item.getMtvName());
        // Builds the subtitle from four item fields: for example bankNum "12", bank "10", branch
        // "800" and mch "12345" give "12 - 10 800-12345".
        String bankAccountSubtitle = item.getBankNum() + " - " + item.getBank() + " " + item.getBranch() + "-" + item.getMch();
        h.subtitleView.setText(bankAccountSubtitle);
        h.statusView.setText(item.getStatus());
        h.transferReasonView.setText(item.getTransferReason());
        h.nameInBankView.setText(item.getCrossMtvName());
        // A null or empty type shows "--", because TextUtils.isEmpty treats null as empty.
        h.typeView.setText(TextUtils.isEmpty(item.getMtvType()) ? "--" : item.getMtvType());
    }

    /**
     * Caches the row's views, including the outer LinearLayout whose background is recoloured on
     * each bind.
     */
    public class TransferListViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout baseLayout;
        public AmountTextView amountView;
        public FibiFontTextView payeePersonNameView;
        public FibiFontTextView subtitleView;
        public FibiFontTextView statusView;
        public FibiFontTextView transferReasonView;
        public FibiFontTextView nameInBankView;
        public FibiFontTextView typeView;

        public TransferListViewHolder(final View itemView) {
            super(itemView);
            amountView = (AmountTextView) itemView.findViewById(R.id.draftAmountTextView);
            payeePersonNameView = (FibiFontTextView) itemView.findViewById(R.id.payeePersonNameTextView);
            subtitleView = (FibiFontTextView) itemView.findViewById(R.id.draftSubtitleTextView);
            statusView = (FibiFontTextView) itemView.findViewById(R.id.draftStatusTextView);
            transferReasonView = (FibiFontTextView) itemView.findViewById(R.id.draftTransferReasonTextView);
            nameInBankView = (FibiFontTextView) itemView.findViewById(R.id.draftNameInBankTextView);
            typeView = (FibiFontTextView) itemView.findViewById(R.id.draftTypeTextView);
            baseLayout = (LinearLayout) itemView.findViewById(R.id.transferListAdapterBaseLayout);
        }
    }
}
