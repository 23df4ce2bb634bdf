package app.idgen;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public final class UniqueIdGenerator {

    // Alphabet used for the Base-64 like encoding
    public static char[] alphabet =
            "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz-_".toCharArray();

    // Base of the numbers
    public static int base = alphabet.length;

    // Counter used in case of multiple creator calls for a same millisecond
    public static int sequence = 0;

    // Last ID timestamp
    public static String lastTimestamp;

    public static Map<Character, Integer> digitValues = new HashMap<>(base);

    static {
        for (int i = 0; i < base; i++) {
            digitValues.put(alphabet[i], i);
        }
    }

    // Returns a unique ID depending on the current time
    public static String nextUniqueId() {
        // Get the current timestamp and convert it to Base-64
        String timestamp = toBase(new Date().getTime());

        // Are we in the same millisecond as the last returned ID ?
        if (!timestamp.equals(lastTimestamp)) {
            // No : reset the sequence counter and return the bare timestamp
            sequence = 0;
            lastTimestamp = timestamp;
            return timestamp;
        }

        //  Concatenate the current timestamp with the sequence number in Base-64
        return timestamp + toBase(sequence++);
    }

    public static String toBase(long number) {
        StringBuilder sb = new StringBuilder();

        // Convert the number into Base-64
        do {
            // Use the ID alphabet to get the character
            sb.insert(0, alphabet[(int) (number % base)]);
            number = number / base;
        } while (number > 0);

        return sb.toString();
    }

}
