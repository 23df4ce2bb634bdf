package fr.welvivik.sdk.card;

import app.card.CardRequest;

/**
 * Collects the data of a card to add to the wallet; {@link #build()} makes the request the
 * wallet checks and sends.
 */
public final class CreateCardRequestBuilder {
    public String bin;
    public int binLength;
    public String lastDigits;
    public String pan;
    public byte[] securePan;
    public CreateCardRequestPanSource panSource;
    public String expiryDate;
    public String cvx2;
    public byte[] secureCvx2;
    public String issuerCardId;
    public String issuerData;
    public String cardholderName;
    public byte[] vtsEncPaymentInstrument;
    public byte[] mdesTav;
    public byte[] mdesFundingAccountInfo;
    public byte[] idemiaCipheredCardInformation;
    public String idemiaAuthCode;

    public final CreateCardRequestBuilder setPanSource(CreateCardRequestPanSource panSource) {
        this.panSource = panSource;
        return this;
    }

    public final CreateCardRequestBuilder setVtsEncPaymentInstrument(byte[] vtsEncPaymentInstrument) {
        this.vtsEncPaymentInstrument = vtsEncPaymentInstrument;
        return this;
    }

    public final CardRequest build() {
        return new CardRequest(this);
    }

    public final String getBin() {
        return bin;
    }

    public final int getBinLength() {
        return binLength;
    }

    public final String getLastDigits() {
        return lastDigits;
    }

    public final String getPan() {
        return pan;
    }

    public final byte[] getSecurePan() {
        return securePan;
    }

    public final CreateCardRequestPanSource getPanSource() {
        return panSource;
    }

    public final String getExpiryDate() {
        return expiryDate;
    }

    public final String getCvx2() {
        return cvx2;
    }

    public final byte[] getSecureCvx2() {
        return secureCvx2;
    }

    public final String getIssuerCardId() {
        return issuerCardId;
    }

    public final String getIssuerData() {
        return issuerData;
    }

    public final String getCardholderName() {
        return cardholderName;
    }

    public final byte[] getVtsEncPaymentInstrument() {
        return vtsEncPaymentInstrument;
    }

    public final byte[] getMdesTav() {
        return mdesTav;
    }

    public final byte[] getMdesFundingAccountInfo() {
        return mdesFundingAccountInfo;
    }

    public final byte[] getIdemiaCipheredCardInformation() {
        return idemiaCipheredCardInformation;
    }

    public final String getIdemiaAuthCode() {
        return idemiaAuthCode;
    }
}
