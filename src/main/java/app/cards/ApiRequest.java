/*
 * Holds one request's id, event kind, payload, title and urgent and required flags, and the nested
 * RequestSerializer turns a request into a JSONObject. Each accessor reads or writes one field and
 * also rewrites the static counters flowState and flowSeed, which all instances share and which
 * toJson also updates. toJson reads id, kind, payload and title through the getters and required
 * through isRequired, but takes urgent straight from the field. Its JSON keys are built by decode
 * and interned.
 */
package app.cards;

import app.emv2.EventType;

import org.json.JSONObject;

import app.intent.ViewUtils;

public final class ApiRequest {

    public String id;
    public EventType kind;
    public String payload;
    public String title;
    public boolean urgent;
    public boolean required;
    /**
     * Static counters shared by every instance; each update takes a non-negative sum modulo 128,
     * so they stay within 0..127.
     */
    public static int flowState = 0;
    public static int flowSeed = 1;

    public ApiRequest(String id, EventType kind, String payload, String title, boolean urgent, boolean required) {
        this.id = id;
        this.kind = kind;
        this.payload = payload;
        this.title = title;
        this.urgent = urgent;
        this.required = required;
    }

    public final String getTitle() {
        int i = flowSeed;
        // (i & 75) + (i | 75) equals i + 75, because AND and OR together count every set bit of
        // both operands once; with flowSeed 1 this gives 76, and flowState becomes 76.
        int i2 = (i & 75) + (i | 75);
        flowState = i2 % 128;
        String title = this.title;
        if (i2 % 2 != 0) {
            int i4 = 26 / 0;
        }
        int i3 = flowSeed + 29;
        flowState = i3 % 128;
        if (i3 % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return title;
    }

    public final void setKind(EventType kind) {
        int i = flowSeed;
        // Twice the OR minus the XOR leaves OR plus AND, so this is i + 9; with flowSeed 1 it
        // gives 10.
        int i2 = ((i | 9) << 1) - (i ^ 9);
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
        }
        this.kind = kind;
        int i3 = flowSeed;
        int i4 = (i3 & 89) + (i3 | 89);
        flowState = i4 % 128;
        if (i4 % 2 == 0) {
        }
    }

