/*
 * Converts a JSONObject into a subclass-specific PayloadMessage packet. parse rejects null input,
 * reads an int, a short and a byte array through SafeJson under keys produced by getDecodedString,
 * and rejects byte arrays shorter than 8. It then hands the values to the abstract createPacket.
 * getDecodedString rebuilds a string by shifting each character, optionally rearranging it through
 * ViewUtils.copyArrays, and optionally reversing it. Both methods update the shared static
 * counters modulo 128 as they run.
 */
package app.parser;

import app.auth.step.AuthenticationStep;
import app.json.SafeJson;
import app.intent.ViewUtils;
import h.json.JsonObjectParser;
import app.net3.PayloadMessage;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonPacketParser<T extends PayloadMessage> implements JsonObjectParser {
    public static int DEFAULT_BUFFER_SIZE__ArrayProxyLow_Traffic = 38;
    public static int DEFAULT_BUFFER_SIZE__ArrayProxyMid_Traffic;
    public static int TypeReference_Traffic = 1;

    // Shifts each character by the offset, optionally rotates and reverses the result.
    public static String getDecodedString(int start, int length, String encodedString, boolean flag, int offset) {
        char[] chars;
        if (encodedString != null) {
            int i = DEFAULT_BUFFER_SIZE__ArrayProxyMid_Traffic + 61;
            TypeReference_Traffic = i % 128;
            int i1 = i % 2;
            chars = encodedString.toCharArray();
        } else {
            chars = null;
        }
        char[] chars1 = chars;
        // start is the output length, so encodedString must supply at least start characters. A
        // null encodedString leaves chars null and fails on the first read when start is positive.
        char[] decoded = new char[start];
        int i3 = TypeReference_Traffic + 77;
        DEFAULT_BUFFER_SIZE__ArrayProxyMid_Traffic = i3 % 128;
        int i4 = i3 % 2;
        for (int i2 = 0; i2 < start; i2++) {
            // Net shift per character is offset minus DEFAULT_BUFFER_SIZE__ArrayProxyLow_Traffic.
            // With the initial 38 and an offset of 134, each character moves up by 96.
            decoded[i2] = (char) (chars1[i2] + offset);
            decoded[i2] = (char) (decoded[i2] - DEFAULT_BUFFER_SIZE__ArrayProxyLow_Traffic);
        }
        // length acts as the split point passed to ViewUtils.copyArrays along with a scratch array
        // of the same size. A length of zero or less leaves decoded unchanged.
        if (length > 0) {
            char[] scratch = new char[start];
            ViewUtils.copyArrays(decoded, 0, scratch, 0, start, start, length, scratch, 0, decoded, length, scratch, length, decoded, 0);
        }
        char[] buffer;
        if (flag) {
            int i5 = TypeReference_Traffic + 93;
            DEFAULT_BUFFER_SIZE__ArrayProxyMid_Traffic = i5 % 128;
            int i6 = i5 % 2;
            buffer = new char[start];
            int i7 = 0;
            while (i7 < start) {
                int i8 = TypeReference_Traffic + 43;
                DEFAULT_BUFFER_SIZE__ArrayProxyMid_Traffic = i8 % 128;
                if (i8 % 2 != 0) {
                    buffer[i7] = decoded[(start * i7) % 1];
                    i7 += 36;
                    continue;
                }
                // Reversal maps output slot i to source slot start - 1 - i. For example, with
                // start 3 slots 0, 1 and 2 take characters 2, 1 and 0.
                buffer[i7] = decoded[start - i7 - 1];
                i7++;
            }
        } else {
            buffer = decoded;
        }
        String result = new String(buffer);
        int i9 = DEFAULT_BUFFER_SIZE__ArrayProxyMid_Traffic + 49;
        TypeReference_Traffic = i9 % 128;
        int i10 = i9 % 2;
        return result;
    }

    /**
     * Called once per parse, receiving the short as its first argument and the int as its second,
     * the reverse of the order they are read. The byte array is guaranteed to hold at least 8
     * entries.
     */
    public abstract T createPacket(short s, int i, byte[] bArr);

    @Override
    public final AuthenticationStep parse(JSONObject jsonObject) throws JSONException {
        int i3 = TypeReference_Traffic;
        int i = (i3 ^ 0x17) + ((i3 & 0x17) << 1);
        DEFAULT_BUFFER_SIZE__ArrayProxyMid_Traffic = i % 128;
        int i1 = i % 2;
        if (jsonObject == null) {
            throw new JSONException(getDecodedString(18, 3, "", true, 134).intern());
        }
        SafeJson safeJson = new SafeJson(jsonObject);
        int int2 = safeJson.getInt(getDecodedString(3, 3, "", false, 142).intern());
        short optShort = safeJson.optShort(getDecodedString(5, 3, "", true, 145).intern());
        byte[] bytes = safeJson.getBytes(getDecodedString(3, 2, "", false, 143).intern());
        if (bytes.length < 8) {
            throw new JSONException(getDecodedString(32, 8, "", true, 125).intern());
        }
        // The int is passed second and the short first to match createPacket's signature.
        T packet = createPacket(optShort, int2, bytes);
        int i2 = DEFAULT_BUFFER_SIZE__ArrayProxyMid_Traffic + 122 - 1;
        TypeReference_Traffic = i2 % 128;
        int i4 = i2 % 2;
        return packet;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        throw new CloneNotSupportedException();
    }
}
