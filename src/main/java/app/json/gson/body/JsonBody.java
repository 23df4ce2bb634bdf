package app.json.gson.body;

import app.http.client.params.ParamsHolder;

/**
 * The app's JSON body of one object (ParamsHolder) under the name its callers use.
 */
public class JsonBody extends ParamsHolder {

    public JsonBody(Object source) {
        super(source);
    }
}
