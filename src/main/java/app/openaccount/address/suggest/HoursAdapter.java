/*
 * Shows meeting hours as a RecyclerView list, one row per hours item with its meeting start text.
 * A tap hands the bound hours object to the listener. There is no filtering: setHours replaces the
 * whole list and redraws it.
 */
package app.openaccount.address.suggest;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;


import com.evnenix.R;
import com.evnenix.ui.views.fonts.FibiFontTextView;
import com.ralvilix.data.open_account.OpenAccountGetMeetingData;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements a dropdown of meeting hours
 */
public class HoursAdapter extends RecyclerView.Adapter {

    /**
     * Interface to be implemented to take action on user's Click on an item from the suggestion dropdown
     */
    public interface HoursSelectListener {
        void onHoursSelected(OpenAccountGetMeetingData.Day.Hours hours);
    }


    class HoursViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        public FibiFontTextView textView;
        public HoursSelectListener listener;
        /**
         * Stays null until bound, so a tap on an unbound row would pass null.
         */
        public OpenAccountGetMeetingData.Day.Hours hours = null;

        public HoursViewHolder(View itemView, HoursSelectListener clickListener) {
            super(itemView);
            this.listener = clickListener;
            itemView.setOnClickListener(this);
            textView = itemView.findViewById(R.id.text_view_list_item);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onHoursSelected(hours);
            }
        }
    }

    /**
     * The constructor stores the list as given, so it must be non-null for getItemCount. setHours
     * replaces a null list with an empty one.
     */
    public List<OpenAccountGetMeetingData.Day.Hours> hours;


    public HoursSelectListener listener;


    public int itemLayoutId;


    public HoursAdapter(RecyclerView recyclerView, Context context, List<OpenAccountGetMeetingData.Day.Hours> hours, HoursSelectListener listener, int itemLayoutId) {
        super();
        context.getResources();
        this.hours = hours;
        this.listener = listener;
        this.itemLayoutId = itemLayoutId;
    }

    /**
     * Swaps in the new list and refreshes every row at once.
     */
    public void setHours(List<OpenAccountGetMeetingData.Day.Hours> updatedData) {
        if (updatedData == null) {
            updatedData = new ArrayList<>();
        }
        hours = updatedData;
        notifyDataSetChanged();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);

        return new HoursViewHolder(itemView, listener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HoursViewHolder hoursViewHolder = (HoursViewHolder) holder;

        OpenAccountGetMeetingData.Day.Hours hour = hours.get(position);
        // Only the meeting start time is shown, not the end or the date.
        String textToPaint = hour.getMeetingStart();

        hoursViewHolder.textView.setText(textToPaint);
        hoursViewHolder.hours = hour;
    }

    @Override
    public int getItemCount() {
        return hours.size();
    }


}
