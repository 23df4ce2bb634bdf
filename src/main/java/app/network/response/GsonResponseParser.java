/*
 * Deserializes the JSON in a response stream into the class given to the constructor: the
 * inherited readStream collects the text, then Gson parses it.
 */
package app.network.response;

import app.intent.ViewUtils;

import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;

public class GsonResponseParser<ResponseClass> extends ResponseParser<ResponseClass> {
    public Class<ResponseClass> responseType;

    public GsonResponseParser(Class<ResponseClass> responseType) {
        this.responseType = responseType;
    }

    @Override
    public ResponseClass parse(InputStream is) throws IOException {
        String response = readStream(is);

        ViewUtils.computeConcatStrings("GSON Response:\n ", response);
        try {
            GsonBuilder gb = new GsonBuilder();
            // The subclass hook runs before create(), so any adapters it registers apply to this
            // parse.
            configureGson(gb);
            return gb.create().fromJson(response, responseType);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public void configureGson(GsonBuilder gb) {

    }
}
