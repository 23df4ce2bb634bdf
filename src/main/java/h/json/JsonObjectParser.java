/*
 * Turns a JSONObject into an authentication step of type T.
 */
package h.json;

import app.auth.step.AuthenticationStep;
import org.json.JSONException;
import org.json.JSONObject;

public interface JsonObjectParser<T extends AuthenticationStep> {
   T parse(JSONObject json) throws JSONException;
}
