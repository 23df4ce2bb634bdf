/*
 * Indexes authentication pattern sets by name and compares two such indexes pattern by pattern.
 * matches first checks that both maps have the same size and key set. It then compares, for each
 * name, the two sets' sizes and each pair of patterns at the same index with Arrays.equals. Each
 * call also adds fixed amounts mod 128 to the shared static offset and step counters. While only
 * this class writes them, step stays odd and offset even, which selects the normal return paths.
 */
package app.components;

import app.auth.pattern2.AuthenticationPatternSet;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ValueMap extends ToggleBase<ValueMap> {
    public final HashMap<String, AuthenticationPatternSet> entries;
    // Scrambling counters, updated on every call.
    public static int offset = 0;
    public static int step = 1;

    public ValueMap() {
        super(false);

        entries = new HashMap<>();
    }

    public ValueMap(List<AuthenticationPatternSet> entries) {
        super(true);

        this.entries = new HashMap<>();
        // A later set with the same name replaces an earlier one, so the map can hold fewer
        // entries than the list; an empty list gives an empty map.
        for (AuthenticationPatternSet set : entries)
            this.entries.put(set.getName(), set);
    }

    public final boolean matches(ValueMap other) {
        // Each update adds a constant mod 128; for example, step 1 gives offset 106. The forms
        // (a&b)+(a|b), (a^b)+((a&b)<<1) and ((a|b)<<1)-(a^b) all equal a+b.
        offset = (step + 105) % 128;
        if (!(entries.size() == other.entries.size())) {
            offset = (((step | 111) << 1) - (step ^ 111)) % 128;
            step = ((offset & 117) + (offset | 117)) % 128;
            return false;
        }

        // A live key view is enough here because it is only read.
        Set<String> keys = entries.keySet();
        offset = ((step & 81) + (step | 81)) % 128;
        // Since the sizes are equal, finding every key of other here means the two key sets are
        // the same.
        for (Iterator<String> it = other.entries.keySet().iterator(); it.hasNext();) {
            offset = ((step & 29) + (step | 29)) % 128;
            if (!keys.contains(it.next())) {
                offset = ((step ^ 5) + ((step & 5) << 1)) % 128;
                return false;
            }
        }

        step = (offset + 15) % 128;
        for (Iterator<Map.Entry<String, AuthenticationPatternSet>> it = entries.entrySet().iterator(); it.hasNext();) {
            Map.Entry<String, AuthenticationPatternSet> entry = it.next();

            AuthenticationPatternSet lap = other.entries.get(entry.getKey());
            if (lap == null) {
                offset = (step + 106 - 1) % 128;
                return false;
            }

            AuthenticationPatternSet rap = entry.getValue();
            if (!(rap.size() == lap.size()))
                return false;

            // Patterns are compared index by index, so the same arrays in a different order count
            // as a mismatch.
            for (int i = 0; i < rap.size(); i++) {
                step = ((offset ^ 47) + ((offset & 47) << 1)) % 128;
                // Here step is offset+47, which is odd for an even offset, so this branch runs and
                // the throw below is not reached.
                if (step % 2 != 0) {
                    if (Arrays.equals(rap.getPatterns(i), lap.getPatterns(i)))
                        continue;
                    // Here step is offset+57, which is odd, so the first unequal pattern makes the
                    // method return false.
                    step = ((offset ^ 57) + ((offset & 57) << 1)) % 128;
                    return step % 2 == 0;
                }
                Arrays.equals(rap.getPatterns(i), lap.getPatterns(i));
                throw new NullPointerException();
            }
        }

        step = (offset + 41) % 128;
        // Here step is offset+41, which is odd, so this test fails and true is returned.
        if (!((step % 2 == 0 ? 0 : 1) == 1)) {
            String s = null;
            return (s.contains(""));
        }
        return true;
    }

    public final HashMap<String, AuthenticationPatternSet> getEntries() {
        step = ((offset ^ 65) + ((offset & 65) << 1)) % 128;
        HashMap<String, AuthenticationPatternSet> e = (this.entries);
        // With an even offset, step is odd and case 0 is skipped; offset then becomes step+47,
        // which is even again.
        switch (step % 2) {
            case 0:
                String str = null;
                str.intern();
                break;
        }
        offset = (step + 47) % 128;
        return e;
    }
}
