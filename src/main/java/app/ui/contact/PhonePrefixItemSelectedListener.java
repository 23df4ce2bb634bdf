/*
 * Copies the chosen spinner entry into the prefix text view. The first selection after a state
 * restore only clears the restored flag and returns, so the text brought back with the saved state
 * is not overwritten by that callback.
 */
package app.ui.contact;

import android.view.View;
import android.widget.AdapterView;

import com.evnenix.ui.views.update_contact_details.PhonePrefixEditView;

public class PhonePrefixItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final PhonePrefixEditView prefixView;

    public PhonePrefixItemSelectedListener(PhonePrefixEditView prefixView) {
        this.prefixView = prefixView;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        if (PhonePrefixEditView.isRestored(prefixView)) {
            PhonePrefixEditView.setRestored(prefixView, false);
            return;
        }
        // The position indexes the view's prefix list, so that list must match the spinner's
        // entries in the same order.
        PhonePrefixEditView.getPrefixTextView(prefixView).setText(PhonePrefixEditView
                .getPrefixList(prefixView).get(position));
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) { }
}
