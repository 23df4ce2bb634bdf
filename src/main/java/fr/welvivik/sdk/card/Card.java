package fr.welvivik.sdk.card;

import android.content.Context;
import android.graphics.drawable.Drawable;

import fr.welvivik.sdk.WelvivikCallback;
import fr.welvivik.sdk.card.emvapplication.EmvApplicationGroup;
import fr.welvivik.sdk.exception.WalletValidationException;

import java.util.Date;
import java.util.Map;

/**
 * Represents a card in the wallet.
 */
public final class Card {
    /**
     * The internal card backing this representation.
     */
    public final app.archive.CardRecord innerCard;
    /**
     * The various display attributes of the card.
     */
    public fr.welvivik.sdk.card.CardDisplay cardDisplay;

    /**
     * Creates a card with its internal representation.
     *
     * @param innerCard the internal card.
     */
    public Card(app.archive.CardRecord innerCard) {
        // This reference is the card's only state besides the cached display. Every getter reads
        // through innerCard on each call, so values reflect its state at call time, and a null
        // innerCard fails only when a getter is first used.
        this.innerCard = innerCard;
    }

    /**
     * Gets the unique identifier of the card.
     *
     * @return the unique identifier of the card.
     */
    public final String getId() {
        return innerCard.getId();
    }

    /**
     * Gets the label of the card as a {@link String}.
     *
     * @return the label of the card.
     */
    @Deprecated
    public final String getLabel() {
        return innerCard.getLegacyId();
    }

    /**
     * Gets the bank identification number as a {@link String}.
     *
     * @return the bank identification number.
     */
    public final String getBin() {
        return innerCard.getLabel();
    }

    /**
     * Gets the expiry date of the card as a {@link Date}.
     *
     * @return the expiry date of the card.
     */
    public final Date getExpiryDate() {
        return innerCard.getExpiryDate();
    }

    /**
     * Gets the issuer's identifier of the card as a {@link String}.
     *
     * @return the issuer's identifier of the card.
     */
    public final String getIssuerCardId() {
        return innerCard.getPan();
    }

    /**
     * Gets the issuer data associated with the card as a {@link String}.
     *
     * @return the issuer data associated with the card.
     */
    public final String getIssuerData() {
        return innerCard.getToken();
    }

    /**
     * Gets the last digits of the card number as a {@link String}.
     *
     * @return the last digits of the card number.
     */
    public final String getLastDigits() {
        return innerCard.getSerialNumber();
    }

    /**
     * Gets the languages configured for the card as a {@link String}.
     *
     * @return the languages configured for the card.
     */
    public final String getLanguages() {
        return innerCard.getName();
    }

    /**
     * Gets the country code number of the card.
     *
     * @return the country code of the card.
     */
    public final Short getCountryCodeNumber() {
        // The value is a boxed Short, so unboxing a null result to short would throw
        // NullPointerException.
        return innerCard.getCode();
    }

    /**
     * Gets the drawable used to display this card.
     *
     * @param context the context used to load the drawable.
     * @return the drawable used to display the card.
     */
    @Deprecated
    public final Drawable getTspGraphicResource(Context context) {
        return innerCard.getDrawable(context);
    }

    /**
     * Gets the graphic resource of the card as a {@link String}.
     *
     * @return the graphic resource of the card.
     */
    @Deprecated
    public final String getGraphicResource() {
        return innerCard.getLegacyCode();
    }

    /**
     * Gets the text used to describe the card.
     *
     * @return the label to display.
     */
    @Deprecated
    public final String getTspLabel() {
        return innerCard.getOwnerName();
    }

    /**
     * Gets the current status of the card.
     *
     * @return the current status of the card.
     */
    public final CardStatus getStatus() {
        return innerCard.getStatus();
    }

    /**
     * Indicates whether the card is provisioned.
     *
     * @return {@code true} if the card is provisioned.
     */
    public final boolean isProvisioned() {
        return innerCard.isActive();
    }

    /**
     * Gets the number of payment application groups associated with the card.
     *
     * @return the number of payment application groups associated with the card.
     */
    public final int countGroups() {
        return innerCard.getApplicationCount();
    }

    /**
     * Gets the number of payment keys available for the card.
     *
     * @return the number of available payment keys.
     */
    public final int getAvailablePaymentKeyNumber() {
        return innerCard.getMaxPriority();
    }

    /**
     * Gets the identifier of the group selected for the next transaction as a {@link String}.
     *
     * @return the identifier of the group selected for the next transaction.
     */
    public final String getNextTransactionGroupId() {
        return innerCard.getSelectedName();
    }

    /**
     * Gets the identifier of the card default group as a {@link String}.
     *
     * @return the identifier of the card default group.
     */
    public final String getDefaultGroupId() {
        return innerCard.getDefaultAid();
    }

    /**
     * Gets the payment application group associated with the identifier passed as parameter.
     *
     * @param groupId the identifier of the payment application group to retrieve.
     * @return the payment application group associated with the identifier.
     */
    public final EmvApplicationGroup getGroup(String groupId) {
        // groupId is forwarded unchanged. This method adds no null check or lookup of its own, so
        // findGroup alone decides what an unknown identifier returns.
        return innerCard.getGroups(groupId);
    }

    /**
     * Lists associated payment application groups by their respective identifiers as
     * {@link String}.
     *
     * @return the associated payment application groups.
     */
    public final Map<String, EmvApplicationGroup> groups() {
        return innerCard.getGroups();
    }

    /**
     * Sets or updates the application group to be used during the next transaction with this card.
     *
     * @param aid the identifier of the card application group to be used.
     */
    public final void setNextTransactionGroup(final String aid) {
        innerCard.registerApplication(aid);
    }

    /**
     * Resets the application group that was set to be selected for the next transaction with
     * the card.
     */
    public final void resetNextTransactionGroup() {
        innerCard.delete();
    }

    /**
     * Sets the default application group for this wallet card by its identifier.
     *
     * @param groupId the identifier of the group that should be set as default.
     */
    public final void setDefaultGroup(String groupId) throws WalletValidationException {
        // WalletValidationException is declared here and the only call is selectApplication, so
        // any such exception comes from there unchanged.
        innerCard.selectApplication(groupId);
    }

    /**
     * Deletes the card from the wallet.
     *
     * @param context the context to be used during the deletion process.
     * @param callback the callback notified of the result of the operation.
     */
    public final void delete(Context context, WelvivikCallback callback) {
        innerCard.activate(context, callback);
    }

    /**
     * Gets the display-compatible representation of the card.
     *
     * @return a display-compatible card representation.
     */
    public final CardDisplay getDisplay() {
        // The display is created on first use and then reused, so repeated calls return the same
        // CardDisplay. cardDisplay is public, so a value assigned from outside is returned as is.
        // Setting it back to null makes the next call build a fresh one over the same innerCard.
        if (cardDisplay == null) {
            cardDisplay = new CardDisplay(innerCard);
        }
        return cardDisplay;
    }

    @Override
    public final String toString() {
        // The text is built from the public getters, so it shows current values. String
        // concatenation renders any null, such as a null country code, as "null". Languages and
        // country code are printed without quotes, unlike the string fields.
        return "Card{" +
                "id='" + getId() + '\'' +
                ", bin='" + getBin() + '\'' +
                ", expiryDate=" + getExpiryDate() +
                ", lastDigits='" + getLastDigits() + '\'' +
                ", issuerData='" + getIssuerData() + '\'' +
                ", issuerCardId='" + getIssuerCardId() + '\'' +
                ", languages=" + getLanguages() +
                ", countryCodeNumber=" + getCountryCodeNumber() +
                '}';
    }
}
