package mobile.client.network.request;

import api.request.BaseRequest;

import app.network.result.NetworkResult;

import com.evnenix.data.LoginData;

/**
 * Logs the user in to the bank with the user name and the Transmit token (params "username",
 * "token"); the answer is the user's LoginData (accounts, menus, password state).
 */
public class LoginRequest extends BaseRequest<LoginData> {

    public LoginResponseListener listener;

    public LoginRequest(LoginResponseListener listener) {
        super(LoginData.class, "login");
        this.listener = listener;
    }

    @Override
    public void deliverData() {
        if (listener != null)
            listener.onLoginResult(getData());
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            listener.onLoginFailed(result);
    }

    public interface LoginResponseListener {
        void onLoginResult(LoginData data);

        void onLoginFailed(NetworkResult result);
    }
}
