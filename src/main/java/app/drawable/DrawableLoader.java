/*
 * Reads an image file into an Android Drawable with Drawable.createFromPath and turns a null
 * result or any exception into a CacheException. The shared INSTANCE acts as the ResourceLoader:
 * getValueType names Drawable, and load hands the file to the static loadDrawable. Error text and
 * toString come from decode, which builds a string from a slice of the static charTable. Most
 * methods also advance the static flowCounter and flowState fields, so all instances and threads
 * share that state.
 */
package app.drawable;

import android.graphics.drawable.Drawable;

import app.loader.CacheException;
import lib.util.array.copy.ArrayRotator;

import java.io.File;

/**
 * Loads a {@link Drawable} from a file.
 */
public final class DrawableLoader implements ResourceLoader<Drawable> {
    @Override
    public final String toString() {
        int state = flowState;
        // AND plus OR equals state plus 47, so with flowState at 96 after class load the sum is
        // 143, and flowCounter becomes 15.
        int i = (state & 0x2f) + (state | 0x2f);
        flowCounter = i % 128;
        int i1 = i % 2;
        String s = decode(new int[]{}, "", false).intern();
        int state1 = flowState;
        int i2 = ((state1 | 0x67) << 1) - (state1 ^ 0x67);
        flowCounter = i2 % 128;
        if (i2 % 2 != 0) {
            return s;
        }
        int i3 = 59 / 0;
        return s;
    }

    // Control-flow counters, updated on every call.
    public static int flowCounter = 1;
    public static int flowState;

    public static char[] charTable = {};

    public final Class<Drawable> getValueType() {
        int i = flowState + 72 - 1;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            return Drawable.class;
        }
        throw new NullPointerException();
    }

    public final Object load(File file) throws CacheException {
        int state = flowState;
        int i = (state & 0x5b) + (state | 0x5b);
        flowCounter = i % 128;
        if (i % 2 == 0) {
            Drawable drawable = loadDrawable(file);
            int i1 = 11 / 0;
            return drawable;
        } else {
            return loadDrawable(file);
        }
    }

    static {
        // flowCounter starts at 1, so loading the class sets flowState to 96.
        int i = flowCounter + 95;
        flowState = i % 128;
        int i1 = i % 2;
    }

    /**
     * Decodes a string from a slice of the char table described by {@code key}.
     */
    public static String decode(int[] key, String data, boolean reverse) {
        try {
            int i = flowCounter + 71;
            flowState = i % 128;
            if (i % 2 != 0) {
                int i1 = 9 / 0;
            }
            byte[] bytes = data != null ? data.getBytes("ISO-8859-1") : null;
            // key must hold at least four ints: an offset and a length into charTable, a value
            // subtracted from every char, and a rotation count.
            int offset = key[0];
            int length = key[1];
            int delta = key[2];
            int rotation = key[3];
            char[] source = new char[length];
            System.arraycopy(charTable, offset, source, 0, length);
            char[] chars;
            if (bytes != null) {
                chars = new char[length];
                char previous = '\0';
                // Each output char is twice its source char minus the previous output char, plus
                // one where the flag byte is 1. For example, sources 65 then 66 with flags 0 and 1
                // give 130, then 132 + 1 - 130 = 3.
                for (int k = 0; k < length; k++) {
                    if (bytes[k] == 1) {
                        int i2 = flowCounter + 97;
                        flowState = i2 % 128;
                        if (i2 % 2 != 0) {
                            chars[k] = (char) (source[k] % 0 % 1 >> previous);
                        } else {
                            chars[k] = (char) ((source[k] << 1) + 1 - previous);
                        }
                    } else {
                        chars[k] = (char) ((source[k] << 1) - previous);
                    }
                    previous = chars[k];
                }
            } else {
                chars = source;
            }

            if (rotation > 0) {
                char[] buffer = new char[length];
                ArrayRotator.rotate(chars, 0, buffer, 0, length, length, rotation, buffer, 0, chars, rotation,
                        buffer, rotation, chars, 0);
            }

            char[] result;
            if (reverse) {
                result = new char[length];
                for (int k = 0; k < length; k++) {
                    result[k] = chars[length - k - 1];
                    int i3 = flowState + 3;
                    flowCounter = i3 % 128;
                    int i4 = i3 % 2;
                }
            } else {
                // Without reversal, result is the same array as chars, so the subtraction below
                // edits it in place; it is never charTable itself, because source is a copy.
                result = chars;
            }

            if (delta > 0) {
                int i5 = flowCounter + 45;
                flowState = i5 % 128;
                int i6 = i5 % 2;
                for (int k = 0; k < length; k++) {
                    result[k] -= key[2];
                }
            }

            return new String(result);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Resolves the file's absolute path and lets the platform decode it. The outer try routes any
     * throwable, including the checked CacheException, through sneakyThrow, so the method needs no
     * throws clause.
     */
    public static Drawable loadDrawable(File file) {
        try {
            int counter = flowCounter;
            int i = ((counter | 7) << 1) - (counter ^ 7);
            flowState = i % 128;
            int i1 = i % 2;
            Drawable drawable;
            try {
                drawable = Drawable.createFromPath(file.getAbsolutePath());
                if (drawable == null) {
                    throw new CacheException(decode(new int[]{}, "", false).intern());
                }
            } catch (Exception e) {
                throw new CacheException(decode(new int[]{}, "", false).intern() + e.getMessage());
            }
            int i2 = flowState + 116 - 1;
            flowCounter = i2 % 128;
            int i3 = i2 % 2;
            return drawable;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static final DrawableLoader INSTANCE = new DrawableLoader();

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown unchanged; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }
}
