/*
 * Turns a push payload into a PushAuthenticationRequest for an app-chosen listener. Fields are
 * read from the payload or from a nested object inside it. A missing issuedAt, a null payload, any
 * JSONException, or a date that is not at least ten seconds ahead gives PushResult(false).
 * Otherwise the no-arg PushResult is returned. The listener's class name comes from manifest
 * metadata via AppHelper, and field names come from transformString, which, like handle, updates
 * the static counters.
 */
package app.auth.process;

import android.content.Context;
import android.util.Base64;

import app.intent.ViewUtils;
import app.json.AppHelper;
import app.sca.push.PushAuthenticationRequestData;

import fr.welvivik.sdk.sca.PushAuthenticationRequest;
import fr.welvivik.sdk.sca.PushAuthenticationRequestListener;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Checks the request date, Base64-decodes the request bytes, loads the configured
 * PushAuthenticationRequestListener and forwards the request to it.
 */
public final class PushAuthHandler extends PushHandler {

    @Override
    public final PushResult handle(Context context, JSONObject data, Long issuedAt) {
        // payload starts as data and is swapped for the nested object when that key exists, so
        // every later field is read from one level only.
        JSONObject payload = data;
        int index = mutationIndex + 115;
        mutationCounter = index % 128;
        if (index % 2 == 0) {
            int trap = 1 / 0;
        }
        // issuedAt is checked before data, so a null issuedAt fails even when data is present.
        if (issuedAt == null) {
            return new PushResult(false);
        }

        if (data == null) {
            PushResult result = new PushResult(false);
            int counter = mutationCounter;
            int next = (counter ^ 0x7b) + ((counter & 0x7b) << 1);
            mutationIndex = next % 128;
            if (next % 2 == 0) {
                return result;
            }
            throw null;
        }

        // option stays null when its field is absent, so the equals call further down gets null
        // and yields false rather than throwing.
        String option = null;
        PushResult result;
        try {
            if (data.has(transformString(7, 2, "", false, 137).intern())) {
                int next = mutationCounter + 118 - 1;
                mutationIndex = next % 128;
                payload = data.getJSONObject(transformString(7, 2, "", false, 137).intern());
            }

            // getString throws JSONException on a missing field, which the catch below turns into
            // PushResult(false).
            String content = payload.getString(transformString(9, 4, "", true, 137).intern());
            String reference = payload.getString(transformString(21, 14, "", false, 138).intern());
            if (payload.has(transformString(16, 11, "", false, 138).intern())) {
                int counter = mutationIndex;
                int next = (counter ^ 0x11) + ((counter & 0x11) << 1);
                mutationCounter = next % 128;
                option = payload.getString(transformString(16, 11, "", false, 138).intern());
            } else {
                int counter = mutationIndex;
                int next = (counter ^ 0x41) + ((counter & 0x41) << 1);
                mutationCounter = next % 128;
            }

            // The field holds seconds and is multiplied by 1000 for Date's milliseconds, e.g. 5
            // becomes 5000.
            long seconds = payload.getLong(transformString(10, 7, "", true, 137).intern());
            Date date = new Date(seconds * 1000L);
            // Reject requests whose date is less than ten seconds ahead
            if (date.before(new Date(new Date().getTime() + 10000L))) {
                // With the current time at T ms, a date of T+9999 is rejected and T+10000 is
                // accepted, because before is strict.
                result = new PushResult(false);
            } else {
                // Flag 2 is Base64.NO_WRAP; a malformed string throws IllegalArgumentException,
                // which passes through because only JSONException is caught.
                byte[] bytes = Base64.decode(payload.getString(transformString(4, 3, "", true, 134).intern()), 2);

                String listenerClass;
                try {
                    // Any failure reading the metadata becomes a RuntimeException with a fixed
                    // message, which leaves this method uncaught.
                    listenerClass = AppHelper.getManifestMetaData(context, transformString(44, 22, "", false, 135).intern());
                } catch (Exception e) {
                    throw new RuntimeException(transformString(77, 44, "", false, 131).intern());
                }

                int counter = mutationIndex;
                int next = ((counter | 0x4b) << 1) - (counter ^ 0x4b);
                mutationCounter = next % 128;

                // The listener is created from the class name read from metadata, and the metadata
                // key is passed along with it.
                PushAuthenticationRequestListener listener = AppHelper.createInstance(PushAuthenticationRequestListener.class,
                        listenerClass, transformString(44, 22, "", false, 135).intern());
                // The last argument is true only when option equals one fixed string.
                PushAuthenticationRequestData requestData = new PushAuthenticationRequestData(reference, bytes, content, date,
                        issuedAt, transformString(8, 8, "", true, 134).intern().equals(option));
                listener.onRequestReceived(context, new PushAuthenticationRequest(requestData));
                // The no-arg result marks the request both successful and handled, unlike every
                // false result in this method.
                return new PushResult();
            }
        } catch (JSONException e) {
            return new PushResult(false);
        }

        int counter = mutationCounter;
        int next = (counter ^ 0x21) + ((counter & 0x21) << 1);
        mutationIndex = next % 128;
        if (next % 2 == 0) {
            return result;
        }

        int trap = 90 / 0;
        return result;
    }

    public static int charOffset = 32;
    public static int mutationIndex;
    public static int mutationCounter = 1;

    /**
     * Each output char is the input char plus shift minus charOffset, e.g. 'A' (65) with shift 137
     * and charOffset 32 gives 170; the chars may then be rearranged by ViewUtils.copyArrays and
     * reversed.
     */
    public static String transformString(int length, int splitOffset, String input, boolean reverse, int shift) {
        // Convert the input string to a character array
        char[] chars = input != null ? input.toCharArray() : null;
        char[] shifted = new char[length];

        // Apply offset to each character
        for (int i = 0; i < length; i++) {
            int index = mutationIndex + 75;
            mutationCounter = index % 128;
            shifted[i] = (char) (chars[i] + shift);
            shifted[i] -= charOffset;
        }

        // With a positive split offset, rearrange the characters through a scratch buffer
        if (splitOffset > 0) {
            char[] tempBuffer = new char[length];

            ViewUtils.copyArrays(
                    shifted,
                    0,
                    tempBuffer,
                    0,
                    length,
                    length,
                    splitOffset,
                    tempBuffer,
                    0,
                    shifted,
                    splitOffset,
                    tempBuffer,
                    splitOffset,
                    shifted,
                    0
            );
        }

        // If reverse flag is true, reverse the character array
        char[] finalChars;
        if (!reverse) {
            finalChars = shifted;
        } else {
            int index = mutationIndex + 15;
            mutationCounter = index % 128;
            finalChars = new char[length];

            for (int i = 0; i < length; i++) {
                finalChars[i] = shifted[length - i - 1];
            }
        }

        // Convert the character array to a string and return
        return new String(finalChars);
    }
}