    public final void setPayload(String payload) {
        int i = flowSeed;
        int i2 = (i | 27) + (i & 27);
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
        }
        this.payload = payload;
        int i4 = flowSeed + 42 - 1;
        flowState = i4 % 128;
        if (i4 % 2 == 0) {
            return;
        }
        throw null;
    }

    public final String getPayload() {
        int i = flowSeed;
        int i2 = (i | 15) + (i & 15);
        flowState = i2 % 128;
        if (i2 % 2 != 0) {
        }
        String payload = this.payload;
        // This getter reads flowState and writes flowSeed, so getters move both counters, not just
        // one.
        int i3 = flowState + 92 - 1;
        flowSeed = i3 % 128;
        int i4 = i3 % 2;
        return payload;
    }

    public final String getId() {
        int i = flowSeed + 111;
        flowState = i % 128;
        String id = this.id;
        if (i % 2 != 0) {
            int i1 = 1 / 0;
        }
        int i2 = flowSeed + 39;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            return id;
        }
        int length = ((Object[]) null).length;
        return id;
    }

    public final EventType getKind() {
        // Reads flowState and writes flowSeed, the reverse of getTitle, so the two counters feed
        // into each other.
        int i = flowState + 3;
        flowSeed = i % 128;
        EventType kind = this.kind;
        if (i % 2 != 0) {
            int seed = flowSeed;
            // (seed & 1) + (seed | 1) is seed + 1.
            int i7 = (seed & 1) + (seed | 1);
            flowState = i7 % 128;
            i7 %= 2;
            return kind;
        }
        throw null;
    }

    public final void clearRequired() {
        int i = flowSeed + 46 - 1;
        flowState = i % 128;
        if (i % 2 != 0) {
        }
        // Only clears the flag; no method here sets required back to true, so after this
        // isRequired returns false unless the public field is written directly.
        this.required = false;
        int i2 = flowSeed;
        // XOR plus the shifted AND adds the carries back, so this is i2 + 35; with flowSeed 1 it
        // gives 36.
        int i3 = (i2 ^ 35) + ((i2 & 35) << 1);
        flowState = i3 % 128;
        int i4 = i3 % 2;
    }

    public final boolean isRequired() {
        int i = flowState + 6 - 1;
        flowSeed = i % 128;
        boolean value = this.required;
        if (i % 2 == 0) {
            int length = ((Object[]) null).length;
        }
        int i2 = flowSeed + 22 - 1;
        flowState = i2 % 128;
        if (i2 % 2 == 0) {
            return value;
        }
        int length = ((Object[]) null).length;
        return value;
    }

    /**
     * Builds the JSON form of an ApiRequest; every key passes through decode and intern.
     */
    static final class RequestSerializer {
        public static int decodeSeed = 1;
        public static int decodeState = 0;
        public static int charShift = 170;

        public RequestSerializer() {
            // Computes and interns the same six keys that toJson uses; the results themselves are
            // discarded.
            decode(8, 5, "", false, 268).intern();
            decode(6, 2, "", true, 282).intern();
            decode(26, 23, "", true, 272).intern();
            decode(6, 4, "", false, 267).intern();
            decode(26, 26, "", false, 274).intern();
            decode(28, 20, "", false, 272).intern();
        }

        public static JSONObject toJson(ApiRequest apiRequest) {
            try {
                JSONObject json = new JSONObject();
                json.put(decode(8, 5, "", false, 268).intern(), (Object) apiRequest.getId());
                // The kind is written as its code, so a null kind throws NullPointerException
                // here, which the catch passes on.
                json.put(decode(6, 2, "", true, 282).intern(), (Object) apiRequest.getKind().getCode());
                json.put(decode(26, 23, "", true, 272).intern(), (Object) apiRequest.getPayload());
                json.put(decode(6, 4, "", false, 267).intern(), (Object) apiRequest.getTitle());
                String urgentKey = decode(26, 26, "", false, 274).intern();
                int i = ApiRequest.flowState + 80 - 1;
                ApiRequest.flowSeed = i % 128;
                int i1 = i % 2;
                // urgent is read from the field directly, while required below goes through
                // isRequired.
                boolean urgent = apiRequest.urgent;
                int state = ApiRequest.flowState;
                int i2 = (state & 117) + (state | 117);
                ApiRequest.flowSeed = i2 % 128;
                if (i2 % 2 == 0) {
                    int i3 = 83 / 0;
                }
                json.put(urgentKey, urgent);
                json.put(decode(28, 20, "", false, 272).intern(), apiRequest.isRequired());
                int decodeState = RequestSerializer.decodeState;
                int i4 = (decodeState & 7) + (decodeState | 7);
                decodeSeed = i4 % 128;
                int i5 = i4 % 2;
                return json;
            } catch (Throwable thrown) {
                // Any Throwable is rethrown unchanged through rethrow, so toJson declares no
                // checked exception.
                throw rethrow(thrown);
            }
        }

        // Shifts each char, optionally rotates by the given count, then optionally reverses.
        public static String decode(int length, int rotation, String source, boolean reverse, int offset) {
            int i4 = decodeState + 77;
            decodeSeed = i4 % 128;
            int i5 = i4 % 2;
            char[] chars = source != null ? source.toCharArray() : null;
            char[] decoded = new char[length];
            int i9 = 0;
            while (i9 < length) {
                int i11 = decodeState + 113;
                decodeSeed = i11 % 128;
                if (i11 % 2 == 0) {
                    decoded[i9] = (char) (chars[i9] + offset);
                    decoded[i9] = (char) (decoded[i9] / charShift);
                    i9 += 46;
                } else {
                    // The net shift per char is offset minus charShift (170); for offset 268 each
                    // source char rises by 98.
                    decoded[i9] = (char) (chars[i9] + offset);
                    decoded[i9] = (char) (decoded[i9] - charShift);
                    i9++;
                }
            }
            // Rotation runs only for a positive count; zero or a negative count leaves decoded as
            // it is.
            if (rotation > 0) {
                char[] rotated = new char[length];
                ViewUtils.copyArrays(decoded, 0, rotated, 0, length, length, rotation, rotated, 0, decoded, rotation, rotated, rotation, decoded, 0);
                int i12 = decodeState + 119;
                decodeSeed = i12 % 128;
                int i13 = i12 % 2;
            }
            char[] result;
            if (reverse) {
                int i14 = decodeSeed + 111;
                decodeState = i14 % 128;
                int i15 = i14 % 2;
                result = new char[length];
                // Reverses by index: for length 4, result[0] takes decoded[3] and result[3] takes
                // decoded[0].
                for (int i = 0; i < length; i++) {
                    result[i] = decoded[(length - i) - 1];
                }
            } else {
                result = decoded;
            }
            return new String(result);
        }

        // Rethrows a checked exception without declaring it.
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast to T is unchecked, so the original throwable propagates; the
            // RuntimeException return type lets callers write throw rethrow(...).
            throw (T) thrown;
        }
    }
}
