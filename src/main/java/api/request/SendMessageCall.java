package api.request;

import app.network.result.NetworkResult;

import com.evnenix.data.FibiSendMessageToBankData;

/**
 * Sends the user's message (mailSubject, mailContent, mailAppVersion) to the bank. The code names
 * no server method for it: "sendMessageToBank" is a guess after its answer, FibiSendMessageToBankData.
 */
public class SendMessageCall extends BaseRequest<FibiSendMessageToBankData> {

    public BaseResponseListener listener;

    public SendMessageCall(BaseResponseListener listener) {
        super(FibiSendMessageToBankData.class, "sendMessageToBank");
        this.listener = listener;
    }

    @Override
    public void deliverData() {
        if (listener != null)
            listener.onResponse(getData());
    }

    @Override
    public void deliverResult(NetworkResult result) {
    }
}
