package app.codec3;

/**
 * A field of a coded record; its type is what EnumMapping maps.
 */
public final class DataField {

    public enum Type {
        ALPHA,
        BETA,
        GAMMA,
        DELTA,
        EPSILON,
        ZETA,
        ETA,
        THETA
    }
}
