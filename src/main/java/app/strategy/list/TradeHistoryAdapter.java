/*
 * Turns a list of fills into a flat list of OrderInfo items, with a date header before each run of
 * consecutive fills on the same day. Headers and fills are then bound to the same row layout. The
 * constructor builds the whole list once, so later changes to the fills are not reflected. Items
 * with a name are headers whose extra columns are hidden; other items are fills coloured by side.
 */
package app.strategy.list;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Fill;
import app.model.OrderInfo;

import com.example.levent.levent.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class TradeHistoryAdapter extends RecyclerView.Adapter<TradeHistoryAdapter.TradeHistoryViewHolder>
{
    private Context context;
    private List<Fill> trades;
    private List<OrderInfo> items = new ArrayList<>();
    /**
     * Returned by formatDate, and used for the time string in the constructor, whenever formatting
     * throws.
     */
    private String fallbackDate = "";
    
    public TradeHistoryAdapter(final Context context, final List<Fill> trades)
    {
        this.context = context;
        this.trades = trades;

        // The first header is made from the first fill, so trades must hold at least one entry; an
        // empty list throws here.
        final OrderInfo myInfo = new OrderInfo();
        myInfo.name = formatDate(trades.get(0).fillTime);
        items.add(myInfo);

        // Holds one formatted day per fill, so index i always matches trade i in the comparison
        // below.
        ArrayList<String> list = new ArrayList<>();

        String f_d = "";
        for(int i=0; i < trades.size(); i++) {
            Date fillTime = this.trades.get(i).fillTime;

            String fillData = formatDate(fillTime);
            // A formatting failure falls back to fallbackDate instead of stopping the loop.
            try {
                SimpleDateFormat timeFormat = new SimpleDateFormat("", Locale.getDefault());
                TimeZone timeZone = TimeZone.getDefault();
                timeFormat.setTimeZone(timeZone);
                f_d = timeFormat.format(fillTime);
            }
            catch (Exception e) {
                f_d = fallbackDate;
            }

            list.add(fillData);
            // A header is inserted only when a fill's day differs from the previous fill's. Days
            // A, A, B give header A, fill, fill, header B, fill; a day that reappears later gets a
            // second header.
            if(list.size()>1){
                // if days are different
                if(!list.get(i).equals(list.get(i-1))){
                    OrderInfo data = new OrderInfo();

                    data.name = fillData;
                    items.add(data);
                    OrderInfo orderInfo = new OrderInfo();
                    orderInfo.symbol = f_d;
                    orderInfo.id = trades.get(i).buySell;
                    orderInfo.price = trades.get(i).avgFillPrice;
                    orderInfo.quantity = trades.get(i).quantity;
                    orderInfo.currency = trades.get(i).symbol;
                    items.add(orderInfo);
                    // Skips the shared code below, which would otherwise add this fill a second
                    // time.
                    continue;
                }
            }
            final OrderInfo orderInfo = new OrderInfo();

            orderInfo.symbol = f_d;
            // buySell becomes the id that onBindViewHolder maps to buy, sell or short sell.
            orderInfo.id = trades.get(i).buySell;
            orderInfo.price = trades.get(i).avgFillPrice;
            orderInfo.quantity = trades.get(i).quantity;
            orderInfo.currency = trades.get(i).symbol;

            items.add(orderInfo);
        }
    }
    
    /**
     * Formats to year-month-day in the default locale and time zone; any exception, such as from a
     * null date, yields fallbackDate.
     */
    public final String formatDate(final Date date)
    {
        String formattedDate;
        
        try {
            final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            final TimeZone timeZone = TimeZone.getDefault();
            dateFormat.setTimeZone(timeZone);
            formattedDate = dateFormat.format(date);
        } catch (final Exception exception) {
            formattedDate = fallbackDate;
        }
        
        return formattedDate;
    }

    @Override
    public TradeHistoryViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
    {
        final LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        final View root = layoutInflater.inflate(R.layout.levent_trading_history_item, parent, false);
        return new TradeHistoryViewHolder(root);
    }

    @Override
    public void onBindViewHolder(final TradeHistoryViewHolder holder, final int position)
    {
        // Holders are not recycled because the header branch hides columns that the fill branch
        // never makes visible again.
        holder.setIsRecyclable(false);

        if(items.get(position).getName() != null) {
            holder.firstDivider.setVisibility(View.GONE);
            holder.secondDivider.setVisibility(View.GONE);
            holder.thirdDivider.setVisibility(View.GONE);
            holder.fourthDivider.setVisibility(View.GONE);
            holder.timeView.setVisibility(View.GONE);
            holder.symbolView.setVisibility(View.GONE);
            holder.valueView.setVisibility(View.GONE);
            holder.volumeView.setVisibility(View.GONE);
            holder.actionView.setText(items.get(position).getName());
            holder.actionView.setTextColor(context.getResources().getColor(R.color.t13));

        } else {
            // Id 0 is a buy and 1 a sell; any other id is shown as a short sell with the sell
            // colour.
            if (items.get(position).getId() == 0) {
                holder.actionView.setText(R.string.levent_buy);
                holder.actionView.setTextColor(context.getResources().getColor(R.color.t10));
            } else if (items.get(position).getId() == 1) {
                holder.actionView.setText(R.string.levent_sell);
                holder.actionView.setTextColor(context.getResources().getColor(R.color.t11));
            }else{
                holder.actionView.setText(R.string.levent_short_sell);
                holder.actionView.setTextColor(context.getResources().getColor(R.color.t11));
            }
            // symbol holds the time string and currency holds the fill's symbol, as the
            // constructor stored them.
            holder.timeView.setText(items.get(position).symbol);
            holder.symbolView.setText(items.get(position).currency);
            holder.valueView.setText(String.valueOf(items.get(position).price));
            holder.volumeView.setText(String.valueOf(items.get(position).quantity));
        }



    }

    @Override
    public int getItemCount()
    {
        // Counts all built items, headers included, and reports 0 when trades is null.
        return trades != null ? items.size() : 0;
    }

    class TradeHistoryViewHolder extends RecyclerView.ViewHolder
    {
        private TextView timeView;
        private TextView symbolView;
        private TextView actionView;
        private TextView valueView;
        private TextView volumeView;

        private View firstDivider;
        private View secondDivider;
        private View thirdDivider;
        private View fourthDivider;

        TradeHistoryViewHolder(final View root)
        {
            super(root);

            timeView = root.findViewById(R.id.time_trading_history);
            symbolView = root.findViewById(R.id.symbol_trading_history);
            actionView = root.findViewById(R.id.action_symbol_history);
            valueView = root.findViewById(R.id.value_trading_history);
            volumeView = root.findViewById(R.id.volume_symbol_history);
            firstDivider = root.findViewById(R.id.first_divider_history);
            secondDivider = root.findViewById(R.id.second_divider_history);
            thirdDivider = root.findViewById(R.id.third_divider_history);
            fourthDivider = root.findViewById(R.id.fourth_divider_history);

            // The font is loaded from assets for every new holder.
            final Typeface comparisonTypeface = Typeface.createFromAsset(context.getAssets(),
                    context.getString(R.string.levent_reforma_regular));
            final Typeface compareTypeface = Typeface.SANS_SERIF;

            timeView.setTypeface(compareTypeface);
            symbolView.setTypeface(comparisonTypeface);
            actionView.setTypeface(comparisonTypeface);
            valueView.setTypeface(compareTypeface);
            volumeView.setTypeface(compareTypeface);
        }
    }
}
