/*
 * Builds a TransactionWindow from JSON: parse reads a required string and array, an optional int
 * and two optional timestamps in seconds, and reports a null object or any JSON failure as
 * SdkException. Each JSON key and error message is produced at call time by decode. decode
 * rebuilds a string from a starting character plus running deltas read backward from byteTable, or
 * from shortTable when byteTable is null. Anything thrown inside parse leaves unchanged through
 * sneakyThrow.
 */
package app.transaction2;

import app.error.SdkException;
import app.transactions.TransactionWindow;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public final class TransactionParser {

    /**
     * Added to decode's first argument to produce the first character.
     */
    public static int charBase = -1895750498;

    public static short[] shortTable;

    public static int branchSeed;

    public static int branchState = 1;

    public static byte[] byteTable = {};

    /**
     * Added to decode's length; a length of -28 gives -1, which makes decode read the real length
     * from the table.
     */
    public static int tableBias = 27;

    /**
     * Added to every table index; callers pass offsets that cancel most of it, for example
     * -1042963791 + 1042963791 = 0.
     */
    public static int tableOffset = 1042963791;

    /** Builds a {@link TransactionWindow} from its JSON form; timestamps are in seconds. */
    public static TransactionWindow parse(JSONObject jSONObject) {
        try {
            int state = branchState;
            // This equals branchState + 0x27, and the parity of the sum picks the branch below.
            int i = ((state | 0x27) << 1) - (state ^ 0x27);
            branchSeed = i % 128;
            Throwable e;
            l1: {
                l2: {
                    if ((i % 2 != 0 ? 1 : 0) != 1) {
                        if (jSONObject == null) {
                            break l2;
                        }
                    } else {
                        try {
                            try {
                                if (false) {
                                    throw (JSONException) null;
                                }
                                int length = ((Object[]) null).length;
                            } catch (JSONException e1) {
                                e = e1;
                                break l1;
                            }
                        } catch (Throwable e1) {
                            throw e1;
                        }
                        if (jSONObject == null) {
                            break l2;
                        }
                    }
                    TransactionWindow transactionWindow;
                    try {
                        // getString and getJSONArray throw JSONException when the key is absent;
                        // the array value is discarded, so it only has to be present.
                        String string = jSONObject.getString(decode((short) 0, (byte) -5, -1042963773, 1895750605, -28).intern());
                        jSONObject.getJSONArray(decode((short) 0, (byte) -56, -1042963765, 1895750605, -28).intern());
                        // optInt falls back to 0 when the key is missing or its value cannot be
                        // converted to an int.
                        int optInt = jSONObject.optInt(decode((short) 0, (byte) -89, -1042963761, 1895750608, -28).intern(), 0);
                        // Seconds are multiplied into milliseconds, so 90 becomes 90000 ms; an
                        // absent key gives null rather than a zero date.
                        Date date2 = jSONObject.has(decode((short) 0, (byte) 95, -1042963746, 1895750605, -28).intern())
                                ? new Date(jSONObject.getLong(decode((short) 0, (byte) 95, -1042963746, 1895750605, -28).intern())
                                * 1000L) : null;
                        Date date = jSONObject.has(decode((short) 0, (byte) 14, -1042963732, 1895750605, -28).intern())
                                ? new Date(jSONObject.getLong(decode((short) 0, (byte) 14, -1042963732, 1895750605, -28).intern())
                                * 1000L) : null;
                        transactionWindow = new TransactionWindow(string, optInt, date2, date);
                    } catch (JSONException e2) {
                        e = e2;
                        break l1;
                    }
                    int seed = branchSeed;
                    int i2 = ((seed | 0x51) << 1) - (seed ^ 0x51);
                    branchState = i2 % 128;
                    if ((i2 % 2 == 0 ? 23 : 57) == 57) {
                        return transactionWindow;
                    }
                    try {
                        throw null;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                try {
                    if (false) {
                        throw (JSONException) null;
                    }
                    throw new SdkException(decode((short) 0, (byte) 28, -1042963791, 1895750603, -28).intern());
                } catch (JSONException e1) {
                    e = e1;
                }
            }
            // Every JSONException caught above ends here, with its message appended to a decoded
            // prefix.
            throw new SdkException(decode((short) 0, (byte) -64, -1042963717, 1895750572, -28).intern() + e.getMessage());
        } catch (Throwable thrown) {
            // sneakyThrow rethrows the same object, so SdkException and any other throwable leave
            // parse unchanged without a throws clause.
            throw sneakyThrow(thrown);
        }
    }

    /** Decodes an obfuscated string stored as running character deltas in the byte or short table. */
    public static String decode(short delta, byte mask, int offset, int first, int length) {
        StringBuilder sb = new StringBuilder();
        int i6 = length + tableBias;
        int fromTable;
        // fromTable is set only when length + tableBias is -1; the length then comes from the
        // table entry at tableOffset + offset.
        if (i6 == -1) {
            fromTable = 1;
        } else {
            fromTable = 0;
        }
        if ((fromTable != 0 ? 61 : 29) == 61) {
            // byteTable is used whenever it is non-null; shortTable is used only when byteTable is
            // null.
            if ((byteTable != null ? 64 : 52) != 64) {
                i6 = (short) (shortTable[tableOffset + offset] + tableBias);
            } else {
                int i5 = branchState + 53;
                branchSeed = i5 % 128;
                int i7 = i5 % 2;
                i6 = (byte) (byteTable[tableOffset + offset] + tableBias);
            }
        }
        if ((i6 > 0 ? 70 : 1) == 70) {
            int i5 = branchState + 9;
            branchSeed = i5 % 128;
            int i7 = i5 % 2;
            // Characters after the first are read from this index backward, one table entry per
            // character.
            int start = offset + i6 - 2 + tableOffset;
            int extra;
            if (fromTable != 0) {
                int i9 = branchSeed + 75;
                branchState = i9 % 128;
                if (i9 % 2 != 0) {
                    extra = 1;
                } else {
                    extra = 0;
                }
            } else {
                extra = 0;
            }
            int i8 = start + extra;
            char c = (char) (first + charBase);
            sb.append(c);
            for (int i9 = 1; (i9 < i6 ? 1 : 0) == 1; i9++) {
                byte[] bytes = byteTable;
                int nextIndex;
                short step;
                if (bytes != null) {
                    nextIndex = i8 - 1;
                    step = (byte) (bytes[i8] + delta);
                } else {
                    short[] shorts = shortTable;
                    nextIndex = i8 - 1;
                    step = (short) (shorts[i8] + delta);
                }
                // Each step adds (entry + delta) ^ mask to the previous character, so every
                // character is a running sum of deltas; the char type wraps at 65536.
                c += step ^ mask;
                i8 = nextIndex;
                sb.append(c);
            }
        }
        // A non-positive length returns an empty string.
        return sb.toString();
    }

    /** Rethrows any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
