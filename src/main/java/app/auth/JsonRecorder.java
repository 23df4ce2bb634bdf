/*
 * Stores one JSON state object under a key inside the JSON document held by an AuthMethodCache.
 * save loads the whole document, puts the state under key.toString(), which replaces any earlier
 * entry for that key, and writes the whole document back through persist. A null state, or a
 * JSONException from put, ends the call before anything is persisted.
 */
package app.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonRecorder 
{
	public static int opState = 1;
    public static int opCount;

    public AuthMethodCache storage;
    public CipherMode key;

    public JsonRecorder(AuthMethodCache storage, CipherMode key)
    {
        this.storage = storage;
        this.key = key;
    }

    public final void save(Context ctx, JSONObject state)
    {
        int next = opCount + 87;
        opState = next % 128;

        if (state == null)
        {
            next = opCount + 13;
            opState = next % 128;
            return;
        }

        // Starting from the loaded document means the persisted JSON still holds the entries
        // stored under other keys, and only this key's entry changes.
        JSONObject json = storage.loadJson(ctx);

        try
        {
            json.put(this.key.toString(), state);
        }
        catch (JSONException e)
        {
            return;
        }

        int current = opState;
        next = (current & 0x63) + (current | 0x63);
        opCount = next % 128;
        if (next % 2 != 0)
        {
            storage.persist(ctx, json);
            int fail = 77 / 0;
        }
        else
        {
            storage.persist(ctx, json);
        }

        current = opState;
        next = (current & 0x27) + (current | 0x27);
        opCount = next % 128;
        if (next % 2 != 0)
        {
            int fail = 67 / 0;
        }
    }
}
