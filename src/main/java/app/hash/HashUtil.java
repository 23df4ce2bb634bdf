/*
 * Computes message digests of strings and byte arrays with java.security.MessageDigest, taking
 * algorithm names and method names from decodeChars. hashBytes and digestAlt get a digest, feed it
 * data by a reflective call on a class also named through decodeChars, and return digest().
 * digestRaw takes its result from a second reflective call instead. sha256 encodes the string with
 * CharsetLocale's charset and passes the bytes to hashBytes. A NoSuchAlgorithmException yields an
 * empty array, other throwables leave unchanged through rethrow, and opState and opCursor are
 * rewritten by the digest methods.
 */
package app.hash;

import app.json.CharsetLocale;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtil {

    /**
     * Mixed into every character that decodeChars produces.
     */
    public static long primaryState;
    public static char[] charTable;

    public static int opState;

    public static int opCursor;

    static {

        opCursor = 1;
        opState = 0;
        charTable = new char[0];
        primaryState = -6853225268589366284L;
    }

    /**
     * Builds length chars from charTable starting at offset, with xor and primaryState mixed in.
     */
    public static String decodeChars(int offset, char xor, int length) {
        char[] result = null;
        result = new char[length];
        opState = (opCursor + 117) % 128;
        // opCursor stays fixed in this loop, so the branch is the same for every pass of one call.
        for (int i = 0; (i < length); ) {
            opState = (opCursor + 19) % 128;
            boolean cond = opState % 2 == 0;
            if (cond) {
                // * binds before ^, so this is charTable[offset + i] ^ (i * primaryState) ^ xor
                // cut to a char; at i = 0 it is just charTable[offset] ^ xor.
                result[i] = (char) (charTable[offset + i] ^ i * primaryState ^ xor);
            } else {
                // + binds before |, so the table char plus (i ^ primaryState) is ORed with xor,
                // reading backwards from offset.
                result[i] = (char) (charTable[offset - i] + (i ^ primaryState) | xor);
            }
            i += (cond) ? 1 : 56;
        }
        return new String(result);
    }

    public static byte[] sha256(String payload) {
        // (x & 71) + (x | 71) equals x + 71; opState 0 gives next 71 and opCursor 71, then check
        // 152 is even, so the result is returned.
        int next = (opState & 71) + (opState | 71);
        opCursor = next % 128;
        byte[] result = hashBytes(payload.getBytes(CharsetLocale.getCharset()));
        // An odd next gives an odd opCursor, and adding 81 to it gives an even check, so exactly
        // the odd values of next reach the return.
        if (next % 2 == 0) {
            throw new NullPointerException();
        }
        int check = (opCursor & 81) + (opCursor | 81);
        opState = check % 128;
        if (check % 2 != 0) {
            throw new NullPointerException();
        }
        return result;
    }

    public static byte[] hashBytes(byte[] data) {
        try {
            opState = ((opCursor ^ 51) + ((opCursor & 51) << 1)) % 128;
            MessageDigest messageDigest;
            try {
                // An unavailable algorithm makes getInstance throw, which is turned into an empty
                // array.
                messageDigest = MessageDigest.getInstance(decodeChars(38, '\u966E', 6).intern());
                messageDigest.reset();
            } catch (NoSuchAlgorithmException e) {
                return new byte[0];
            }
            opState = ((opCursor ^ 17) + ((opCursor & 17) << 1)) % 128;
            try {
                // The data is fed to the digest by a method looked up by name through reflection.
                Class.forName(decodeChars(5, '\0', 27).intern())
                        .getMethod(decodeChars(32, '\uF63C', 6).intern(), byte[].class)
                        .invoke(messageDigest, new Object[]{data});
            } catch (Throwable e) {
                try {
                    // Reflection wraps an exception thrown by the invoked method, so its cause is
                    // rethrown; only a NoSuchAlgorithmException is mapped to an empty array, and
                    // anything else reaches rethrow.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (NoSuchAlgorithmException e2) {
                    return new byte[0];
                }
            }
            return messageDigest.digest();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static byte[] digestAlt(byte[] data) {
        try {
            opCursor = (opState + 39) % 128;
            MessageDigest messageDigest;
            try {
                // An even opCursor selects decodeChars(1, ...) and an odd one decodeChars(0, ...)
                // for the algorithm name.
                messageDigest = MessageDigest.getInstance((opCursor % 2 == 0 ? 27 : 4) != 27 ? decodeChars(0, '\u5539', 5).intern() : decodeChars(1, '\u5539', 5).intern());
                messageDigest.reset();
            } catch (NoSuchAlgorithmException e) {
                return new byte[0];
            }
            opState = ((opCursor ^ 71) + ((opCursor & 71) << 1)) % 128;
            try {
                Class.forName(decodeChars(5, '\0', 27).intern())
                        .getMethod(decodeChars(32, '\uF63C', 6).intern(), byte[].class)
                        .invoke(messageDigest, new Object[]{data});
            } catch (Throwable e) {
                try {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (NoSuchAlgorithmException e2) {
                    return new byte[0];
                }
            }
            return messageDigest.digest();
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    public static byte[] digestRaw(byte[] data) {
        try {
            // opCursor becomes (opState + 119) % 128, and its parity picks between two algorithm
            // names.
            opCursor = ((opState ^ 119) + ((opState & 119) << 1)) % 128;
            MessageDigest messageDigest;
            try {
                messageDigest = MessageDigest.getInstance(opCursor % 2 == 0 ? decodeChars(102, '\u966E', 102).intern() : decodeChars(38, '\u966E', 6).intern());
                messageDigest.reset();
                try {
                    // A NoSuchAlgorithmException raised here, directly or as a cause, is caught by
                    // the handler just after this block and gives an empty array.
                    Class.forName(decodeChars(5, '\0', 27).intern())
                            .getMethod(decodeChars(32, '\uF63C', 6).intern(), byte[].class)
                            .invoke(messageDigest, new Object[]{data});
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
            } catch (NoSuchAlgorithmException e) {
                return new byte[0];
            }
            opCursor = ((111 + opState)) % 128;
            // 2(x | 75) - (x ^ 75) equals x + 75, so opState becomes opCursor + 75 mod 128.
            opState = (((opCursor | 75) << 1) - (opCursor ^ 75)) % 128;
            byte[] result;
            try {
                // The same data goes to a second method looked up by name on the same class, and
                // its return value is cast to byte[] to form the result.
                result = (byte[]) Class.forName(decodeChars(5, '\0', 27).intern())
                        .getMethod(decodeChars(44, '\uF109', 6).intern(), byte[].class)
                        .invoke(messageDigest, new Object[]{data});
            } catch (Throwable e) {
                try {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                } catch (NoSuchAlgorithmException e2) {
                    return new byte[0];
                }
            }
            opCursor = ((opState ^ 9) + ((opState & 9) << 1)) % 128;
            return result;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /** Rethrows any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
