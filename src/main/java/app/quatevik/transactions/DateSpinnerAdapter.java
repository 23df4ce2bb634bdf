/*
 * Adapts the date list that BaseDateSpinnerAdapter keeps in its static dateItems for a spinner,
 * with an extra empty row at position 0. The closed view shows the chosen item's label. The
 * drop-down collapses row 0 to nothing, so only real dates can be picked.
 */
package app.quatevik.transactions;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import app.main.ui.spinner.BaseDateSpinnerAdapter;

import com.evnenix.R;

public class DateSpinnerAdapter extends BaseDateSpinnerAdapter {

    public DateSpinnerAdapter(Context context) {
        super(context);
    }

    // position 0 is a hidden placeholder row, so the date items start at position 1
    public static DateItem findDateItem(int position) {
        if (position == 0)
            return null;

        return BaseDateSpinnerAdapter.dateItems.get(position - 1);
    }
    @Override
    public int getCount() {
        // One more than the item count, for the placeholder row. With 3 date items the count is 4:
        // position 0 maps to null and positions 1 to 3 map to indices 0 to 2.
        return BaseDateSpinnerAdapter.dateItems.size() + 1;
    }

    @Override
    public DateItem getDateItem(int position) {
        return findDateItem(position);
    }

    @Override
    public Object getItem(int position) {
        return findDateItem(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(R.layout.transactions_spinner_date_view, parent, false);
        TextView textView = (TextView) convertView.findViewById(R.id.dateText);
        // At position 0 the text view is left as it is, whether from the layout or a recycled
        // view.
        if (position != 0) {
            DateItem selectedDateItem = findDateItem(position);
            textView.setText(selectedDateItem.label);
        }
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is ignored.
        View dpdown = inflater.inflate(R.layout.spinner_item_view, parent, false);

        TextView itemTextBox = (TextView) dpdown.findViewById(R.id.itemTextBox);
        dpdown.setBackgroundColor(context.getResources().getColor(R.color.t1));
        // The placeholder row is hidden and given 0 by 0 list layout params so it takes no height
        // in the drop-down list.
        if (position == 0) {
            dpdown.setVisibility(View.GONE);
            AbsListView.LayoutParams param = new AbsListView.LayoutParams(0, 0);
            dpdown.setLayoutParams(param);
            itemTextBox.setText("");
            itemTextBox.setVisibility(View.GONE);

        } else {
            itemTextBox.setText(findDateItem(position).label);
        }
        return dpdown;
    }
}
