package app.callback3;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A pushed authentication request as the wallet keeps it: its serial, kind, dates and claims.
 * Its stored form names them by strings the code hides, taken as {@link SyncManager} takes the
 * request's own; they are not decoded.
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
        json.put(SyncManager.decode(null, 127, null, "").intern(), this.serial);
        json.put(SyncManager.decode(null, 127, null, "").intern(), this.kind.name());
        json.put(SyncManager.decode(null, 127, null, "").intern(), this.date.getTime());
        if (this.expiry != null) {
            json.put(SyncManager.decode(null, 127, null, "").intern(), this.expiry.getTime());
        }
        if (this.claims != null) {
            json.put(SyncManager.decode(null, 127, null, "").intern(), this.claims);
        }
        return json;
    }

    public static AuthToken fromJson(JSONObject json) throws JSONException {
        Date expiry = json.has(SyncManager.decode(null, 127, null, "").intern())
                ? new Date(json.getLong(SyncManager.decode(null, 127, null, "").intern())) : null;
        return new AuthToken(json.getLong(SyncManager.decode(null, 127, null, "").intern()),
                AuthType.valueOf(json.getString(SyncManager.decode(null, 127, null, "").intern())),
                new Date(json.getLong(SyncManager.decode(null, 127, null, "").intern())), expiry,
                json.optJSONObject(SyncManager.decode(null, 127, null, "").intern()));
    }
}
