package app.strategy.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.NotificationGroup;
import app.model.NotificationItem;
import app.model.ComplexStrategy;

import com.example.levent.levent.R;
import com.example.levent.levent.activities.StrategyInfoActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Notifications grouped by strategy: a header row per group (title and time stamp) followed by
 * that group's items. items.get(i) holds the items of groups.get(i). Tapping a header opens the
 * info of the strategy with the group's id, when it is in strategies.
 */
public class MovementsAdapter extends RecyclerView.Adapter<MovementsAdapter.MovementViewHolder>
{
    private Context context;
    private List<ComplexStrategy> strategies;
    private List<NotificationGroup> headers = new ArrayList<>();
    private List<NotificationItem> rows = new ArrayList<>();

    public MovementsAdapter(final Context context, final List<NotificationGroup> groups,
                            final List<List<NotificationItem>> items, final List<ComplexStrategy> strategies)
    {
        this.context = context;
        this.strategies = strategies;

        for (int i = 0; i < groups.size(); i++) {
            headers.add(groups.get(i));
            rows.add(null);
            for (NotificationItem item : items.get(i)) {
                headers.add(null);
                rows.add(item);
            }
        }
    }

    @Override
    public MovementViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View root = layoutInflater.inflate(R.layout.levent_trading_history_item, parent, false);
        return new MovementViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final MovementViewHolder holder, final int position)
    {
        holder.setIsRecyclable(false);

        final NotificationGroup group = headers.get(position);
        if (group != null) {
            holder.timeView.setText(group.timeStamp);
            holder.actionView.setText(group.title);
            holder.actionView.setTextColor(context.getResources().getColor(R.color.t13));
            holder.symbolView.setVisibility(View.GONE);
            holder.valueView.setVisibility(View.GONE);
            holder.volumeView.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(new GroupClickListener(group.id));
        } else {
            final NotificationItem item = rows.get(position);
            holder.actionView.setText(item.strategyForTag);
            if (item.dividend != null) {
                holder.valueView.setText(item.dividend);
                holder.symbolView.setVisibility(View.GONE);
                holder.volumeView.setVisibility(View.GONE);
            } else {
                holder.symbolView.setText(item.symbol);
                holder.valueView.setText(item.price);
                holder.volumeView.setText(item.numberOfMovements);
            }
            holder.timeView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount()
    {
        return rows.size();
    }

    public class GroupClickListener implements View.OnClickListener
    {
        private final int strategyId;

        GroupClickListener(final int strategyId)
        {
            this.strategyId = strategyId;
        }

        @Override
        public void onClick(final View v)
        {
            if (strategies == null)
                return;
            for (ComplexStrategy strategy : strategies) {
                if (strategy.id == strategyId) {
                    StrategyInfoActivity.start(context, strategy);
                    return;
                }
            }
        }
    }

    class MovementViewHolder extends RecyclerView.ViewHolder
    {
        private TextView timeView;
        private TextView symbolView;
        private TextView actionView;
        private TextView valueView;
        private TextView volumeView;

        MovementViewHolder(final View root)
        {
            super(root);

            timeView = root.findViewById(R.id.time_trading_history);
            symbolView = root.findViewById(R.id.symbol_trading_history);
            actionView = root.findViewById(R.id.action_symbol_history);
            valueView = root.findViewById(R.id.value_trading_history);
            volumeView = root.findViewById(R.id.volume_symbol_history);

            final Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                    context.getString(R.string.levent_reforma_regular));
            timeView.setTypeface(Typeface.SANS_SERIF);
            symbolView.setTypeface(typeface);
            actionView.setTypeface(typeface);
            valueView.setTypeface(Typeface.SANS_SERIF);
            volumeView.setTypeface(Typeface.SANS_SERIF);
        }
    }
}
