package app.error;

/**
 * A wallet feature the server's configuration turns on, by the key the configuration uses.
 */
public enum ComponentInfo {
    HCE("hce"),
    CHECKOUT("checkout"),
    SCA("sca");

    public final String key;

    ComponentInfo(String key) {
        this.key = key;
    }

    /**
     * The feature with the given key, or {@code null} for a key this wallet does not know.
     */
    public static ComponentInfo fromKey(String key) {
        for (ComponentInfo info : values()) {
            if (info.key.equals(key)) {
                return info;
            }
        }
        return null;
    }
}
