package app.dialog.adapters;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.evnenix.R;

import java.util.List;

/**
 * A spinner's adapter over a list of values, each shown as its text.
 */
public class ListSpinnerAdapter<T> extends ArrayAdapter<T> {

	public ListSpinnerAdapter(Context context, List<T> items) {
		super(context, R.layout.simple_spinner_text_view_item, items);
		setDropDownViewResource(R.layout.simple_spinner_dropdown_item);
	}
}
