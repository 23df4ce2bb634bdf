package app.openaccount.network.requests.account;

import app.http.client.params.RequestParams;
import app.levent.ApiConfig;
import app.network.request.BaseNetworkRequest;
import app.network2.JsonRequest;
import app.network2.RequestQueue;

import com.google.gson.Gson;
import com.ralvilix.data.open_account.BaseOpenAccountResponseData;

import java.nio.charset.StandardCharsets;

/**
 * A call of the account-opening service: a POST of the params as JSON to the action's path under
 * the app's server, with the action also in the "method" header as on the app's other calls. A
 * reply without an error goes to deliverData; a reply with one, an unreadable reply or a network
 * failure (after the queue's last try) goes to deliverError, with status 500 when there is no
 * reply.
 */
public abstract class OpenAccountRequest<T extends BaseOpenAccountResponseData> extends BaseNetworkRequest<T> {

    public final String action;
    public final Object body;
    public int failedAttempts;

    public OpenAccountRequest(Class<T> responseClass, String action, Object body) {
        super("", responseClass);
        this.action = action;
        this.body = body;
        addHeader("method", action);
    }

    public abstract void deliverData(T data);

    public abstract void deliverError(BaseOpenAccountResponseData error);

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    public String getUrl() {
        return ApiConfig.baseUrl + "openAccount/" + action;
    }

    @Override
    public RequestParams getParams() {
        if (params == null) {
            JsonRequest json = new JsonRequest();
            json.body = new Gson().toJson(body != null ? body : new Object()).getBytes(StandardCharsets.UTF_8);
            params = json;
        }
        return params;
    }

    @Override
    public void parseStream(java.io.InputStream stream) {
        try {
            super.parseStream(stream);
        } catch (Exception e) {
            e.printStackTrace();
            response = null;
        }
    }

    @Override
    public void handleResponse() {
        T data = getData();
        if (data == null) {
            deliverError(new BaseOpenAccountResponseData(500));
        } else if (data.getError() != null) {
            deliverError(data);
        } else {
            deliverData(data);
        }
    }

    @Override
    public void onFailure(Exception e) {
        // The queue reports every failed try; only the last one is an answer.
        if (++failedAttempts < RequestQueue.maxRetries) {
            return;
        }
        failedAttempts = 0;
        deliverError(new BaseOpenAccountResponseData(500));
    }
}
