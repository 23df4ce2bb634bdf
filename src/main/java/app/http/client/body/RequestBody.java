package app.http.client.body;

import app.http.client.params.RequestParams;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Params that write themselves as the request body.
 */
public abstract class RequestBody extends RequestParams {

    public void writeTo(OutputStream os) {
        byte[] bytes = getBody();
        if (bytes == null)
            return;
        try {
            os.write(bytes);
            os.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public String getContentType() {
        return "application/json";
    }

    @Override
    public abstract byte[] getBody();
}
