package app.transactions;

/**
 * Holds two static counters.
 */
public final class CompareState {

    public static int tickCount = 0;
    public static int phaseCount = 1;
}
