// Stand-in for the Matomo analytics tracker (not served): builds page-view and event hits with
// their visit variables and hands them to a tracker.
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

import java.util.LinkedHashMap;
import java.util.Map;

public class TrackHelper {

    final Map<String, String> params = new LinkedHashMap<>();

    public static TrackHelper track() {
        return new TrackHelper();
    }

    /** Visit variable {@code index}, as the tracking API's cvar pairs: "index" -> [name, value]. */
    public TrackHelper visitVariables(int index, String name, String value) {
        params.put("cvar" + index, "[\"" + name + "\",\"" + value + "\"]");
        return this;
    }

    public EventBuilder event(String category, String action) {
        return new EventBuilder(this, category, action);
    }

    public Screen screen(String path) {
        return new Screen(this, path);
    }

    public static class EventBuilder {
        private final Map<String, String> params;

        EventBuilder(TrackHelper helper, String category, String action) {
            params = new LinkedHashMap<>(helper.params);
            params.put("e_c", category);
            params.put("e_a", action);
        }

        public EventBuilder name(String name) {
            if (name != null) params.put("e_n", name);
            return this;
        }

        public EventBuilder value(Float value) {
            if (value != null) params.put("e_v", String.valueOf(value));
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(params);
        }
    }

    public static class Screen {
        private final Map<String, String> params;

        Screen(TrackHelper helper, String path) {
            params = new LinkedHashMap<>(helper.params);
            params.put("url", path);
        }

        public Screen title(String title) {
            if (title != null) params.put("action_name", title);
            return this;
        }

        public void with(Tracker tracker) {
            tracker.track(params);
        }
    }
}
