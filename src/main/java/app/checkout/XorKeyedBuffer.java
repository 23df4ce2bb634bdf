package app.checkout;

/**
 * Secret bytes (a passcode, a key) kept masked in memory: the stored bytes are the secret
 * XOR the mask.
 */
public final class XorKeyedBuffer {
    public final byte[] data;
    public final byte[] mask;

    public XorKeyedBuffer(byte[] data, byte[] mask) {
        this.data = data;
        this.mask = mask;
    }

    /**
     * The secret itself.
     */
    public final byte[] xorHead() {
        byte[] secret = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            secret[i] = (byte) (data[i] ^ mask[i]);
        }
        return secret;
    }

    /**
     * The masked bytes followed by the mask, as they are kept.
     */
    public final byte[] concatBytes() {
        byte[] both = new byte[data.length + mask.length];
        System.arraycopy(data, 0, both, 0, data.length);
        System.arraycopy(mask, 0, both, data.length, mask.length);
        return both;
    }
}
