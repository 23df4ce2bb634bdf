package app.fetch;

import app.auth.AbstractAuthenticationMethod;

import java.util.Date;

/**
 * The payment options found for a transaction: the authentication method offered for it and
 * the date they were found at.
 */
public class BaseResult {
    public static int cursor;
    public static int latch = 1;
    public Date date;
    public AbstractAuthenticationMethod offer;

    public final AbstractAuthenticationMethod getOffer() {
        return this.offer;
    }
}
