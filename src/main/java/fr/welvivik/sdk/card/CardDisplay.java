package fr.welvivik.sdk.card;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * Display attributes of a card.
 */
public final class CardDisplay {
    /**
     * The card to be displayed.
     */
    public final app.archive.CardRecord innerCard;

    /**
     * Creates a card display with its card to be displayed.
     *
     * @param innerCard the card to be displayed.
     */
    public CardDisplay(app.archive.CardRecord innerCard) {
        // Holds the same innerCard reference as the Card that created it. Label, colour and
        // drawable are therefore read on each call rather than captured here.
        this.innerCard = innerCard;
    }

    /**
     * Gets the label of the card display.
     *
     * @return the label of the card display.
     */
    public final String getLabel() {
        return innerCard.getOwnerName();
    }

    /**
     * Gets the foreground colour used to display this card.
     *
     * @return the foreground colour of the card.
     */
    public final String getForegroundColor() {
        return innerCard.getOwnerId();
    }

    /**
     * Gets the drawable used to display this card.
     *
     * @param context the context used to load the drawable.
     * @return the drawable used to display the card.
     */
    public final Drawable getGraphicResource(Context context) {
        // Nothing is cached: each call hands the given context to innerCard and returns whatever
        // it produces.
        return innerCard.getDrawable(context);
    }
}
