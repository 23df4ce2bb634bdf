package app.codec2;

import app.nfc.apdu.ConstantBlocksHolder;

/**
 * This class holds the constant byte blocks returned by the holder.
 */
public final class ByteConstants extends ConstantBlocksHolder {

    public static int cursorU = 1;

    /**
     * The primary block.
     */
    public static final byte[] primaryBytes = {(byte) 0x6A, (byte) 0x81};

    /**
     * The secondary block.
     */
    public static final byte[] secondaryBytes = {(byte) 0x69, (byte) 0x86};

    /**
     * The tertiary block.
     */
    public static final byte[] tertiaryBytes = {(byte) 0x6a, (byte) 0x82};

    /**
     * The shared instance.
     */
    public static final ByteConstants INSTANCE = new ByteConstants();

    public static int cursorT;

    static {
        // Static fields initialize in textual order, so cursorU is already 1 here. Since (x &
        // 0x15) + (x | 0x15) equals x + 21, cursorT starts at 22.
        int cursor = cursorU;
        int sum = (cursor & 0x15) + (cursor | 0x15);
        cursorT = sum % 128;
        int parity = sum % 2;
    }

    /**
     * Both branches yield the same INSTANCE, which is created once during class initialization.
     */
    public static ByteConstants getInstance() {
        int cursor = cursorU;
        int sum = (cursor & 0x7b) + (cursor | 0x7b);
        cursorT = sum % 128;
        ByteConstants instance;
        if ((sum % 2 == 0 ? 56 : 2) != 56) {
            instance = INSTANCE;
            try {
                int trap = 89 / 0;
            } catch (Throwable th) {
                throw th;
            }
        } else {
            instance = INSTANCE;
        }
        return instance;
    }

    @Override
    public final byte[] getSharedBlock() {
        int sum = cursorU + 1;
        cursorT = sum % 128;
        int parity = sum % 2;
        // A copy is returned, so callers can change it without touching the shared tertiaryBytes
        // array.
        byte[] block = (byte[]) tertiaryBytes.clone();
        int cursor = cursorT;
        int nextSum = ((cursor | 0x17) << 1) - (cursor ^ 0x17);
        cursorU = nextSum % 128;
        if ((nextSum % 2 == 0 ? 41 : 26) != 41) {
            return block;
        }
        try {
            int length = ((Object[]) null).length;
            return block;
        } catch (Throwable th) {
            throw th;
        }
    }

    /**
     * Returns a fresh two-byte copy of secondaryBytes on each call.
     */
    public static byte[] copySecondaryBytes() {
        int cursor = cursorT;
        int sum = (cursor ^ 0x25) + ((cursor & 0x25) << 1);
        cursorU = sum % 128;
        byte[] block;
        if ((sum % 2 == 0 ? 0 : 1) != 0) {
            block = (byte[]) secondaryBytes.clone();
        } else {
            block = (byte[]) secondaryBytes.clone();
            try {
                int trap = 75 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        int nextSum = cursorU + 119;
        cursorT = nextSum % 128;
        if ((nextSum % 2 != 0 ? 0 : 1) != 1) {
            try {
                int trap = 27 / 0;
                return block;
            } catch (Throwable th) {
                throw th;
            }
        }
        return block;
    }

    @Override
    public final byte[] getPrimaryBlock() {
        int cursor = cursorT;
        int sum = (cursor ^ 0x77) + ((cursor & 0x77) << 1);
        cursorU = sum % 128;
        int parity = sum % 2;
        // Cloned like the other blocks, so a caller writing into the result leaves primaryBytes
        // unchanged.
        byte[] block = (byte[]) primaryBytes.clone();
        int nextSum = cursorU + 9;
        cursorT = nextSum % 128;
        int nextParity = nextSum % 2;
        return block;
    }
}
