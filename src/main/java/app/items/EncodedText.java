package app.items;

/**
 * A record of a card application as the server sends it: the short file identifier and record
 * number it is read under, and its bytes.
 */
public final class EncodedText {
    public final byte offset;
    public final byte size;
    public final byte[] data;

    public EncodedText(byte offset, byte size, byte[] data) {
        this.offset = offset;
        this.size = size;
        this.data = data;
    }

    /** The short file identifier. */
    public final int getOffset() {
        return offset & 0xff;
    }

    /** The record number. */
    public final int getSize() {
        return size & 0xff;
    }

    public final byte[] getData() {
        return data;
    }
}
