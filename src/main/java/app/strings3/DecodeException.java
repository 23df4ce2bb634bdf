package app.strings3;

// A report could not be put together.
public final class DecodeException extends Exception {
    public DecodeException(String message) {
        super(message);
    }
}
