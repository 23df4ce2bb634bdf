package app.callback3;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A pushed authentication request as the wallet keeps it: its serial, kind, dates and claims.
 */
public final class AuthToken {
    public final long serial;
    public final AuthType kind;
    public final Date date;
    public final Date expiry;
    public final JSONObject claims;

    public AuthToken(long serial, AuthType kind, Date date, Date expiry, JSONObject claims) {
        this.serial = serial;
        this.kind = kind;
        this.date = date;
        this.expiry = expiry;
        this.claims = claims;
    }

    public final long getSerial() {
        return this.serial;
    }

    public final AuthType getKind() {
        return this.kind;
    }

    public final JSONObject getClaims() {
        return this.claims;
    }

    public final boolean isExpired(Date now) {
        return this.expiry != null && this.expiry.before(now);
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("serial", this.serial);
        json.put("kind", this.kind.name());
        json.put("date", this.date.getTime());
        if (this.expiry != null) {
            json.put("expiry", this.expiry.getTime());
        }
        if (this.claims != null) {
            json.put("claims", this.claims);
        }
        return json;
    }

    public static AuthToken fromJson(JSONObject json) throws JSONException {
        Date expiry = json.has("expiry") ? new Date(json.getLong("expiry")) : null;
        return new AuthToken(json.getLong("serial"), AuthType.valueOf(json.getString("kind")), new Date(json.getLong("date")),
                expiry, json.optJSONObject("claims"));
    }
}
