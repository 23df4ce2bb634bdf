/*
 * Edits the HTTP headers of each transport request. It sets user-agent to the client's session id.
 * When the default cookie handler has a store, it also adds the unexpired stored cookies for the
 * server URL as the Cookie header. TransportListener registers it for each transport, and it
 * reaches the session id and server url through that listener's SocketClient.
 */
package app.connection;

import io.socket.emitter.Emitter;

import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import ocrcore.common.logging.AppLogger;

public class RequestHeadersListener implements Emitter.Listener {
    public final TransportListener owner;

    public RequestHeadersListener(TransportListener owner) {
        this.owner = owner;
    }

    @Override
    public void call(Object... args) {
        // modify request headers
        Map<String, List<String>> headers = (Map<String, List<String>>) args[0];
        String sessionId;
        // The map is changed in place. A null map leaves the request untouched.
        if (headers != null) {
            sessionId = SocketClient.getSessionId(owner.owner);
            headers.put("user-agent", Collections.singletonList(sessionId));
            // These casts need the default CookieHandler to be a CookieManager, and they sit
            // outside the try below.
            if (CookieManager.getDefault() != null &&
                    ((CookieManager) CookieManager.getDefault()).getCookieStore() != null &&
                    ((CookieManager) CookieManager.getDefault()).getCookieStore().getCookies() != null) {
                try {
                    // Cookies are looked up by the server URL's URI. A malformed URL or URI is
                    // caught below and only logged, leaving the Cookie header unset.
                    final List<HttpCookie> cookieList = ((CookieManager) CookieManager.getDefault()).getCookieStore().get(new URL(SocketClient.getServerUrl(owner.owner)).toURI());
                    // With no stored cookies, any existing Cookie header is kept as it was.
                    if (cookieList.isEmpty()) {
                        return;
                    }
                    final List<String> list = new ArrayList<>();

                    for (HttpCookie hc : cookieList) {
                        if (!hc.hasExpired()) {
                            // Each entry is the cookie's text plus a semicolon. Duplicates are
                            // skipped, and only entries passing checkPrintable are kept.
                            String cookie = hc.toString() + ";";

                            if (!list.contains(cookie)) {

                                if (SocketClient.checkPrintable(owner.owner, cookie)) {
                                    list.add(cookie);
                                }
                            }
                        }
                    }
                    AppLogger.INSTANCE.debug(SocketClient.TAG, "transport", "all cookies before putting to socket header: " + list);

                    // Replaces any existing Cookie header, even with an empty list when every
                    // cookie was expired or filtered out.
                    headers.put("Cookie", list);

                } catch (Exception e) {
                    final String ms = " Exception " + e.toString();
                    AppLogger.INSTANCE.error(SocketClient.TAG, "transport", ms);
                }
            }
        }
    }
}
