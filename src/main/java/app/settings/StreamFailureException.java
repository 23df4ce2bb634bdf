package app.settings;

import java.io.IOException;

public class StreamFailureException extends IOException {

    public StreamFailureException(String message) {
        super(message);
    }
}
