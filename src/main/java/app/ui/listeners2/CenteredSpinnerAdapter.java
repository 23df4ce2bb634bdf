/*
 * Shows strings centered in a spinner, both in its closed view and in its dropdown rows, using the
 * layout simple_spinner_text_view_item.
 */
package app.ui.listeners2;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.evnenix.R;

public class CenteredSpinnerAdapter extends ArrayAdapter<String> {

	public CenteredSpinnerAdapter(Context context, int resource,
			String[] objects) {
		
		// The resource argument is ignored in favor of that fixed layout.
		super(context, R.layout.simple_spinner_text_view_item, objects);
	}
	
	@Override
    public View getView(int position, View convertView, ViewGroup parent) {
    	// Built through getDropDownView, so the closed view uses the same row; the cast needs the
    	// layout root to be a TextView.
    	TextView view = (TextView) super.getDropDownView(position, convertView, parent);
    	view.setGravity(Gravity.CENTER);
        return view;
    }

	@Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
    	TextView view = (TextView) super.getDropDownView(position, convertView, parent);
    	view.setGravity(Gravity.CENTER);
        return view;
    }

}
