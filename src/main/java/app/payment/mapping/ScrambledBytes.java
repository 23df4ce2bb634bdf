/*
 * Holds a byte array in masked form: the constructor XORs each input byte with a byte taken from
 * an int returned by a reflectively created object, and keeps both the masked bytes and the mask.
 * decode builds strings from shifted chars, with an optional rotation and an optional reversal.
 * Checked exceptions from reflection are rethrown through sneakyThrow without being wrapped.
 */
package app.payment.mapping;

import lib.util.array.copy.ArrayRotator;

public abstract class ScrambledBytes {

    public static int charOffset = 121;
    public static int stepCounter;
    public static int stepState = 1;
    public static int counter;
    public static int counterResult;

    /**
     * For every k below count, data[k] ^ mask[k] gives back the original input byte.
     */
    public byte[] data;
    public byte[] mask;
    /**
     * count is the number of bytes in use; size is the capacity, taken from the input length.
     */
    public int count;
    public int size;

    public ScrambledBytes(byte[] bArr) {
        try {
            // Null input gives empty arrays and zero counts instead of an exception.
            if (bArr == null) {
                this.data = new byte[0];
                this.mask = new byte[0];
                this.count = 0;
                this.size = 0;
                return;
            }
            this.data = new byte[bArr.length];
            this.mask = new byte[bArr.length];
            this.size = bArr.length;
            int i = stepCounter + 91;
            stepState = i % 128;
            if (i % 2 == 0) {
                // always faults
                int i1 = 1 / 0;
            }
            // size was just set to bArr.length, so this check holds and the masking loop runs.
            if (bArr.length <= this.size) {
                stepState = (stepCounter + 83) % 128;
                // Masks each byte with a value obtained through reflection
                int k = 0;
                while (k < bArr.length) {
                    Object instance;
                    try {
                        // A new instance is made on each pass. A reflective failure is rethrown as
                        // its cause when it has one, so the real error surfaces.
                        instance = Class.forName(decode(26, 7, "", false, 221).intern()).getDeclaredConstructor(new Class[0]).newInstance(new Object[0]);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    stepState = (stepCounter + 107) % 128;
                    int i4;
                    try {
                        i4 = (Integer) Class.forName(decode(26, 7, "", false, 221).intern()).getMethod(decode(7, 3, "", false, 227).intern(), new Class[0]).invoke(instance, new Object[0]);
                    } catch (Throwable th) {
                        Throwable cause = th.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw th;
                    }
                    // Only the low 8 bits of the returned int are used. For example, 0x1A3 gives
                    // the mask 0xA3, and the input byte 0x0F is stored as 0xAC.
                    byte b = (byte) i4;
                    this.data[k] = (byte) (bArr[k] ^ b);
                    this.mask[k] = b;
                    k++;
                    stepState = (stepCounter + 21) % 128;
                }
                // Zeroes any slots between the new length and the previous count, so stale bytes
                // are not left past count.
                for (int length = bArr.length; length < this.count; length++) {
                    this.data[length] = 0;
                    this.mask[length] = 0;
                }
                this.count = bArr.length;
                return;
            }
            stepState = (stepCounter + 15) % 128;
        } catch (Throwable th) {
            // Any throwable, checked or not, leaves the constructor unchanged.
            throw sneakyThrow(th);
        }
    }

    /**
     * Builds an i-char string from str. Each char is moved by i3 minus charOffset, rotated by i2
     * through ArrayRotator when i2 is positive, and reversed when z is set.
     */
    public static String decode(int i, int i2, String str, boolean z, int i3) {
        char[] charArray;
        if (str == null) {
            charArray = null;
        } else {
            stepCounter = (stepState + 115) % 128;
            charArray = str.toCharArray();
        }
        char[] cArr = new char[i];
        for (int i4 = 0; i4 < i; i4++) {
            // Narrowing back to char wraps the result modulo 65536.
            cArr[i4] = (char) (charArray[i4] + i3);
            cArr[i4] -= charOffset;
        }
        if (i2 > 0) {
            stepCounter = (stepState + 119) % 128;
            char[] cArr2 = new char[i];
            ArrayRotator.rotate(cArr, 0, cArr2, 0, i, i, i2, cArr2, 0, cArr, i2, cArr2, i2, cArr, 0);
        }
        char[] result;
        if (z) {
            result = new char[i];
            int i5 = 0;
            while (i5 < i) {
                int i6 = stepState + 77;
                stepCounter = i6 % 128;
                if (i6 % 2 != 0) {
                    result[i5] = cArr[i / i5 % 1];
                    i5 += 17;
                    continue;
                }
                // Reverses the order: with i = 3, result[0] takes cArr[2].
                result[i5] = cArr[(i - i5) - 1];
                i5++;
            }
        } else {
            result = cArr;
        }
        return new String(result);
    }

    /**
     * Returns count and also steps the shared counters.
     */
    public final int getCount() {
        stepState = (stepCounter + 25) % 128;
        int i = this.count;
        stepCounter = (stepState + 79) % 128;
        return i;
    }

    @Override // java.lang.Object
    public final Object clone() throws CloneNotSupportedException {
        // Always refuses, so instances cannot be copied through clone.
        throw new CloneNotSupportedException();
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the throwable is thrown as it is.
        throw (T) thrown;
    }

}
