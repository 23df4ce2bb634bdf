/*
 * Binds alerts into RecyclerView rows, each showing the name, creation and last-triggered times,
 * the symbol, the first condition's value and label, an on/off switch and a delete button. Two
 * lists are kept: allAlarts holds every alert from the last load by AlartsCallback, and
 * filteredAlarts is the subset shown. FilterAlartsRunnable rebuilds filteredAlarts, and
 * DeleteAlartListener shrinks it. Switch and delete taps go to AlartSwitchListener and
 * DeleteAlartListener, whose server callbacks run onChanged to reload both lists.
 */
package app.alert.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.example.levent.levent.R;

import app.model.Alert;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class AlartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Run after a successful start, stop or delete reply; AlartListFragment passes a runnable that
     * fetches all alerts again.
     */
    public final Runnable onChanged;
    /**
     * Rows actually displayed; every position RecyclerView passes in indexes this list.
     */
    public final List<Alert> filteredAlarts = new ArrayList<>();
    /**
     * Full set from the last load; filtering copies from here, so clearing the query restores
     * every alert.
     */
    public final List<Alert> allAlarts = new ArrayList<>();
    /**
     * Used by the listeners to obtain the API through ViewUtils.getApi.
     */
    public final Context context;

    public AlartAdapter(Context context, Runnable onChanged) {
        this.context = context;
        this.onChanged = onChanged;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.levent_alert_item, parent, false);
        return new AlartAdapter.AlartViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlartAdapter.AlartViewHolder mHolder = (AlartAdapter.AlartViewHolder) holder;

        // position indexes filteredAlarts, the list whose size getItemCount reports.
        final Alert alert = filteredAlarts.get(position);

        mHolder.name.setText(alert.getName());
        // Time first, then date, both shifted from UTC into the device time zone, giving the
        // pattern HH:mm followed by MM-dd-yyyy.
        String createDateStr = formatTime(alert.creationDate) + " " + formatDate(alert.creationDate);
        mHolder.firstDate.setText(createDateStr);

        String lastTriggered = alert.lastTriggered;
        // An alert that has never triggered has a null lastTriggered and shows a dash.
        if (lastTriggered != null) {
            String triggeredDateStr = formatTime(lastTriggered) + " " + formatDate(lastTriggered);
            mHolder.secondDate.setText(triggeredDateStr);
        } else {
            mHolder.secondDate.setText("-");
        }

        mHolder.instrumentName.setText(alert.symbol);
        // The position is captured at bind time, and the listener removes the row at that index.
        mHolder.deleteButton.setOnClickListener(new DeleteAlartListener(this, alert, position));

        // a recycled holder still carries the listener of its previous alert
        mHolder.switchButton.setOnCheckedChangeListener(null);
        mHolder.switchButton.setChecked(alert.isActive);

        // Only the first condition is shown, so conditions must hold at least one entry with a
        // parameter value. Commas become dots, so 12,5 is shown as 12.5.
        String valuePrice;
        if (alert.conditions.get(0).detail.values.get("parameter").contains(",")) {
            valuePrice = alert.conditions.get(0).detail.values.get("parameter").replace(",", ".");
        } else {
            valuePrice = alert.conditions.get(0).detail.values.get("parameter");
        }

        String nameType = "";
        // Type 14 is what PriceClickListener requests. Any other type, such as 13 from
        // VolumeClickListener, gets the volume labels. Direction 0 or 1 picks one of two fixed
        // labels, and any other direction leaves the label empty.
        if (alert.conditions.get(0).expression.type == 14) {
            //цена
            if (alert.conditions.get(0).direction == 0) {
                nameType = "התראה כאשר המחיר מעל";
            } else if (alert.conditions.get(0).direction == 1) {
                nameType = "התראה כאשר המחיר מתחת";
            }
        } else {
            //объём
            if (alert.conditions.get(0).direction == 0) {
                nameType = "התראה כאשר נפח המסחר מעל";
            } else if (alert.conditions.get(0).direction == 1) {
                nameType = "התראה כאשר נפח המסחר מתחת";
            }
        }

        mHolder.priceValue.setText(valuePrice);
        // The label goes into currentPrice and the numeric value into priceValue.
        mHolder.currentPrice.setText(nameType);

        // Attached only after setChecked, so binding a row never sends a start or stop request.
        mHolder.switchButton.setOnCheckedChangeListener(new AlartSwitchListener(this, alert));
    }

    /**
     * Parses a UTC timestamp with milliseconds and returns only the date part as MM-dd-yyyy in the
     * device zone. Any exception is swallowed and the placeholder is returned, including on null
     * input or a value without the .SSS part.
     */
    public final String formatDate(String unformattedDate) {
        String s = "00-00-0000 00:00";

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
            // Reading the input as UTC lets the formatter below shift it into local time.
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = sdf.parse(unformattedDate);

            sdf = new SimpleDateFormat("MM-dd-yyyy", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getDefault());
            s = sdf.format(date);

        } catch (Exception e) {
        }

        return s;
    }

    /**
     * Parses the same way as formatDate but outputs HH:mm in the device zone. On failure it
     * returns the same date-and-time placeholder.
     */
    public final String formatTime(String unformattedTime) {
        String s = "00-00-0000 00:00";

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date = sdf.parse(unformattedTime);

            sdf = new SimpleDateFormat("HH:mm", Locale.getDefault());
            sdf.setTimeZone(TimeZone.getDefault());
            s = sdf.format(date);

        } catch (Exception e) {
        }

        return s;
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, so the row count follows the current filter.
        return filteredAlarts.size();
    }

    @SuppressWarnings("WeakerAccess")
    class AlartViewHolder extends RecyclerView.ViewHolder {
        public TextView name, firstDate, secondDate, instrumentName, priceValue, currentPrice;
        public Switch switchButton;
        public ImageView deleteButton;

        public AlartViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.symbol_name_item_alert);
            firstDate = itemView.findViewById(R.id.first_date_alert);
            secondDate = itemView.findViewById(R.id.second_date_alert);
            deleteButton = itemView.findViewById(R.id.delete_alert_item);
            switchButton = itemView.findViewById(R.id.alert_switch);
            instrumentName = itemView.findViewById(R.id.instrument_name);
            priceValue = itemView.findViewById(R.id.value_price);
            currentPrice = itemView.findViewById(R.id.name_current_price);
        }
    }
}
