package api.request;

import app.network.result.NetworkResult;
import c.j.a.a.a_2;

import com.evnenix.data.SetAccountData;

/**
 * Calls "setAccount". Account and branch are sent only if fillAccount runs before the request goes
 * out.
 */
public class SetAccountRequest extends BaseRequest<SetAccountData> {


    public SetAccountListener listener;

    public SetAccountRequest(SetAccountRequest.SetAccountListener listener) {
        super(SetAccountData.class, "setAccount");
        this.listener = listener;
    }

    /**
     * Adds account and branch to the request parameters exactly as given.
     */
    public void fillAccount(String account, String branch) {
        a_2 params = getParams();
        params.a.put("account", account);
        params.a.put("branch", branch);
    }

    @Override
    public void deliverData() {
        if (listener != null)
            listener.onSuccess((SetAccountData) getData());
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            listener.onError(result);
    }

    public interface SetAccountListener {

        void onError(NetworkResult errorResult);

        void onSuccess(SetAccountData data);
    }
}
