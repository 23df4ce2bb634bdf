package app.auth;

/**
 * What a method does for one capability: its code, by which the methods rank against each
 * other, and the key they are sorted by.
 */
public final class MethodHandler {
    public final short code;
    public final short sortKey;

    public MethodHandler(short code, short sortKey) {
        this.code = code;
        this.sortKey = sortKey;
    }

    public final short getCode() {
        return code;
    }

    public final short getSortKey() {
        return sortKey;
    }
}
