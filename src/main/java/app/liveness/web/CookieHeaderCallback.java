/*
 * Request-header listener that copies every cookie from the default CookieManager's store into the
 * outgoing "Cookie" header of a socket transport request. It leaves the headers untouched when the
 * header map is null or when there is no default manager, no store, no cookie list or an empty
 * list.
 */
package app.liveness.web;

import io.socket.emitter.Emitter;

import java.net.CookieManager;
import java.net.HttpCookie;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import livenesssdk.core.common.Logger;

public class CookieHeaderCallback implements Emitter.Listener {
    /**
     * The transport callback argument is not kept.
     */
    public CookieHeaderCallback(TransportCallback transportCallback) {
        super();
    }

    @Override
    public void call(Object... args) {
        Map headers = (Map)args[0];
        if(headers != null) {
            if(CookieManager.getDefault() == null) {
                return;
            }

            if(((CookieManager)CookieManager.getDefault()).getCookieStore() == null) {
                return;
            }

            if(((CookieManager)CookieManager.getDefault()).getCookieStore().getCookies() == null) {
                return;
            }

            List cookies = ((CookieManager)CookieManager.getDefault()).getCookieStore().getCookies();
            if(cookies.isEmpty()) {
                String tag = LivenessWebProcessor.TAG;
                return;
            }

            ArrayList cookieHeader = new ArrayList();
            Iterator iterator = cookies.iterator();
            while(iterator.hasNext()) {
                String cookie = ((HttpCookie)iterator.next()).toString() + ";";
                // Each entry is the cookie's toString() plus ";", and duplicates are dropped, so
                // two identical cookies in the store give one header entry.
                if(!cookieHeader.contains(cookie)) {
                    cookieHeader.add(cookie);
                }
            }

            Logger.INSTANCE.log(LivenessWebProcessor.TAG, "EVENT_TRANSPORT", "all cookies before putting to socket header: " + cookieHeader.size());
            // Puts the whole list of strings under "Cookie", replacing any entry already in the
            // map.
            headers.put("Cookie", cookieHeader);
            return;
        }

        String tag = LivenessWebProcessor.TAG;
    }
}
