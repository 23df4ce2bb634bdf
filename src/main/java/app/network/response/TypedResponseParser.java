package app.network.response;

import java.io.IOException;
import java.io.InputStream;

/**
 * Turns an answer's body into an object of the response type.
 */
public abstract class TypedResponseParser<ResponseObject> {

    public abstract ResponseObject parse(InputStream is) throws IOException;
}
