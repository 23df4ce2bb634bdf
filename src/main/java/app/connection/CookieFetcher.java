/*
 * Issues one GET to url, following redirects with a 1.5 s connect timeout, logs the status and
 * returns the Set-Cookie header, or null if it is absent. The url field must be set first; errors
 * propagate as IOException, and the connection is disconnected in every case.
 */
package app.connection;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import ocrcore.common.logging.AppLogger;
import nornemex.ocr.common.SNUtils;

public class CookieFetcher {
    public static final String TAG = "p.b.b.a.E";

    public URL url;

    public String fetchCookie() throws IOException {
        HttpURLConnection conn = (HttpURLConnection) this.url.openConnection();
        conn.setInstanceFollowRedirects(true);
        conn.setConnectTimeout(1500);
        conn.setRequestMethod("GET");
        try {
            int responseCode = conn.getResponseCode();
            AppLogger.INSTANCE.log(TAG, SNUtils.getCallerMethodName(), "cookie fetch response code: " + responseCode);
            return conn.getHeaderField("Set-Cookie");
        } finally {
            conn.disconnect();
        }
    }
}
