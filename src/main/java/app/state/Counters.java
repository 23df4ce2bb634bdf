package app.state;

/**
 * Running counters stepped while the secure module's text is unpacked; their parity picks the
 * branch taken.
 */
public final class Counters {
    public static int lower;
    public static int upper = 1;
}
