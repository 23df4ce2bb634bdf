package app.codec3;

import java.text.ParseException;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads a raw checkout payload (a JSON object) and writes it back as the JSON the checkout takes.
 */
public final class Category {
    private JSONObject content;

    public final void parse(String payload) throws ParseException {
        try {
            Object value = new JSONTokener(payload).nextValue();
            if (!(value instanceof JSONObject))
                throw new ParseException(payload, 0);
            this.content = (JSONObject) value;
        } catch (JSONException e) {
            throw new ParseException(e.getMessage(), 0);
        }
    }

    public final String serialize() throws JSONException {
        if (this.content == null)
            throw new JSONException("no payload");
        return this.content.toString();
    }
}
