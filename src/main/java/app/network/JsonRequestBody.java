/*
 * Turns the request's values map into a UTF-8 JSON object and writes those bytes to an output
 * stream. body works as a cache: writeTo and getBody build it only while it is null, so whichever
 * runs first fixes the bytes and later changes to values are not picked up, and a body assigned
 * directly is sent as it is. Each value is cast to String, so values must be Strings; a
 * ClassCastException is not among the caught exceptions.
 */
package app.network;

import android.util.Xml;

import app.http.client.body.RequestBody;

import app.intent.ViewUtils;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonRequestBody extends RequestBody {
    public byte[] body;

    @Override
    public void writeTo(OutputStream os) {
        JSONObject object = new JSONObject();

        // With values null or empty, body stays null and nothing is written to the stream.
        if (body == null && values != null && values.size() > 0) {
            try {
                Set<String> keys = values.keySet();

                for (String key : keys) {
                    object.put(key, (String) values.get(key));
                }
                // For example values {a=1} become the UTF-8 bytes of {"a":"1"}.
                body = object.toString().getBytes("UTF-8");
            } catch (JSONException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }

        try {
            if (body != null) {
                os.write(body);
                os.flush();
            }
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (body != null)
            ViewUtils.concatStrings("Request Body: ", new String(body));
    }

    @Override
    public byte[] getBody() {
        // Same build as writeTo; returns null while values is null or empty and no body was set.
        if (body == null) {
            JSONObject object = new JSONObject();

            if (values != null && values.size() > 0) {
                try {
                    Set<String> keys = values.keySet();

                    for (String key : keys) {
                        object.put(key, (String) values.get(key));
                    }
                    body = object.toString().getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return body;
    }
}
