/*
 * Lists instruments in a RecyclerView, one name per row, for a picker shown inside a dialog. Each
 * constructor stores one of two hosts and leaves the other null. Each row's click listener checks
 * which host is non-null to decide what the pick updates, then dismisses the stored dialog. The
 * context argument is not kept.
 */
package app.strategy.list;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.model.Instrument;
import app.ui.listeners.IndicatorChartFragment;
import app.ui.listeners.StopPricePercentFragment;

import com.example.levent.levent.R;

import java.util.List;

public class BanchmarkAdapter extends RecyclerView.Adapter {

    /**
     * Backing list; when null the list shows zero rows.
     */
    public List<Instrument> items;
    public StopPricePercentFragment banchmarkHost;
    /**
     * Set only by the second constructor; BanchmarkClickListener takes the chart path whenever
     * this is non-null.
     */
    public IndicatorChartFragment strategyHost;
    public Dialog dialog;

    public BanchmarkAdapter(List<Instrument> items, Context context, StopPricePercentFragment callback, Dialog dialog) {
        this.items = items;
        this.banchmarkHost = callback;
        this.dialog = dialog;
    }

    public BanchmarkAdapter(List<Instrument> items, Context context, IndicatorChartFragment callback, Dialog dialog) {
        this.items = items;
        this.strategyHost = callback;
        this.dialog = dialog;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.levent_banchmark_item, parent, false);
        return new BanchmarkViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((BanchmarkViewHolder)holder).nameView.setText(items.get(position).name);
    }

    class BanchmarkViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;

        public BanchmarkViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.banchmark_name);
            // The listener is attached once per holder and resolves the row position at click
            // time, so recycled rows need no new listener on rebind.
            nameView.setOnClickListener(new BanchmarkClickListener(this, BanchmarkAdapter.this));
        }

    }

}
