/*
 * Fetches an OACMSTracksData object with a GET to a URL picked by the ordinal of
 * AppSession.DEFAULT_SERVER, optionally parsing a bundled stub instead of the response body.
 * Results go to the OpenAccountViewModel reached through the app.account2.TracksListener type
 * rather than the empty nested interface. A non-null result is stored in the view model's
 * tracksData and published through tracksLiveValue. A null result, a delivery exception or a
 * network failure publish null there without touching tracksData.
 */
package app.cms.request;

import app.account2.OpenAccountViewModel;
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
import com.ralvilix.data.open_account.cms_data.OACMSTracksData;

import java.io.InputStream;

public class TracksRequest extends BaseNetworkRequest<OACMSTracksData> {

    /**
     * Must also be an app.account2.TracksListener exposing an OpenAccountViewModel, since every
     * delivery path casts it to that type; when null, nothing is delivered.
     */
    public TracksListener listener;
    /**
     * Only ever set to 500, by onFailure and deliverError.
     */
    public int errorCode;
    /**
     * When set, a local stub JSON named after the response type is parsed instead of the network stream
     */
    public boolean useLocalJson = false;

    public TracksRequest(final TracksListener listener) {
        // The class literal is the type responses are parsed into and also names the stub file.
        super("", OACMSTracksData.class);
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
    public TypedResponseParser<OACMSTracksData> createGsonParser() {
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
                baseUrl = FibiApplication.instance.getString(R.string.tracks_url_q);
                break;
            case 2:
                baseUrl = FibiApplication.instance.getString(R.string.tracks_url_prod);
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
            ((app.account2.TracksListener) listener).viewModel.tracksLiveValue.setValue((OACMSTracksData) null);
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
                    // The stub is found by type name, OACMSTracksData.json, and if it cannot be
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
        OACMSTracksData data = getData();
        try {
            // A null result takes the same path as a network failure.
            if (data != null) {
                if (listener != null) {
                    OACMSTracksData tracks = getData();
                    OpenAccountViewModel viewModel = ((app.account2.TracksListener) listener).viewModel;
                    // keep the loaded tracks on the view model and publish them
                    if (tracks != null) {
                        // tracksData keeps this value even after a later failure publishes null,
                        // so it holds the last tracks loaded here.
                        viewModel.tracksData = tracks;
                        // The live value is set from the field just written, so observers and
                        // tracksData see the same object.
                        viewModel.tracksLiveValue.setValue(viewModel.tracksData);
                    } else {
                        viewModel.tracksLiveValue.setValue((OACMSTracksData) null);
                    }
                }
            } else {
                deliverError();
            }
        } catch (Throwable t) {
            // An exception thrown while storing or publishing falls back to deliverError, which
            // publishes null.
            t.printStackTrace();
            deliverError();
        }
    }


    /**
     * Shared by the null-result and exception paths, with the same effect as onFailure; tracksData
     * is left as it was.
     */
    public final void deliverError() {
        errorCode = 500;
        new BaseOpenAccountResponseData.Error().setErrorCode(errorCode);
        if (listener != null) {
            ((app.account2.TracksListener) listener).viewModel.tracksLiveValue.setValue((OACMSTracksData) null);
        }
    }

    /**
     * Receiver of the tracks request result
     */
    public interface TracksListener {
    }


}
