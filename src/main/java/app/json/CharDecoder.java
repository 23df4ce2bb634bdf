package app.json;

/**
 * Checks the form of a cardholder's opaque PIN. The pattern it must match is one of the
 * literals the code keeps hidden, and it is not in the tree, so no value is taken for well
 * formed.
 */
public final class CharDecoder {

    public static boolean isValidPattern(String value) {
        return false;
    }
}
