package fr.welvivik.sdk.transaction;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

/**
 * Interface providing information about a user payment made with his smartphone.
 */
public interface Transaction {

    /**
     * The identifier of the transaction.
     *
     * @return The identifier.
     */
    public String getId();

    /**
     * The currency of the transaction.
     *
     * @return The currency.
     */
    public Currency getCurrency();

    /**
     * The amount of the transaction.
     *
     * @return The amount.
     */
    public BigDecimal getAmount();

    /**
     * The BIN of the card used for this payment.
     *
     * @return The card BIN.
     */
    public String getCardBin();

    /**
     * The last digits of the card used for this payment.
     *
     * @return The last digits.
     */
    public String getCardLastDigits();

    /**
     * The label of the card used for this payment.
     *
     * @return The card label.
     */
    public String getCardLabel();

    /**
     * The ID of the card used for this payment.
     *
     * @return The card ID.
     */
    public String getCardId();

    /**
     * The graphic resource of the card used for this payment.
     *
     * @return The graphic resource.
     */
    public String getCardGraphicResource();

    /**
     * ID of the EMV Application used for the transaction.
     *
     * @return The EMV Application ID.
     * @see #getEmvApplicationGroupId()
     */
    public String getEmvApplicationId();

    /**
     * ID of the EMV Application group used for the transaction.
     *
     * @return The EMV application group ID.
     * @see #getEmvApplicationId()
     */
    public String getEmvApplicationGroupId();

    /**
     * Label for the EMV Application group.
     *
     * @return The EMV application group label.
     * @see #getEmvApplicationGroupId()
     */
    public String getEmvApplicationGroupLabel();

    /**
     * The Merchant name of the transaction.
     *
     * @return The name of the Merchant.
     */
    public String getMerchantName();

    /**
     * The Merchant Category Code of the transaction.
     *
     * @return The Merchant Category Code.
     */
    public String getMerchantCategoryCode();

    /**
     * The date of the transaction.
     *
     * @return The date of the payment transaction.
     */
    public Date getDate();

    /**
     * Returns a boolean indicating if the transaction contains geolocation data.
     *
     * @return {@code true} if the transaction contains geolocation data, {@code false} otherwise.
     */
    public boolean isGeolocated();

    /**
     * The latitude of the geolocation where the transaction has been performed.
     *
     * @return The latitude payment was performed.
     */
    public double getLatitude();

    /**
     * The longitude of the geolocation where the transaction has been performed.
     *
     * @return The longitude payment was performed.
     */
    public double getLongitude();
}
