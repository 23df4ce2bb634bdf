package app.apkverify;

import android.content.Context;

public final class Tokens {

    /**
     * Looks the named class up through the app's class loader: 1 when it is there (a class the
     * app does not ship, such as a hooking framework's), 0 when it is not. The probe keeps what
     * was found.
     */
    public static int query(Context context, String className, ReflectionProbe probe) {
        try {
            probe.found = Class.forName(className, false, context.getClassLoader());
            return 1;
        } catch (ClassNotFoundException | LinkageError e) {
            probe.found = null;
            return 0;
        }
    }

    public static final class ReflectionProbe {
        public Class<?> found;

        public final boolean available() {
            return found != null;
        }

        // The state of the check: 0 when a class was found, 1 when the lookup found nothing.
        // The lookup keeps one state, so every index reads the same.
        public final int read(int index) {
            return found == null ? 1 : 0;
        }
    }
}
