/*
 * Fetches an OACMSClubsData object with a GET to a URL picked from string resources by the ordinal
 * of AppSession.DEFAULT_SERVER. parseStream gives the base parser either the response body or a
 * bundled stub when useLocalJson is set. handleResponse then reads the result through getData. A
 * non-null result reaches ClubsListener.onSuccess, while a null result, a listener exception or a
 * network failure all reach onError with code 500.
 */
package app.cms.request;

import app.intent.ViewUtils;
import app.network.GsonResponseParser;
import app.network.StubResponseStore;
import app.network.request.BaseNetworkRequest;
import app.http.client.params.RequestParams;
import app.network.response.ResponseParser;
import app.network.response.TypedResponseParser;
import app.network2.AppSession;
import app.network2.JsonRequest;

import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;
import com.ralvilix.data.open_account.cms_data.OACMSClubsData;

import java.io.InputStream;

public class ClubsRequest extends BaseNetworkRequest<OACMSClubsData> {

    public ClubsListener listener;
    /**
     * Only ever set to 500, by onFailure and deliverError, and a successful response leaves it
     * unchanged.
     */
    public int errorCode;
    /**
     * When set, a local stub JSON named after the response type is parsed instead of the network stream
     */
    public boolean useLocalJson = false;

    public ClubsRequest(final ClubsListener listener) {
        // The class literal is the type responses are parsed into and also names the stub file.
        super("", OACMSClubsData.class);
        this.listener = listener;
    }

    /**
     * HTTP Method
     */
    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public TypedResponseParser<OACMSClubsData> createGsonParser() {
        return new GsonResponseParser<>(responseType);
    }

    @Override
    public ResponseParser createParser() {
        return new GsonResponseParser<>(responseType);
    }

    /**
     * API URL of this Operation
     */
    @Override
    public String getUrl() {
        // An ordinal other than 0, 1 or 2 matches no case and leaves baseUrl empty.
        String baseUrl = "";
        // server ordinals 0 and 1 share the QA address, 2 is production
        switch (AppSession.DEFAULT_SERVER.ordinal()) {
            case 0:
            case 1:
                baseUrl = FibiApplication.instance.getString(R.string.clubs_url_q);
                break;
            case 2:
                baseUrl = FibiApplication.instance.getString(R.string.clubs_url_prod);
                break;
        }

        return ViewUtils.concatStrings(baseUrl, "");
    }

    /**
     * Request Params
     */
    @Override
    public RequestParams getParams() {
        // Created on the first call and reused afterwards, so every call returns the same
        // JsonRequest.
        if (params == null)
            params = new JsonRequest();

        return params;
    }


    /**
     * Network Failure Handler
     */
    @Override
    public void onFailure(Exception e) {
        // The exception is not inspected, so every network failure is reported with the same code
        // 500.
        errorCode = 500;
        BaseOpenAccountResponseData error = new BaseOpenAccountResponseData(errorCode);
        if (listener != null) {
            listener.onError(error);
        }
    }

    /**
     * Parse Network Response
     */
    @Override
    public void parseStream(InputStream stream) {
        try {
            if (useLocalJson) {
                try {
                    // The stub is looked up by the simple type name, here OACMSClubsData.json.
                    stream = StubResponseStore.getInstance().openStream(
                            responseType.getSimpleName() + ".json");
                } catch (Throwable t) {
                    t.printStackTrace();
                    // A stub that cannot be opened leaves stream null, and that null is still
                    // handed to the base parser.
                    stream = null;
                }
            }
            super.parseStream(stream);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void handleResponse() {
        OACMSClubsData data = getData();
        try {
            if (data != null) {
                if (listener != null) {
                    listener.onSuccess(getData());
                }
            } else {
                deliverError();
            }
        } catch (Throwable t) {
            // If onSuccess throws, the listener also receives onError, so it can see both
            // callbacks for one response.
            t.printStackTrace();
            deliverError();
        }
    }


    public final void deliverError() {
        errorCode = 500;
        BaseOpenAccountResponseData error = new BaseOpenAccountResponseData(errorCode);
        if (listener != null) {
            listener.onError(error);
        }
    }

    /**
     * Receives the parsed clubs data or an error
     */
    public interface ClubsListener
             {
        void onSuccess(OACMSClubsData data);

        void onError(BaseOpenAccountResponseData error);
    }


}
