/*
 * Turns a transaction id plus a JSON text into a filled HceTransactionData. parseTransaction reads
 * required keys with getString, maps a type string onto TransactionKind and a status string onto
 * Category, parses the date through parseDate, and fills optional fields with optString. Every
 * JSON key and error message comes from decode, which rebuilds characters from the shared
 * encodedChars array. The public static counters flowState and flowNext are shared mutable state
 * that most calls write as a side effect, and no result here depends on them.
 */
package app.parse;

import app.codec3.Amount;
import app.error.SdkException;
import app.mapping.Category;
import app.mapping.HceTransactionData;
import app.mapping.StringCipher;
import app.mapping.TransactionKind;
import app.time.DateFormats;

import java.math.BigDecimal;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no instance fields, so anything shared between calls lives in the static fields below.
 */
public final class TransactionParser implements TransactionLookup {
    // Counters stepped by the obfuscated control flow; their parity selects branches.
    public static int flowState;
    /**
     * Each assignment in this class stores a remainder modulo 128, so with non-negative inputs
     * both counters stay within 0 to 127.
     */
    public static int flowNext = 1;
    /**
     * decode reads encodedChars at offset through offset plus length minus one, so any call with a
     * positive length needs the array to be at least that long, or it throws
     * ArrayIndexOutOfBoundsException.
     */
    public static char[] encodedChars = {};
    /**
     * decode multiplies this key by the character position, and the cast to char keeps only the
     * low 16 bits of the mixed value.
     */
    public static long decodeKey = 2132242126834538550L;

    // Decodes a string slice of encodedChars with the given key.
    public static String decode(int offset, char key, int length) {
        // The result has exactly length characters, and a length of zero returns an empty string
        // without reading encodedChars.
        char[] cArr = new char[length];
        int i = 0;
        while (i < length) {
            // These counter writes only touch flowNext, so the decoded text does not depend on
            // them.
            int i2 = flowState + 65;
            flowNext = i2 % 128;
            int i3 = i2 % 2;
            // Each character is the stored char XOR (position times decodeKey) XOR key; at
            // position 0 the middle term is zero, so the first character is just the stored char
            // XOR key.
            cArr[i] = (char) (int) (encodedChars[offset + i] ^ i * decodeKey ^ key);
            i++;
            int i4 = flowState + 95;
            flowNext = i4 % 128;
        }
        String str = new String(cArr);
        int i5 = flowState + 77;
        flowNext = i5 % 128;
        int i6 = i5 % 2;
        return str;
    }

    /**
     * Delegates to DateFormats.parse and converts an IllegalArgumentException into an SdkException
     * with a decoded message.
     */
    public static Date parseDate(String str) {
        try {
            int i = flowState;
            Date v;
            // The expression equals i plus 37, since a plus b is twice (a OR b) minus (a XOR b);
            // with flowState 0 this gives 74 minus 37, which is 37, an odd value.
            int i2 = ((i | 37) << 1) - (i ^ 37);
            flowNext = i2 % 128;
            try {
                if (!(i2 % 2 == 0)) {
                    v = DateFormats.parse(str);
                } else {
                    v = DateFormats.parse(str);
                    int i6 = 86 / 0;
                }
            } catch (IllegalArgumentException e) {
                // This SdkException is raised inside the outer try, so it is caught by the
                // Throwable handler and rethrown unchanged through sneakyThrow.
                throw new SdkException(decode(198, '\u8e4c', 24).intern());
            }
            int i3 = flowState;
            int i4 = ((i3 | 49) << 1) - (i3 ^ 49);
            flowNext = i4 % 128;
            if (i4 % 2 == 0) {
                int length = ((Object[]) null).length;
            }
            return v;
        } catch (Throwable e2) {
            throw sneakyThrow(e2);
        }
    }

