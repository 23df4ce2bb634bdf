/*
 * Handles taps on the phone prefix view. When a prefix edit listener is attached, it refreshes the
 * owning contact line's Israeli state and copies it to the prefix view, and then decides how
 * editing opens. If israeliFlag is not set, the text field gets focus and the soft keyboard.
 * Otherwise the prefix spinner opens and focus moves to a separate focusable view.
 */
package app.ui.contact;

import android.content.Context;
import android.view.View;

import app.intent.ViewUtils;

import com.evnenix.ui.views.update_contact_details.ContactDetailLineView;
import com.evnenix.ui.views.update_contact_details.PhonePrefixEditView;

public class PhonePrefixClickListener implements View.OnClickListener {
    public final PhonePrefixEditView prefixView;
    public final Context context;

    public PhonePrefixClickListener(PhonePrefixEditView prefixView, Context context) {
        this.prefixView = prefixView;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        if (prefixView.phonePrefixEditListener != null) {
            // The listener is taken to be a ContactDetailLineView.PhonePrefixHandler, and any
            // other non-null type makes this cast throw.
            ContactDetailLineView.PhonePrefixHandler handler = ((ContactDetailLineView.PhonePrefixHandler)
                    prefixView.phonePrefixEditListener);
            ContactDetailLineView.updateIsraeliState(handler.lineView);
            prefixView.setIsIsraeliNumber(
                    handler.lineView.isIsraeli);
        }
        if (!prefixView.israeliFlag) {
                prefixView.editText.requestFocus();
                ViewUtils.showKeyboard(context, prefixView.editText);
        } else {
            prefixView.prefixSpinner.performClick();
            prefixView.focusableView.requestFocus();
        }
    }
}
