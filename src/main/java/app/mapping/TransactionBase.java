/*
 * Holds the state of one payment transaction (description, date, coordinates, card, merchant,
 * currency, EMV application, reference, id and amount) and serves it through the Transaction
 * interface. Each field is public and also has a setter, so direct writes and setter calls change
 * the same state. The coordinates use -1 to mean unset, which both updateLocation and isGeolocated
 * rely on. Subclasses must supply the conversion to the exposed type, a completeness check and a
 * type code, and cloning is refused.
 */
package app.mapping;

import android.location.Location;

import app.codec3.Amount;

import fr.welvivik.sdk.transaction.Transaction;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

/**
 * ExposedTransaction is the interface-facing type that a subclass returns from
 * toExposedTransaction.
 */
public abstract class TransactionBase<ExposedTransaction extends Transaction> implements Transaction {

    public String description;

    public Date date;

    /**
     * Latitude and longitude start at -1, the marker that isGeolocated reads as unset until a
     * location is stored.
     */
    public double latitude = -1;

    public double longitude = -1;

    public String cardBin;

    public String cardLabel;

    public String cardGraphicResource;

    public String cardLastDigits;

    public String cardId;

    public String merchantCategoryCode;

    public String merchantName;

    /**
     * Holds the Amount that carries the currency code; getCurrency converts it to a
     * java.util.Currency, while getCurrencyInfo returns it unchanged.
     */
    public Amount currency;

    public String emvApplicationId;

    public String emvApplicationGroupId;

    public String subtitle;

    public String emvApplicationGroupLabel;

    public String reference;

    public String transactionId;

    public BigDecimal amount;

    @Override
    public final String getId() {
        // Returns the same value as getTransactionId, so the interface id and transactionId cannot
        // diverge.
        return this.transactionId;
    }

    public final String getDescription() {
        return this.description;
    }

    public final void setDescription(final String description) {
        this.description = description;
    }

    @Override
    public final Date getDate() {
        // Returns a new Date built from the stored time, so changing the result leaves this object
        // untouched; a NullPointerException results if no date has been set.
        return new Date(this.date.getTime());
    }

    public final void setDate(final Date date) {
        this.date = date;
    }

    /** A transaction counts as geolocated unless both coordinates are unset (-1). */
    @Override
    final public boolean isGeolocated() {
        // Only the pair (-1, -1) counts as unset; for example latitude 10 with longitude -1 still
        // returns true.
        if ((this.longitude == -1) && (this.latitude == -1)) {
            return false;
        }
        return true;
    }

    @Override
    public final double getLatitude() {
        return this.latitude;
    }

    public final void setLatitude(final double latitude) {
        this.latitude = latitude;
    }

    @Override
    public final double getLongitude() {
        return this.longitude;
    }

    public final void setLongitude(final double longitude) {
        this.longitude = longitude;
    }

    @Override
    public final String getCardBin() {
        return this.cardBin;
    }

    public final void setCardBin(final String cardBin) {
        this.cardBin = cardBin;
    }

    @Override
    public final String getCardLabel() {
        return this.cardLabel;
    }

    public final void setCardLabel(final String cardLabel) {
        this.cardLabel = cardLabel;
    }

    @Override
    public String getCardGraphicResource() {
        return this.cardGraphicResource;
    }

    public final void setCardGraphicResource(final String cardGraphicResource) {
        this.cardGraphicResource = cardGraphicResource;
    }

    @Override
    public final String getCardLastDigits() {
        return this.cardLastDigits;
    }

    public final void setCardLastDigits(final String cardLastDigits) {
        this.cardLastDigits = cardLastDigits;
    }

    @Override
    public final String getCardId() {
        return this.cardId;
    }

    public final void setCardId(final String cardId) {
        this.cardId = cardId;
    }

    @Override
    public String getMerchantCategoryCode() {
        return this.merchantCategoryCode;
    }

    public final void setMerchantCategoryCode(final String merchantCategoryCode) {
        this.merchantCategoryCode = merchantCategoryCode;
    }

    @Override
    public final String getMerchantName() {
        // A missing merchant name comes back as an empty string, so callers never receive null
        // from this getter.
        return (this.merchantName == null) ? "" : this.merchantName;
    }

    public final void setMerchantName(final String merchantName) {
        this.merchantName = merchantName;
    }

    @Override
    public final Currency getCurrency() {
        // A null Amount gives null, but Currency.getInstance throws IllegalArgumentException when
        // the code is not a known ISO 4217 currency.
        return (this.currency == null) ? null : Currency.getInstance(this.currency.getCurrencyCode());
    }

    public final Amount getCurrencyInfo() {
        return this.currency;
    }

    public final void setCurrency(final Amount currency) {
        this.currency = currency;
    }

    @Override
    public final String getEmvApplicationId() {
        return this.emvApplicationId;
    }

    public final void setEmvApplicationId(final String emvApplicationId) {
        this.emvApplicationId = emvApplicationId;
    }

    @Override
    public final String getEmvApplicationGroupId() {
        return this.emvApplicationGroupId;
    }

    public final void setEmvApplicationGroupId(final String emvApplicationGroupId) {
        this.emvApplicationGroupId = emvApplicationGroupId;
    }

    @Override
    public final String getEmvApplicationGroupLabel() {
        return this.emvApplicationGroupLabel;
    }

    public final void setEmvApplicationGroupLabel(final String emvApplicationGroupLabel) {
        this.emvApplicationGroupLabel = emvApplicationGroupLabel;
    }

    public final String getReference() {
        return this.reference;
    }

    public final void setReference(final String reference) {
        this.reference = reference;
    }

    public final String getTransactionId() {
        return this.transactionId;
    }

    public final void setTransactionId(final String transactionId) {
        this.transactionId = transactionId;
    }

    public final String getSubtitle() {
        return this.subtitle;
    }

    public final void setSubtitle(final String subtitle) {
        this.subtitle = subtitle;
    }

    @Override
    public final BigDecimal getAmount() {
        return this.amount;
    }

    public final void setAmount(final BigDecimal amount) {
        this.amount = amount;
    }

    /**
     * Subclasses build the object handed out through the interface, typed by the class parameter.
     */
    public abstract ExposedTransaction toExposedTransaction();

    public abstract boolean isComplete();

    public abstract int getType();

    public final void updateLocation(final Location location) {
        // A null location resets both coordinates to -1, so isGeolocated returns false afterwards
        // rather than keeping an earlier position.
        if (location == null) {
            this.longitude = -1;
            this.latitude = -1;
        } else {
            this.longitude = location.getLongitude();
            this.latitude = location.getLatitude();
        }
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        // Always throws, and because the method is final no subclass can make instances cloneable.
        throw new CloneNotSupportedException();
    }
}
