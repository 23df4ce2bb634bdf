/*
 * Fetches an OACMSServicesData object with a GET to a URL picked by the ordinal of
 * AppSession.DEFAULT_SERVER, optionally parsing a bundled stub instead of the response body.
 * Results go through the app.account2.ServicesListener type rather than the empty nested
 * interface. A non-null result goes to its onServicesLoaded. A null result, a delivery exception
 * or a network failure set its view model's servicesLiveValue to null.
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
import com.ralvilix.data.open_account.cms_data.OACMSServicesData;

import java.io.InputStream;

public class ServicesRequest extends BaseNetworkRequest<OACMSServicesData> {

    /**
     * Must also be an app.account2.ServicesListener, since every delivery path casts it to that
     * type; when null, nothing is delivered.
     */
    public ServicesListener listener;
    /**
     * Only ever set to 500, by onFailure and deliverError.
     */
    public int errorCode;
    /**
     * When set, a local stub JSON named after the response type is parsed instead of the network stream
     */
    public boolean useLocalJson = false;

    public ServicesRequest(final ServicesListener listener) {
        // The class literal is the type responses are parsed into and also names the stub file.
        super("", OACMSServicesData.class);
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
    public TypedResponseParser<OACMSServicesData> createGsonParser() {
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
        // Ordinals other than 0, 1 and 2 leave baseUrl empty.
        String baseUrl = "";
        // server ordinals 0 and 1 share the QA address, 2 is production
        switch (AppSession.DEFAULT_SERVER.ordinal()) {
            case 0:
            case 1:
                baseUrl = FibiApplication.instance.getString(R.string.services_url_q);
                break;
            case 2:
                baseUrl = FibiApplication.instance.getString(R.string.services_url_prod);
                break;
        }

        return ViewUtils.concatStrings(baseUrl, "");
    }

    /**
     * Request Params
     */
    @Override
    public RequestParams getParams() {
        // Created on the first call and reused on later calls.
        if (params == null)
            params = new JsonRequest();

        return params;
    }


    /**
     * Network Failure Handler
     */
    @Override
    public void onFailure(Exception e) {
        // The exception is ignored, and observers only see a null value with no code or message.
        errorCode = 500;
        new BaseOpenAccountResponseData.Error().setErrorCode(errorCode);
        if (listener != null) {
            ((app.account2.ServicesListener) listener).viewModel.servicesLiveValue.setValue((OACMSServicesData) null);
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
                    // The stub is found by type name, OACMSServicesData.json, and if it cannot be
                    // opened the null stream is still parsed.
                    stream = StubResponseStore.getInstance().openStream(
                            responseType.getSimpleName() + ".json");
                } catch (Throwable t) {
                    t.printStackTrace();
                    stream = null;
                }
            }
            super.parseStream(stream);
        } catch (Exception e) {
            // Parse errors are printed and swallowed here.
            e.printStackTrace();
        }
    }

    @Override
    public void handleResponse() {
        OACMSServicesData data = getData();
        try {
            // A null result takes the same path as a network failure.
            if (data != null) {
                if (listener != null) {
                    ((app.account2.ServicesListener) listener).onServicesLoaded(getData());
                }
            } else {
                deliverError();
            }
        } catch (Throwable t) {
            // An exception thrown while delivering, including one from onServicesLoaded, falls
            // back to deliverError, which publishes null.
            t.printStackTrace();
            deliverError();
        }
    }


    /**
     * Shared by the null-result and exception paths, with the same effect as onFailure.
     */
    public final void deliverError() {
        errorCode = 500;
        new BaseOpenAccountResponseData.Error().setErrorCode(errorCode);
        if (listener != null) {
            ((app.account2.ServicesListener) listener).viewModel.servicesLiveValue.setValue((OACMSServicesData) null);
        }
    }

    /**
     * Receiver of the services request result
     */
    public interface ServicesListener {
    }


}
