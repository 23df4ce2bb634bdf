package app.loans.branchstatuses;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.intent.ViewUtils;

import com.evnenix.R;
import com.evnenix.data.loans.CalbeTixStatusesItemData;
import com.evnenix.ui.loans.loans_request.branch_loan.BranchLoansStatusesActivity;
import com.evnenix.ui.views.fonts.FibiFontTextView;

import java.util.ArrayList;

public class CalbeTixStatusesAdapter extends RecyclerView.Adapter  {
    public ItemClickListener listener;
    public Resources        resources;
    public ArrayList<CalbeTixStatusesItemData> items;

    public CalbeTixStatusesAdapter(Context context, ArrayList<CalbeTixStatusesItemData> items,ItemClickListener listener) {
        this.resources = context.getResources();
        this.items=items;
        this.listener= listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = ViewUtils.inflateLayout(parent, R.layout.branch_loan_statuses_recylcer_row_pattern, parent, false);
        return new ViewHolder(itemView,listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder)holder;
        int rowBackground = position % 2 == 0 ? resources.getColor(R.color.t1) : resources.getColor(R.color.gray300);
        viewHolder.itemView.setBackgroundColor(rowBackground);
        CalbeTixStatusesItemData itemData = items.get(position);
        viewHolder.dateRequested.setText(itemData.getRequestDate());
        viewHolder.amountRequested.setText(itemData.getRequestedAmount());
        viewHolder.status.setText(itemData.getStatus());
        viewHolder.status.setTextColor(resources.getColor(itemData.getStatusColor()));
        boolean showApprovedAmount = itemData.getApprovedAmount() != null && !itemData.getApprovedAmount().isEmpty();
        if (showApprovedAmount) viewHolder.amountApproved.setText(itemData.getApprovedAmount());
        viewHolder.amountApprovedLabel.setVisibility(showApprovedAmount ? View.VISIBLE : View.GONE);
        viewHolder.amountApproved.setVisibility(showApprovedAmount ? View.VISIBLE : View.GONE);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

     public void setItems(ArrayList<CalbeTixStatusesItemData> items) {
        this.items = items;
    }

    static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public FibiFontTextView                dateRequested;
        public FibiFontTextView                amountRequested;
        public FibiFontTextView                amountApproved;
        public FibiFontTextView                status;
        public FibiFontTextView                amountApprovedLabel;
        public ItemClickListener listener;
        public ViewHolder(View itemView, ItemClickListener listener) {
            super(itemView);
            this.listener= listener;
            itemView.setOnClickListener(this);
            dateRequested = (FibiFontTextView)itemView.findViewById(R.id.dateRequestedTV);
            amountRequested = (FibiFontTextView)itemView.findViewById(R.id.amountRequestedTV);
            amountApproved = (FibiFontTextView)itemView.findViewById(R.id.amountApprovedTV);
            amountApprovedLabel = (FibiFontTextView)itemView.findViewById(R.id.amountApprovedLabelTV);
            status = (FibiFontTextView)itemView.findViewById(R.id.statusTV);
        }

        @Override
        public void onClick(final View v) {
            if (listener != null) {
                int position = getAdapterPosition();
               listener.showInfoDialog(position);
            }
        }
    }
    interface ItemClickListener {
        void showInfoDialog(int position);
    }
}
