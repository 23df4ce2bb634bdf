/*
 * Collects a named log of cipher requests as JSON events and keeps up to ten raw key payloads
 * aside in a fixed array that events point to by index. addEvent builds one JSON object per
 * ActionRequest, appends it to entries and records the request's CipherMode in states. toJson
 * wraps the name and entries, copyData hands back the stored payloads, and clearBuffers zeroes
 * them. The static counter and sequence fields are updated by most calls and are shared by every
 * instance.
 */
package app.config;

import app.auth.CipherMode;
import app.json.AppHelper;
import app.session5.ActionRequest;
import lib.text.cipher.CharCipher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ReportBuilder {

    /**
     * Key passed to CharCipher.decode and also mixed into the per-character XOR in decodeString.
     */
    public static long decodeKey = -6307829299545318646L;
    // Counters mixed on every call
    public static int counter = 0;
    public static int sequence = 1;
    
    /**
     * JSON events, in the order addEvent appended them.
     */
    public JSONArray entries;
    /**
     * Holds at most ten payloads, and only slots 0 to count - 1 are filled; addEvent fails once
     * all ten are used.
     */
    public byte[][] payloads;
    /**
     * Number of filled payload slots, not the number of entries, since events without a primary
     * key take no slot.
     */
    public int count;
    public String name;
    /**
     * When false, encrypt and decrypt requests carrying encoded data are logged with that data and
     * label instead of a payload slot.
     */
    public boolean enabled;
    public List<CipherMode> states = new ArrayList<>();

    public ReportBuilder(String name, boolean enabled) {
        this.enabled = enabled;
        payloads = new byte[10][];
        count = 0;
        entries = new JSONArray();
        this.name = name;
    }

    /**
     * Decodes str with CharCipher and decodeKey, then XORs each character from index 4 onward with
     * one of the first four characters (picked by i % 4) and with (i - 4) * decodeKey cut to a
     * char; for example index 6 mixes in character 2 and 2 * decodeKey. The first four characters
     * are only key material and are dropped, so the decoded array must hold at least four
     * characters.
     */
    public static String decodeString(String str) {
        counter = (sequence + 107) % 128;
        char[] mChars = (char[]) (str != null ? (Object) str.toCharArray() : str);
        mChars = CharCipher.decode(decodeKey, mChars);
        for (int i = 4; i < mChars.length; i++) {
            counter = (sequence + 47) % 128;
            mChars[i] = (char) (mChars[i] ^ mChars[i % 4] ^ (i - 4) * decodeKey);
        }
        return new String(mChars, 4, mChars.length - 4);
    }

    /**
     * Zeroes each stored payload in place for slots 0 to count - 1; count and the array references
     * are kept, so a later copyData returns zero-filled arrays.
     */
    public final void clearBuffers() {
        counter = (sequence + 113) % 128;
        sequence = (counter + 5) % 128;
        int i = 0;
        while (i < count) {
            sequence = (counter + 107) % 128;
            if ((counter + 107) % 2 != 0) {
                Arrays.fill(payloads[i], (byte) 0);
                i++;
            } else {
                Arrays.fill(payloads[i], (byte) 0);
                i++;
            }
        }
        counter = (sequence + 77) % 128;
        if ((sequence + 77) % 2 != 0) {
            int j = 20 / 0;
        }
    }

    /**
     * Each event always holds the key provider, plus an extra fixed pair for SIGN or VERIFY, and
     * then either the encoded data and label or the slot index of the primary key.
     */
    public final void addEvent(ActionRequest request) {
        try {
            counter = (sequence + 21) % 128;
            // With ten payloads stored, every further call fails here before any event is built or
            // appended.
            if (count == 10) {
                throw new ArrayIndexOutOfBoundsException();
            }
            JSONObject event = new JSONObject();
            event.put(decodeString("").intern(), request.getKeyProvider().toString());
            boolean marked = request.getKeyProvider().equals(CipherMode.SIGN);
            if (!marked) {
                sequence = (counter + 109) % 128;
                marked = request.getKeyProvider().equals(CipherMode.VERIFY);
            }
            if (marked) {
                event.put(decodeString("").intern(), decodeString("").intern());
                counter = (sequence + 121) % 128;
            }
            // Both parity branches below run the same test, so an ENCRYPT or DECRYPT request with
            // encoded data returns early either way without using a payload slot.
            if (!enabled) {
                counter = (sequence + 33) % 128;
                if (request.getEncoded() != null) {
                    counter = (sequence + 51) % 128;
                    if ((sequence + 51) % 2 != 0) {
                        CipherMode mode = request.getKeyProvider();
                        CipherMode[] modes = new CipherMode[2];
                        modes[0] = CipherMode.ENCRYPT;
                        modes[1] = CipherMode.DECRYPT;
                        if (AppHelper.ExpiryValidator.containsValue(mode, modes)) {
                            event.put(decodeString("").intern(), request.getEncoded());
                            event.put(decodeString("").intern(), request.getLabel());
                            entries.put(event);
                            states.add(request.getKeyProvider());
                            return;
                        }
                    } else if (AppHelper.ExpiryValidator.containsValue(request.getKeyProvider(), new CipherMode[]{CipherMode.ENCRYPT, CipherMode.DECRYPT})) {
                        event.put(decodeString("").intern(), request.getEncoded());
                        event.put(decodeString("").intern(), request.getLabel());
                        entries.put(event);
                        states.add(request.getKeyProvider());
                        return;
                    }
                }
            }
            // The event stores the slot index, so the third stored payload gets index 2 and
            // matches position 2 in copyData's result.
            int index = count;
            byte[] payload = request.getPrimaryKey();
            if (payload != null) {
                sequence = (counter + 27) % 128;
                payloads[index] = payload;
                event.put(decodeString("").intern(), index);
                count++;
            }
            entries.put(event);
            states.add(request.getKeyProvider());
        } catch (Throwable t) {
            // Any throwable, checked JSONException included, leaves unchanged through rethrow.
            throw rethrow(t);
        }
    }

    /**
     * Returns a new outer array of length count whose elements are the same payload arrays, so a
     * later clearBuffers also zeroes what the caller holds.
     */
    public final byte[][] copyData() {
        sequence = (counter + 59) % 128;
        byte[][] data = new byte[count][];
        System.arraycopy(payloads, 0, data, 0, count);
        sequence = (counter + 103) % 128;
        return data;
    }

    /**
     * A non-empty states list is returned as the live list, so caller changes show up here; an
     * empty list is never returned.
     */
    public final List<CipherMode> getStates() {
        sequence = (counter + 45) % 128;
        if (!states.isEmpty()) {
            List<CipherMode> result = states;
            sequence = (counter + 81) % 128;
            return result;
        }
        counter = (sequence + 93) % 128;
        if ((sequence + 93) % 2 == 0) {
            sequence = (counter + 87) % 128;
            return null;
        }
        throw new NullPointerException();
    }

    /**
     * Builds a fresh object holding name and entries under two keys produced by decodeString.
     */
    public final JSONObject toJson() {
        try {
            JSONObject result = new JSONObject();
            result.put(decodeString("").intern(), name);
            result.put(decodeString("").intern(), entries);
            sequence = (counter + 83) % 128;
            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // Rethrows checked exceptions such as JSONException unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable is thrown as-is, and the
        // RuntimeException return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
