/*
 * Reads a response stream to text with readStream and maps it with Gson onto the class given to
 * the constructor, using custom Boolean and Double deserializers. parse builds its own Gson with
 * those two adapters on each call, while configureGson adds the same adapters to a builder the
 * caller supplies. A mapping failure is printed and parse returns null instead of throwing; errors
 * from readStream, which runs outside the try, reach the caller.
 */
package app.network;

import app.navigation.BooleanDeserializer;
import app.navigation.DoubleDeserializer;

import app.network.response.ResponseParser;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class GsonResponseParser<ResponseClass> extends ResponseParser<ResponseClass> {

    public GsonResponseParser(Class<ResponseClass> responseType) {
        super(responseType);
    }

    @Override
    public ResponseClass parse(InputStream is) throws IOException {
        String json = readStream(is);

        ResponseClass result = null;
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Boolean.class, new BooleanDeserializer());
            gsonBuilder.registerTypeAdapter(Double.class, new DoubleDeserializer());

            Gson gson = gsonBuilder.create();

            // responseType is the class passed to the constructor and held by ResponseParser; text
            // that doesn't fit it makes Gson throw, the outer catch prints it and result stays
            // null.
            result = gson.fromJson(json, responseType);

            JSONObject jObject;
            try {
                // A JSONException from this re-read is caught by the inner handler, so a result
                // already mapped above is still returned.
                jObject = new JSONObject(json);
                String prittyText = jObject.toString(2);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void configureGson(GsonBuilder gson){
        // Same two adapters as parse registers; a change to one list should be made in the other
        // too.
        gson.registerTypeAdapter(Boolean.class, new BooleanDeserializer());
        gson.registerTypeAdapter(Double.class, new DoubleDeserializer());
    }
}
