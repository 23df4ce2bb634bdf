/*
 * Assembles the first byte of a six-byte buffer from a high nibble and a low nibble set by
 * separate calls. High-nibble setters keep the current low four bits and OR in their constant, and
 * low-nibble setters keep the high four bits and OR in theirs, except where a parity branch writes
 * a different expression. Calling one of each, in either order, gives the combined byte:
 * setHighNibble5 then setLowNibble3 gives 0x53. Every method also advances the static counters
 * maskCursor and maskOffset, which all instances share, so branch choices depend on call order
 * across instances.
 */
package app.codec2;

// Six-byte buffer whose first byte is built from separately set high and low nibbles.
public final class NibbleMasks {
    /**
     * Only bytes[0] is assembled here. On one parity branch, setLowNibble2 reads bytes[1] and
     * setLowNibbleE writes it, and getBytes hands out this array itself, not a copy.
     */
    public byte[] bytes = new byte[6];
    /**
     * The two counters start at 0 and 1 and stay in 0..127. Each method sets one counter from the
     * other plus a constant.
     */
    public static int maskCursor;
    public static int maskOffset = 1;

    public NibbleMasks() {
    }

    public final void setHighNibble5() {
        int step = maskOffset + 21;
        maskCursor = step % 128;
        int parity = step % 2;
        byte[] buffer = this.bytes;
        int low = buffer[0] & 0xf;
        // This is low | 0x50 written as (low & k | low ^ k). For bytes[0] = 0x3A, low is 0x0A and
        // the result is 0x5A.
        buffer[0] = (byte) (low & 0x50 | low ^ 0x50);
        int step2 = maskOffset + 52 - 1;
        maskCursor = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 0) {
            try {
                int trap = 94 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final void setLowNibble2() {
        int current = maskCursor;
        int step = (current & 0x4b) + (current | 0x4b);
        maskOffset = step % 128;
        // An odd sum gives high | 2, which keeps the high nibble and sets the low nibble to 2.
        if ((step % 2 == 0 ? 1 : 0) != 0) {
            byte[] buffer = this.bytes;
            buffer[0] = (byte) ((buffer[1] ^ 0x7949) & 4);
        } else {
            byte[] buffer = this.bytes;
            int high = buffer[0] & 0xf0;
            buffer[0] = (byte) (high & 2 | high ^ 2);
        }
    }

    public final void setHighNibble6() {
        int current = maskOffset;
        int step = (current ^ 0x79) + ((current & 0x79) << 1);
        maskCursor = step % 128;
        // On an even sum the low nibble is kept and the high nibble becomes 6, so 0x0B becomes
        // 0x6B.
        if ((step % 2 != 0 ? 0 : 1) != 0) {
            byte[] buffer = this.bytes;
            int low = buffer[0] & 0xf;
            buffer[0] = (byte) (low & 0x60 | low ^ 0x60);
        } else {
            byte[] buffer = this.bytes;
            byte value = buffer[0];
            buffer[0] = (byte) ((value & 0x47 | value ^ 0x47) & 0x4d);
        }
    }

    public final void setLowNibbleE() {
        int current = maskCursor;
        int step = ((current | 0x7d) << 1) - (current ^ 0x7d);
        maskOffset = step % 128;
        // An odd sum sets the low nibble to 0xE while keeping the high nibble. An even sum writes
        // bytes[1] instead and leaves bytes[0] alone.
        if ((step % 2 == 0 ? 0 : 1) != 1) {
            byte[] buffer = this.bytes;
            byte value = buffer[0];
            buffer[1] = (byte) ((value & 0x2f77 | value ^ 0x2f77) & 0x73);
        } else {
            byte[] buffer = this.bytes;
            int high = buffer[0] & 0xf0;
            buffer[0] = (byte) (high & 0xe | high ^ 0xe);
        }
    }

    public final byte[] getBytes() {
        int step = maskOffset + 83;
        maskCursor = step % 128;
        // Returns the live array when maskOffset + 83 is even, so writes by the caller change this
        // buffer directly.
        if ((step % 2 != 0 ? 0 : 1) == 1) {
            return this.bytes;
        }
        byte[] buffer = this.bytes;
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void clearHighNibble() {
        int current = maskCursor;
        int step = (current & 0x27) + (current | 0x27);
        maskOffset = step % 128;
        // On an odd sum only the low nibble survives, so 0x5A becomes 0x0A.
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            this.bytes[0] &= 0xf;
        } else {
            byte[] buffer = this.bytes;
            byte value = buffer[0];
            buffer[0] = (byte) (value & 0x70 | value ^ 0x70);
        }
    }

    public final void setHighNibble8() {
        int current = maskOffset;
        int step = (current ^ 0x4b) + ((current & 0x4b) << 1);
        maskCursor = step % 128;
        int parity = step % 2;
        byte[] buffer = this.bytes;
        int low = buffer[0] & 0xf;
        // A high nibble of 8 sets the sign bit, so the stored byte is negative: low 3 gives 0x83,
        // which reads back as -125.
        buffer[0] = (byte) (low & 0x80 | low ^ 0x80);
        int current2 = maskOffset;
        int step2 = ((current2 | 0x3b) << 1) - (current2 ^ 0x3b);
        maskCursor = step2 % 128;
        if ((step2 % 2 != 0 ? 34 : 73) == 73) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public final void setLowNibble1() {
        int current = maskOffset;
        int step = (current ^ 3) + ((current & 3) << 1);
        maskCursor = step % 128;
        int parity = step % 2;
        byte[] buffer = this.bytes;
        int high = buffer[0] & 0xf0;
        // Keeps the high nibble and sets the low nibble to 1, so 0x50 becomes 0x51. No branch here
        // depends on parity.
        buffer[0] = (byte) (high & 1 | high ^ 1);
        int current2 = maskOffset;
        int step2 = ((current2 | 0x53) << 1) - (current2 ^ 0x53);
        maskCursor = step2 % 128;
        int parity2 = step2 % 2;
    }

    public final void setLowNibbleD() {
        int current = maskCursor;
        int step = (current ^ 0x57) + ((current & 0x57) << 1);
        maskOffset = step % 128;
        int parity = step % 2;
        byte[] buffer = this.bytes;
        int high = buffer[0] & 0xf0;
        // The low nibble becomes 0xD; with a high nibble of 8 the byte is 0x8D.
        buffer[0] = (byte) (high & 0xd | high ^ 0xd);
        int step2 = maskOffset + 116 - 1;
        maskCursor = step2 % 128;
        if ((step2 % 2 != 0 ? 1 : 0) != 0) {
            try {
                int length = ((Object[]) null).length;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    public final void setLowNibble3() {
        int current = maskOffset;
        int step = (current ^ 0x65) + ((current & 0x65) << 1);
        maskCursor = step % 128;
        int parity = step % 2;
        byte[] buffer = this.bytes;
        int high = buffer[0] & 0xf0;
        // The write happens before any parity test, so bytes[0] always ends with a low nibble of 3
        // and only counter updates follow.
        buffer[0] = (byte) (high & 3 | high ^ 3);
        int current2 = maskCursor;
        int step2 = (current2 & 0x59) + (current2 | 0x59);
        maskOffset = step2 % 128;
        if ((step2 % 2 == 0 ? 0 : 1) != 1) {
            try {
                int trap = 76 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }
}
