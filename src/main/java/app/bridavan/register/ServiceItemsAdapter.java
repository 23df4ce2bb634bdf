package app.bridavan.register;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.evnenix.data.InMomentRegistersData;

import java.util.HashSet;
import java.util.List;

/**
 * One checkable row per service. Checking a row turns the service on in the list that is sent,
 * keeps it in selectedItems and tells the listener, so the screen can enable its OK button.
 */
public class ServiceItemsAdapter extends BaseAdapter {

    public final Context context;
    public final List<InMomentRegistersData.ServiceItem> items;
    public final ItemListener listener;
    public final HashSet<InMomentRegistersData.ServiceItem> selectedItems = new HashSet<>();

    public interface ItemListener {
        void onSelectionChanged();
    }

    public ServiceItemsAdapter(Context context, List<InMomentRegistersData.ServiceItem> items, ItemListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
        for (InMomentRegistersData.ServiceItem item : items) {
            if (item.isEnabled()) {
                selectedItems.add(item);
            }
        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public InMomentRegistersData.ServiceItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CheckBox row = convertView instanceof CheckBox ? (CheckBox) convertView : new CheckBox(context);
        final InMomentRegistersData.ServiceItem item = getItem(position);
        row.setOnCheckedChangeListener(null);
        row.setText(item.getDesc());
        row.setChecked(item.isEnabled());
        row.setOnCheckedChangeListener((button, checked) -> {
            item.setEnabled(checked);
            if (checked) {
                selectedItems.add(item);
            } else {
                selectedItems.remove(item);
            }
            listener.onSelectionChanged();
        });
        return row;
    }
}
