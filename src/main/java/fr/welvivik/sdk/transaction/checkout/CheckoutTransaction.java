package fr.welvivik.sdk.transaction.checkout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.checkout.CheckoutContext;

import fr.welvivik.sdk.transaction.Transaction;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

/**
 * Class wrapping information about a Checkout transaction.<br><br>
 *
 * See {@link Transaction} to have all information available about a transaction.
 *
 * <br><br>
 *
 * @see Transaction
 * @see WalletCheckoutTransactionCallback
 */
@SuppressWarnings("unused")
public final class CheckoutTransaction implements Transaction {
    //region ATTRIBUTES
    //public

    @NonNull
    public final CheckoutContext innerTransaction;

    //endregion

    //region CONSTRUCTORS
    //public

    public CheckoutTransaction(@NonNull CheckoutContext innerTransaction) {
        // Only the reference is kept. Every getter reads through to this context on each call, so
        // later changes to it show up in this wrapper.
        this.innerTransaction = innerTransaction;
    }

    //endregion

    //region GETTERS
    //public

    /**
     * Gets the amount of the transaction.<br>
     * To get the currency of the transaction use {@link #getCurrency()}
     *
     * @return amount of the transaction
     * @see #getCurrency()
     */
    @Override
    @NonNull
    public BigDecimal getAmount() {
        return innerTransaction.getAmount();
    }

    /**
     * Gets the first digits of the card used for the transaction, known as "bank identification number" or BIN.
     *
     * @return BIN of the card
     */
    @Override
    @NonNull
    public String getCardBin() {
        return innerTransaction.getCardBin();
    }

    /**
     * Gets the graphic resource of the card.
     *
     * @return the card graphic resource
     */
    @Override
    @Nullable
    public String getCardGraphicResource() {
        return innerTransaction.getCardGraphicResource();
    }

    /**
     * Gets the ID associated to the card used for the transaction.
     *
     * @return ID of the card
     */
    @Override
    @NonNull
    public String getCardId() {
        return innerTransaction.getCardId();
    }

    /**
     * Gets the visual label of the card.
     *
     * @return label associated to the card
     */
    @Override
    @NonNull
    public String getCardLabel() {
        return innerTransaction.getCardLabel();
    }

    /**
     * Gets the last digits of the card used for the transaction.
     *
     * @return last digits of the card
     */
    @Override
    @NonNull
    public String getCardLastDigits() {
        return innerTransaction.getCardLastDigits();
    }

    /**
     * Gets the ID of the shopping cart associated to the transaction.
     *
     * @return ID of the shopping cart.
     */
    @NonNull
    public String getCartId() {
        // The cart ID is read from the context's token; no separate cart field is used.
        return innerTransaction.getToken();
    }

    /**
     * Gets the Checkout ID of the transaction.
     *
     * @return Checkout ID of the transaction
     */
    @NonNull
    public String getCheckoutId() {
        // Reads the same source as getId(), so the checkout ID and the transaction ID always
        // match.
        return innerTransaction.getId();
    }

    /**
     * Gets the currency of the transaction.<br>
     * To get the amount of the transaction use {@link #getAmount()}
     *
     * @return currency of the transaction
     * @see #getAmount()
     */
    @Override
    @NonNull
    public Currency getCurrency() {
        return innerTransaction.getCurrency();
    }

    /**
     * Gets the date of the transaction.
     *
     * @return a copy of the date of the transaction
     */
    @Override
    @NonNull
    public Date getDate() {
        // Date is mutable, so a clone is returned. Changing the result never alters the date held
        // by innerTransaction, and each call allocates a new Date.
        return (Date) innerTransaction.getDate().clone();
    }

    /**
     * Gets the ID of the EMV application group used for the transaction.
     *
     * @return ID of the EMV application group
     */
    @Override
    @NonNull
    public String getEmvApplicationGroupId() {
        return innerTransaction.getEmvApplicationGroupId();
    }

    /**
     * Gets the label of the EMV application group used for the transaction.
     *
     * @return label of the EMV application group
     */
    @Override
    @NonNull
    public String getEmvApplicationGroupLabel() {
        return innerTransaction.getEmvApplicationGroupLabel();
    }

