/*
 * Keeps each route and its handler in a HashMap keyed by the route's creation time. Every public
 * method synchronizes on the table, so lookups and changes from several threads do not interleave.
 * register stores an Entry, findHandler and findRoute read it without removing it, and unregister
 * removes it and returns both halves as a Pair. Registering another route with the same creation
 * time replaces the earlier entry.
 */
package app.route;

import android.util.Pair;

import java.util.HashMap;
import java.util.Map;

// Routes and their handlers, keyed by the route's creation time.
public final class RouteTable {
    public static int counterA;
    public static int counterB = 1;

    /**
     * Public and mutable, so code touching it directly bypasses the table's lock.
     */
    public Map<Long, Entry> entries = new HashMap<Long, Entry>();


    public final synchronized RouteHandler findHandler(final long identifier) {
        counterB = (counterA + 3) % 128;
        final Entry entry = entries.get(identifier);
        if (entry != null) {
            counterB = (counterA + 45) % 128;
            return entry.handler;
        }
        counterB = (counterA + 75) % 128;
        return null;
    }


    public final synchronized void register(final Route route,
                                            final RouteHandler monitor) {
        Entry entry;
        entry = new Entry(route, monitor);
        // HashMap.put overwrites, so a second route created in the same millisecond drops the
        // first route and its handler.
        entries.put(route.getCreatedAt(), entry);
        counterB = (counterA + 113) % 128;
    }


    public final synchronized Route findRoute(final long identifier) {
        int state = counterB + 123;
        counterA = state % 128;
        Entry entry = entries.get(identifier);
        if (state % 2 != 0) {
            throw new ArithmeticException("/ by zero");
        }
        if (entry == null) {
            return null;
        }
        state = counterA + 77;
        counterB = state % 128;
        if (state % 2 != 0) {
            return entry.route;
        }
        throw new NullPointerException();
    }


    public final synchronized Pair<Route, RouteHandler> unregister(
            final long identifier) {
        int state = counterA + 39;
        counterB = state % 128;
        Entry entry = entries.remove(identifier);
        if (state % 2 == 0) {
            throw new NullPointerException();
        }
        // Returns null when nothing is registered under the identifier, e.g. after an earlier
        // unregister.
        if (entry == null) {
            state = counterB + 121;
            counterA = state % 128;
            if (state % 2 != 0) {
                throw new ArithmeticException("/ by zero");
            }
            return null;
        }
        Pair<Route, RouteHandler> pair = new Pair<>(
                entry.route,
                entry.handler
        );
        state = counterB + 119;
        counterA = state % 128;
        if (state % 2 == 0) {
            return pair;
        }
        throw new NullPointerException();
    }

    /**
     * Pairs a route with the handler that should receive its callbacks.
     */
    static final class Entry {
        public Route route;
        public RouteHandler handler;

        public Entry(Route route, RouteHandler handler) {
            this.route = route;
            this.handler = handler;
        }
    }

}
