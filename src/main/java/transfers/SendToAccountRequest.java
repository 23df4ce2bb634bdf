/*
 * Sends the sendtoAccount call with a JSON body built from TransferParams and reports the
 * resulting TransferMoneyData to a SendToAccountListener. The overrides forward the response or
 * NetworkResult to the listener when it is non-null.
 */
package transfers;

import app.network.JsonRequestBody;
import api.request.BaseRequest;
import app.network.result.NetworkResult;

import com.evnenix.data.transfer_money.TransferMoneyData;
import com.evnenix.data.transfer_money.TransferParams;
import com.google.gson.Gson;

public class SendToAccountRequest extends BaseRequest<TransferMoneyData> {

    public SendToAccountListener listener;

    public interface SendToAccountListener {

        void onSuccess(TransferMoneyData responseObj);

        void onError(NetworkResult networkResult);
    }

    public SendToAccountRequest(SendToAccountListener listener) {
        super(TransferMoneyData.class, "sendtoAccount");
        this.listener = listener;
    }

    @Override
    public void deliverResult(NetworkResult resultCode) {
        if (listener != null) listener.onError(resultCode);
    }

    @Override
    public void deliverData() {
        if (listener != null) listener.onSuccess(getResponseData());
    }

    /**
     * Serializes transferParams to JSON with Gson and stores the bytes as the body of the
     * request's existing params. Those params must be a JsonRequestBody, or the cast throws
     * ClassCastException.
     */
    public void setParams(TransferParams transferParams) {
        Gson gson = new Gson();
        String json = gson.toJson(transferParams);
        JsonRequestBody jsonRequestBody = (JsonRequestBody) getRequestParams();
        jsonRequestBody.values.put("", "");
        // String.getBytes() with no argument encodes using the platform default charset.
        jsonRequestBody.body = json.getBytes();
    }
}
