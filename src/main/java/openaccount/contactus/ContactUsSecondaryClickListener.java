/*
 * Forwards a tap on a contact-us card's info control to onInfoClick on the card's listener. The
 * tap is ignored when that listener is null.
 */
package openaccount.contactus;

import android.view.View;

import com.ralvilix.ui.custom_views.contact_us.RalviLixContactUsCardView;

public class ContactUsSecondaryClickListener implements View.OnClickListener {

    public final RalviLixContactUsCardView cardView;

    public ContactUsSecondaryClickListener(final RalviLixContactUsCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onClick(View view) {
        // The listener is read again on each tap, so replacing it on the card takes effect without
        // rebuilding this object.
        if (RalviLixContactUsCardView.getListener(cardView) != null) RalviLixContactUsCardView.getListener(cardView).onInfoClick();
    }
}
