package app.deviceinfo;

// A device detail the report needs is not there; the kind tells which problem it is.
public final class ConfigKinds extends Exception {
    public final ConfigKind kind;

    public ConfigKinds(ConfigKind kind, String message) {
        super(message);
        this.kind = kind;
    }

    public enum ConfigKind {
        MISSING
    }
}
