/*
 * Makes one GET request to url, following redirects with a 1500 ms connect timeout, logs the
 * response code and returns the Set-Cookie header, or null when the response has none. url must be
 * set before calling, and the connection is disconnected even when reading fails.
 */
package app.net.session;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import livenesssdk.core.common.Logger;

import sydedor.core.common.SNUtils;

public class CookieFetcher {

    public static final String TAG = "q.b.a.a.e";
    public URL url;

    public String fetchCookie() throws IOException {
        HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
        urlConnection.setInstanceFollowRedirects(true);
        urlConnection.setConnectTimeout(1500);
        urlConnection.setRequestMethod("GET");
        try {
            Logger.debug(TAG, SNUtils.getCallerMethodName(),
                    "cookie fetch response code: " + urlConnection.getResponseCode());
            String headerField = urlConnection.getHeaderField("Set-Cookie");

            return headerField;
        } finally {
            urlConnection.disconnect();
        }
    }

}
