package fr.welvivik.sdk.transaction.hce;

import androidx.annotation.NonNull;

import app.mapping.HceTransactionData;

import fr.welvivik.sdk.transaction.Transaction;

import java.math.BigDecimal;
import java.util.Currency;
import java.util.Date;

/**
 * A contactless (HCE) payment made with a wallet card.
 */
public final class HceTransaction implements Transaction {

    @NonNull
    public final HceTransactionData innerTransaction;

    public HceTransaction(@NonNull HceTransactionData innerTransaction) {
        this.innerTransaction = innerTransaction;
    }

    @Override
    public String getId() {
        return innerTransaction.getId();
    }

    @Override
    public Currency getCurrency() {
        return innerTransaction.getCurrency();
    }

    @Override
    public BigDecimal getAmount() {
        return innerTransaction.getAmount();
    }

    @Override
    public String getCardBin() {
        return innerTransaction.getCardBin();
    }

    @Override
    public String getCardLastDigits() {
        return innerTransaction.getCardLastDigits();
    }

    @Override
    public String getCardLabel() {
        return innerTransaction.getCardLabel();
    }

    @Override
    public String getCardId() {
        return innerTransaction.getCardId();
    }

    @Override
    public String getCardGraphicResource() {
        return innerTransaction.getCardGraphicResource();
    }

    @Override
    public String getEmvApplicationId() {
        return innerTransaction.getEmvApplicationId();
    }

    @Override
    public String getEmvApplicationGroupId() {
        return innerTransaction.getEmvApplicationGroupId();
    }

    @Override
    public String getEmvApplicationGroupLabel() {
        return innerTransaction.getEmvApplicationGroupLabel();
    }

    @Override
    public String getMerchantName() {
        return innerTransaction.getMerchantName();
    }

    @Override
    public String getMerchantCategoryCode() {
        return innerTransaction.getMerchantCategoryCode();
    }

    @Override
    public Date getDate() {
        return innerTransaction.getDate();
    }

    @Override
    public boolean isGeolocated() {
        return innerTransaction.isGeolocated();
    }

    @Override
    public double getLatitude() {
        return innerTransaction.getLatitude();
    }

    @Override
    public double getLongitude() {
        return innerTransaction.getLongitude();
    }

    public TransactionType getTransactionType() {
        return innerTransaction.getTransactionType();
    }

    @Override
    public String toString() {
        return "HceTransaction{" +
                "id=" + getId() +
                ",amount=" + getAmount() +
                ",currency=" + getCurrency() +
                ",cardLastDigits=" + getCardLastDigits() +
                ",transactionType=" + getTransactionType() +
                "}";
    }
}
