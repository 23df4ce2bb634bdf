/*
 * Builds a spinner of twelve month ranges counting back from today, after two fixed rows: a title
 * row at position 0 and a "last transactions" row at position 1. The constructor fills the static
 * dateItems list, which lets findDateItem map a spinner position to a range without an adapter
 * instance. getView reuses convertView for the closed spinner, while getDropDownView inflates a
 * fresh row per position and collapses row 0.
 */
package app.transactions.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.evnenix.R;

import java.util.ArrayList;
import java.util.Calendar;

import app.intent.ViewUtils;

public class DateSpinnerAdapter extends BaseAdapter
{
    /**
     * Static and filled again by every constructor call, so labels and dates follow the date on
     * which the latest adapter was built.
     */
    public static ArrayList<DateItem> dateItems;
    /**
     * Indexed by Calendar.MONTH, which is 0 for January, to label months older than last month.
     */
    public int[] monthNames = {
            R.string.january, R.string.february, R.string.march, R.string.april,
            R.string.may, R.string.june, R.string.july, R.string.august,
            R.string.september, R.string.october, R.string.november, R.string.december
    };
    public LayoutInflater inflater;

    public Context context;

    /**
     * A label plus start and end dates as strings, with 1-based month numbers.
     */
    public class DateItem
    {
        public String label;
        public String startDay;
        public String month;
        public String year;
        public String endDay;
        public String endMonth;
        public String endYear;
    }

    /**
     * Shifts past the two fixed rows: position 2 is the current month and position 13 is eleven
     * months back; dateItems must already have been filled by a constructor.
     */
    public static DateItem findDateItem(int position) {
        if (position == 0 || position == 1)
            return null; // position 0 is top title, position 1 is "last transactions"
        return dateItems.get(position - 2);
    }

    public DateSpinnerAdapter(Context context) {
        this.context = context;
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Setting the list to null means the check below always passes, so every construction
        // rebuilds the twelve items.
        dateItems = null;
        if (dateItems == null){
            dateItems = new ArrayList<>();
            // The same calendar is moved back one month at the end of each pass, so all fields
            // read in one pass describe the same month.
            Calendar today = Calendar.getInstance();
            for (int i = 0; i < 12; i++) {
                DateItem item = new DateItem();

                /* Label */
                if (i == 0) {
                    item.label = this.context.getResources().getString(R.string.current_month);
                }
                else if (i == 1) {
                    item.label = this.context.getResources().getString(R.string.last_month);
                }
                else {
                    // From the third entry on, the label is the month's plain name.
                    item.label = this.context.getResources().getString(monthNames[today.get(Calendar.MONTH)]);
                }

                /* Start date */
                item.startDay = "1";
                // Calendar.MONTH is 0-based, so 1 is added; March gives "3".
                item.month = today.get(Calendar.MONTH) + 1 + "";
                item.year = today.get(Calendar.YEAR) + "";

                /* End date */
                if (i == 0) {
                    // The current month ends today, e.g. endDay "17" on the 17th; older months end
                    // on their last day from getActualMaximum, e.g. 29 for a leap-year February.
                    item.endDay = ViewUtils.appendIntAndString(new StringBuilder(), today.get(Calendar.DAY_OF_MONTH), "");
                }
                else {
                    item.endDay = ViewUtils.appendIntAndString(new StringBuilder(), today.getActualMaximum(Calendar.DAY_OF_MONTH), "");
                }
                item.endMonth = today.get(Calendar.MONTH) + 1 + "";
                item.endYear = today.get(Calendar.YEAR) + "";

                // Stepping back from January rolls over to December of the previous year.
                today.add(Calendar.MONTH, -1);

                dateItems.add(item);
            }
        }
    }

    @Override
    public int getCount() {
        return dateItems.size() + 2; // positions 0 is top title, position 1 is "last transactions"
    }

    public DateItem getDateItem(int position) {
        return findDateItem(position);
    }

    @Override
    public Object getItem(int position) {
        return getDateItem(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = inflater.inflate(R.layout.transactions_spinner_date_view, parent, false);
        }
        // Position 0 leaves the text as the inflated or reused view holds it.
        TextView dateText = (TextView)view.findViewById(R.id.dateText);
        if (position == 0)
            return view; // position 0 is the top filter select title
        if (position == 1)
            dateText.setText(R.string.transactions_last_transactions);
        else
            dateText.setText(getDateItem(position).label);
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A fresh row per position means the collapsed settings given to row 0 never carry over to
        // another row.
        View view = this.inflater.inflate(R.layout.spinner_item_view, parent, false);

        TextView textBox = (TextView)view.findViewById(R.id.itemTextBox);
        view.setBackgroundColor(context.getResources().getColor(R.color.t1));
        if (position == 0) {
            view.setVisibility(View.GONE);
            view.setLayoutParams(new AbsListView.LayoutParams(0, 0));
            textBox.setText("");
            textBox.setVisibility(View.GONE);
        }
        else if (position == 1) { // use transactions_last_transactions row
            textBox.setText(R.string.transactions_last_transactions);
        }
        else {
            DateItem dateItem = getDateItem(position);
            textBox.setText(dateItem.label);
        }
        return view;
    }
}
