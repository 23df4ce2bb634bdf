/*
 * Holds a map from cipher mode to authentication method and compares two such maps by key set and
 * by equals on each value. The two-argument constructor passes the context and the map to
 * AuthMethodCache.syncMethods, while the no-argument one starts with an empty map. Each call to
 * matches or getEntries also advances the static offset and step counters, which every instance
 * shares. While only this class writes them, offset stays even and step stays odd, so the branches
 * that throw are not taken.
 */
package app.components;

import android.content.Context;

import app.auth.AbstractAuthenticationMethod;
import app.auth.AuthMethodCache;
import app.auth.CipherMode;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ContextMap extends ToggleBase<ContextMap> {
    /**
     * The map given to the constructor is stored directly, so later changes made by the caller are
     * seen here.
     */
    public HashMap<CipherMode, AbstractAuthenticationMethod> entries;
    // Scrambling counters, updated on every call.
    public static int offset = 0;
    public static int step = 1;

    public ContextMap() {
        super(false);
        entries = new HashMap<>(0);
    }

    public ContextMap(Context cxt, HashMap<CipherMode, AbstractAuthenticationMethod> entries) {
        super(true);

        this.entries = entries;
        new AuthMethodCache();
        AuthMethodCache.syncMethods(cxt, this.entries);
    }

    public final boolean matches(ContextMap other) {
        // Each counter update is a plain sum mod 128, because (a^b)+((a&b)<<1) and (a&b)+(a|b)
        // both equal a+b; starting from step 1, this gives offset 42.
        offset = ((step ^ 41) + ((step & 41) << 1)) % 128;
        if (!(entries.size() == other.entries.size()))
            return false;

        // Copy so that removing matched keys leaves this map intact.
        Set<CipherMode> keys = new HashSet<>(entries.keySet());
        step = (offset + 87) % 128;
        for (Iterator<CipherMode> it = other.entries.keySet().iterator(); it.hasNext();) {
            keys.remove(it.next());
            step = (offset + 118 - 1) % 128;
        }

        // Since the sizes are equal, an empty remainder means both maps hold the same keys; for
        // example, keys {A,B} against {A,C} leave B, and the method returns false.
        if (keys.size() != 0)
            return false;

        Iterator<Map.Entry<CipherMode, AbstractAuthenticationMethod>> it = entries.entrySet().iterator();
        while (true) {
            if (!it.hasNext()) {
                offset = (step + 101) % 128;
                return true;
            }
            // With offset 42 this gives step 77, which is odd, so the exception below is skipped;
            // only an odd offset would make step even.
            step = ((offset & 35) + (offset | 35)) % 128;
            Map.Entry<CipherMode, AbstractAuthenticationMethod> entry = it.next();

            AbstractAuthenticationMethod lmethod = other.entries.get(entry.getKey());
            if (step % 2 == 0)
                throw new NullPointerException();
            // The key sets already agree, so null here means other maps this key to null.
            if (lmethod == null) {
                offset = ((step ^ 43) + ((step & 43) << 1)) % 128;
                return false;
            }

            AbstractAuthenticationMethod rmethod = entry.getValue();
            // Values are compared with equals called on this map's side.
            if (!rmethod.equals(lmethod)) {
                step = (offset + 104 - 1) % 128;
                return false;
            }
            step = (offset + 91) % 128;
        }
    }

    public final HashMap<CipherMode, AbstractAuthenticationMethod> getEntries() {
        // Here step becomes offset+73, which is odd while offset is even, so case 0 and its
        // exception are not reached and the stored map is returned.
        step = ((offset ^ 73) + ((offset & 73) << 1)) % 128;
        HashMap<CipherMode, AbstractAuthenticationMethod> e = this.entries;
        switch (step % 2) {
            case 0:
                try {
                    String s = null;
                    s = s.trim();
                } catch (Throwable t) {
                    throw t;
                }
                break;
        }
        return e;
    }
}
