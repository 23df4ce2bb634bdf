// Stand-in for the Matomo analytics tracker (not served; an analytics service is not rebuilt):
// trackers keep their hits on the device and send nothing.
package org.matomo.sdk;

import android.content.Context;

public class Matomo {

    private static Matomo instance;

    private Matomo() {
    }

    public static synchronized Matomo getInstance(Context context) {
        if (instance == null) {
            instance = new Matomo();
        }
        return instance;
    }

    public Tracker newTracker(TrackerBuilder builder) {
        return new Tracker(builder.apiUrl, builder.siteId, builder.name);
    }
}
