/*
 * Holds two public counters and a static initializer that updates each of them a few times, every
 * result being reduced modulo 128. Starting from switchIndex 0, the block leaves switchIndex at 44
 * and switchState at 41.
 */
package app.crypto3;

public final class EnumOrdinalMap {
    public static int switchIndex = 0;
    public static int switchState = 1;

    static {
        int i = switchIndex + 85;
        switchState = i % 128;
        int i2 = i % 2;
        int i3 = switchState + 29;
        switchIndex = i3 % 128;
        int i4 = i3 % 2;
        int i5 = switchState + 87;
        switchIndex = i5 % 128;
        int i6 = i5 % 2;
        int i7 = switchIndex;
        // The expression ((a | b) << 1) - (a ^ b) equals a + b, so with switchIndex 44 this yields
        // 95.
        int i8 = ((i7 | 51) << 1) - (i7 ^ 51);
        switchState = i8 % 128;
        int i9 = i8 % 2;
        int i10 = switchIndex + 126;
        switchState = (i10 - 1) % 128;
        int i11 = i10 % 2;
    }
}
