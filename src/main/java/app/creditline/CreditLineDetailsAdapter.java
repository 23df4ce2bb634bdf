/*
 * Lists credit lines as group rows, one per CreditLine, each holding its own nested vertical list
 * of label and value rows. onBindViewHolder builds four DetailRow entries from the bound line and
 * sets a fresh NestedRowsAdapter on the group's inner RecyclerView, so each rebind replaces the
 * inner rows. The inner adapter only copies label and value text into the single row layout.
 */
package app.creditline;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding2.CreditLineDetailsGroupPatternBinding;
import app.databinding2.CreditLineDetailsSinglePatternBinding;
import app.intent.ViewUtils;
import app.credit.response.CreditResponse.CreditMessage.CreditLine;

import com.evnenix.R;

import java.util.ArrayList;
import java.util.List;

public class CreditLineDetailsAdapter extends RecyclerView.Adapter<CreditLineDetailsAdapter.GroupHolder> {

    /**
     * Held by reference, not copied; its size is the number of groups.
     */
    public List<CreditLine> items;
    /**
     * Set from the bound view on every bind, so it is null before the first one.
     */
    public Context context;

    public CreditLineDetailsAdapter(List<CreditLine> items) {
        this.items = items;
    }

    @Override
    public void onBindViewHolder(GroupHolder holder, int position) {
        CreditLine fibiObject = items.get(position);
        List<DetailRow> detailList = new ArrayList<>();
        context = holder.itemView.getContext();
        Resources res = context.getResources();

        // The first row uses the raw amount as its label and the rate as its value rather than a
        // resource string.
        detailList.add(new DetailRow(fibiObject.creditLineAmount, fibiObject.creditLineRate));
        detailList.add(new DetailRow(res.getString(R.string.credit_line_valid_to_final_screen), fibiObject.creditLineValidity));
        // Interest text is getCreditLineInterest followed directly by the trimmed
        // getCreditLineInterestMtmt and "%", e.g. "4" and " +1 " give "4+1%".
        detailList.add(new DetailRow(res.getString(R.string.credit_line_interest_final_screen), fibiObject.getCreditLineInterest().concat(fibiObject.getCreditLineInterestMtmt().trim()).concat("%")));
        // Only the trimmed getCreditLineInterestMtmt plus "%", e.g. " +1 " gives "+1%".
        detailList.add(new DetailRow(res.getString(R.string.credit_line_matched_interest_final_screen), fibiObject.getCreditLineInterestMtmt().trim().concat("%")));

        RecyclerView rv = GroupHolder.getBinding(holder).recyclerView;
        // A new layout manager and adapter go onto the inner list on each bind, since a recycled
        // holder still carries the previous line's rows.
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setHasFixedSize(true);

        NestedRowsAdapter adapter = new NestedRowsAdapter(detailList);
        rv.setAdapter(adapter);
    }

    @Override
    public GroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = ViewUtils.inflateLayout(parent, R.layout.credit_line_details_group_pattern, parent, false);
        return new GroupHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Non-static inner class, so each row keeps a reference to its adapter.
     */
    public class DetailRow {
        public String label;
        public String value;

        public DetailRow(String label, String value) {
            this.label = label;
            this.value = value;
        }
    }

    /**
     * Binds the group layout once per holder so binds reach the inner list through the binding.
     */
    public static class GroupHolder extends RecyclerView.ViewHolder {

        public CreditLineDetailsGroupPatternBinding binding;

        public GroupHolder(View itemView) {
            super(itemView);
            binding = CreditLineDetailsGroupPatternBinding.bind(itemView);
        }

        public static CreditLineDetailsGroupPatternBinding getBinding(GroupHolder holder) {
            return holder.binding;
        }
    }

    /**
     * Binds each DetailRow's label and value into one single pattern row; its list is the one
     * built in onBindViewHolder.
     */
    private class NestedRowsAdapter extends RecyclerView.Adapter<SingleRowHolder> {

        public List<DetailRow> items;

        public NestedRowsAdapter(List<DetailRow> items) {
            this.items = items;
        }

        @Override
        public SingleRowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = ViewUtils.inflateLayout(parent, R.layout.credit_line_details_single_pattern, parent, false);
            return new SingleRowHolder(view);
        }

        @Override
        public void onBindViewHolder(SingleRowHolder holder, int position) {
            DetailRow row = items.get(position);

            SingleRowHolder.getBinding(holder).label.setText(row.label);
            SingleRowHolder.getBinding(holder).value.setText(row.value);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

    }

    private static class SingleRowHolder extends RecyclerView.ViewHolder {

        public CreditLineDetailsSinglePatternBinding binding;

        public SingleRowHolder(View itemView) {
            super(itemView);
            binding = CreditLineDetailsSinglePatternBinding.bind(itemView);
        }

        public static CreditLineDetailsSinglePatternBinding getBinding(SingleRowHolder holder) {
            return holder.binding;
        }
    }
}
