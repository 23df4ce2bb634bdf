package net.valnelor.items;

import app.auth.AuthState;
import app.auth.step.AuthenticationStep;
import app.json.SafeJson;
import h.json.JsonObjectParser;
import app.stream.SlidingWindow;

import org.json.JSONException;
import org.json.JSONObject;

public final class ItemParser implements JsonObjectParser {

    public static long xorKey = -5823465559334398711L;

    // The first character is the key for the remaining ones.
    public static String decryptString(String encoded) {
        char[] chars = encoded.toCharArray();
        char key = chars[0];
        char[] result = new char[chars.length - 1];
        for (int i = 1; i < chars.length; i++) {
            result[i - 1] = (char) (chars[i] ^ i * key ^ xorKey);
        }
        return new String(result);
    }

    @Override
    public final AuthenticationStep parse(JSONObject json)
            throws JSONException {
        if (json == null) {
            throw new JSONException(decryptString("").intern());
        }

        SafeJson parser = new SafeJson(json);
        int extent = parser.getInt(decryptString("").intern());
        int limit = parser.getInt(decryptString("").intern());
        short size = parser.getShort(decryptString("").intern());

        SlidingWindow result = new SlidingWindow(
                true, AuthState.LIMITED, size);

        result.setExtent(extent);
        result.setPosition(0);
        result.setLimit(limit);
        return result;
    }
}