    @Override
    public final HceTransactionData parseTransaction(String str, String str2) throws SdkException {
        HceTransactionData hceTransactionData = new HceTransactionData();
        try {
            // Malformed JSON text throws JSONException here, which the outer handler rewraps.
            JSONObject jSONObject = new JSONObject(str2);
            hceTransactionData.setTransactionId(str);
            hceTransactionData.setReference(jSONObject.getString(decode(0, '\u0a85', 8).intern()));
            // The id has just been stored, so both arguments are the same string, and the one
            // digest is used as both digest and auth code.
            String digest = StringCipher.digestToHex(str, hceTransactionData.getTransactionId());
            hceTransactionData.setDigest(digest);
            hceTransactionData.setAuthCode(digest);
            // getString throws JSONException when the key is absent, so currency, type, status and
            // date are required fields.
            hceTransactionData.setCurrency(Amount.forCurrencyCode(jSONObject.getString(decode(8, '\0', 12).intern())));
            String string = jSONObject.getString(decode(20, '\0', 15).intern());
            int c = -1;
            // The hashCode switch only narrows the candidates, and equals confirms the match so a
            // colliding string leaves c at -1.
            switch (string.hashCode()) {
                case -1881484424:
                    if (string.equals(decode(230, '\0', 6).intern())) {
                        c = 1;
                    }
                    break;
                case -1769016063:
                    if (string.equals(decode(222, '\u677f', 8).intern())) {
                        c = 0;
                    }
                    break;
                case -1564332615:
                    if (string.equals(decode(267, '\0', 11).intern())) {
                        c = 4;
                    }
                    break;
                case -912227312:
                    if (string.equals(decode(278, '\0', 12).intern())) {
                        c = 5;
                    }
                    break;
                case -379334758:
                    if (string.equals(decode(236, '\0', 14).intern())) {
                        int i = flowNext + 11;
                        flowState = i % 128;
                        c = 2;
                    }
                    break;
                case 2089988781:
                    if (string.equals(decode(250, '\u5eb5', 17).intern())) {
                        int i2 = flowNext;
                        int i3 = ((i2 | 61) << 1) - (i2 ^ 61);
                        flowState = i3 % 128;
                        c = 3;
                    }
                    break;
                default:
                    break;
            }
            TransactionKind transactionType2;
            try {
                // Three different type strings (c values 2, 4 and 5) all become ATM, and an
                // unmatched type (-1) is rejected.
                if (c == 0) {
                    transactionType2 = TransactionKind.PURCHASE;
                    int i4 = flowState;
                    int i5 = (i4 & 49) + (i4 | 49);
                    flowNext = i5 % 128;
                } else if (c == 1) {
                    transactionType2 = TransactionKind.REFUND;
                } else if (c == 2 || c == 4 || c == 5) {
                    transactionType2 = TransactionKind.ATM;
                } else if (c == 3) {
                    transactionType2 = TransactionKind.CASHBACK;
                } else {
                    throw new SdkException(decode(198, '\u8e4c', 24).intern());
                }
            } catch (Throwable th) {
                throw th;
            }
            hceTransactionData.setTransactionSource(transactionType2);
            // Starts at 4, a value that none of the category branches below accepts.
            int c3 = 4;
            try {
                String string2 = jSONObject.getString(decode(35, '\u0997', 19).intern());
                // Every unmatched or colliding status string sets -1, which leads to the
                // SdkException below.
                switch (string2.hashCode()) {
                    case -1015619173:
                        if (string2.equals(decode(290, '\0', 10).intern())) {
                            int i6 = flowNext + 37;
                            flowState = i6 % 128;
                            c3 = 0;
                        } else {
                            c3 = -1;
                        }
                        break;
                    case 518126018:
                        if (string2.equals(decode(315, '\0', 8).intern())) {
                            int i7 = flowNext + 15;
                            flowState = i7 % 128;
                            // The odd branch leaves the initial value, which is rejected below.
                            if (i7 % 2 == 0) {
                                c3 = 3;
                            }
                        } else {
                            c3 = -1;
                        }
                        break;
                    case 1350822958:
                        if (string2.equals(decode(300, '\0', 8).intern())) {
                            int i8 = flowState + 85;
                            flowNext = i8 % 128;
                            c3 = 1;
                        } else {
                            c3 = -1;
                        }
                        break;
                    case 1574760332:
                        if (string2.equals(decode(308, '\u903c', 7).intern())) {
                            int i9 = flowNext;
                            int i10 = (i9 & 57) + (i9 | 57);
                            flowState = i10 % 128;
                            c3 = 2;
                        } else {
                            c3 = -1;
                        }
                        break;
                    default:
                        c3 = -1;
                        break;
                }
                Category category;
                if (c3 == 0) {
                    category = Category.UNKNOWN;
                } else if (c3 == 1) {
                    category = Category.DECLINED;
                } else if (c3 == 2) {
                    category = Category.SUCCESS;
                } else if (c3 == 3) {
                    category = Category.CLEARED;
                } else {
                    // SdkException is not a JSONException, so it leaves through both catch blocks
                    // unchanged.
                    throw new SdkException(decode(323, '\u44a5', 26).intern());
                }
                hceTransactionData.setMode(category);
                hceTransactionData.setDate(parseDate(jSONObject.getString(decode(54, '\0', 20).intern())));
                // The amount is optional, and checking has first avoids the exception getDouble
                // would throw on a missing key.
                if (jSONObject.has(decode(74, '\0', 6).intern())) {
                    // abs drops the sign, so a stored -12.5 becomes 12.5.
                    hceTransactionData.setAmount(BigDecimal.valueOf(jSONObject.getDouble(decode(74, '\0', 6).intern())).abs());
                    int i11 = flowState;
                    int i12 = ((i11 | 35) << 1) - (i11 ^ 35);
                    flowNext = i12 % 128;
                }
                // optString returns an empty string for an absent key, so these four fields are
                // never left unset.
                hceTransactionData.setMerchantName(jSONObject.optString(decode(80, '\ue46a', 12).intern()));
                hceTransactionData.setDescription(jSONObject.optString(decode(92, '\0', 18).intern()));
                hceTransactionData.setMerchantCategoryCode(jSONObject.optString(decode(110, '\uad45', 12).intern()));
                hceTransactionData.setReference2(jSONObject.optString(decode(122, '\ufe83', 21).intern()));
                return hceTransactionData;
            } catch (JSONException e) {
                // Catches JSON errors raised after the type mapping, while the outer handler
                // covers earlier ones, and both use the same message prefix followed by the
                // original message.
                throw new SdkException(decode(143, '\0', 55).intern() + e.getMessage());
            }
        } catch (JSONException e2) {
            throw new SdkException(decode(143, '\0', 55).intern() + e2.getMessage());
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable propagates as is, and
        // the RuntimeException return type lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
