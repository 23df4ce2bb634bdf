package app.creditcard.controllers;

import androidx.lifecycle.Observer;

import com.evnenix.data.credit_cards.CreditCardImageContentsData;

/**
 * Observes image content data for the main fragment and refreshes the fragment's images adapter
 * each time a value is delivered.
 */
public final class ImageContentsObserver<T> implements Observer {
    public final CreditCardMainFragment fragment;

    public ImageContentsObserver(CreditCardMainFragment creditCardMainFragment) {
        this.fragment = creditCardMainFragment;
    }

    @Override
    public void onChanged(Object contents) {
        // The cast throws ClassCastException if a value of any other type is delivered.
        CreditCardImageContentsData imageContents = (CreditCardImageContentsData) contents;
        // Every delivered value redraws the card images.
        CreditCardMainFragment.getImagesAdapter(this.fragment).notifyDataSetChanged();
    }
}
