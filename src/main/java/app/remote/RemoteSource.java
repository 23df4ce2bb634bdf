package app.remote;

import app.token.Token;

import java.util.Map;

/**
 * Where a token's resource is fetched from: the token's name is the URL and its values are the
 * request headers.
 */
public final class RemoteSource {

    public final Endpoint endpoint;

    public RemoteSource(Token token) {
        this.endpoint = new Endpoint(token.getName(), token.getValues());
    }

    /**
     * Decodes nothing: stand-in for the hidden-string lookup of the code that fetches a source,
     * which this build does not have; it hands back its first argument as text.
     */
    public static String decodeText(short offset, byte key, int seedA, int seedB, int length) {
        return String.valueOf(offset);
    }

    public static final class Endpoint {
        public final String url;
        public final Map<String, String> headers;

        public Endpoint(String url, Map<String, String> headers) {
            this.url = url;
            this.headers = headers;
        }

        public final String getUrl() {
            return url;
        }

        public final Map<String, String> getHeaders() {
            return headers;
        }
    }
}
