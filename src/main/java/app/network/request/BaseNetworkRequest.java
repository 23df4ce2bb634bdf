package app.network.request;

import app.http.Task;
import app.http.client.params.RequestParams;
import app.network.GsonResponseParser;
import app.network.response.ResponseParser;
import app.network.response.TypedResponseParser;

import java.io.InputStream;

/**
 * A request whose answer is parsed into an object of responseClass. The three steps (parse on the
 * worker thread, then processResponse or handleError on the main thread) are also reached under
 * the names the subclasses override: parseStream, handleResponse / onCompleted, onFailure /
 * onNetworkError.
 */
public abstract class BaseNetworkRequest<ResponseClass> extends Task<ResponseClass> {

    public Class<ResponseClass> responseClass;
    public Class<ResponseClass> responseType;
    public ResponseClass response;

    public BaseNetworkRequest(String url, Class<ResponseClass> responseClass) {
        super(url);
        this.responseClass = responseClass;
        this.responseType = responseClass;
    }

    /**
     * getParams under the name some subclasses override.
     */
    public RequestParams getRequestParams() {
        return getParams();
    }

    public ResponseClass getResponse() {
        return response;
    }

    public ResponseClass getData() {
        return response;
    }

    public ResponseClass getResponseData() {
        return response;
    }

    public TypedResponseParser<ResponseClass> getGsonParser() {
        return createGsonParser();
    }

    public TypedResponseParser<ResponseClass> createGsonParser() {
        return new GsonResponseParser<>(responseClass);
    }

    public ResponseParser getParser() {
        return createParser();
    }

    public ResponseParser createParser() {
        return new GsonResponseParser<>(responseClass);
    }

    @Override
    public void parse(InputStream stream) throws Exception {
        parseStream(stream);
    }

    /**
     * A null stream leaves the response null.
     */
    public void parseStream(InputStream stream) throws Exception {
        response = stream == null ? null : getGsonParser().parse(stream);
    }

    @Override
    public void processResponse() {
        handleResponse();
    }

    public void handleResponse() {
        onCompleted();
    }

    public void onCompleted() {
    }

    @Override
    public void handleError(Exception e) {
        onFailure(e);
    }

    public void onFailure(Exception e) {
        onNetworkError();
    }

    public void onNetworkError() {
    }
}
