/*
 * Keeps a shared record of when each CipherMode view was last accepted, and reports which views
 * were recorded within a recent time window. record and putAll stamp views with the current time
 * in the static entries map, but only once isAllowed has checked them against
 * AppHelper.ExpiryValidator.containsValue. getKeysNewerThan reads that map back against a cutoff.
 * The map and the phase and tick counters are static, so every instance shares them.
 */
package app.cache;

import app.auth.CipherMode;
import app.json.AppHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Remembers when each view model was last recorded.
 */
public final class RecentCache {

    public static int phase = 1;
    /** Last time each view model was recorded. */
    public static Map<CipherMode, Date> entries = new HashMap<>();
    public static int tick;

    static {
        // With the initial phase of 1, (1 & 81) << 1 gives 2 and 1 ^ 81 gives 80, so mixed is 82
        // and tick starts at 82; the even parity selects the '_' branch.
        int seed = phase;
        int mixed = ((seed & 81) << 1) + (seed ^ 81);
        tick = mixed % 128;
        if ((mixed % 2 == 0 ? '_' : 'W') == 'W') {
            try {
                int length = ((Object[]) null).length;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    /** Records the view as recently seen when isAllowed accepts it. */
    public final synchronized void record(CipherMode view) {
        int step = phase + 123;
        tick = step % 128;
        int stepParity = step % 2;
        CipherMode account = view;
        // Views refused by isAllowed are not stored. For an accepted view, put replaces any
        // earlier time, so the map keeps only the latest record for each view.
        if (isAllowed(account)) {
            entries.put(account, new Date());
        }
        int current = phase;
        int mixed = (current & 79) + (current | 79);
        tick = mixed % 128;
        if ((mixed % 2 == 0 ? '?' : 'U') != 'U') {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /** Returns true unless ExpiryValidator.containsValue matches the view. */
    public static boolean isAllowed(CipherMode view) {
        int current = phase;
        int mixed = ((current | 107) << 1) - (current ^ 107);
        tick = mixed % 128;
        // Both arms make the same call with an empty array, so the outcome depends only on
        // containsValue, not on the parity of mixed.
        boolean matched = (mixed % 2 != 0)
                ? AppHelper.ExpiryValidator.containsValue(view, new CipherMode[0])
                : AppHelper.ExpiryValidator.containsValue(view, new CipherMode[0]);
        if (matched) {
            int step = tick + 23;
            phase = step % 128;
            int stepParity = step % 2;
            // A match refuses the view, which is how record skips it.
            return false;
        }
        int next = phase;
        int mixedNext = (next ^ 101) + ((next & 101) << 1);
        tick = mixedNext % 128;
        int nextParity = mixedNext % 2;
        int last = tick + 37;
        phase = last % 128;
        if ((last % 2 == 0 ? 11 : 47) != 11) {
            return true;
        }
        try {
            int length = ((Object[]) null).length;
            return true;
        } catch (Throwable e) {
            throw e;
        }
    }

    /** Returns the views recorded within the last {@code seconds} seconds; none for a negative window. */
    public final synchronized List<CipherMode> getKeysNewerThan(int seconds) {
        List<CipherMode> keys = new ArrayList();
        // A negative window yields an empty list without reading the map.
        if (seconds < 0) {
            int step = phase + 47;
            tick = step % 128;
            int stepParity = step % 2;
            int next = tick + 51;
            phase = next % 128;
            if (next % 2 == 0) {
                try {
                    int quotient = 47 / 0;
                    return keys;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return keys;
        }
        // Multiplying by 1000L widens to long, so large windows do not overflow int; for seconds =
        // 60 the cutoff is 60000 ms before now.
        Date date = new Date(System.currentTimeMillis() - seconds * 1000L);
        for (Map.Entry<CipherMode, Date> entry : entries.entrySet()) {
            // Date.after is strict, so a view stamped exactly at the cutoff is left out.
            if ((((Date) entry.getValue()).after(date) ? '\\' : 'a') == '\\') {
                int current = phase;
                int mixed = (current & 13) + (current | 13);
                tick = mixed % 128;
                int parity = mixed % 2;
                keys.add((CipherMode) entry.getKey());
            }
        }
        return keys;
    }

    /** Records every supplied view through {@link #record}. */
    public final synchronized void putAll(List<CipherMode> views) {
        int seed = tick + 89;
        phase = seed % 128;
        int seedParity = seed % 2;
        // Views reach record in list order and each passes the isAllowed check; a repeated view
        // just has its time overwritten.
        Iterator<CipherMode> iterator = views.iterator();
        int start = tick + 67;
        phase = start % 128;
        int startParity = start % 2;
        while (true) {
            char state = iterator.hasNext() ? 'P' : 'F';
            if (state != 'P') {
                return;
            }
            int step = tick + 3;
            phase = step % 128;
            if ((step % 2 == 0 ? 85 : 70) != 85) {
                // record locks the same instance, and Java monitors are reentrant, so calling it
                // while putAll holds the lock does not block.
                record(iterator.next());
                int after = tick + 21;
                phase = after % 128;
                int afterParity = after % 2;
                continue;
            }
            record(iterator.next());
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
