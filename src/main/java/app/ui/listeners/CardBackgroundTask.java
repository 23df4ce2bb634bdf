/*
 * Sets a card's background to white when run; only the card is kept, not the fragment argument.
 */
package app.ui.listeners;

import android.graphics.Color;

import androidx.cardview.widget.CardView;

/**
 * Background change callback.
 */
public class CardBackgroundTask implements Runnable {
    public final CardView cardView;

    public CardBackgroundTask(SecondStepFragment fragment, CardView cardView) {
        this.cardView = cardView;
    }

    @Override
    public void run() {
        cardView.setCardBackgroundColor(Color.WHITE);
    }
}
