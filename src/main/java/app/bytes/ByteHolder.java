package app.bytes;

import java.util.Arrays;

/**
 * A named piece of card data (a key, a track, a header) and its bytes.
 */
public abstract class ByteHolder {
    public static int counterIn;
    public static int counterOut = 1;

    public final String name;
    public final byte[] payload;

    public ByteHolder(String name, byte[] payload) {
        this.name = name;
        this.payload = payload;
    }

    public final String getName() {
        return name;
    }

    /**
     * The bytes themselves, for the holder to fill in place.
     */
    public final byte[] getPayload() {
        return payload;
    }

    /**
     * A copy of the bytes, for callers outside the holder.
     */
    public byte[] getPayloadCopy() {
        return payload != null ? Arrays.copyOf(payload, payload.length) : null;
    }
}
