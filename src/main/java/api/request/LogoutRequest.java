package api.request;

import app.network.result.NetworkResult;

import com.evnenix.data.LogoutData;

/**
 * Ends the user's session on the server.
 */
public class LogoutRequest extends BaseRequest<LogoutData> {

    public LogoutListener listener;

    public LogoutRequest(LogoutListener listener) {
        super(LogoutData.class, "logout");
        this.listener = listener;
    }

    @Override
    public void deliverData() {
        if (listener != null)
            listener.onLogoutSuccess(getData());
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            listener.onLogoutFailure(result);
    }

    public interface LogoutListener {
        void onLogoutSuccess(LogoutData data);

        void onLogoutFailure(NetworkResult result);
    }
}