    /**
     * Gets the ID of the EMV application used for the transaction.
     *
     * @return ID of the EMV application
     */
    @Override
    @NonNull
    public String getEmvApplicationId() {
        return innerTransaction.getEmvApplicationId();
    }

    /**
     * Gets the Checkout ID of the transaction.
     *
     * @return Checkout ID of the transaction
     */
    @Override
    @NonNull
    public String getId() {
        // Mirrors getCheckoutId(); both return innerTransaction.getId().
        return innerTransaction.getId();
    }

    /**
     * Gets the latitude of the geolocation of the transaction.<br><br>
     * Use {@link #isGeolocated()} to know if geolocation has worked.
     *
     * @return latitude of the transaction
     * @see #isGeolocated()
     */
    @Override
    public double getLatitude() {
        // Returned even when isGeolocated() is false. Callers must check that first and ignore
        // this value otherwise.
        return innerTransaction.getLatitude();
    }

    /**
     * Gets the longitude of the geolocation of the transaction.<br><br>
     * Use {@link #isGeolocated()} to know if geolocation has worked.
     *
     * @return longitude of the transaction
     * @see #isGeolocated()
     */
    @Override
    public double getLongitude() {
        // Same rule as getLatitude(): this value is meaningful only when isGeolocated() is true.
        return innerTransaction.getLongitude();
    }

    /**
     * Gets the Merchant Category Code (MCC) of the transaction.<br>
     *
     * @return MCC of the transaction
     */
    @Override
    @Nullable
    public String getMerchantCategoryCode() {
        return innerTransaction.getMerchantCategoryCode();
    }

    /**
     * Gets the ID of the merchant associated to the transaction.
     *
     * @return ID of the merchant
     */
    @NonNull
    public String getMerchantId() {
        // The merchant ID comes from the context's merchant code.
        return innerTransaction.getMerchantCode();
    }

    /**
     * Gets the logo URL of the merchant associated to the transaction.
     *
     * @return logo URL of the merchant
     */
    @Nullable
    public String getMerchantLogoUrl() {
        // The logo URL is carried in the context's third reference field and may be null.
        return innerTransaction.getReference3();
    }

    /**
     * Gets the name of the merchant associated to the transaction.
     *
     * @return name of the merchant
     */
    @Override
    @NonNull
    public String getMerchantName() {
        return innerTransaction.getMerchantName();
    }

    /**
     * Gets the status of the Checkout transaction.
     *
     * @return {@link CheckoutTransactionStatus} of the transaction.
     */
    @NonNull
    public CheckoutTransactionStatus getStatus() {
        // The status enum is returned as the context holds it, with no mapping.
        return innerTransaction.getStatus();
    }

    /**
     * Returns whether the values of latitude && longitude of the transaction are valid.<br><br>
     * If false is returned values of latitude && longitude should be ignored.
     *
     * @return {@code true} if the latitude and longitude of the transaction are valid; otherwise, returns {@code false}.
     */
    @Override
    public boolean isGeolocated() {
        return innerTransaction.isGeolocated();
    }

    /**
     * Gets an information string with some information about the transaction/used card for logs.
     *
     * @return information string
     */
    @Override
    @NonNull
    public String toString() {
        // Each getter is called afresh, so the string reflects the context at call time, and
        // getDate() allocates a copy. Nullable fields such as cardGraphicResource and
        // merchantLogoUrl print as "null". The output includes the card BIN, last digits, card ID
        // and coordinates.
        return "CheckoutTransaction{"
                + "currency="+getCurrency()
                + ",amount="+getAmount()
                + ",merchantName="+getMerchantName()
                + ",longitude="+getLongitude()
                + ",latitude="+getLatitude()
                + ",isGeolocated="+isGeolocated()
                + ",cardLabel="+getCardLabel()
                + ",cardBin="+getCardBin()
                + ",cardLastDigits="+getCardLastDigits()
                + ",cardId="+getCardId()
                + ",emvApplicationGroupLabel="+getEmvApplicationGroupLabel()
                + ",emvApplicationGroupId="+getEmvApplicationGroupId()
                + ",date="+getDate()
                + ",cardGraphicResource="+getCardGraphicResource()
                + ",checkoutId="+getCheckoutId()
                + ",status="+getStatus()
                + ",merchantId="+getMerchantId()
                + ",merchantLogoUrl="+getMerchantLogoUrl()
                + "}";
    }
    //endregion
}
