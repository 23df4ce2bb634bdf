/*
 * Chooses a TransactionLookup implementation for a provider hint by checking the hint's hashCode
 * first and then its text against a string from decode. A hint that matches neither case returns
 * null, so callers must handle null.
 */
package app.parse;

public final class ProviderFactory {

    public static long decodeKey = 6398359477986631966L;

    // The first character of the encoded string is the per-string key
    public static String decode(String encoded) {
        char[] chars = encoded.toCharArray();
        char first = chars[0];
        char[] result = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            // Each output char is the input char at index i XORed with i times the first char and
            // with decodeKey; the cast keeps only the low 16 bits.
            result[i - 1] = (char) (int) (chars[i] ^ i * first ^ decodeKey);
        }
        return new String(result);
    }

    public static TransactionLookup forProvider(String providerHint) {
        // The int hashCode comparison is a cheap filter, so equals and decode run only when the
        // hash already matches.
        int hashCode = providerHint.hashCode();
        if (hashCode == 2361477 && providerHint.equals(decode("").intern())) {
            return new JsonResponseParser();
        }
        if (hashCode == 85333 && providerHint.equals(decode("").intern())) {
            return new TransactionParser();
        }
        return null;
    }
}
