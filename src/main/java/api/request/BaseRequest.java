/*
 * Holds the shared logic for the app's JSON POST requests. The constructor sets fixed headers and
 * a per-request "method" header, and responses are parsed by a Gson parser built for the
 * subclass's response class. processResponse sorts each parsed response into one of three paths: a
 * plain success goes to the subclass's deliverData, a displayable message or a failure goes to
 * deliverResult as a NetworkResult, and an auto-disconnect failure goes to AccountSessionState.
 * When useCache is set, the body is read from a stub JSON file instead of the network stream, and
 * handleError also uses that stub once retries are used up.
 */
package api.request;

import app.network.GsonResponseParser;
import app.network.JsonRequestBody;
import app.network.StubResponseStore;
import app.network.result.NetworkResult;
import app.network2.RequestQueue;
import app.http.client.params.RequestParams;
import app.network.response.ResponseParser;
import app.network.response.TypedResponseParser;
import app.network.request.BaseNetworkRequest;
import com.evnenix.FibiApplication;
import com.evnenix.R;
import com.evnenix.data.BaseResponseData;

import java.io.InputStream;
import java.lang.ref.WeakReference;

public abstract class BaseRequest<ResponseClass extends BaseResponseData> extends BaseNetworkRequest<ResponseClass> {
    public BaseRequest(Class<ResponseClass> clazz, String method) {
        super("", clazz);
        addHeader("method", method);
        headers.put("device", "Examplesoft-android-native");
        headers.put("model", FibiApplication.instance.getString(R.string.model));
        headers.put("clientVersion", "180");
        headers.put("bankIdTransmit", "031");
    }

    /**
     * Called for a successful response that has no displayable message. Each subclass reads
     * getResponse() here and passes it to its own listener.
     */
    public abstract void deliverData();

    @Override
    public String getMethod() {
        return "POST";
    }

    /**
     * A null listener leaves any earlier listener in place. The listener is held only weakly, so
     * the caller must keep its own reference, or deliveries through the base deliverResult are
     * skipped.
     */
    public BaseRequest setListener(ResponseListener listener) {
        if (listener == null)
            return this;

        listenerRef = new WeakReference<>(listener);
        return this;
    }

    @Override
    public void parse(InputStream stream) {
        try {
            // Exceptions are printed and swallowed, so a failed parse shows up only in what
            // getResponse returns afterwards.
            super.parse(useCache ? openCachedStream() : stream);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processResponse() {
        BaseResponseData data = getResponse();
        try {
            if (data != null) {
                NetworkResult result;
                if (data.isSuccess()) {
                    ((BaseResponseData)getResponse()).postProcess();
                    if (data.hasDisplayableMessage())
                        result = new NetworkResult(data);
                    else {
                        deliverData();
                        return;
                    }
                }
                else {
                    result = new NetworkResult(data);
                    if (result.isAutoDisconnect) {
                        // For an auto-disconnect failure the listener is not called at all.
                        AccountSessionState.handleAutoDisconnect();
                        return;
                    }
                }
                deliverResult(result);
            }
            else
                deliverError(FibiApplication.instance.getString(R.string.parsing_error));
        }
        catch (Throwable t) {
            // Any throwable here becomes a parsing_error delivery, including one thrown by
            // postProcess, deliverData or a listener callback. A listener that throws in its
            // success callback therefore also receives an error.
            t.printStackTrace();
            deliverError(FibiApplication.instance.getString(R.string.parsing_error));
        }
    }

    @Override
    public void handleError(Exception e) {
        // retry until the retry limit is reached, then fall back to the cached stub or report a network error
        if (e == null || ++ retryCount >= RequestQueue.maxRetries) {
            retryCount = 0;
            // Without the stub, used-up retries end in a network_error message. With the stub, its
            // data is parsed and sorted as if it came from the server.
            if (useCache) {
                InputStream stream = openCachedStream();
                try {
                    parse(stream);
                } catch (Exception eParse) {
                    try {
                        eParse.printStackTrace();
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                BaseResponseData data = getResponse();
                try {
                    if (data != null) {
                        NetworkResult result;
                        if (data.isSuccess()) {
                            ((BaseResponseData)getResponse()).postProcess();
                            if (data.hasDisplayableMessage())
                                result = new NetworkResult(data);
                            else {
                                deliverData();
                                return;
                            }
                        }
                        else {
                            result = new NetworkResult(data);
                            if (result.isAutoDisconnect) {
                                AccountSessionState.handleAutoDisconnect();
                                return;
                            }
                        }
                        deliverResult(result);
                    }
                    else
                        deliverError(FibiApplication.instance.getString(R.string.parsing_error));
                }
                catch (Throwable t) {
                    t.printStackTrace();
                    deliverError(FibiApplication.instance.getString(R.string.parsing_error));
                }
            }
            else
                deliverError(FibiApplication.instance.getString(R.string.network_error));
        }
    }

    public int retryCount;

    @Override
    public TypedResponseParser<ResponseClass> getGsonParser() {
        return new GsonResponseParser<>(responseClass);
    }

    @Override
    public ResponseParser getParser() {
        return new GsonResponseParser<>(responseClass);
    }

    /**
     * Its one method is onResult; the listeners that name it deliverResult are reached through it.
     */
    public interface ResponseListener {
        /**
         * The default onResult forwards to deliverResult, and the default deliverResult does
         * nothing, so an implementer overrides one or the other.
         */
        default void onResult(NetworkResult result) {
            deliverResult(result);
        }

        default void deliverResult(NetworkResult result) {
        }
    }

    public interface ErrorListener {
        void onError(NetworkResult result);
    }

    public InputStream openCachedStream() {
        try {
            // The stub file name is the response class's simple name plus ".json", for example
            // DepositChequeData.json.
            return StubResponseStore.getInstance().openStream(responseClass.getSimpleName()+".json");
        } catch (Throwable t) {
            t.printStackTrace();
            return null;
        }
    }


    @Override
    public RequestParams getParams() {
        // The body is created once per request, so every getParams().values.put call a subclass
        // makes writes into the same body.
        if (requestParams == null)
            requestParams = new JsonRequestBody();
        return requestParams;
    }

    public WeakReference<ResponseListener> listenerRef;

    /**
     * Subclasses that override this method deliver to their own listener fields, so listenerRef is
     * used only by classes that keep this version.
     */
    public void deliverResult(NetworkResult result) {
        if (listenerRef != null) {
            if (listenerRef.get() != null)
                listenerRef.get().onResult(result);
        }
    }

    public final void deliverError(String errorMsg) {
        deliverResult(new NetworkResult(errorMsg));
    }

    public boolean useCache = false;
}
