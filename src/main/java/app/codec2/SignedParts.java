package app.codec2;

/**
 * The TLV records of a key bundle, as built by {@link KeyMaterial#buildBundle}. The two counters
 * are advanced while the bundle is filled.
 */
public final class SignedParts {
    public static int flowStateA;
    public static int flowStateB = 1;

    public byte[] headerPart;
    public byte[] bodyPart;
    public byte[] footerPart;
    public byte[] saltPart;
    public byte[] tagPart;
    public byte[] paddingPart;
}
