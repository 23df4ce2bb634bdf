package app.ui.contextmenu;

import android.content.Context;
import android.widget.ArrayAdapter;

/**
 * The context menu's cells: one text cell of the given layout for each item name.
 */
public class ContextMenuAdapter extends ArrayAdapter<String> {

    public final String[] items;

    public ContextMenuAdapter(Context context, int resource, String[] items) {
        super(context, resource, items);
        this.items = items;
    }
}
