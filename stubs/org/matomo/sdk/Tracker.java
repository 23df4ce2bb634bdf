// Stand-in for the Matomo analytics tracker (not served; an analytics service is not rebuilt):
// each hit is kept in order, with its parameters, and nothing is sent.
package org.matomo.sdk;

import org.matomo.sdk.dispatcher.Dispatcher;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Tracker {

    private final String apiUrl;
    private final int siteId;
    private final String name;
    private final Dispatcher dispatcher = new Dispatcher();
    private final List<Map<String, String>> hits = new ArrayList<>();
    private long sessionTimeout = 30 * 60 * 1000;

    Tracker(String apiUrl, int siteId, String name) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.name = name;
    }

    public Dispatcher getDispatcher() {
        return dispatcher;
    }

    public void setSessionTimeout(long milliseconds) {
        sessionTimeout = milliseconds;
    }

    private String userId;

    /** The user that the hits from now on are tagged with. */
    public void setUserId(String userId) {
        this.userId = userId;
    }

    public synchronized void track(Map<String, String> hit) {
        if (userId != null) {
            hit.put("uid", userId);
        }
        hits.add(hit);
    }

    public synchronized List<Map<String, String>> getHits() {
        return new ArrayList<>(hits);
    }
}
