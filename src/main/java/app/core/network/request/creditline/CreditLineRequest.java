/*
 * Sends a "creditLine" request, parses the reply as CreditResponse and routes the outcome to one
 * of two listeners: the callback given at construction, or the listenerRef inherited from
 * BaseRequest. A response carrying the no-data flag whose parsed message has existCreditLine equal
 * to 2 goes to the callback as data. Any other result goes to listenerRef, after multiple messages
 * are merged into it.
 */
package app.core.network.request.creditline;

import app.credit.response.CreditResponse;
import api.request.BaseRequest;
import api.request.BaseResponseListener;
import app.network.result.NetworkResult;
import app.navigation.AmountFormatter;

import app.http.client.params.RequestParams;

public class CreditLineRequest extends BaseRequest<CreditResponse> {

    public final BaseResponseListener callback;

    public CreditLineRequest(BaseResponseListener callback) {
        super(CreditResponse.class, "creditLine");
        this.callback = callback;
    }

    @Override
    public void deliverResult(NetworkResult result) {

        // A flagged result with credit line state 2 is handed over as a regular response
        if (result.response != null && result.response.hasNoDataFlag() && getData().message.existCreditLine == 2) {
            callback.onResponse(getData());
        } else {
            // With more than one message, AmountFormatter combines the list into the result's
            // message. A single message leaves the result's own message untouched.
            if (getData().getMessagesList().size() > 1)
                result.setMessage(AmountFormatter.formatMessages(getData().getMessagesList()));
            // When listenerRef is null or yields null, the result is delivered nowhere.
            if (listenerRef != null)
                if (listenerRef.get() != null)
                    listenerRef.get().onResult(result);
        }


    }

    /**
     * Stores four values in the request params. The first argument goes under the key IN-SHLVIBUD,
     * not its parameter name.
     */
    public void putHeaders(String SHLAV_IBUD, String SUGBAKA, String TIME_STAMP, String IN_SCHUM) {
        RequestParams params = getParams();
        params.values.put("SUGBAKA", SUGBAKA);
        params.values.put("IN-SHLVIBUD", SHLAV_IBUD);
        params.values.put("IN-TIME-STAMP", TIME_STAMP);
        params.values.put("IN-SCHUM", IN_SCHUM);
    }

    /**
     * Same entries as putHeaders, plus IN-MQ-MSGID.
     */
    public void putHeadersWithMsgId(String SHLAV_IBUD, String SUGBAKA, String TIME_STAMP, String IN_SCHUM, String msgId) {
        putHeaders(SHLAV_IBUD, SUGBAKA, TIME_STAMP, IN_SCHUM);
        getParams().values.put("IN-MQ-MSGID", msgId);
    }

    @Override
    public void deliverData() {
        if (callback != null)
            callback.onResponse(getData());
    }
}
