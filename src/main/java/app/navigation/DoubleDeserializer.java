/*
 * Gson deserializer that reads a JSON value as a string and turns it into a Double. An empty
 * string gives null instead of a parse error, and non-numeric text such as "abc" makes
 * Double.parseDouble throw NumberFormatException.
 */
package app.navigation;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class DoubleDeserializer implements JsonDeserializer<Double> {
    @Override
    public Double deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return json == null || json.getAsString().length() <= 0 ? null : Double.parseDouble(json.getAsString());
    }
}
