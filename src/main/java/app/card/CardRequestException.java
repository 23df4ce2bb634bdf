package app.card;

/**
 * A card request whose data could not be read into the request sent for it.
 */
public final class CardRequestException extends Exception {
    public CardRequestException(String message) {
        super(message);
    }
}
