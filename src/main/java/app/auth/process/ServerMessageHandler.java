/*
 * Reads a nested message object from the payload. When a certain key is absent it queues a PRIMARY
 * account job. When the key is present it compares one string field against a fixed value; on a
 * match it stores another field through StringListStore and queues a SECONDARY job. Success is
 * reported unless data is null or a lookup throws JSONException. Names are decoded by decodeChars,
 * which runs packed ints through CharCipher.transform with a copy of cipherKeys.
 */
package app.auth.process;

import android.content.Context;

import lib.text.cipher.CharCipher;
import app.hce.steps.ResultHolder;
import app.jobs2.AccountInfo;
import app.lifecycle.ServiceLocator;
import app.session4.StringListStore;
import location.task.JobMode;

import org.json.JSONException;
import org.json.JSONObject;

public final class ServerMessageHandler extends PushHandler {

    @Override
    public final PushResult handle(Context context, JSONObject data, Long issuedAt) {
        int index = mutationIndex + 87;
        mutationCounter = index % 128;
        if (data == null) {
            return new PushResult(false);
        }

        PushResult result;
        try {
            // A missing nested object makes getJSONObject throw, so the result is false and no job
            // is queued.
            JSONObject message = data.getJSONObject(decodeChars(new int[]{}, 16).intern());
            if (!message.has(decodeChars(new int[]{}, 13).intern())) {
                JobMode mode = JobMode.PRIMARY;
                ServiceLocator.getInstance().submit(context, new ResultHolder(mode, AccountInfo.ACCOUNT), true);
            } else {
                int current = mutationIndex;
                int next = (current & 0x55) + (current | 0x55);
                mutationCounter = next % 128;

                // Which field and value are compared depends on the parity of next; both paths use
                // getString, so a missing field ends in the catch.
                boolean matches = next % 2 == 0
                        ? message.getString(decodeChars(new int[]{}, 88).intern())
                                .equals(decodeChars(new int[]{}, 72).intern())
                        : message.getString(decodeChars(new int[]{}, 13).intern())
                                .equals(decodeChars(new int[]{}, 9).intern());
                if (matches) {
                    String entry = message.getString(decodeChars(new int[]{}, 20).intern());
                    new StringListStore(context);
                    // The entry is stored before the SECONDARY job is submitted.
                    StringListStore.add(context, entry);
                    JobMode mode = JobMode.SECONDARY;
                    ServiceLocator.getInstance().submit(context, new ResultHolder(mode, AccountInfo.ACCOUNT), true);
                }

                current = mutationCounter;
                next = (current ^ 0x41) + ((current & 0x41) << 1);
                mutationIndex = next % 128;
            }
            // Success is reported whether or not the comparison matched.
            result = new PushResult(true);
        } catch (JSONException e) {
            return new PushResult(false);
        }

        int current = mutationIndex;
        int next = (current ^ 0x31) + ((current & 0x31) << 1);
        mutationCounter = next % 128;
        if (next % 2 != 0) {
            return result;
        }

        throw null;
    }

    public static int[] cipherKeys = {};
    public static int mutationCounter = 1, mutationIndex = 0;

    /**
     * Each int packs two chars, high 16 bits then low 16 bits, and pairs of ints give four chars
     * that are transformed together; the result is cut to length chars.
     */
    public static String decodeChars(int[] codes, int length) {
        int index = mutationCounter + 9;
        mutationIndex = index % 128;
        int inc;
        char[] source;
        int[] keys;
        char[] decoded;

        if (index % 2 != 0) {
            source = new char[3];
            decoded = new char[codes.length + 1];
            // Each call gets its own clone of cipherKeys, so whatever the cipher does to its key
            // array stays local.
            keys = cipherKeys.clone();
            inc = 1;
        } else {
            source = new char[4];
            decoded = new char[codes.length << 1];
            keys = cipherKeys.clone();
            inc = 0;
        }
        while (inc < codes.length) {
            index = mutationCounter + 115;
            mutationIndex = index % 128;
            // For example, 0x00410042 yields the chars 0x0041 and 0x0042.
            source[0] = (char) (codes[inc] >> 16);
            source[1] = (char) (codes[inc]);
            source[2] = (char) (codes[inc + 1] >> 16);
            source[3] = (char) (codes[inc + 1]);

            CharCipher.transform(source, keys, false);
            decoded[inc << 1] = source[0];
            decoded[(inc << 1) + 1] = source[1];
            decoded[(inc << 1) + 2] = source[2];
            decoded[(inc << 1) + 3] = source[3];
            inc += 2;
        }
        return new String(decoded, 0, (length));
    }
}
