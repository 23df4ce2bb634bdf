/*
 * Base for parsers that turn an InputStream into a typed response; readStream gives subclasses the
 * whole body as one string, and parse stays abstract.
 */
package app.network.response;

import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public abstract class ResponseParser<ResponseObject> extends TypedResponseParser<ResponseObject> {

    public ResponseObject result = null;

    public Class<ResponseObject> responseType;

    public ResponseParser() {
    }

    public ResponseParser(Class<ResponseObject> responseType) {
        this.responseType = responseType;
    }

    /**
     * readStream reads this field on every call, so a different encoding must be set before
     * parsing.
     */
    public String charset = "utf-8";

    public String readStream(InputStream is) throws IOException {
        BufferedReader in = new BufferedReader(
                new InputStreamReader(is, charset));
        StringBuilder buffer = new StringBuilder();
        String line;
        while ((line = in.readLine()) != null) {
            // Lines are joined with no separator, so line breaks vanish: a\nb becomes ab.
            buffer.append(line);
        }
        is.close();
        return buffer.toString();
    }

    /**
     * Hook for the Gson parsers to add adapters.
     */
    public void configureGson(GsonBuilder gb) {
    }

    @Override
    public abstract ResponseObject parse(InputStream is) throws IOException;

}
