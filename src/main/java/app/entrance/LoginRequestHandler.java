/*
 * Wraps two network requests sent through the app's network manager. login() enqueues a
 * LoginRequest carrying the stored username and token, and LoginCallback forwards the outcome to
 * the LoginListener given to the constructor. submitRequest enqueues a SetAccountRequest that
 * reports to its own listener instead.
 */
package app.entrance;

import android.content.Context;

import app.http.client.params.RequestParams;

import app.network.FibiNetworkManager;
import mobile.client.network.request.LoginRequest;
import api.request.SetAccountRequest;
import app.network.result.NetworkResult;

import com.evnenix.FibiApplication;
import com.evnenix.data.LoginData;

public class LoginRequestHandler {
    public LoginRequest loginTask;
    public final LoginListener listener;
    public String username;

    public String token;

    public FibiNetworkManager apiClient;
    public LoginRequestHandler(LoginListener listener, Context context, String username, String token) {
        this.token = null;
        // The manager is read from the static application instance, which must already be set when
        // this handler is built.
        apiClient = FibiApplication.instance.getNetworkManager();
        this.listener = listener;
        this.username = username;
        this.token = token;
    }

    public void login() {
        // Each call builds a fresh request and callback and replaces loginTask, so login can be
        // repeated.
        loginTask = new LoginRequest(new LoginCallback(null));
        RequestParams task = loginTask.getParams();
        task.values.put("username", this.username);
        task.values.put("token", this.token);
        apiClient.enqueue(loginTask);
    }

    public class LoginCallback implements LoginRequest.LoginResponseListener {
        public LoginCallback(LoginCallbackToken token) {}

        @Override
        public void onLoginResult(LoginData data) {
            listener.onLoginResult(data);
        }

        @Override
        public void onLoginFailed(NetworkResult result) {
            listener.onLoginFailed(result);
        }
    }

    /**
     * This request does not use the stored username, token or login listener, only the arguments
     * passed in.
     */
    public void submitRequest(String username, String token, SetAccountRequest.SetAccountListener accountListener) {
        SetAccountRequest accountRequest = new SetAccountRequest(accountListener);
        accountRequest.fillAccount(username, token);
        apiClient.enqueue(accountRequest);
    }

    public interface LoginListener {
        void onLoginResult(LoginData data);

        void onLoginFailed(NetworkResult result);
    }
}
