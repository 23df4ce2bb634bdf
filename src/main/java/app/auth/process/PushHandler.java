package app.auth.process;

import android.content.Context;

import org.json.JSONObject;

/**
 * Base class for the push handlers; each one returns a {@link PushResult}.
 */
public abstract class PushHandler {

    public abstract PushResult handle(Context context, JSONObject data, Long issuedAt);
}
