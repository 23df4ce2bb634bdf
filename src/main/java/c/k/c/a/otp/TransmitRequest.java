/*
 * Base for POST requests to a Transmit server, which subclasses finish by naming an endpoint and
 * handling results. The constructor sets the Authorization and compatibility headers and a default
 * query value. getUrl picks the base URL for AppSession.DEFAULT_SERVER, then appends the endpoint
 * and the URL-encoded queryParams. handleResponse passes successful parsed data to deliverData and
 * otherwise calls onFailure with the response's error code, or 500 when nothing was parsed.
 * Subclasses must fill queryParams and requestParams in their constructors, after super, before
 * the URL is built.
 */
package c.k.c.a.otp;

import app.network.GsonResponseParser;
import app.network.StubResponseStore;
import app.http.client.params.RequestParams;
import app.network.response.ResponseParser;
import app.network.request.BaseNetworkRequest;
import app.network2.AppSession;
import app.network2.JsonRequest;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.ralvilix.data.transmit.BaseTransmitResponseData;

import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public abstract class TransmitRequest<ResponseClass extends BaseTransmitResponseData>
        extends BaseNetworkRequest<ResponseClass> {


    public abstract String getEndpoint();

    public abstract void onFailure(int errorCode);

    public abstract void deliverData();

    /**
     * False by default. When true, parse ignores the network stream and reads
     * "<ResponseSimpleName>.json" from StubResponseStore, for example "TrasmitOtpAuthData.json".
     * If opening that file fails, a null stream is parsed.
     */
    public boolean useLocalFallback;

    /** Sent in the URL's query, after the endpoint. */
    public HashMap<String, String> queryParams = new HashMap<>();

    public TransmitRequest(Class<ResponseClass> responseClass) {
        super("", responseClass);
        useLocalFallback = false;
        String apiKey = "";
        switch (AppSession.DEFAULT_SERVER) {
            case Prod:
                apiKey = "";
                break;
            case Q:
                apiKey = "";
                break;
            case T:
                apiKey = "";
                break;
        }

        // Built once, so the header reflects the server chosen when the request was created.
        String authHeader = "TSToken " + apiKey + " ;tid=" + "OpenAccount";
        headers.put("Authorization", authHeader);
        headers.put("X-TS-Api-Compat-Level", "3.2");
        // Subclasses putting the same key replace this value, because HashMap keys are unique.
        queryParams.put("", "OpenAccount");
    }

    @Override
    public void parse(InputStream in) {
        try {
            if (useLocalFallback) {
                try {
                    StubResponseStore responseStore = StubResponseStore.getInstance();
                    String path = responseClass.getSimpleName() + ".json";
                    in = responseStore.openStream(path);
                } catch (Throwable t) {
                    in = null;
                    t.printStackTrace();
                }
            }
            // Any exception from parsing is only printed and not rethrown.
            super.parse(in);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getUrl() {
        String urlBase = "";
        // A server value other than Prod, Q or T leaves the base empty, so the URL is just the
        // endpoint and query.
        switch (AppSession.DEFAULT_SERVER) {
            case Prod:
                urlBase = FibiApplication.instance.getString(R.string.transmit_url_prod);
                break;
            case Q:
                urlBase = FibiApplication.instance.getString(R.string.transmit_url_q);
                break;
            case T:
                urlBase = FibiApplication.instance.getString(R.string.transmit_url_t);
                break;
        }
        StringBuilder url = new StringBuilder(urlBase)
                .append(getEndpoint());
        char separator = '?';
        // Parameter order follows HashMap iteration, not insertion order. For example, uid "a b"
        // on "authenticate" gives "...authenticate?uid=a+b", with '&' before each later pair.
        for (Map.Entry<String, String> param : queryParams.entrySet()) {
            try {
                url.append(separator).append(URLEncoder.encode(param.getKey(), "UTF-8"))
                        .append('=').append(URLEncoder.encode(param.getValue(), "UTF-8"));
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always supported by Java, so this is not expected to happen.
                throw new IllegalStateException(e);
            }
            separator = '&';
        }
        return url.toString();
    }

    @Override
    public void handleError(Exception exception) {
        // Every transport or parse exception becomes code 500, the same code used when no data was
        // parsed.
        onFailure(500);
    }

    @Override
    public RequestParams getRequestParams() {
        // Falls back to an empty JsonRequest when a subclass set no body.
        if(requestParams == null){
            requestParams = new JsonRequest();
        }
        return requestParams;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public ResponseParser<ResponseClass> createParser() {
        return new GsonResponseParser<>(responseClass);
    }

    @Override
    public void handleResponse() {
        BaseTransmitResponseData responseData = getResponseData();
        try {
            if (responseData != null) {
                if (responseData.isSuccess()) {
                    getResponseData().reset();
                    deliverData();
                } else {
                    onFailure(responseData.getErrorCode());
                }
            } else {
                FibiApplication.instance.getString(R.string.parsing_error);
                onFailure(500);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            FibiApplication.instance.getString(R.string.parsing_error);
        }

    }
}
