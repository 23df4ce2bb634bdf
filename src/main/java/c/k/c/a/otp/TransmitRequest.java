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

public abstract class TransmitRequest<ResponseClass extends BaseTransmitResponseData>
        extends BaseNetworkRequest<ResponseClass> {


    public abstract String getEndpoint();

    public abstract void onFailure(int errorCode);

    public abstract void deliverResult();

    public boolean useLocalFallback;

    public TransmitRequest(Class<ResponseClass> responseClass) {
        super("", responseClass);
        useLocalFallback = false;
        String apiKey = "";
        switch (AppSession.DEFAULT_SERVER) {
            case PRODUCTION:
                apiKey = "";
                break;
            case Q:
                apiKey = "";
                break;
            case STAGING:
                apiKey = "";
                break;
        }

        String authHeader = "TSToken " + apiKey + " ;tid=" + "OpenAccount";
        headers.put("Authorization", authHeader);
        headers.put("X-TS-Api-Compat-Level", "3.2");
        queryParams.put("", "OpenAccount");
    }

    @Override
    public void handleStream(InputStream in) {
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
            super.handleStream(in);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public String getUrl() {
        String urlBase = "";
        switch (AppSession.DEFAULT_SERVER) {
            case PRODUCTION:
                urlBase = FibiApplication.instance.getString(R.string.transmit_url_prod);
                break;
            case Q:
                urlBase = FibiApplication.instance.getString(R.string.transmit_url_q);
                break;
            case STAGING:
                urlBase = FibiApplication.instance.getString(R.string.transmit_url_t);
                break;
        }
        return new StringBuilder(urlBase)
                .append(getEndpoint())
                .toString();
    }

    @Override
    public void onError(Exception exception) {
        onFailure(500);
    }

    @Override
    public RequestParams getRequestParams() {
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
    public ResponseParser<ResponseClass> createResponseParser() {
        return new GsonResponseParser<>(responseClass);
    }

    @Override
    public void deliverError() {
        onFailure(errorCode);
    }

    @Override
    public void handleResponse() {
        BaseTransmitResponseData responseData = getResponseData();
        try {
            if (responseData != null) {
                if (responseData.isSuccess()) {
                    getResponseData().reset();
                    deliverResult();
                } else {
                    onFailure(responseData.getErrorCode());
                }
            } else {
                FibiApplication.instance.getString(R.string.parsing_error);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            FibiApplication.instance.getString(R.string.parsing_error);
        }

    }
}
