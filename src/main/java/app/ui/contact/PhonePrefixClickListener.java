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
        // With a listener set, the Israeli state is recomputed from the line view first. The
        // listener must be a PhonePrefixHandler.
        if (PhonePrefixEditView.getPhonePrefixEditListener(prefixView) != null) {
            ContactDetailLineView.PhonePrefixHandler handler = ((ContactDetailLineView.PhonePrefixHandler)
                    PhonePrefixEditView.getPhonePrefixEditListener(prefixView));
            ContactDetailLineView.updateIsraeliState(handler.lineView);
            PhonePrefixEditView.setIsraeliFlag(prefixView,
                    ContactDetailLineView.isIsraeliNumber(handler.lineView));
        }
        // Non-Israeli numbers get a free-text prefix field with the keyboard shown. Israeli
        // numbers open the prefix spinner instead.
        if (!PhonePrefixEditView.isIsraeliFlag(prefixView)) {
                PhonePrefixEditView.getEditText(prefixView).requestFocus();
                ViewUtils.showKeyboard(context, PhonePrefixEditView.getEditText(prefixView));
        } else {
            PhonePrefixEditView.getSpinner(prefixView).performClick();
            PhonePrefixEditView.getFocusableView(prefixView).requestFocus();
        }
    }
}
