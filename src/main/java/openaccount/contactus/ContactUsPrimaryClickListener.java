/*
 * Forwards a tap on a contact-us card's main area to onCardClick on the card's listener. The tap
 * is ignored when that listener is null.
 */
package openaccount.contactus;

import android.view.View;

import com.ralvilix.ui.custom_views.contact_us.RalviLixContactUsCardView;

public class ContactUsPrimaryClickListener implements View.OnClickListener {

    public final RalviLixContactUsCardView cardView;

    public ContactUsPrimaryClickListener(final RalviLixContactUsCardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void onClick(View view) {
        // The listener is fetched at tap time, so one set after this object was created still
        // receives the tap.
        if (RalviLixContactUsCardView.getListener(cardView) != null) RalviLixContactUsCardView.getListener(cardView).onCardClick();
    }
}
