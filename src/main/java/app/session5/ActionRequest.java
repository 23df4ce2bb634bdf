package app.session5;

import app.auth.CipherMode;

import java.util.Date;

/**
 * Credentials the customer gave, turned into the key material the wallet uses, with who gave
 * them and when.
 */
public abstract class ActionRequest {

    /**
     * Who produced the credentials.
     */
    public enum IssuerSource {
        CUSTOMER,
        DEVICE,
        CARD,
        WALLET,
        DEFAULT,
        UNLOCK,
        ISSUER,
        BETA,
    }

    public final IssuerSource issuerSource;
    public final Date date;

    public ActionRequest(IssuerSource issuerSource, Date date) {
        this.issuerSource = issuerSource;
        this.date = date;
    }

    public abstract byte[] getPrimaryKey();

    public abstract byte[] getSecondaryKey();

    public abstract String getLabel();

    /**
     * The authentication method these credentials belong to.
     */
    public abstract CipherMode getKeyProvider();

    public abstract byte[] getIv();

    public abstract String getEncoded();

    /**
     * Whether the credentials are held as key material; plain credentials are not.
     */
    public boolean isKeyed() {
        return false;
    }

    /**
     * Whether the credentials are older than the method's validity.
     *
     * @param validitySeconds how long credentials of the method stay valid
     * @param now             the instant to check against
     */
    public final boolean isExpired(int validitySeconds, Date now) {
        return date.getTime() + validitySeconds * 1000L < now.getTime();
    }
}
