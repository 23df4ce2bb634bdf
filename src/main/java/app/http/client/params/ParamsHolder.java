package app.http.client.params;

import app.http.client.body.RequestBody;

import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;

/**
 * A body made of one object: the object is sent as JSON (Gson, field names as they stand).
 */
public class ParamsHolder extends RequestBody {

    public Object source;

    public ParamsHolder(Object source) {
        this.source = source;
    }

    @Override
    public byte[] getBody() {
        try {
            return new Gson().toJson(source).getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            return null;
        }
    }
}
