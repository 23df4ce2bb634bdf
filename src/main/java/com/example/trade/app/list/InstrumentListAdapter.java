package com.example.trade.app.list;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import app.alert.ui.AlartDetailFragment;
import app.model.Alert;
import app.model.Instrument;

import com.example.levent.levent.R;

import java.util.List;

/**
 * The instruments an alert can be set on (a tab of the alert search, or its search results); a tap
 * on a row opens AlartDetailFragment for a new alert on that instrument.
 */
public class InstrumentListAdapter extends RecyclerView.Adapter<InstrumentListAdapter.InstrumentViewHolder> {
    public final Activity activity;
    public final List<Instrument> instruments;

    public InstrumentListAdapter(Activity activity, List<Instrument> instruments) {
        this.activity = activity;
        this.instruments = instruments;
    }

    @Override
    public InstrumentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.levent_alart_instrument_item, parent, false);
        return new InstrumentViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InstrumentViewHolder holder, int position) {
        final Instrument instrument = instruments.get(position);
        holder.name.setText(instrument.name);
        holder.symbol.setText(instrument.symbol);
        holder.itemView.setOnClickListener(v -> openDetail(instrument));
    }

    /**
     * The new alert carries what Alert writes to its parcel: the instrument, its symbol and name.
     */
    public final void openDetail(Instrument instrument) {
        Alert alart = new Alert();
        alart.instrument = instrument;
        alart.symbol = instrument.symbol;
        alart.name = instrument.name;
        AlartDetailFragment detail = new AlartDetailFragment();
        Bundle extra = new Bundle();
        extra.putParcelable("ALART_MODEL_EXTRA", alart);
        detail.setArguments(extra);
        String tag = AlartDetailFragment.class.getSimpleName();
        FragmentTransaction transaction = ((AppCompatActivity) activity).getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.alart_pager, detail, tag);
        transaction.addToBackStack(tag);
        transaction.commit();
    }

    @Override
    public int getItemCount() {
        return instruments.size();
    }

    public static class InstrumentViewHolder extends RecyclerView.ViewHolder {
        public TextView name, symbol;

        public InstrumentViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.alart_instrument_name);
            symbol = itemView.findViewById(R.id.alart_instrument_symbol);
        }
    }
}
