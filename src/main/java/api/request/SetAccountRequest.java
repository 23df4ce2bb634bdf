/*
 * Sends "setAccount" for the account and branch given to fillAccount and relays the reply to a
 * SetAccountListener. That listener's default methods pass each outcome down a chain of method
 * names.
 */
package api.request;

import app.network.result.NetworkResult;
import app.http.client.params.RequestParams;

import com.evnenix.data.SetAccountData;

public class SetAccountRequest extends BaseRequest<SetAccountData> {


    public SetAccountListener listener;

    public SetAccountRequest(SetAccountRequest.SetAccountListener listener) {
        super(SetAccountData.class, "setAccount");
        this.listener = listener;
    }

    /**
     * No other method here sets account or branch, so a request on which this is never called
     * carries neither key.
     */
    public void fillAccount(String account, String branch) {
        RequestParams params = getParams();
        params.values.put("account", account);
        params.values.put("branch", branch);
    }

    @Override
    public void deliverData() {
        if (listener != null)
            listener.onSuccess(getData());
    }

    @Override
    public void deliverResult(NetworkResult result) {
        if (listener != null)
            listener.onError(result);
    }

    /**
     * Its two methods are onSuccess and onError; the listeners that name them onSwitchSuccess /
     * onSwitchError or onAccountSet / onAccountSetFailed are reached through them.
     */
    public interface SetAccountListener {

        /**
         * With no overrides, an error travels from onError to onSwitchError to onAccountSetFailed,
         * whose empty default drops it. Overriding any step cuts off the steps after it, and
         * success follows the matching chain to onAccountSet.
         */
        default void onError(NetworkResult errorResult) {
            onSwitchError(errorResult);
        }

        default void onSuccess(SetAccountData data) {
            onSwitchSuccess(data);
        }

        default void onSwitchError(NetworkResult errorResult) {
            onAccountSetFailed(errorResult);
        }

        default void onSwitchSuccess(SetAccountData data) {
            onAccountSet(data);
        }

        default void onAccountSetFailed(NetworkResult errorResult) {
        }

        default void onAccountSet(SetAccountData data) {
        }
    }
}
