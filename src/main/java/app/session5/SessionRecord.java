package app.session5;

import app.auth.CipherMode;

import java.util.Date;

/**
 * The credentials the customer's open session gives: no key nor value, only when the session
 * vouched for the customer.
 */
public final class SessionRecord extends ActionRequest {

    public SessionRecord() {
        super(IssuerSource.CUSTOMER, new Date());
    }

    @Override
    public final byte[] getPrimaryKey() {
        return null;
    }

    @Override
    public final byte[] getSecondaryKey() {
        return null;
    }

    @Override
    public final String getLabel() {
        return CipherMode.SESSION.toString();
    }

    @Override
    public final CipherMode getKeyProvider() {
        return CipherMode.SESSION;
    }

    @Override
    public final byte[] getIv() {
        return null;
    }

    @Override
    public final String getEncoded() {
        return null;
    }
}
