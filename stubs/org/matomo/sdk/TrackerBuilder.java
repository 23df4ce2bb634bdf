// Stand-in for the Matomo analytics tracker (not served): where a tracker would report.
package org.matomo.sdk;

public class TrackerBuilder {

    final String apiUrl;
    final int siteId;
    final String name;

    public TrackerBuilder(String apiUrl, int siteId, String name) {
        this.apiUrl = apiUrl;
        this.siteId = siteId;
        this.name = name;
    }
}
