package app.crypto2;

/**
 * The drawable kind of cached resource: its cache files start with its label.
 */
public final class StringDecryptor extends EncodedText {

    public static final StringDecryptor INSTANCE = new StringDecryptor("drawable");

    public final String label;

    public StringDecryptor(String label) {
        this.label = label;
    }

    public final String getLabel() {
        return label;
    }

    @Override
    public final String toString() {
        return label;
    }
}
