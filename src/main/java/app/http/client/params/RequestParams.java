package app.http.client.params;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

/**
 * A request's parameters: names and values sent with the call, in values; a plain RequestParams is
 * sent form-encoded.
 */
public class RequestParams {

    public final HashMap<String, String> values = new HashMap<>();

    public String getContentType() {
        return "application/x-www-form-urlencoded";
    }

    public byte[] getBody() {
        StringBuilder encoded = new StringBuilder();
        try {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                if (encoded.length() > 0)
                    encoded.append('&');
                encoded.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
            }
            return encoded.toString().getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return new byte[0];
        }
    }
}
