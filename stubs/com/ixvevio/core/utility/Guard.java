// Stand-in for the chart library's Guard, which is not served: written from its callers (the library's own files and
// the app), with only the members they use. Argument checks.
package com.ixvevio.core.utility;

public final class Guard {
    private Guard() {
    }

    public static void notNull(Object value, String name) {
        if (value == null) throw new IllegalArgumentException(name + " must not be null");
    }

    public static void isTrue(boolean condition, String message) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    /** The value cast to the type, or null when it is not an instance of it. */
    public static <T> T as(Object value, Class<T> type) {
        return type.isInstance(value) ? type.cast(value) : null;
    }

    /** The value cast to the type; a value of another type is an error (null passes). */
    public static <T> T instanceOf(Object value, Class<T> type) {
        return instanceOf(value, type, "Expected an instance of the %s type.");
    }

    public static <T> T instanceOf(Object value, Class<T> type, String message) {
        if (value != null && !type.isInstance(value)) {
            throw new IllegalArgumentException(String.format(message, type.getSimpleName()));
        }
        return type.cast(value);
    }

    public static <T> T instanceOfAndNotNull(Object value, Class<T> type) {
        notNull(value, "value");
        return instanceOf(value, type);
    }
}
