/*
 * Reads or updates in-moment register data in two stages, chosen by the ACTIONCODE parameter. A
 * caller builds the request, then calls loadData for stage 1 or updateData for stage 2 with an
 * AccountCredentials. The result goes to a typed Listener; a null listener skips both callbacks.
 */
package api.request;

import app.network.result.NetworkResult;
import app.http.client.params.RequestParams;
import com.evnenix.data.InMomentRegistersData;

public class InMomentRegistersRequest extends BaseRequest<InMomentRegistersData> {
    public interface Listener {
        void onSuccess(InMomentRegistersData data);
        void onError(NetworkResult result);

    }
    /**
     * Stage codes sent as ACTIONCODE. toString returns the same code as getActionCode, so
     * GET_DATA_STAGE1 prints as "1".
     */
    public enum ActionType {
        GET_DATA_STAGE1("1"),
        UPDATE_DATA_STAGE2("2");

        public String code;

        ActionType(String code) {
            this.code = code;
        }

        public String getActionCode() {
            return code;
        }

        @Override
        public String toString() {
            return code;
        }
    }

    public Listener listener;

    public InMomentRegistersRequest(Listener listener) {
        super(InMomentRegistersData.class, "dataInMomentRegister");
        this.listener = listener;
    }

    /**
     * Lets the caller name a different server method while keeping the same data type and
     * listener.
     */
    public InMomentRegistersRequest(Listener listener, String methodName) {
        super(InMomentRegistersData.class, methodName);
        this.listener = listener;
    }

    /**
     * Fills the stage 1 parameters from the credentials, sending TOKEN and FIELD empty; a null
     * credentials object throws NullPointerException.
     */
    public void loadData(AccountCredentials credentials) {
        RequestParams params = getParams();
        params.values.put("ACTIONCODE", ActionType.GET_DATA_STAGE1.getActionCode());
        params.values.put("BRANCH", credentials.branch);
        params.values.put("ACCOUNT", credentials.account);
        params.values.put("UUID", credentials.uuid);
        params.values.put("bankID", credentials.bankId);
        params.values.put("username", credentials.username);
        params.values.put("TOKEN", "");
        params.values.put("FIELD", "");
    }

    /**
     * Writes the same keys as loadData, but with stage 2 and the given field name. For example,
     * fieldName "X" gives ACTIONCODE "2" and FIELD "X".
     */
    public void updateData(AccountCredentials credentials, String fieldName) {
        RequestParams params = getParams();
        params.values.put("ACTIONCODE", ActionType.UPDATE_DATA_STAGE2.getActionCode());
        params.values.put("BRANCH", credentials.branch);
        params.values.put("ACCOUNT", credentials.account);
        params.values.put("UUID", credentials.uuid);
        params.values.put("bankID", credentials.bankId);
        params.values.put("username", credentials.username);
        params.values.put("TOKEN", "");
        params.values.put("FIELD", fieldName);
    }

    @Override
    public void deliverResult(NetworkResult networkResult) {
        if (listener != null) listener.onError(networkResult);
    }

    @Override
    public void deliverData() {
        if (listener != null) listener.onSuccess(getData());
    }
}
