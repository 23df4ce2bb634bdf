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
     * The step the code's string-literal decoder calls. That decoder recovers text the code keeps
     * hidden from a reader, so this step decodes nothing and gives an empty text.
     */
    public static String decodeText(short offset, byte mask, int seed, int key, int length) {
        return "";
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
