package app.auth;

/**
 * What a method does for one capability: its code, by which the methods rank against each
 * other, the key they are sorted by, and its status.
 */
public final class MethodHandler {
    public final short code;
    public final short sortKey;
    public final AuthStatus status;

    public MethodHandler(short code, short sortKey, AuthStatus status) {
        this.code = code;
        this.sortKey = sortKey;
        this.status = status;
    }

    public final short getCode() {
        return code;
    }

    public final short getSortKey() {
        return sortKey;
    }

    public final AuthStatus getStatus() {
        return status;
    }
}
