/*
 * Turns a JSON array of entry objects into a ValueMap of AuthenticationPatternSet values, each
 * holding an entry's label and the cipher-mode lists found under three fixed keys, narrowed to the
 * modes the caller can use. parseEntries gets those key names and its error messages from
 * decodeString, and calls retainContained to filter each mode list. All three methods also advance
 * the shared static counters stateIndex and stateCounter, reducing each new value modulo 128.
 */
package app.rules;

import app.auth.CipherMode;
import app.auth.pattern2.AuthenticationPatternSet;
import app.components.ValueMap;
import app.error.SdkException;
import app.json.SafeJson;

import core.text.cipher.chars.CharDisplacer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public final class EntryParser {
    /**
     * Subtracted from every character in decodeString after delta is added, so the net shift per
     * char is delta minus 136.
     */
    public static int charOffset = 136;
    public static int stateIndex;
    public static int stateCounter = 1;

    /**
     * Entries are handled in array order. A missing label key, a non-empty mode list after an
     * empty one, or malformed JSON aborts the whole call with SdkException. An entry in which a
     * non-empty mode list keeps no available mode is left out.
     */
    public static ValueMap parseEntries(JSONArray entries, Collection<CipherMode> availableMethods) throws SdkException {
        List<AuthenticationPatternSet> entryList = new ArrayList<>(entries.length());
        // Names of the three fields that may hold mode lists, checked in this order for every
        // entry.
        String[] methodKeys = new String[]{decodeString(9, 6, "", true, 243).intern(),
                decodeString(10, 9, "", false, 240).intern(),
                decodeString(9, 6, "", true, 241).intern()};

        int i = 0;
        // Set when a mode list filters down to nothing; it causes the current entry to be dropped
        // and is cleared before the next entry.
        boolean nonUserFound = false;
        while (i < entries.length()) {
            try {
                SafeJson entry = new SafeJson(entries.getJSONObject(i));
                if (!entry.hasValue(decodeString(4, 3, "", true, 240).intern())) {
                    throw new SdkException(decodeString(18, 7, "", true, 235).intern());
                }
                String label = entry.getString(decodeString(4, 3, "", true, 240).intern());

                // Room for one filtered list per key; only the first validMethodCount slots are
                // filled and kept.
                CipherMode[][] validMethods = new CipherMode[methodKeys.length][];
                int j = 0;
                // key of the last entry whose mode list was empty
                String key = null;
                int validMethodCount = 0;
                while (j < methodKeys.length) {
                    int index = EntryParser.stateIndex;
                    // (a & b) + (a | b) equals a + b, so this is stateIndex + 57.
                    int next = (index & 0x39) + (index | 0x39);
                    EntryParser.stateCounter = next % 128;
                    int parity = next % 2;

                    String currentKey;
                    CipherMode[] modes;
                    boolean present;
                    if (parity == 0) {
                        currentKey = methodKeys[j];
                        modes = new CipherMode[0];
                        present = entry.hasValue(currentKey);
                    } else {
                        currentKey = methodKeys[j];
                        modes = new CipherMode[0];
                        present = entry.hasValue(currentKey);
                    }
                    // An absent key keeps the empty array, so it is treated the same as a key
                    // holding an empty list.
                    if (present) {
                        modes = entry.getEnumArray(CipherMode.class, currentKey);
                        int counter = EntryParser.stateCounter;
                        int step = (counter & 0x43) + (counter | 0x43);
                        EntryParser.stateIndex = step % 128;
                        int stepParity = step % 2;
                    }

                    CipherMode[] method;
                    if (modes.length == 0) {
                        int step = EntryParser.stateCounter + 46 - 1;
                        EntryParser.stateIndex = step % 128;
                        int stepParity = step % 2;
                        // Remembers the empty key so that a later non-empty key can be reported
                        // alongside it.
                        key = currentKey;
                        method = null;
                    } else {
                        // Non-empty lists must come before all empty ones. With keys A, B and C,
                        // if B is empty and C is not, this throws naming C and B.
                        if (key != null) {
                            throw new SdkException(String.format(decodeString(39, 4, "", true, 225).intern(), currentKey, key));
                        }
                        method = retainContained(modes, availableMethods);
                        // None of the listed modes is available, so the remaining keys are skipped
                        // and the entry will not be added.
                        if (method.length == 0) {
                            int step = EntryParser.stateCounter + 29;
                            EntryParser.stateIndex = step % 128;
                            int stepParity = step % 2;
                            nonUserFound = true;
                            break;
                        }
                        key = null;
                    }

                    if (method != null) {
                        int step = EntryParser.stateCounter + 112 - 1;
                        EntryParser.stateIndex = step % 128;
                        int stepParity = step % 2;
                        int nextCount;
                        if ((stepParity != 0 ? 1 : 0) != 1) {
                            // (v & 0x6d) + (v | 0x6d) is v + 109, so subtracting 108 moves the
                            // count up by one, e.g. from 0 to 1.
                            nextCount = (validMethodCount & 0x6d) + (validMethodCount | 0x6d) - 107 - 1;
                            validMethods[validMethodCount] = method;
                        } else {
                            nextCount = ((validMethodCount | 0x4b) << 1) - (validMethodCount ^ 0x4b);
                            validMethods[validMethodCount] = method;
                        }
                        validMethodCount = nextCount;
                    }
                    // ((j | 1) << 1) - (j ^ 1) is j + 1; for j = 2 it gives 6 - 3 = 3.
                    j = ((j | 1) << 1) - (j ^ 1);
                }

                if (!nonUserFound) {
                    // Drops the unused trailing slots, leaving one array per non-empty key in key
                    // order.
                    CipherMode[][] trimmedMethods = Arrays.copyOf(validMethods, validMethodCount);
                    entryList.add(new AuthenticationPatternSet(label, trimmedMethods));
                } else {
                    int counter = EntryParser.stateCounter;
                    int step = (counter & 7) + (counter | 7);
                    EntryParser.stateIndex = step % 128;
                    int stepParity = step % 2;
                    // Reset so the next entry starts unflagged.
                    nonUserFound = false;
                }
                i++;
            } catch (JSONException e) {
                // JSON type or lookup errors from any entry are rewrapped with the original
                // message appended.
                throw new SdkException(decodeString(69, 51, "", true, 233).intern() + e.getMessage());
            }
        }
        // Entries keep their array order, minus any that were dropped.
        return new ValueMap(entryList);
    }

    /**
     * Decodes a cipher string using a custom delta cipher.
     */
    public static String decodeString(int length, int times, String str, boolean reverse, int delta) {
        // Works on the first length chars of str. Each is shifted by delta minus charOffset, then
        // passed through CharDisplacer when times is positive, then reversed if requested. With
        // delta 243, every char moves up by 243 - 136 = 107.
        int start = stateIndex + 65;
        stateCounter = start % 128;
        int startParity = start % 2;
        char[] chars;
        if ((str != null ? 0 : 1) != 1) {
            int check = stateIndex + 85;
            stateCounter = check % 128;
            if (check % 2 == 0) {
                str.toCharArray();
                try {
                    throw null;
                } catch (Throwable th) {
                    throw th;
                }
            }
            chars = str.toCharArray();
        } else {
            chars = null;
        }

        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            // The addition and the compound subtraction are done in int and cast back to char, so
            // results wrap modulo 65536.
            result[i] = (char) (chars[i] + delta);
            result[i] -= charOffset;
        }

        if (times > 0) {
            char[] shifted = new char[length];
            // Runs only for a positive times; with times 0 or less, the shifted chars pass on
            // unchanged.
            CharDisplacer.displace(result, 0, shifted, 0, length, length, times,
                    shifted, 0, result, times, shifted, times, result, 0);
        }

        // Reverse if requested
        char[] output;
        if (reverse) {
            output = new char[length];
            // Mirrors the array: for length 3, output[0] is result[2] and output[2] is result[0].
            for (int k = 0; (k < length ? 14 : 10) != 10; k++) {
                output[k] = result[length - k - 1];
            }
        } else {
            // Without reversal, the working array itself becomes the string's source.
            output = result;
        }

        return new String(output);
    }

    /**
     * Returns the input modes that availableMethods contains, in input order and keeping
     * duplicates; an empty input yields an empty array.
     */
    public static CipherMode[] retainContained(CipherMode[] modes, Collection<CipherMode> availableMethods) {
        List<CipherMode> validModes = new ArrayList<>();
        int length = modes.length;
        int i = 0;
        while (true) {
            // This is the loop's only exit. Once i reaches modes.length, the collected modes are
            // copied into an array.
            if ((i < length ? 34 : 80) != 34) {
                CipherMode[] retained = validModes.toArray(new CipherMode[0]);
                int last = EntryParser.stateIndex + 55;
                EntryParser.stateCounter = last % 128;
                if ((last % 2 == 0 ? 74 : 69) != 69) {
                    try {
                        int trap = ((Object[]) null).length;
                        return retained;
                    } catch (Throwable th) {
                        throw th;
                    }
                }
                return retained;
            }
            int step = EntryParser.stateIndex + 88 - 1;
            EntryParser.stateCounter = step % 128;
            CipherMode mode;
            boolean keep;
            if ((step % 2 == 0 ? 0 : 1) != 0) {
                mode = modes[i];
                // Membership is decided by the collection's own contains, so its equality rules
                // apply.
                keep = availableMethods.contains(mode);
            } else {
                mode = modes[i];
                boolean contains = availableMethods.contains(mode);
                int marker;
                try {
                    int trap = 82 / 0;
                    marker = contains ? 13 : 64;
                } catch (Throwable th) {
                    throw th;
                }
                keep = marker != 64;
            }
            if (keep) {
                int index = EntryParser.stateIndex;
                int before = (index & 0x2d) + (index | 0x2d);
                EntryParser.stateCounter = before % 128;
                int beforeParity = before % 2;
                validModes.add(mode);
                int indexAfter = EntryParser.stateIndex;
                // (x ^ 0x71) + ((x & 0x71) << 1) is another form of x + 0x71.
                int after = (indexAfter ^ 0x71) + ((indexAfter & 0x71) << 1);
                EntryParser.stateCounter = after % 128;
                int afterParity = after % 2;
            }
            // ((i & 1) << 1) + (i ^ 1) is i + 1: for i = 1 it is 2 + 0, and for i = 2 it is 0 + 3.
            i = ((i & 1) << 1) + (i ^ 1);
            int counter = EntryParser.stateCounter;
            int next = ((counter | 0x17) << 1) - (counter ^ 0x17);
            EntryParser.stateIndex = next % 128;
            int nextParity = next % 2;
        }
    }
}
