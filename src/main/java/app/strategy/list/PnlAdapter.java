package app.strategy.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Trade;

import com.example.levent.levent.R;

import java.util.List;

/**
 * One row per closed trade of a strategy: entry time, exit time and its profit or loss, in the
 * columns of the strategy info header.
 */
public class PnlAdapter extends RecyclerView.Adapter<PnlAdapter.PnlViewHolder>
{
    private Context context;
    private List<Trade> trades;

    public PnlAdapter(final Context context, final List<Trade> trades)
    {
        this.context = context;
        this.trades = trades;
    }

    @Override
    public PnlViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View root = layoutInflater.inflate(R.layout.levent_trading_history_item, parent, false);
        return new PnlViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final PnlViewHolder holder, final int position)
    {
        final Trade trade = trades.get(position);
        holder.actionView.setText(trade.entryTime);
        holder.valueView.setText(trade.exitTime);
        holder.volumeView.setText(String.valueOf(trade.pnl));
        // A loss is shown in the sell colour, a profit in the buy colour.
        holder.volumeView.setTextColor(context.getResources().getColor(trade.pnl < 0 ? R.color.t11 : R.color.t10));
    }

    @Override
    public int getItemCount()
    {
        return trades != null ? trades.size() : 0;
    }

    class PnlViewHolder extends RecyclerView.ViewHolder
    {
        private TextView actionView;
        private TextView valueView;
        private TextView volumeView;

        PnlViewHolder(final View root)
        {
            super(root);

            actionView = root.findViewById(R.id.action_symbol_history);
            valueView = root.findViewById(R.id.value_trading_history);
            volumeView = root.findViewById(R.id.volume_symbol_history);
            root.findViewById(R.id.time_trading_history).setVisibility(View.GONE);
            root.findViewById(R.id.symbol_trading_history).setVisibility(View.GONE);

            final Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                    context.getString(R.string.levent_reforma_regular));
            actionView.setTypeface(typeface);
            valueView.setTypeface(Typeface.SANS_SERIF);
            volumeView.setTypeface(Typeface.SANS_SERIF);
        }
    }
}
