package app.openaccount.ui.screens.mail;

import android.content.Context;
import android.widget.LinearLayout;

import app.openaccount.address.suggest.AddressDetailItem;

import com.evnenix.ui.views.fonts.FibiFontTextView;

/**
 * One cell of the address card's table: the field's title with its value under it.
 */
public class AddressDetailView extends LinearLayout {

    public AddressDetailView(Context context, AddressDetailItem item) {
        super(context);
        setOrientation(VERTICAL);
        FibiFontTextView title = new FibiFontTextView(context);
        title.setText(item.title);
        FibiFontTextView value = new FibiFontTextView(context);
        value.setText(item.value);
        addView(title);
        addView(value);
    }
}
