/*
 * Gson deserializer that reads any JSON value as a string and gives true only for "1" or for
 * "true" in any letter case. Every other value, such as "0" or "yes", gives false.
 */
package app.navigation;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

public class BooleanDeserializer implements JsonDeserializer<Boolean> {
    public BooleanDeserializer() {
    }

    @Override
    public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        return json.getAsString().equals("1") || json.getAsString().equalsIgnoreCase("true");
    }
}
